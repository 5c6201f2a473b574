/*
 * Loads a member's cloud card list in one of two forms and passes it to the view. requestCardList
 * sends a card_code filter, while requestCardListAll sends show_all set to 1 instead; both add the
 * stored token and a fixed source value and post through the same model, so onSuccess passes the
 * parsed list to updateCardMainInfo whichever was called.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.CloudCardBean;
import com.alsavo.yrjwash.netbase.iview.CloudCardMainIView;

import java.util.HashMap;
import java.util.Map;

public class CloudCardListPresenter extends JzPresenter<CloudCardMainIView> {

    JzHttpModel<CloudCardBean> jzHttpModel;

    public CloudCardListPresenter(CloudCardMainIView cloudCardMainIView) {
        super(cloudCardMainIView);
        jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Yun/cardList");


    }

    public void requestCardList(String m_id,String card_code){
        Map<String,String> map =new HashMap<>();
        map.put("m_id",m_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        map.put("card_code",card_code);
        jzHttpModel.postData(CloudCardBean.class,map,this);

    }
    /**
     * Sends no card_code field at all, only the show_all flag, so the two request methods differ
     * by that one field each.
     */
    public void requestCardListAll(String m_id){
        Map<String,String> map =new HashMap<>();
        map.put("m_id",m_id);
        map.put("show_all","1");
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        jzHttpModel.postData(CloudCardBean.class,map,this);

    }
    @Override
    protected void onSuccess(String requestUrl, CloudCardMainIView mView, JzNetData data) {
        mView.updateCardMainInfo(jzHttpModel.getData());

    }

}
