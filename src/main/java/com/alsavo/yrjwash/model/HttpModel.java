/*
 * Sends a form POST through the shared OkManage instance and maps the JSON reply onto a
 * caller-chosen BaseDataBean subclass. postData stores the target class and callback in fields,
 * then registers this object with OkManage, which later calls onComplete or failure on it.
 * onComplete reads the reply once as BaseDataBean to check the flag and again as the stored class.
 * A flag of "success" with a parse that works goes to onSuccess; every other case goes to onError,
 * which may show a toast before calling the callback's error.
 */
package com.alsavo.yrjwash.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.manager.OkManage;

import java.util.Map;

import xhh.mvp.view.toast.XToast;

/**
 * 表单网络请求，按 flag 判断结果并解析为指定的数据对象
 */
public class HttpModel<M extends BaseDataBean> implements OkManage.FunJsonString {
    OkManage mOkManage;
    private CallBack<M> mCallBack;
    private Class<M> mCls;

    /**
     * Default URL for any postData overload given no URL; set by the one-argument constructor or
     * setRequestUrl.
     */
    private String mRequestUrl;

    public HttpModel() {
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
    public HttpModel(String requestUrl) {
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
        // A null URL falls back to mRequestUrl, which stays null unless the one-argument
        // constructor or setRequestUrl set it.
        requestUrl = (requestUrl == null) ? mRequestUrl : requestUrl;
        // This object is passed twice: as the tag that cancel() later hands to OkManage.cancel,
        // and as the FunJsonString that receives onComplete or failure.
        mOkManage.postForm(requestUrl, urlBody, this, this);
    }

    public void cancel(){
        mOkManage.cancel(this);
    }

    @Override
    public void failure(String requestUrl, String message) {
        mCallBack.error(requestUrl, message);
    }

    /**
     * Holds the last reply that parsed into mCls; the error paths leave it unchanged, so it can
     * still hold an earlier request's data.
     */
    private M mData;
    public M getData() {
        return mData;
    }

    @Override
    public void onComplete(final String requestUrl, final String jsonStr) {
        Gson gson = new Gson();
        // The first parse uses only the base type, so the flag can be read before the reply is
        // mapped onto mCls.
        BaseDataBean baseDataBean = gson.fromJson(jsonStr, BaseDataBean.class);
        String flag = baseDataBean.getFlag();
        if ("success".equals(flag)) {
            //请求成功 解析数据 返回对象
            try {
                mData = gson.fromJson(jsonStr, mCls);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // A reply flagged success that does not fit mCls still goes to onError, which
                // reports the base bean's message.
                onError(requestUrl, baseDataBean);
                return;
            }
            onSuccess(requestUrl, mData);
        } else {
            onError(requestUrl, baseDataBean);
        }
    }

    protected void onSuccess(String requestUrl, M data) {
        String message = data.getMessage();
        mCallBack.success(requestUrl, data);
    }

    /**
     * An empty or null message skips the toast, but the callback's error is still called with that
     * same message.
     */
    protected void onError(String requestUrl, BaseDataBean data) {
        String message = data.getMessage();
        if(!TextUtils.isEmpty(message)){
            XToast.makeImg(message).errorImg().show();
        }
        mCallBack.error(requestUrl, message);
    }

    public interface CallBack<M extends BaseDataBean> {
        void success(String requestUrl, final M data);

        void error(String requestUrl, String errMsg);
    }

    public void requestFinsh(String requestUrl) {
    }


}
