/*
 * Sends an order cancellation request and passes the model's parsed response to the view when it
 * succeeds.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.netbase.iview.JzCancerOrder;

import java.util.HashMap;
import java.util.Map;

public class JzCancerOrderPresenter extends JzPresenter<JzCancerOrder> {

    public JzHttpModel<JzNetData> jzHttpModel = new JzHttpModel<>("https://appapi.washapp.example/Api/Hk/cancelOrder");
    public JzCancerOrderPresenter(JzCancerOrder jzCancerOrder) {
        super(jzCancerOrder);
    }

    @Override
    protected void onSuccess(String url, JzCancerOrder mView, JzNetData data) {
        mView.updateCancerOrder(jzHttpModel.getData());
    }

    /**
     * Parameters are renamed on the way out: userId goes as m_id, order_sn as order_id and
     * cancel_reson as cancel_reason. No token is added.
     */
    public void requestCancel(String userId,  String order_sn,  String cancel_reson) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("m_id",userId);
        params.put("order_id",order_sn);
        params.put("cancel_reason",cancel_reson);
        jzHttpModel.postData(JzNetData.class,params,this);
    }

}
