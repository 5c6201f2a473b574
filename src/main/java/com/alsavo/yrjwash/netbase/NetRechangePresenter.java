/*
 * Creates recharge orders at one of three order-creation endpoints and hands the server's order
 * data to the view so it can start payment. The constructor picks the endpoint from the two flags,
 * and for the non-card variants it has the view register a receiver for the
 * "com.yiranjie.wash.threepay" broadcast. Each create method records the payment type, builds a
 * form map with member, token and source fields, and posts it through the shared model. onSuccess
 * reads the parsed reply from that model and passes it to the view with the recorded type, while
 * the receiver reports the payment result back through the view.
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
import com.alsavo.yrjwash.netbase.bean.CreateOrder;
import com.alsavo.yrjwash.netbase.iview.NetRechangeIview;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class NetRechangePresenter extends NetPresenter<NetRechangeIview>{

    /**
     * Holds the parsed CreateOrder reply after each post; onSuccess reads the order from here
     * rather than from its data argument.
     */
    NetModel<CreateOrder> mnetModel;
    /**
     * Stays null when the card flag is set, since only the other two constructor branches create
     * and register it.
     */
    WxPayMessageBroadcastReceiver mBroadcastReceiver;
    private boolean isCard;
    /**
     * Raw pay_type given to the last create call (for example 0, 1 or 11), not the server code it
     * maps to; a second call before the first reply overwrites it, so onSuccess always forwards
     * the latest value.
     */
    private int type_pay;
    /**
     * iscard is checked first, so passing both flags as true selects the card endpoint and
     * registers no receiver.
     */
    public NetRechangePresenter(NetRechangeIview netRechangeIview,boolean iscard,boolean isCloudCard) {
        super(netRechangeIview);
        if (iscard){
            mnetModel = new NetModel<>("https://www.wash-service.example/Api/ApiOrder/createOrder_card");
        }else if (isCloudCard){
            mnetModel = new NetModel<>("https://www.wash-service.example/api/apiOrder/createOrder_yun");
            mBroadcastReceiver = new WxPayMessageBroadcastReceiver();
            IntentFilter mIntentFilter = new IntentFilter();
            mIntentFilter.addAction("com.yiranjie.wash.threepay");
            // Registration goes through the view, which holds the Context; the receiver only gets
            // intents carrying the action added above.
            mView().registerWxPayMessageBroadcastReceiver(mBroadcastReceiver,mIntentFilter);
        }
        else {
            mnetModel = new NetModel<>("https://www.wash-service.example/Api/ApiOrder/createOrder");
            mBroadcastReceiver = new WxPayMessageBroadcastReceiver();
            IntentFilter mIntentFilter = new IntentFilter();
            mIntentFilter.addAction("com.yiranjie.wash.threepay");
            mView().registerWxPayMessageBroadcastReceiver(mBroadcastReceiver,mIntentFilter);
        }


    }

    @Override
    protected void onSuccess(String requestUrl, NetRechangeIview mView, NetData data) {
            // requestUrl is not checked because this presenter has one model and one endpoint, so
            // every success belongs to it.
            CreateOrder.DataBean mMdata = mnetModel.getData().getData();
            mView.gotoopay(mMdata,type_pay);
    }

    /**
     * 下充值单
     * @param m_id 会员ID
     * @param pay_type 支付方式
     * @param mer_r_id 充值活动id
     */

    public void createOrder(String m_id,int pay_type,String mer_r_id){
        this.type_pay = pay_type;
        switch (pay_type){
            case 0:
                Map<String,String> map = new HashMap<>();
                map.put("m_id", m_id);
                map.put("order_type", "4");
                map.put("pay_type", "1");
                map.put("mer_r_id",mer_r_id);
                map.put("tk", UserSp.getInstance().getToken());
                map.put("source", "5");

                mnetModel.postData(CreateOrder.class,map,this);

                break;
            case 1:
                Map<String,String> mMap = new HashMap<>();
                mMap.put("m_id", m_id);
                mMap.put("order_type", "4");
                mMap.put("pay_type", "2");
                mMap.put("mer_r_id",mer_r_id);
                mMap.put("tk", UserSp.getInstance().getToken());
                mMap.put("source", "5");
                mnetModel.postData(CreateOrder.class,mMap,this);

                break;
            case 11:
                Map<String,String> smap = new HashMap<>();
                smap.put("m_id", m_id);
                smap.put("order_type", "4");
                smap.put("pay_type", "11");
                smap.put("mer_r_id",mer_r_id);
                smap.put("tk", UserSp.getInstance().getToken());
                smap.put("source", "5");
                mnetModel.postData(CreateOrder.class,smap,this);

                break;
        }


    }
     /**
     * 下充值单
      * @param m_id 会员ID
     * @param mer_r_id 充值活动id
     * @param pay_type  支付方式
     * @param card_code  IC卡号
     */
    public void createCardOreder(String m_id , String mer_r_id , int pay_type,String card_code,String address){

        this.type_pay = pay_type;
        switch (pay_type){
            case 0:
                Map<String,String> cMap = new HashMap<>();
                cMap.put("m_id", m_id);
                cMap.put("card_code", card_code);
                cMap.put("pay_type", "1");
                cMap.put("mer_r_id", mer_r_id);
                cMap.put("order_head", "rf");
                cMap.put("address", address);
                cMap.put("tk", UserSp.getInstance().getToken());
                cMap.put("source", "5");

                mnetModel.postData(CreateOrder.class,cMap,this);

                break;
            case 1:
                Map<String,String> dMap = new HashMap<>();
                dMap.put("m_id", m_id);
                dMap.put("card_code", card_code);
                dMap.put("order_head", "rf");
                dMap.put("mer_r_id", mer_r_id);
                dMap.put("pay_type", "2");
                dMap.put("address", address);
                dMap.put("tk", UserSp.getInstance().getToken());
                dMap.put("source", "5");
                for (String key : dMap.keySet()){
                    // the token is kept out of the log
                    if ("tk".equals(key)){
                        continue;
                    }
                    Log.d("订单",key+":"+dMap.get(key)+",");
                }
                mnetModel.postData(CreateOrder.class,dMap,this);
                break;
            case 11:
                Map<String,String> eMap = new HashMap<>();
                eMap.put("m_id", m_id);
                eMap.put("card_code", card_code);
                eMap.put("pay_type", "11");
                eMap.put("mer_r_id", mer_r_id);
                eMap.put("order_head", "rf");
                eMap.put("address", address);
                eMap.put("tk", UserSp.getInstance().getToken());
                eMap.put("source", "5");
                mnetModel.postData(CreateOrder.class,eMap,this);
                break;
        }
    }

    /**
     * 云卡充值下单
     */
    public void requestOrderCloudCard(String memberId, int pay_type, final String orderPrice, final String payPrice, String cardCode,String mer_id){
        this.type_pay = pay_type;
        String type = "";
        switch (pay_type){
            case 0:
                type = "1";
                break;
            case 1:
                type = "2";
                break;
            case 3:
                type = "3";
                break;
            case 11:
                type = "11";
                break;
        }

        Map<String,String> map = new HashMap<>();
        map.put("m_id",memberId);
        map.put("pay_type",type);
        map.put("order_type","15");
        map.put("order_price",orderPrice);
        map.put("pay_price",payPrice);
        map.put("card_code",cardCode);
        map.put("mer_id",mer_id);
        map.put("tk",UserSp.getInstance().getToken());
        map.put("source","5");
        // Each field is logged at error level with the key as the tag, in HashMap iteration order
        // rather than insertion order.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // the token is kept out of the log
            if ("tk".equals(entry.getKey())) {
                continue;
            }
            Log.e(entry.getKey() + ":", entry.getValue());
        }
        mnetModel.postData(CreateOrder.class,map,this);
    }

    /**
     * 微信支付回调广播监听
     */
    private class WxPayMessageBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing errCode defaults to 5, which matches no case, so such an intent is
            // ignored. Only 0 (success), -1 (cancelled) and -2 (failed) produce a toast and a
            // callback.
            int errCode = intent.getIntExtra("errCode",5);
            switch (errCode){
                case 0:
                    XToast.makeImg("支付成功").smileImg().show();
                    // mView() may return null; the callback is then skipped, but the toast above
                    // has already been shown.
                    if (mView()!=null){
                        mView().wxPayCallBack(errCode);
                    }
                    break;
                case -1:
                    XToast.make("取消支付").show();
                    if (mView()!=null){
                        mView().wxPayCallBack(errCode);
                    }
                    break;
                case -2:
                    XToast.makeImg("支付失败").errorImg().show();
                    if (mView()!=null){
                        mView().wxPayCallBack(errCode);
                    }
                    break;
            }
        }

    }

}
