/*
 * Handles WeChat Pay and Alipay for an order and reports each result through
 * ThreePayState(channel, code), with channel 1 for WeChat and 0 for Alipay. WeChat Pay runs in
 * stages. wxPayForGenerateReservation posts pre-order XML via WxAdvancedOrderModel. success() then
 * receives the prepay id and calls wxPay, which signs and sends a PayReq. The payment result later
 * arrives as a broadcast carrying an errCode extra. The receiver for that broadcast is created in
 * onCreatePresenter and handed to the view for registration. Alipay is a single call whose
 * callbacks map straight to ThreePayState.
 */
package com.alsavo.yrjwash.httpPresenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.alsavo.yrjwash.base.BaseApp;
import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.ThreeBean.WxAdvancedOrder;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.ThreePayIView;
import com.alsavo.yrjwash.model.WxAdvancedOrderModel;
import com.alsavo.yrjwash.threeApi.alipay.AliPayUtil;
import com.alsavo.yrjwash.util.StringUtils;
import com.alsavo.yrjwash.util.WxAdvancedOrderUtil;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import xhh.mvp.view.toast.XToast;

/**
 * 第三方支付工具类
 * */

public class ThreePayPresenter extends HttpPresenter<ThreePayIView> implements WxAdvancedOrderModel.CallBack {
    /**
     * Posts the pre-order XML and reports back through the CallBack.success method implemented
     * below.
     */
    private WxAdvancedOrderModel mWxAdvancedOrderModel;
    /**
     * Created once in onCreatePresenter and passed to the view, which registers it for the
     * pay-result action.
     */
    WxPayMessageBroadcastReceiver mBroadcastReceiver;

    public ThreePayPresenter(ThreePayIView mMVPView) {
        super(mMVPView);
    }

    @Override
    public void onCreatePresenter(ThreePayIView mMVPView) {
        mWxAdvancedOrderModel = new WxAdvancedOrderModel();

        mBroadcastReceiver = new WxPayMessageBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.yiranjie.wash.threepay");
        // Unlike the receiver callbacks, this call does not null-check mView(), so a view must be
        // attached when the presenter is created.
        mView().registerWxPayMessageBroadcastReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onSuccess(String requestUrl, ThreePayIView mView, BaseDataBean data) {

    }

    /**
     * 微信支付广播
     */
    private class WxPayMessageBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A missing extra reads as 5, which matches no case, so nothing happens. Codes -1, -2
            // and 0 each show a toast and forward ThreePayState(1, code). Example: errCode 0 shows
            // the success toast and sends (1, 0). mView() is null-checked because a broadcast can
            // arrive while no view is attached.
            int errCode = intent.getIntExtra("errCode", 5);
            Log.e("微信支付错误码，0：支付成功errCode:", errCode + "");
            switch (errCode) {
                case -1:
                    XToast.make("取消支付").show();
                    if (mView() != null) {
                        mView().ThreePayState(1, -1);
                    }
                    break;
                case -2:
                    XToast.makeImg("支付失败").errorImg().show();
                    if (mView() != null) {
                        mView().ThreePayState(1, -2);
                    }
                    break;
                case 0://成功展示成功页面
                    XToast.makeImg("支付成功").smileImg().show();
                    if (mView() != null) {
                        mView().ThreePayState(1, 0);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取微信预支付订单
     * @param order_sn      订单号
     * @param amount        总价
     * @param wXinNotify    回调地址
     * */
    public void wxPayForGenerateReservation(String order_sn, String amount, String wXinNotify) {
        // Amount is checked before the order number, so when both are empty only the amount toast
        // appears; either failure returns without posting.
        if (TextUtils.isEmpty(amount)) {
            XToast.makeImg("未获取支付金额").errorImg().show();
            return;
        }

        if (TextUtils.isEmpty(order_sn)) {
            XToast.makeImg("未获取订单号").errorImg().show();
            return;
        }

        // Builds the request XML from app id, merchant id, notify URL, order number and amount.
        String xml = WxAdvancedOrderUtil.genProductArgs("YOUR_WX_APP_ID", "YOUR_WX_MCH_ID", wXinNotify,
                order_sn, amount);
        mWxAdvancedOrderModel.post(xml, this);
    }

    /**
     * Called by the model after the pre-order succeeds. The prepay id and nonce come from xmlBean,
     * and sign is passed as null so wxPay computes it locally. endEvent is then sent even though
     * the payment outcome is still pending until the broadcast arrives.
     */
    @Override
    public void success(String requestUrl, WxAdvancedOrder.XmlBean xmlBean) {
        //请求成功返回预订单号，获得预订单号之后发起支付
        wxPay(xmlBean,null);

        if (mView() != null) {
            mView().endEvent(this);
        }
    }

    /**
     * 微信支付
     * @param xmlBean   回调实体类
     * @param sign      签名，为空时在本地生成
     */
    public void wxPay(WxAdvancedOrder.XmlBean xmlBean, String sign) {
        // Registration must precede sendReq; a new PayReq is built on every call.
        BaseApp.registToWX();
        PayReq req = new PayReq();
        //微信开放平台审核通过的应用APPID
        req.appId = "YOUR_WX_APP_ID";
        //微信支付分配的商户号
        req.partnerId = "YOUR_WX_MCH_ID";
        //预支付订单号
        req.prepayId = xmlBean.getPrepay_id();
        // Fixed package value that WeChat Pay expects for app payments; it is also one of the
        // signed fields.
        req.packageValue = "Sign=WXPay";
        //随机字符串
        req.nonceStr = xmlBean.getNonce_str();
        //时间戳
        req.timeStamp = String.valueOf(StringUtils.genTimeStamp());
        //签名
        if (TextUtils.isEmpty(sign)) {
            // Keys are the lowercase names covered by the signature, added in ascending key order:
            // appid, noncestr, package, partnerid, prepayid, timestamp.
            List<NameValuePair> signParams = new LinkedList<>();
            signParams.add(new BasicNameValuePair("appid", req.appId));
            signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
            signParams.add(new BasicNameValuePair("package", req.packageValue));
            signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
            signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
            signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

            sign = StringUtils.genPackageSign(signParams);
        }
        // A non-empty sign passed by the caller is used unchanged.
        req.sign = sign;
        BaseApp.getWxApi().sendReq(req);
    }

    /**
     * 支付宝支付
     * @param subject     商品名称
     * @param body        商品描述
     * @param amount      总价格
     * @param order_sn    订单号
     * @param notify_url  异步通知地址
     * */
    public void aliPay(String subject,String body,String amount,String order_sn,String notify_url) {
        // Callbacks map to ThreePayState(0, code): complete gives 0, processing gives -3, and
        // failure gives -2. Example: a pending result shows the waiting toast and sends (0, -3).
        AliPayUtil.sendAliPay(subject, body, amount, order_sn, notify_url, new AliPayUtil.AliPayCallBack() {
            @Override
            public void onComplete() {
                XToast.makeImg("支付成功").show();
                if (mView() != null) {
                    mView().ThreePayState(0, 0);
                }
            }

            @Override
            public void onProcessing() {
                XToast.makeImg("等待确认支付").show();
                if (mView() != null) {
                    mView().ThreePayState(0, -3);
                }
            }

            @Override
            public void onFailure() {
                XToast.makeImg("支付失败").show();
                if (mView() != null) {
                    mView().ThreePayState(0, -2);
                }
            }
        });
    }

}
