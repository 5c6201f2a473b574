/*
 * Sends one form post per vcRequest call and routes the reply to a single MyRequesCall. mCall and
 * mPendingJson form a one-slot buffer: whichever of setCell1 and onComplete runs second performs
 * the delivery. deliver drops the reply if the Activity passed as context has been destroyed.
 */
package com.alsavo.yrjwash.three;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alsavo.yrjwash.manager.OkManage;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import xhh.mvp.view.toast.XToast;

/**
 * Posts a form through the app's OkHttp client (OkManage) and hands the reply text to the
 * callback on the main thread. The callback may be set after vcRequest: a reply that comes
 * first is kept until setCell1. A failed request only shows a toast; the callback is not called.
 */
public class MyRequest implements OkManage.FunJsonString {

    public interface MyRequesCall {
        void requestFinsh(String json);
    }

    /**
     * One slot: a later setCell1 replaces the callback, and a second reply arriving before
     * setCell1 overwrites the pending one.
     */
    private MyRequesCall mCall;
    private Context mContext;
    private String mTag;
    /** 回调设置之前到达的返回数据 */
    private String mPendingJson;

    /**
     * @param context 发起请求的页面，也作为取消请求的标记 (OkManage.cancel(context))
     * @param tag     日志标记
     * @param url     请求地址
     * @param builder 表单参数
     */
    public void vcRequest(Context context, String tag, String url, FormBody.Builder builder) {
        // These fields are shared by every request on this instance, so a second vcRequest changes
        // the tag and context used by replies still on the way.
        mContext = context;
        mTag = tag;
        Log.d("MyRequest", mTag + " url: " + url);
        OkManage.getInstance().postForm(url, formToMap(builder), context, this);
    }

    public void setCell1(MyRequesCall call) {
        mCall = call;
        // Clears the pending text before delivering so it is handed over at most once;
        // setCell1(null) leaves it pending.
        if (mCall != null && mPendingJson != null) {
            String json = mPendingJson;
            mPendingJson = null;
            deliver(json);
        }
    }

    @Override
    public void onComplete(String dataUrl, String jsonStr) {
        Log.d("MyRequest", mTag + " json: " + jsonStr);
        if (mCall == null) {
            mPendingJson = jsonStr;
            return;
        }
        deliver(jsonStr);
    }

    @Override
    public void failure(String dataUrl, String message) {
        Log.e("MyRequest", mTag + " 请求失败: " + message);
        if (isGone(mContext)) {
            return;
        }
        XToast.make("网络异常，请稍后重试").show();
    }

    private void deliver(String json) {
        // A screen already destroyed gets nothing, since the callbacks change its views.
        if (isGone(mContext)) {
            return;
        }
        // Both callers check mCall first, so it is non-null here.
        mCall.requestFinsh(json);
    }

    /**
     * A null or non-Activity context is never treated as gone, so replies always reach its
     * callback.
     */
    static boolean isGone(Context context) {
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }

    /**
     * OkManage takes the form as a map; the order of the fields is kept.
     */
    static Map<String, String> formToMap(FormBody.Builder builder) {
        Map<String, String> map = new LinkedHashMap<>();
        // A null builder sends an empty form.
        if (builder == null) {
            return map;
        }
        // Names and values are read by index, e.g. a builder with m_id=5 then page=1 gives
        // {m_id=5, page=1} in that order. A repeated name keeps only its last value, because the
        // map holds one value per key.
        FormBody body = builder.build();
        for (int i = 0; i < body.size(); i++) {
            map.put(body.name(i), body.value(i));
        }
        return map;
    }
}
