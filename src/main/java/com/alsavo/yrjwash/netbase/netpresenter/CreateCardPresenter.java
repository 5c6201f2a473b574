/*
 * Requests card-opening data either by card code or by member id. Both methods post to the same
 * model, and onSuccess forwards the inner data object of whichever reply arrives to
 * reFreshCardData, so the view cannot tell which lookup produced it.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.CardOpenDataBean;
import com.alsavo.yrjwash.netbase.iview.CreatCardView;

import java.util.HashMap;
import java.util.Map;

public class CreateCardPresenter extends NetPresenter<CreatCardView> {

    private NetModel<CardOpenDataBean> mModel=new NetModel<>("https://wechat.washservice.example/Api/member/get_card_info");
    public CreateCardPresenter(CreatCardView baseIView) {
        super(baseIView);
    }

    @Override
    protected void onSuccess(String requestUrl, CreatCardView mView, NetData data) {

        mView.reFreshCardData(mModel.getData().getData());
    }

    /**
     * Sends only the card code, with no token or source field.
     */
    public void createCardPostByCode(String card_code){
        Map<String, String> map =new HashMap<>();
        map.put("card_code",card_code);
        mModel.postData(CardOpenDataBean.class,map,this);
    }

    /**
     * The member-id lookup carries the stored token and the fixed source value.
     */
    public void createCardPostById(String m_id){
        Map<String, String> map=new HashMap<>();
        map.put("m_id",m_id);
        map.put("tk",UserSp.getInstance().getToken());
        map.put("source","5");
        mModel.postData(CardOpenDataBean.class,map,this);
    }
}
