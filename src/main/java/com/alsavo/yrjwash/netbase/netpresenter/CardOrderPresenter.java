/*
 * Creates an order for a card and passes the created order data to the view. The model is built in
 * its field initializer, so it exists before the constructor runs; createCardOreder posts the form
 * through it and logs the sent map, and onSuccess passes the inner data of the parsed response to
 * updateCardOderdata.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import android.util.Log;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.netbase.bean.CreateOrder;
import com.alsavo.yrjwash.netbase.iview.CardOrderView;

import java.util.HashMap;
import java.util.Map;

public class CardOrderPresenter extends NetPresenter<CardOrderView> {

    private NetModel<CreateOrder> createOrderNetModel = new NetModel<>("https://www.washservice.example/Api/ApiOrder/createOrder_card");

    public CardOrderPresenter(CardOrderView cardOrderView) {
        super(cardOrderView);

    }

    @Override
    protected void onSuccess(String requestUrl, CardOrderView mView, NetData data) {
        mView.updateCardOderdata(createOrderNetModel.getData().getData());
    }
    public  void createCardOreder(String m_id,String mer_r_id,String card_code,String address){
        Map<String,String> cMap = new HashMap<>();
        cMap.put("m_id",m_id);
        // order_head and pay_type are fixed values sent with every order.
        cMap.put("order_head","rf");
        cMap.put("card_code",card_code);
        cMap.put("pay_type","2");
       cMap.put("mer_r_id",mer_r_id);
       cMap.put("address","");
        createOrderNetModel.postData(CreateOrder.class,cMap,this);
        Log.d("createCardPresenter",cMap.toString());
    }
}
