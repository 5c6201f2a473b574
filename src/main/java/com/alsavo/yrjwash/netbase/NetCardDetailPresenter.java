/*
 * Creates an order through one fixed endpoint, returns the server's order data to the view, and
 * passes payment-result broadcasts back to the view. The constructor registers a broadcast
 * receiver through the view, so the view must already be available when the presenter is built.
 * createOrder records the chosen payment type and posts the request. When the response succeeds,
 * onSuccess gives the parsed order and that recorded type to the view, which uses them to start
 * payment. The receiver later reports the payment outcome to the view by code.
 */
package com.alsavo.yrjwash.netbase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.netbase.bean.CreateOrder;
import com.alsavo.yrjwash.netbase.iview.NetCardDetailIvew;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class NetCardDetailPresenter extends NetPresenter<NetCardDetailIvew> {
    /**
     * Every call to createOrder posts through this model, and onSuccess reads the parsed reply
     * back from it.
     */
    NetModel<CreateOrder> mnetModel = new NetModel<>("https://api.washorder.example/Api/ApiOrder/createOrder");
    WxPayMessageBroadcastReceiver mBroadcastReceiver = new WxPayMessageBroadcastReceiver();
    /**
     * Set by createOrder before the request goes out, and read in onSuccess, so the view gets the
     * type that belongs to the most recent call.
     */
    private int type_pay;
    public NetCardDetailPresenter(NetCardDetailIvew netCardDetailIvew) {
        super(netCardDetailIvew);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.yiranjie.wash.threepay");
        // The receiver is registered once, for the whole life of the presenter, so payment
        // broadcasts can arrive before or after any order request.
        mView().registerWxPayMessageBroadcastReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onSuccess(String requestUrl, NetCardDetailIvew mView, NetData data) {
        // The order comes from the model's stored reply, not from the data argument, so it
        // reflects the most recent response.
        CreateOrder.DataBean dataBean = mnetModel.getData().getData();
        mView.gotoopay(dataBean,type_pay);
    }
    public void createOrder(String m_id, int type_pay,String dis_id){
        // This is stored before the switch, so a value other than 0 or 1 still replaces type_pay
        // even though no request is sent.
        this.type_pay=type_pay;
        switch (type_pay) {
            case 0:
                Map<String, String> map = new HashMap<>();
                map.put("m_id", m_id);
                // Payment type 0 maps to pay_type "1" and type 1 maps to pay_type "2". Both send
                // order_type "5".
                map.put("order_type", "5");
                map.put("pay_type", "1");
                map.put("dis_id", dis_id);
                mnetModel.postData(CreateOrder.class, map, this);
                break;
            case 1:
                Map<String, String> mMap = new HashMap<>();
                mMap.put("m_id", m_id);
                mMap.put("order_type", "5");
                mMap.put("pay_type", "2");
                mMap.put("dis_id", dis_id);
                mnetModel.postData(CreateOrder.class, mMap, this);
                break;
        }
    }
    private class WxPayMessageBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A missing errCode extra becomes 5, and 5 matches no case. Only 0, -1 and -2 show a
            // toast and reach the view.
            switch (intent.getIntExtra("errCode", 5)) {
                case 0:
                    //支付成功
                    XToast.makeImg("支付成功").smileImg().show();
                    if (mView() != null) {
                        mView().wxPayCallBack(0);
                    }
                    break;
                case -1:
                    //支付取消
                    XToast.make("取消支付").show();
                    if (mView() != null) {
                        mView().wxPayCallBack(-1);
                    }
                    break;
                case -2:
                    //支付失败
                    XToast.makeImg("支付失败").errorImg().show();
                    if (mView() != null) {
                        mView().wxPayCallBack(-2);
                    }
                    break;
            }
        }
    }
}
