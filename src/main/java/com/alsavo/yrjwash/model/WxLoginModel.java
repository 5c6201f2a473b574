/*
 * Runs the two GET calls of a WeChat OAuth login. getAccessToken exchanges an authorization code
 * for an access-token bean, and GETUserInfo fetches the user's profile with that token and openid.
 * Both report through the one callback given at construction, whose two success overloads are told
 * apart by the bean type. A reply is a success when its errcode reads as 0; otherwise errmsg is
 * logged and sent to error. Each call uses its own anonymous listener, with this model as the
 * OkManage tag.
 */
package com.alsavo.yrjwash.model;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.utils.Log;
import com.alsavo.yrjwash.entity.ThreeBean.WxLoginAccessTokenBean;
import com.alsavo.yrjwash.entity.ThreeBean.WxLoginUserInfoBean;
import com.alsavo.yrjwash.manager.OkManage;

/**
 * 微信登录：获取AccessToken及用户信息
 */

public class WxLoginModel {
    String url_access_token = "https://api.weixin.qq.com/sns/oauth2/access_token?";
    String url_userinfo = "https://api.weixin.qq.com/sns/userinfo?";
    private final CallBack mCallBack;
    private final OkManage mOkManage;


    public interface CallBack {//回调方法
        void success(String requestUrl, final WxLoginAccessTokenBean accessTokenBean);

        void success(String requestUrl, final WxLoginUserInfoBean userInfoBean);

        void error(String requestUrl, String errMsg);
    }


    public WxLoginModel(CallBack callBack) {
        mCallBack = callBack;
        mOkManage = OkManage.getInstance();
    }

    /**
     * 获取AccessToken
     *
     * @param appid  应用唯一标识
     * @param secret 应用密钥AppSecret
     * @param code   授权code
     */
    public void getAccessToken(String appid, String secret, String code) {
        // The URL is built in a local variable, so url_access_token keeps its base value across
        // calls; grant_type is always authorization_code.
        String url = url_access_token + "appid=" + appid;
        url = url + "&secret=" + secret;
        url = url + "&code=" + code;
        url = url + "&grant_type=authorization_code";
        mOkManage.GET(url, this, new OkManage.FunJsonString() {
            @Override
            public void failure(String requestUrl, String message) {
                Log.e("WxLoginModel", "failure: 申请access_token失败：数据：" + message);
                mCallBack.error(requestUrl, message);

            }

            @Override
            public void onComplete(String requestUrl, String jsonStr) {
                Gson gson = new Gson();
                WxLoginAccessTokenBean wxLoginAccessTokenBean = gson.fromJson(jsonStr, WxLoginAccessTokenBean.class);
                int errcode = wxLoginAccessTokenBean.getErrcode();
                // Only errcode 0 counts as success; any other value sends errmsg, which may be
                // null, to error.
                if (errcode == 0) {
                    mCallBack.success(requestUrl, wxLoginAccessTokenBean);
                } else {
                    String errmsg = wxLoginAccessTokenBean.getErrmsg();
                    Log.e("WxLoginModel", "onComplete: 数据：微信登录获取AccessToken失败\n" +
                            "失败消息：" + errmsg);
                    mCallBack.error(requestUrl, errmsg);
                }
            }
        });
    }


    /**
     * @param access_token 接口调用凭证
     * @param openid       授权用户唯一标识
     */
    public void GETUserInfo(String access_token, String openid) {
        // Unlike getAccessToken, this appends to the url_userinfo field, so after the call the
        // field holds the full request URL.
        url_userinfo = url_userinfo + "access_token=" + access_token;
        url_userinfo = url_userinfo + "&openid=" + openid;


        mOkManage.GET(url_userinfo, this, new OkManage.FunJsonString() {
            @Override
            public void failure(String requestUrl, String message) {
                mCallBack.error(requestUrl, message);
            }

            @Override
            public void onComplete(String requestUrl, String jsonStr) {
                Gson gson = new Gson();
                WxLoginUserInfoBean wxLoginUserInfoBean = gson.fromJson(jsonStr, WxLoginUserInfoBean.class);
                int errcode = wxLoginUserInfoBean.getErrcode();

                // Same rule as the token reply: errcode 0 selects the user-info success overload,
                // and anything else reports errmsg.
                if (errcode == 0) {
                    mCallBack.success(requestUrl, wxLoginUserInfoBean);
                } else {
                    String errmsg = wxLoginUserInfoBean.getErrmsg();
                    Log.e("WxLoginModel", "onComplete: 数据：微信获取用户信息失败\n" +
                            "失败消息" + errmsg);
                    mCallBack.error(requestUrl, errmsg);
                }

            }
        });
    }

}
