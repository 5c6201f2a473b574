/*
 * Creates a house-service order. requestJzOrder builds the order fields from its arguments and
 * posts them through netModel. onSuccess passes the model's parsed CreateOrder to
 * updateJzOrderInfo. order_type is sent as 14 in both branches, whatever pay_type is.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.netbase.bean.CreateOrder;
import com.alsavo.yrjwash.netbase.iview.CreateJzView;

import java.util.HashMap;
import java.util.Map;

public class CreateJzOrderPresenter extends NetPresenter<CreateJzView> {

    public CreateJzOrderPresenter(CreateJzView createJzView) {
        super(createJzView);
    }
    NetModel<CreateOrder> netModel=new NetModel<>("https://www.washservice.example/Api/ApiOrder/createOrder_house");
    @Override
    protected void onSuccess(String requestUrl, CreateJzView mView, NetData data) {
        mView.updateJzOrderInfo(netModel.getData());
    }

    /**
     * pay_type and k_id arrive as ints and are sent as their decimal strings, so k_id 7 goes out
     * as "7".
     */
    public void requestJzOrder(String addrId, String appointment_id, String m_id,
                               int pay_type,int k_id, String order_price, String addr_id, String service_time){
        Map map = null;
        // The two branches send the same fields, except that a pay_type of 14 also adds a platform
        // entry; any other value, such as 2, goes out without it.
        if (pay_type == 14) {
            map = new HashMap<>();
            map.put("platform", "android_4.0");
            map.put("order_type", "14");
            map.put("addr_id", addrId);
            map.put("appointment_id", appointment_id);
            map.put("m_id", m_id);
            map.put("pay_type", String.valueOf(pay_type));
            map.put("k_id", String.valueOf(k_id));
            map.put("order_price", order_price);
            map.put("addr_id", addr_id);
            map.put("service_time", service_time);
            // Each branch posts for itself, so a change to the shared fields has to be made in
            // both.
            netModel.postData(CreateOrder.class, map, this);
        } else {
            map = new HashMap<>();
            map.put("order_type", "14");
            map.put("addr_id", addrId);
            map.put("appointment_id", appointment_id);
            map.put("m_id", m_id);
            map.put("pay_type", String.valueOf(pay_type));
            map.put("k_id", String.valueOf(k_id));
            map.put("order_price", order_price);
            map.put("addr_id", addr_id);
            map.put("service_time", service_time);
            netModel.postData(CreateOrder.class, map, this);
        }
    }
}
