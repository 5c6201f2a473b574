/*
 * Posts a form through OkManage and parses the JSON reply into a chosen NetData subclass; success
 * means the base code field equals the text "1". postData keeps the class, callback and form body
 * in fields and registers this object as both tag and listener, so OkManage later calls onComplete
 * or failure. onComplete parses twice, first as NetData to read code and then as the stored class.
 * On the success, mismatch and error paths it prints the URL, body and reply to standard output.
 * Errors that carry a message show a toast before the callback's error runs.
 */
package com.alsavo.yrjwash.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.manager.OkManage;

import java.util.Map;

import xhh.mvp.view.toast.XToast;

/**
 * 以 NetData 为解析基类的表单网络请求，code 为 1 时视为成功
 */
public class NetModel<M extends NetData> implements OkManage.FunJsonString {
    OkManage mOkManage;
    private CallBack<M> mCallBack;
    private Class<M> mCls;

    private String mRequestUrl;

    public NetModel() {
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
    public NetModel(String requestUrl) {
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
        vcUrlBody = urlBody;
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
        // The form body is kept so the prints in onComplete can show what was sent with each
        // reply.
        vcUrlBody = urlBody;
        requestUrl = (requestUrl == null) ? mRequestUrl : requestUrl;
        mOkManage.postForm(requestUrl, urlBody, this, this);
    }

    public void cancel() {
        mOkManage.cancel(this);
    }

    @Override
    public void failure(String requestUrl, String message) {
        mCallBack.error(requestUrl, message);
    }

    private M mData;
    private Map<String, String> vcUrlBody;

    public M getData() {
        return mData;
    }

    @Override
    public void onComplete(final String requestUrl, final String jsonStr) {
        Gson gson = new Gson();
        // An empty or non-JSON body is reported through the error callback.
        NetData netData;
        try {
            netData = gson.fromJson(jsonStr, NetData.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            netData = null;
        }
        if (netData == null) {
            // No NetData means no message to read, so error gets null and no toast is shown,
            // unlike the onError paths.
            mCallBack.error(requestUrl, null);
            return;
        }
        String code = netData.getCode();
        // code is compared as text, so "1" succeeds while any other value, or a missing code, goes
        // to onError.
        if ("1".equals(code)) {
            //请求成功 解析数据 返回对象
            try {
                // The second parse maps the same reply onto mCls; a JsonSyntaxException here means
                // the code said success but the body did not fit that class.
                mData = gson.fromJson(jsonStr, mCls);
                System.out.println("---------------NetModel1 url：" + requestUrl);
                System.out.println("---------------NetModel1 body：" + vcUrlBody);
                System.out.println("---------------NetModel1 json：" + jsonStr);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // onError runs before the prints, so the toast and the callback come first and the
                // log lines follow.
                onError(requestUrl, netData);
                System.out.println("---------------NetModel2 url：" + requestUrl);
                System.out.println("---------------NetModel2 body：" + vcUrlBody);
                System.out.println("---------------NetModel2 json：" + jsonStr);
                return;
            }
            onSuccess(requestUrl, mData);
        } else {
            onError(requestUrl, netData);
            System.out.println("---------------NetModel4 url：" + requestUrl);
            System.out.println("---------------NetModel4 body：" + vcUrlBody);
            System.out.println("---------------NetModel4 json：" + jsonStr);
        }
    }

    protected void onSuccess(String requestUrl, M data) {
        String message = data.getMsg();
        mCallBack.success(requestUrl, data);
    }

    /**
     * The toast appears only for a non-empty message; the callback's error is called either way.
     */
    protected void onError(String requestUrl, NetData data) {
        String message = data.getMsg();
        if (!TextUtils.isEmpty(message)) {
            XToast.makeImg(message).errorImg().show();
        }
        mCallBack.error(requestUrl, message);
    }

    public interface CallBack<M extends NetData> {
        void success(String requestUrl, final M data);

        void error(String requestUrl, String errMsg);
    }


}
