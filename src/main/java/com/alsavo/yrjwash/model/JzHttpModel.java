/*
 * Sends a form POST through OkManage and maps the JSON reply onto a chosen JzNetData subclass.
 * postData stores the class and callback, then registers this object as both tag and listener, so
 * OkManage later calls onComplete or failure on it. onComplete also keeps the raw reply in
 * vcJsonStr and the integer "code" field in vcCode, where callers can read them. Success is
 * decided by the status field, compared as text against "1" and "200". Other statuses go to
 * onError, and a reply that cannot be read as JzNetData goes to failure.
 */
package com.alsavo.yrjwash.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.mm.opensdk.utils.Log;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.manager.OkManage;

import java.util.Map;

import org.json.JSONObject;

import xhh.mvp.view.toast.XToast;

/**
 * 以 JzNetData 为解析基类的表单网络请求，status 为 1 或 200 时视为成功
 */
public class JzHttpModel<M extends JzNetData> implements OkManage.FunJsonString {
    /**
     * Set from the reply's "code" field in onComplete. It keeps its earlier value (0 at first)
     * when that field is missing or the reply is not a JSON object.
     */
    public int vcCode;
    /**
     * Raw body of the latest reply, stored before any parsing, so it is kept even when parsing
     * fails.
     */
    public String vcJsonStr;

    OkManage mOkManage;
    private CallBack<M> mCallBack;
    private Class<M> mCls;

    private String mRequestUrl;

    public JzHttpModel() {
        mOkManage = OkManage.getInstance();
    }

    public void setRequestUrl(String mRequestUrl) {
        this.mRequestUrl = mRequestUrl;
    }

    public String getRequestUrl() {
        return mRequestUrl;
    }

    /**
     * @param requestUrl 默认请求地址
     */
    public JzHttpModel(String requestUrl) {
        this.mRequestUrl = requestUrl;
        mOkManage = OkManage.getInstance();
    }

    /**
     * 请求网络
     *
     * @param cls      解析的数据对象
     * @param callBack 请求回调
     */
    public void postData(Class<M> cls, CallBack<M> callBack) {
        postData(cls, null, null, callBack);
    }

    public void postData(Class<M> cls, Map<String, String> urlBody, CallBack<M> callBack) {
        postData(cls, null, urlBody, callBack);
    }

    public void postData(Class<M> cls, String requestUrl, CallBack<M> callBack) {
        postData(cls, requestUrl, null, callBack);
    }

    /**
     * 请求网络
     *
     * @param cls      解析的数据对象
     * @param callBack 请求回调
     * @param urlBody  需要提交的表单信息 { e.g. map.put("key","value"); }
     */
    public void postData(Class<M> cls, String requestUrl, Map<String, String> urlBody,
                         CallBack<M> callBack) {
        mCls = cls;
        mCallBack = callBack;
        // A null URL falls back to the default URL from the constructor or setRequestUrl.
        requestUrl = (requestUrl == null) ? mRequestUrl : requestUrl;
        mOkManage.postForm(requestUrl, urlBody, this, this);
    }

    public void cancel() {
        mOkManage.cancel(this);
    }

    @Override
    public void failure(String requestUrl, String message) {
        Log.e("HttpModel", "failure: 网络请求出错，错误信息：" + message);
        mCallBack.error(requestUrl, message);
    }

    /**
     * Last reply that parsed into mCls; the error paths do not change it.
     */
    private M mData;

    public M getData() {
        return mData;
    }

    @Override
    public void onComplete(String requestUrl, String jsonStr) {
        vcJsonStr = jsonStr;
        JzNetData jzNetData = null;
        try {
            Gson gson = new Gson();
            // The Gson parse and the org.json read share one try. If Gson throws, the code read is
            // skipped and jzNetData stays null; if only the org.json step throws, jzNetData is
            // kept and handling goes on.
            jzNetData = gson.fromJson(jsonStr, JzNetData.class);
            JSONObject jsonObject = new JSONObject(vcJsonStr);
            vcCode = jsonObject.getInt("code");
        } catch (Exception e) {
        }

        // With jzNetData null the error callback fires, so callers waiting always get an answer.
        if (jzNetData != null) {
            // The status is compared in its text form, so a status of 200 becomes "200" and counts
            // as success, just as 1 does.
            String status = String.valueOf(jzNetData.getStatus());
            if ("1".equals(status) || "200".equals(status)) {
                //请求成功 解析数据 返回对象
                try {
                    Gson gson = new Gson();
                    mData = gson.fromJson(jsonStr, mCls);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Log.e("JzHttpModel", "onComplete: 数据解析异常：类型不明确" + requestUrl + "\n" + jsonStr);
                    // Status said success but the body did not fit mCls, so the base object's
                    // message is reported as an error.
                    onError(requestUrl, jzNetData);
                    return;
                }
                onSuccess(requestUrl, mData);
            } else {
                onError(requestUrl, jzNetData);
            }
        } else {
            // Goes through failure, so the text is logged and handed to the callback's error
            // without a toast.
            failure(requestUrl, "数据解析异常：" + requestUrl);
        }

    }

    protected void onSuccess(String requestUrl, M data) {
        String message = data.getMsg();
        mCallBack.success(requestUrl, data);
        System.out.println("-----------------JzHttpModel data:" + mData);
    }

    protected void onError(String requestUrl, JzNetData data) {
        String message = data.getMsg();
        // A message containing 卡号已绑定 still reaches the callback's error but shows no toast.
        if (!TextUtils.isEmpty(message) && !message.contains("卡号已绑定")) {
            XToast.makeImg(message).errorImg().show();
        }
        mCallBack.error(requestUrl, message);
    }

    public interface CallBack<M extends JzNetData> {
        void success(String requestUrl, final M data);

        void error(String requestUrl, String errMsg);
    }


}
