/*
 * Builds a URL-encoded key=value order string from the given fields and runs Alipay's PayTask on a
 * new thread against the activity in front. The status code that PayResult reads is then mapped to
 * one of three callbacks, posted on the main thread. With no current activity, onFailure runs at
 * once on the caller's thread and nothing is started.
 */
package com.alsavo.yrjwash.threeApi.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.alsavo.yrjwash.manager.ActivityLifecycleManage;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 支付宝支付：按订单信息调起支付，结果在主线程回调（9000 成功，8000 处理中，其余失败）
 */
public class AliPayUtil {

    public interface AliPayCallBack {
        void onComplete();

        void onProcessing();

        void onFailure();
    }

    /**
     * @param subject    商品名称
     * @param body       商品描述
     * @param amount     总价格（元）
     * @param order_sn   订单号
     * @param notify_url 异步通知地址
     */
    public static void sendAliPay(String subject, String body, String amount, String order_sn, String notify_url,
                                  final AliPayCallBack callBack) {
        final Activity activity = ActivityLifecycleManage.getInstance().currentActivity();
        if (activity == null) {
            callBack.onFailure();
            return;
        }
        // Every value is UTF-8 URL-encoded, so a '&' or '=' inside a field cannot split the pairs.
        // For example, subject "A&B" is sent as subject=A%26B, and a null field is sent as an
        // empty value.
        final String orderInfo = "subject=" + encode(subject) + "&body=" + encode(body) + "&total_amount=" + encode(amount)
                + "&out_trade_no=" + encode(order_sn) + "&notify_url=" + encode(notify_url);
        // PayTask.pay blocks while the Alipay flow runs, so it runs on a worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String status = new PayResult(new PayTask(activity).pay(orderInfo, true)).getResultStatus();
                // Posted to the main looper so the callbacks can touch views. A null status, from
                // an empty raw result, falls through to onFailure.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.equals(status, "9000")) {
                            callBack.onComplete();
                        } else if (TextUtils.equals(status, "8000")) {
                            callBack.onProcessing();
                        } else {
                            callBack.onFailure();
                        }
                    }
                });
            }
        }).start();
    }

    private static String encode(String value) {
        try {
            // A null value is encoded as an empty string.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
