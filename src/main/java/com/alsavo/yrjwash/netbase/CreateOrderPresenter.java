/*
 * Creates deposit, deposit-refund and card orders on one order endpoint, and reacts both to the
 * server reply and to a payment-result broadcast. The constructor registers an inner receiver
 * through the view, so the view must be available when the presenter is built. enterButtonClick
 * picks an action from the deposit status string; for a payable deposit it checks protocol consent
 * and the pay way before posting. Every order reply lands in onSuccess, which refreshes after a
 * refund or sends the returned order on to payment.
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
import com.alsavo.yrjwash.netbase.iview.CreateOrderIview;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class CreateOrderPresenter extends NetPresenter<CreateOrderIview> {
    private NetModel<CreateOrder> CreateOrderModel=new NetModel("https://www.washservice.example/Api/ApiOrder/createOrder");
    /**
     * Created with the presenter and registered in the constructor for the payment-result action.
     */
    WxPayMessageBroadcastReceiver mBroadcastReceiver=new WxPayMessageBroadcastReceiver();
    public CreateOrderPresenter(CreateOrderIview createOrderIview) {
        super(createOrderIview);
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.yiranjie.wash.threepay");
        mView().registerWxPayMessageBroadcastReceiver(mBroadcastReceiver,intentFilter);
    }

    @Override
    protected void onSuccess(String requestUrl, CreateOrderIview mView, NetData data) {
        CreateOrder.DataBean mdata=CreateOrderModel.getData().getData();
        // Order type "7" is what Cashrefund sends, so a refund reply shows the server message and
        // refreshes the view. Any other type, including the type "1" deposit orders, sends the
        // returned order to the pay step.
        if (mdata.getOrder_type().equals("7")){
            XToast.make(data.getMsg()).show();
            mView.refreshData();
        }else {
            mView.gotoopay(mdata);
        }
    }

    /**
     * mPay_status picks the branch: "0" only shows a no-deposit notice, "1" may post a deposit
     * order, and "2" opens the refund screen. "3", "9" and any unknown value do nothing. For "1",
     * payWay 0 calls CashOrderAddAli and 1 calls CashOrderAddWx; any other payWay posts nothing.
     */
    public void enterButtonClick(String m_id,String mPay_status,int payWay){
        switch (mPay_status){
            case "0":
                XToast.makeImg("您是免押金用户").show();
                break;
            case "1":

                // Without protocol consent no request is sent and loading is never shown.
                if (!mView().agreeWithTheProtocol()) {
                    XToast.makeImg("请同意押金协议").show();
                }else {
                    if (payWay == 0) {
                        mView().showLoading();
                        CashOrderAddAli(m_id);
                    } else if (payWay == 1) {
                        mView().showLoading();
                        CashOrderAddWx(m_id);
                    }
                }
                break;
            case "2":
                mView().goToCashRefund();
                break;
            case "3":

                break;
            case "9":

                break;
        }
    }
    public void CashOrderAddWx(String m_id){
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("order_type", "1");
        map.put("pay_type", "2");
        CreateOrderModel.postData(CreateOrder.class, map, this);
    }
    public void CashOrderAddAli(String m_id){
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("order_type", "1");
        map.put("pay_type", "1");
        CreateOrderModel.postData(CreateOrder.class, map, this);
    }
    public void Cashrefund(String m_id){
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("order_type", "7");
        CreateOrderModel.postData(CreateOrder.class, map, this);
    }
    /**
     * Unlike the deposit calls, this one takes the pay type from the caller and sends no
     * order_type of its own.
     */
    public void CreateGSCard(String m_id, String card_code, String order_head, String pay_type,String address){
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("pay_type", pay_type);
        map.put("order_head", order_head);
        map.put("address",address);
        map.put("card_code", card_code);
        CreateOrderModel.postData(CreateOrder.class, map, this);
    }
    private class WxPayMessageBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // errCode falls back to 5 when the extra is absent. No case matches 5, so such a
            // broadcast does nothing.
            int resultCode = intent.getIntExtra("errCode", 5);
            switch (resultCode) {
                case 0:
                    XToast.makeImg("支付成功").smileImg().show();
                    // The view may no longer be attached when the broadcast arrives, so each case
                    // checks it before forwarding the code.
                    if (mView() != null) {
                        mView().wxPayCallBack(resultCode);
                    }
                    break;

                case -1:
                    XToast.make("取消支付").show();
                    if (mView() != null) {
                        mView().wxPayCallBack(resultCode);
                    }
                    break;

                case -2:
                    XToast.makeImg("支付失败").errorImg().show();
                    if (mView() != null) {
                        mView().wxPayCallBack( resultCode);
                    }
                    break;
            }
        }
    }
}
