/*
 * Places a card order with fixed settings. requestGSOrder posts the member id and card code
 * through netModel, and onSuccess passes the inner data of the parsed CreateOrder to updateGSdata.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.netbase.bean.CreateOrder;
import com.alsavo.yrjwash.netbase.iview.GSOrderView;

import java.util.HashMap;
import java.util.Map;

public class GSOrderPresenter extends NetPresenter<GSOrderView> {
    public GSOrderPresenter(GSOrderView gsOrderView) {
        super(gsOrderView);
    }

    NetModel<CreateOrder> netModel = new NetModel<>("https://www.washservice.example/Api/ApiOrder/createOrder_card");
    @Override
    protected void onSuccess(String requestUrl, GSOrderView mView, NetData data) {
        mView.updateGSdata(netModel.getData().getData());
    }

    /**
     * order_head, pay_type and address are fixed, and address is sent as an empty string.
     * GsPresenter posts to the same endpoint with these values supplied by the caller.
     */
    public void requestGSOrder(String m_id,String card_code){
        Map<String, String>          map           = new HashMap<>();
        map.put("m_id", m_id);
        map.put("card_code", card_code);
        map.put("order_head", "lo");
        map.put("pay_type", "2");
        map.put("address", "");
        netModel.postData(CreateOrder.class, map, this);

    }
}
