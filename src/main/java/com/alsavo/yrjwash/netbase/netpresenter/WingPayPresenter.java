/*
 * Creates orders of several kinds through one NetModel whose endpoint is fixed at construction by
 * the card, house-service, cloud or shop flag. Each request method builds a form map with its own
 * order_type and pay_type values plus the stored login token and source "5", and posts it to that
 * same model. onSuccess hands the inner data of whatever reply arrives to the view's
 * WingPayCallbackData. Several methods log their parameters but leave out the token.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import android.util.Log;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.WingPayBean;
import com.alsavo.yrjwash.netbase.iview.WindPayView;

import java.util.HashMap;
import java.util.Map;

public class WingPayPresenter extends NetPresenter<WindPayView> {
    private NetModel<WingPayBean> netModel;
    private NetModel<WingPayBean> netModelCloud;

    /**
     * The flags are tested in order, so the first true one wins: isCard and isShop both true
     * selects the card endpoint, and all false selects the plain createOrder endpoint.
     */
    public WingPayPresenter(WindPayView baseIView,boolean isCard,boolean isJz,boolean isCloud,boolean isShop) {
        super(baseIView);
        if (isCard){
        netModel = new NetModel<>("https://www.washapp.example/Api/ApiOrder/createOrder_card");
        }else if (isJz){
            netModel = new NetModel<>("https://www.washapp.example/Api/ApiOrder/createOrder_house");
        }else if (isCloud){
            netModel = new NetModel<>("https://www.washapp.example/api/apiOrder/createOrder_yun");
        }else if (isShop){
            netModel = new NetModel<>("https://www.washapp.example/Api/ApiOrder/createOrder_mall");
        }else {
            netModel = new NetModel<>("https://www.washapp.example/Api/ApiOrder/createOrder");
        }
    }

    @Override
    protected void onSuccess(String requestUrl, WindPayView mView, NetData data) {
        // requestUrl is ignored, so every request method's reply reaches the same view callback.
        mView.WingPayCallbackData(netModel.getData().getData());
    }

    //普通下单
        public void createOrder(String m_id, String type_pay,String m_r_id,String coupon_id,String reservation_time,String receive_id){
        Map<String, String> map = new HashMap<>();
        map.put("m_id",m_id);
        // Uses a fixed order_type of 6 with the caller's pay type; the coupon and receive ids are
        // passed as given.
        map.put("order_type","6");
        map.put("pay_type",type_pay);
        map.put("m_r_id",m_r_id);
        map.put("coupon_id",coupon_id);
        map.put("receive_id",receive_id);
        map.put("app_type","1");
        // Platform is a fixed string in every method here except the non-14 house-service branch.
        map.put("platform","android_4.0");
        map.put("reservation_time",reservation_time);

        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        Log.d("recieveId",receive_id);
        // Logs every other parameter one per line, skipping only the tk entry so the login token
        // stays out of the log.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // 不输出登录令牌
            if ("tk".equals(entry.getKey())) {
                continue;
            }
            Log.d("接受id", "Key = " + entry.getKey() + ", Value = " + entry.getValue());
        }
        netModel.postData(WingPayBean.class,map,this);
    }

    //卡片
    public void createOrderCard(String m_id,String card_code,String m_r_id){
        Map<String, String> cMap = new HashMap<>();
        cMap.put("m_id",m_id);
        cMap.put("card_code",card_code);
        // Card orders use a fixed pay_type of 14, send the store id under mer_r_id instead of
        // m_r_id, and send an empty address.
        cMap.put("pay_type","14");
        cMap.put("app_type","1");
        cMap.put("mer_r_id",m_r_id);
        cMap.put("platform","android_4.0");
        cMap.put("order_head","rf");
        cMap.put("address","");
        cMap.put("tk", UserSp.getInstance().getToken());
        cMap.put("source", "5");
        netModel.postData(WingPayBean.class,cMap,this);
    }

    public void createOrderToUser(String m_id,String m_r_id){
        Map<String, String> mMap = new HashMap<>();
        mMap.put("m_id",m_id);
        // Uses a fixed order_type of 4 and pay_type of 14, with an empty coupon id.
        mMap.put("order_type","4");
        mMap.put("pay_type","14");
        mMap.put("app_type","1");
        mMap.put("mer_r_id",m_r_id);
        mMap.put("coupon_id","");
        mMap.put("platform","android_4.0");
        mMap.put("tk", UserSp.getInstance().getToken());
        mMap.put("source", "5");
        // The request is posted before the logging below, and the loop only reads mMap, so the log
        // shows the map as sent, minus the token.
        netModel.postData(WingPayBean.class,mMap,this);
        Log.d("WingPay  meerid",m_r_id);
        Log.d("WingPay  m_id",m_id);
        for (Map.Entry<String, String> entry : mMap.entrySet()) {
            // 不输出登录令牌
            if ("tk".equals(entry.getKey())) {
                continue;
            }
            Log.d("接受id", "Key = " + entry.getKey() + ", Value = " + entry.getValue());
        }
    }


    //家政订单下单
    public void requestJzOrder(String appointment_id, String m_id, int pay_type, int k_id, String order_price, String addr_id, String service_time) {
        // Both branches send order_type 14 and the same fields; only a pay_type of 14 also adds
        // the platform field.
        if (pay_type==14){
            Map<String, String> map = new HashMap<>();
            map.put("platform","android_4.0");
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
            netModel.postData(WingPayBean.class,map,this);
        }else {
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
            netModel.postData(WingPayBean.class,map,this);
        }
        // Logs the raw arguments, which do not include the token.
        Log.d("requestMsg is:",appointment_id+","+m_id+","+pay_type+","+k_id+","+order_price+","+addr_id+","+service_time);
    }



    public void requestOrderCloudCard(String m_id,String order_price,String pay_price,String card_Code,String mer_id){
        Log.d("requestMsg","开始云刷卡充值");
        Map<String, String> map = new HashMap<>();
        map.put("m_id",m_id);
        map.put("pay_type","14");
        // Cloud card top-up: uses a fixed pay_type of 14 and order_type of 15, and sends both the
        // order price and the price paid.
        map.put("order_type","15");
        map.put("order_price",order_price);
        map.put("pay_price",pay_price);
        map.put("card_code",card_Code);
        map.put("platform","android_4.0");
        map.put("mer_id",mer_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        netModel.postData(WingPayBean.class,map,this);
    }



    //下单
    public void requestShopOrder(String pay_type, String m_id, String goodsId, String coupon_id, String num, String addressId, String order_price, String attrs,String others){
        Map<String, String> map = new HashMap<>();
        map.put("m_id",m_id);
        // Shop orders use order_type 18; attrs and others are sent as the caller formats them.
        map.put("order_type","18");
        map.put("goods_id",goodsId);
        map.put("pay_type",pay_type);
        map.put("order_price",order_price);
        map.put("address_id",addressId);
        map.put("attrs",attrs);
        map.put("num",num);
        map.put("platform","android_4.0");
        map.put("coupon_id",coupon_id);
        map.put("others",others);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        // 日志中去掉登录令牌
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("tk");
        Log.d("下单请求参数",logMap.toString());
        netModel.postData(WingPayBean.class,map,this);
    }

}
