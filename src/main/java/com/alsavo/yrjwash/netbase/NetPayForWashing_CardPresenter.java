/*
 * Builds order-creation requests for several kinds of order and posts them to one endpoint, chosen
 * at construction from the flags. Each request carries the user's token from UserSp and source
 * "5". The server reply is parsed into PayForbean. On success, onSuccess gives the reply's data to
 * the view so payment can begin, then registers a receiver that turns payment-result broadcasts
 * into view callbacks. Payment results that arrive before the first successful reply are not
 * received by this presenter, because the receiver is created only after that reply.
 */
package com.alsavo.yrjwash.netbase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.PayForbean;
import com.alsavo.yrjwash.netbase.iview.NetPayForWashingIvew;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class NetPayForWashing_CardPresenter extends NetPresenter<NetPayForWashingIvew> {
    /**
     * Assigned once in the constructor. Every request method posts through it, and onSuccess reads
     * the parsed reply back from it.
     */
    NetModel<PayForbean> mModel;
    /**
     * Stays null until the first successful reply, and a new receiver replaces it after each later
     * success.
     */
    WxPayMessageBroadcastReceiver mBroadcastReceiver;
    boolean isCard;

    public NetPayForWashing_CardPresenter(NetPayForWashingIvew netPayForWashingIvew, boolean isCard, boolean isJz, boolean isShop) {
        super(netPayForWashingIvew);
        // The flags are checked in order: isCard wins over isJz, and isJz wins over isShop. When
        // all three are false the plain createOrder endpoint is used. For example, isCard=false,
        // isJz=true, isShop=true selects the house endpoint.
        if (isCard) {
            mModel = new NetModel<>("https://api.washorder.example/Api/ApiOrder/createOrder_card");
        } else if (isJz) {
            mModel = new NetModel<>("https://api.washorder.example/Api/ApiOrder/createOrder_house");
        } else if (isShop) {
            mModel = new NetModel<>("https://api.washorder.example/Api/ApiOrder/createOrder_mall");
        } else {
            mModel = new NetModel<>("https://api.washorder.example/Api/ApiOrder/createOrder");
        }
    }

    @Override
    protected void onSuccess(String requestUrl, NetPayForWashingIvew mView, NetData data) {
        // The order comes from the model's stored reply, not from the data argument.
        PayForbean.DataBean dataBean = mModel.getData().getData();
        if (mView() != null) {
            // endEvent is called only when the view is still attached, but gototopay below uses the
            // mView parameter without that check.
            mView().endEvent(this);
        }
        mView.gototopay(dataBean);
        // A fresh receiver is created and registered on every successful reply, not once per
        // presenter.
        mBroadcastReceiver = new WxPayMessageBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.yiranjie.wash.threepay");
        // Registration is skipped when the view is gone. In that case the new receiver exists but
        // never hears a broadcast.
        if (mView() != null) {
            mView().registerWxPayMessageBroadcastReceiver(mBroadcastReceiver, intentFilter);
        }
    }

    //家政下单
    public void requestJzOrder(String appointment_id, String m_id, int pay_type, int k_id, String order_price,
                               String addr_id, String service_time) {
        // Only pay_type 14 adds the platform field. Every other value sends the same body without
        // it. order_type is always "14", whatever pay_type is. For example, pay_type 2 sends
        // pay_type "2" and order_type "14", with no platform.
        if (pay_type == 14) {
            Map<String, String> map = new HashMap<>();
            map.put("platform", "android_4.0");
            map.put("order_type", String.valueOf(14));
            map.put("appointment_id", appointment_id);
            map.put("m_id", m_id);
            map.put("pay_type", String.valueOf(pay_type));
            map.put("k_id", String.valueOf(k_id));
            map.put("order_price", order_price);
            map.put("addr_id", addr_id);
            map.put("service_time", service_time);
            map.put("tk", UserSp.getInstance().getToken());
            map.put("source", "5");
            this.mModel.postData(PayForbean.class, map, this);
        } else
            {
                Map<String, String> map = new HashMap<>();
                map.put("order_type", String.valueOf(14));
                map.put("appointment_id", appointment_id);
                map.put("m_id", m_id);
                map.put("pay_type", String.valueOf(pay_type));
                map.put("k_id", String.valueOf(k_id));
                map.put("order_price", order_price);
                map.put("addr_id", addr_id);
                map.put("service_time", service_time);
                map.put("tk", UserSp.getInstance().getToken());
                map.put("source", "5");
                this.mModel.postData(PayForbean.class, map, this);
        }

        // The log omits the token, which appears only in the request body.
        Log.d("requestMsg is:", appointment_id+","+m_id+","+pay_type+","+k_id+","+order_price+","
                +addr_id+","+service_time);
    }

    /**
     * Sends an order_type "8" request.
     */
    public void subscribe(String m_id, String type_pay, String m_r_id, String coupon_id, String reservation_time, String receive_id) {
        // Switching on a String throws NullPointerException when type_pay is null. Any value other
        // than "1", "2", "3", "11" or "4" posts nothing and gives no callback. The five cases
        // build identical bodies, apart from echoing type_pay.
        switch (type_pay) {
            case "1":
                Map<String, String> map = new HashMap<>();
                map.put("m_id", m_id);
                map.put("order_type", "8");
                map.put("pay_type", type_pay);
                map.put("m_r_id", m_r_id);
                map.put("coupon_id", coupon_id);
                map.put("receive_id", receive_id);
                map.put("reservation_time", reservation_time);
                map.put("tk", UserSp.getInstance().getToken());
                map.put("source", "5");
                mModel.postData(PayForbean.class, map, this);
                break;
            case "2":
                Map<String, String> map1 = new HashMap<>();
                map1.put("m_id", m_id);
                map1.put("order_type", "8");
                map1.put("pay_type", type_pay);
                map1.put("m_r_id", m_r_id);
                map1.put("coupon_id", coupon_id);
                map1.put("receive_id", receive_id);
                map1.put("reservation_time", reservation_time);
                map1.put("tk", UserSp.getInstance().getToken());
                map1.put("source", "5");
                mModel.postData(PayForbean.class, map1, this);
                break;
            case "3":
                Map<String, String> map2 = new HashMap<>();
                map2.put("m_id", m_id);
                map2.put("order_type", "8");
                map2.put("pay_type", type_pay);
                map2.put("m_r_id", m_r_id);
                map2.put("coupon_id", coupon_id);
                map2.put("receive_id", receive_id);
                map2.put("reservation_time", reservation_time);
                map2.put("tk", UserSp.getInstance().getToken());
                map2.put("source", "5");
                mModel.postData(PayForbean.class, map2, this);
                break;
            case "11":
                Map<String, String> map11 = new HashMap<>();
                map11.put("m_id", m_id);
                map11.put("order_type", "8");
                map11.put("pay_type", type_pay);
                map11.put("m_r_id", m_r_id);
                map11.put("coupon_id", coupon_id);
                map11.put("receive_id", receive_id);
                map11.put("reservation_time", reservation_time);
                map11.put("tk", UserSp.getInstance().getToken());
                map11.put("source", "5");
                mModel.postData(PayForbean.class, map11, this);
                break;
            case "4":
                Map<String, String> map3 = new HashMap<>();
                map3.put("m_id", m_id);
                map3.put("order_type", "8");
                map3.put("pay_type", type_pay);
                map3.put("m_r_id", m_r_id);
                map3.put("coupon_id", coupon_id);
                map3.put("receive_id", receive_id);
                map3.put("reservation_time", reservation_time);
                map3.put("tk", UserSp.getInstance().getToken());
                map3.put("source", "5");
                mModel.postData(PayForbean.class, map3, this);
                break;
        }
    }

    /**
     * Sends an order_type "6" request. The fields vary with the payment type, and any type_pay
     * outside the listed cases posts nothing. A null type_pay throws NullPointerException in the
     * switch.
     */
    public void createOrder(String m_id, String type_pay, String m_r_id, String coupon_id, String reservation_time, String receive_id) {
        switch (type_pay) {
            case "4":
                // this order type is sent without reservation_time
                Map<String, String> map4 = new HashMap<>();
                map4.put("m_id", m_id);
                map4.put("order_type", "6");
                map4.put("pay_type", type_pay);
                map4.put("m_r_id", m_r_id);
                map4.put("coupon_id", coupon_id);
                // Putting the same key twice leaves a single coupon_id entry, holding the same
                // value.
                map4.put("coupon_id", coupon_id);
                map4.put("receive_id", receive_id);
                map4.put("tk", UserSp.getInstance().getToken());
                map4.put("source", "5");
                mModel.postData(PayForbean.class, map4, this);
                break;
            case "1":
                Map<String, String> map = new HashMap<>();
                map.put("m_id", m_id);
                map.put("order_type", "6");
                map.put("pay_type", type_pay);
                map.put("m_r_id", m_r_id);
                map.put("coupon_id", coupon_id);
                map.put("receive_id", receive_id);
                map.put("reservation_time", reservation_time);
                map.put("tk", UserSp.getInstance().getToken());
                map.put("source", "5");
                mModel.postData(PayForbean.class, map, this);
                break;
            case "2":
                Map<String, String> map1 = new HashMap<>();
                map1.put("m_id", m_id);
                map1.put("order_type", "6");
                map1.put("pay_type", type_pay);
                map1.put("m_r_id", m_r_id);
                map1.put("coupon_id", coupon_id);
                map1.put("receive_id", receive_id);
                map1.put("reservation_time", reservation_time);
                map1.put("tk", UserSp.getInstance().getToken());
                map1.put("source", "5");
                mModel.postData(PayForbean.class, map1, this);
                break;
            case "3":
                Map<String, String> map2 = new HashMap<>();
                map2.put("m_id", m_id);
                map2.put("order_type", "6");
                map2.put("pay_type", type_pay);
                map2.put("m_r_id", m_r_id);
                map2.put("coupon_id", coupon_id);
                map2.put("receive_id", receive_id);
                map2.put("reservation_time", reservation_time);
                map2.put("tk", UserSp.getInstance().getToken());
                map2.put("source", "5");
                mModel.postData(PayForbean.class, map2, this);
                break;
            case "14":
                Map<String, String> map14 = new HashMap<>();
                map14.put("m_id", m_id);
                map14.put("order_type", "6");
                map14.put("pay_type", type_pay);
                map14.put("m_r_id", m_r_id);
                map14.put("coupon_id", coupon_id);
                map14.put("receive_id", receive_id);
                // Only this case adds app_type "1" and the platform field, in addition to the
                // fields every case sends.
                map14.put("app_type", "1");
                map14.put("platform", "android_4.0");
                map14.put("reservation_time", reservation_time);
                map14.put("tk", UserSp.getInstance().getToken());
                map14.put("source", "5");
                mModel.postData(PayForbean.class, map14, this);
                break;
            case "11":
                Map<String, String> map31 = new HashMap<>();
                map31.put("m_id", m_id);
                map31.put("order_type", "6");
                map31.put("pay_type", type_pay);
                map31.put("m_r_id", m_r_id);
                map31.put("coupon_id", coupon_id);
                map31.put("receive_id", receive_id);
                map31.put("reservation_time", reservation_time);
                map31.put("tk", UserSp.getInstance().getToken());
                map31.put("source", "5");
                mModel.postData(PayForbean.class, map31, this);
                // This runs after postData, so the logging does not change what was sent.
                for (Map.Entry<String, String> entry : map31.entrySet()) {
                    // the token is kept out of the log
                    if ("tk".equals(entry.getKey())) {
                        continue;
                    }
                    Log.d("请求体是", "Key = " + entry.getKey() + ", Value = " + entry.getValue());

                }
                // The token is removed from a copy, not from map31, so the request body keeps tk.
                Map<String, String> logMap31 = new HashMap<>(map31);
                logMap31.remove("tk");
                Log.d("云闪付请求map", logMap31.toString());
                break;
            case "12":
                Map<String, String> map311 = new HashMap<>();
                map311.put("m_id", m_id);
                map311.put("order_type", "6");
                map311.put("pay_type", type_pay);
                map311.put("m_r_id", m_r_id);
                map311.put("coupon_id", coupon_id);
                map311.put("receive_id", receive_id);
                map311.put("reservation_time", reservation_time);
                map311.put("tk", UserSp.getInstance().getToken());
                map311.put("source", "5");
                mModel.postData(PayForbean.class, map311, this);
                break;
        }
    }

    //共享会员卡下单
    public void requestGSOrder(String m_id, String card_code, String type_pay) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("card_code", card_code);
        map.put("order_head", "lo");
        map.put("pay_type", type_pay);
        map.put("address", "");
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mModel.postData(PayForbean.class, map, this);
    }

    //提交商品订单 order_type  订单类型【18 商城支付】

    /**
     * 提交商品订单
     *
     * @param pay_type     支付方式
     * @param m_id         会员id
     * @param goodsId      商品id
     * @param coupon_id    优惠券id
     * @param num          商品数量
     * @param addressId    收货地址id
     * @param order_price  商品总价
     * @param attrs        商品属性
     * @param others       备注
     */
    public void requestShopOrder(String pay_type, String m_id, String goodsId, String coupon_id, String num,
                                 String addressId, String order_price, String attrs, String others
    ) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("order_type", "18");
        map.put("goods_id", goodsId);
        map.put("pay_type", pay_type);
        map.put("order_price", order_price);
        map.put("address_id", addressId);
        map.put("attrs", attrs);
        map.put("num", num);
        map.put("coupon_id", coupon_id);
        map.put("others", others);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        // the token is kept out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("tk");
        Log.d("下单请求参数", logMap.toString());
        mModel.postData(PayForbean.class, map, this);
    }

    /**
     * Converts payment-result broadcasts into a toast and a view callback that carries the same
     * code.
     */
    private class WxPayMessageBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A missing errCode extra becomes 5, and 5 matches no case. Only 0, -1 and -2 show a
            // toast and reach the view. Every other code is ignored without a message.
            switch (intent.getIntExtra("errCode", 5)) {
                case 0:
                    //支付成功
                    XToast.makeImg("支付成功").smileImg().show();
                    // The toast is still shown when the view is gone. Only the callback depends on
                    // the view being present.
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
