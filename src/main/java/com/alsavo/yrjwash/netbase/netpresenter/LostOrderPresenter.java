/*
 * Fetches the loss records for a member and hands the parsed LostOrdersBean to the view, which can
 * use them, for example, to supply a loss_sn for card identification.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.LostOrdersBean;
import com.alsavo.yrjwash.netbase.iview.LostOrderIView;

import java.util.HashMap;
import java.util.Map;

public class LostOrderPresenter extends NetPresenter<LostOrderIView> {
    private NetModel<LostOrdersBean> netDataNetModel = new NetModel<>("https://wechat.washapp.example/Api/member/get_loss_sn");

    public LostOrderPresenter(LostOrderIView lostOrderIView) {
        super(lostOrderIView);
    }

    @Override
    protected void onSuccess(String url, LostOrderIView mView, NetData data) {
        mView.updateLostOrderData(netDataNetModel.getData());

    }

    /**
     * Sends m_id with the session token and a fixed source value.
     */
    public void requestLostOrdersById(String m_id) {
        Map<String, String> params = new HashMap<>();
        params.put("m_id", m_id);
        params.put("tk", UserSp.getInstance().getToken());
        params.put("source", "5");
        netDataNetModel.postData(LostOrdersBean.class, params, this);
    }


}
