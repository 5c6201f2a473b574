/*
 * Fetches a cloud order list for the view. requestList packs the caller's member id, time filters
 * and card code with the stored token into a POST through jzHttpModel, with this presenter as
 * callback. onSuccess then hands the model's parsed result to updateOrderList.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.iview.CloudOrderListView;

import java.util.HashMap;
import java.util.Map;

public class CloudOrderListPresenter extends JzPresenter<CloudOrderListView> {

    public CloudOrderListPresenter(CloudOrderListView cloudOrderListView) {
        super(cloudOrderListView);
    }


    JzHttpModel<JzNetData>  jzHttpModel=new JzHttpModel("https://appapi.washservice.example/api/Yun/orderList");
    @Override
    protected void onSuccess(String requestUrl, CloudOrderListView mView, JzNetData data) {
        mView.updateOrderList(jzHttpModel.getData());
    }

    public void requestList(String m_id,String dtime,String stime,String etime,String card_code){
        Map<String,String> map=new HashMap<>();
        map.put("m_id",m_id);
        map.put("dtime",dtime);
        map.put("stime",stime);
        map.put("etime",etime);
        map.put("card_code",card_code);
        // The token is read from UserSp on every call, so each request carries the value stored at
        // that moment.
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        jzHttpModel.postData(JzNetData.class,map,this);
    }
}
