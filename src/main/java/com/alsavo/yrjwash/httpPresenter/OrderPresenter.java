/*
 * Runs the reservation flow. readAddOrder fetches the order details for a chosen amount and caches
 * them, and addOrder submits an order built from that cache. The WeChat Pay path first creates a
 * prepay order through WxAdvancedOrderModel, then launches WeChat with a signed PayReq. The two
 * HTTP requests share onSuccess and onError, which dispatch on the URL given to postData. The
 * cached mReadAddOrderData links the steps, so addOrder must follow a successful readAddOrder.
 */
package com.alsavo.yrjwash.httpPresenter;

import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.alsavo.yrjwash.base.BaseApp;
import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.ThreeBean.WxAdvancedOrder;
import com.alsavo.yrjwash.entity.bean.AddOrder;
import com.alsavo.yrjwash.entity.bean.ReadAddOrder;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.OrderView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.WxAdvancedOrderModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.util.StringUtils;
import com.alsavo.yrjwash.util.WxAdvancedOrderUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 预约
 */
public class OrderPresenter extends HttpPresenter<OrderView> implements WxAdvancedOrderModel.CallBack{

    private HttpModel<ReadAddOrder> mReadAddOrderModel;
    private HttpModel<AddOrder> mAddOrderModel;
    /**
     * Set only by a successful readAddOrder response; addOrder takes most of its order fields from
     * it.
     */
    private ReadAddOrder.DataBean mReadAddOrderData;
    private WxAdvancedOrderModel mWxAdvancedOrderModel;

    public OrderPresenter(OrderView orderView) {
        super(orderView);
    }

    @Override
    public void onCreatePresenter(OrderView orderView) {
        // These models are built without a URL: each request names its endpoint in postData, and
        // that URL is what onSuccess and onError switch on.
        mReadAddOrderModel = new HttpModel<>();
        mAddOrderModel = new HttpModel<>();
        mWxAdvancedOrderModel = new WxAdvancedOrderModel();
    }

    /**
     * 数据模型读取
     * @param m_id 用户id
     * @param money_id 选中的金额
     */
    public void readAddOrder(String m_id, String money_id){
        Map<String,String> map = new HashMap<>();
        map.put("m_id",m_id);
        map.put("money_id",money_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        mReadAddOrderModel.postData(ReadAddOrder.class,"https://www.laundry-app.example/index.php/Api/Order/readAddOrder",map,this);
    }

    @Override
    protected void onError(String requestUrl, OrderView mView, String message) {
        // The inherited handling runs first; only a failed addOrder also tells the view, while a
        // failed readAddOrder gets nothing extra.
        super.onError(requestUrl, mView, message);
        switch (requestUrl){
            case "https://www.laundry-app.example/index.php/Api/Order/readAddOrder":
                break;
            case "https://www.laundry-app.example/index.php/Api/Order/addOrder":
                mView.addOrderErrer();
                break;
        }
    }

    /**
     * 添加订单
     * @param coupon_id 折扣信息id
     * @param goods_id 商品id
     */
    public void addOrder(String coupon_id,String goods_id){
        Map<String,String> map = new HashMap<>();
        // The member, merchant, m_r_id, worktime, money and money id values come from the cached
        // read result; only the coupon and goods ids come from the caller.
        map.put("m_id",mReadAddOrderData.getM_id());
        map.put("merchant_id",mReadAddOrderData.getMerchant_id());
        map.put("m_r_id",mReadAddOrderData.getM_r_id());
        map.put("worktime",mReadAddOrderData.getWorktime());
        map.put("coupon_id",coupon_id);
        map.put("money",mReadAddOrderData.getMoney());
        map.put("money_id",mReadAddOrderData.getMoney_id());
        map.put("goods_id",goods_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        mAddOrderModel.postData(AddOrder.class, "https://www.laundry-app.example/index.php/Api/Order/addOrder",map,this);
    }

    /**
     * 预约洗衣
     */
    public void wxPayForGenerateReservation(String order_sn,String money) {
        //微信
        String callBackUrl = "https://www.laundry-app.example/index.php/Api//Order/wXinNotify";

        // The app id and merchant id passed here must match those put on PayReq in wxPay; the
        // prepay result comes back through success below.
        String args = WxAdvancedOrderUtil.genProductArgs("YOUR_WX_APP_ID",
                "YOUR_WX_MCH_ID", callBackUrl,order_sn,money);
        mWxAdvancedOrderModel.post(args,this);
    }

    public void wxPay(WxAdvancedOrder.XmlBean xmlBean) {

        BaseApp.registToWX();

        PayReq req = new PayReq();

        req.appId = "YOUR_WX_APP_ID";

        req.partnerId = "YOUR_WX_MCH_ID";

        req.prepayId = xmlBean.getPrepay_id();

        // The fixed package value that WeChat Pay expects for app payments.
        req.packageValue = "Sign=WXPay";

        req.nonceStr = xmlBean.getNonce_str();

        // The timestamp is both sent on req and signed below, so both places must use this same
        // string.
        req.timeStamp = String.valueOf(StringUtils.genTimeStamp());

        //组装 用来生成 sign的 keyvalue
        List<NameValuePair> signParams = new LinkedList<>();
        // The six signed pairs repeat the values already set on req, with keys added in ascending
        // alphabetical order; changing a req field after signing would make the sign disagree with
        // it.
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
        // 生成 sign
        String sign = StringUtils.genPackageSign(signParams);
        req.sign = sign;

        BaseApp.getWxApi().sendReq(req);

    }


    @Override
    protected void onSuccess(String requestUrl, OrderView mView, BaseDataBean data) {
        switch (requestUrl){
            case "https://www.laundry-app.example/index.php/Api/Order/readAddOrder":
                Log.d("OrderPresenter", data.toString());
                // Cached before the view is told, so an addOrder started from readOrderSuccess
                // already sees the data.
                mReadAddOrderData = mReadAddOrderModel.getData().getData();

                ReadAddOrder.DataBean readAddOrderData = mReadAddOrderModel.getData().getData();
                mView.readOrderSuccess(readAddOrderData);
                break;
            case "https://www.laundry-app.example/index.php/Api/Order/addOrder":
                AddOrder.DataBean addOrderData = mAddOrderModel.getData().getData();
                mView.addOrderSuccess(addOrderData);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAddOrderModel.cancel();
        mReadAddOrderModel.cancel();
    }

    @Override
    public void success(String requestUrl, WxAdvancedOrder.XmlBean xmlBean) {
        //预约时 微信请求成功
        wxPay(xmlBean);
        if (mView()!=null) {
            mView().endEvent(this);
        }
    }




}
