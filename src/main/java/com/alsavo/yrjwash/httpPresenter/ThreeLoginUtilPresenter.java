/*
 * Starts WeChat authorisation. It registers with the WeChat API and stops with a toast if the
 * WeChat client is not installed. Otherwise it sends a SendAuth request with the snsapi_userinfo
 * scope. No HTTP response is handled here: onCreatePresenter and onSuccess are empty.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.alsavo.yrjwash.base.BaseApp;
import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.ThreeLoginUtilIView;

import xhh.mvp.view.toast.XToast;

/**
 * 第三方登录工具类
 * */

public class ThreeLoginUtilPresenter extends HttpPresenter<ThreeLoginUtilIView> {

    /**
     * Sent as the request state; WeChat returns it unchanged with the authorisation response, so
     * the response can be matched to this request.
     */
    private String mWxState = "wx";

    public ThreeLoginUtilPresenter(ThreeLoginUtilIView mMVPView) {
        super(mMVPView);
    }

    @Override
    public void onCreatePresenter(ThreeLoginUtilIView mMVPView) {

    }

    @Override
    protected void onSuccess(String requestUrl, ThreeLoginUtilIView mView, BaseDataBean data) {

    }


    /**
     * 微信登录
     */
    public void wxLogin() {
        // Registration must come first, because both the install check and sendReq go through
        // getWxApi().
        BaseApp.registToWX();
        if (!BaseApp.getWxApi().isWXAppInstalled()) {
            XToast.makeImg("您还未安装微信客户端").show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";      //应用授权作用域，如获鉴权作用域
        req.state = mWxState;               //用于保持请求和回调的状态，授权请求后原样带回给第三方。
        BaseApp.getWxApi().sendReq(req);         //向微信发送请求消息
    }
}
