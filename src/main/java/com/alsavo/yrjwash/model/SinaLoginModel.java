/*
 * Fetches a Weibo user's profile with a GET whose query holds an access token and uid. It hands
 * the parsed SinaLoginUserInfo, or an error text, to the callback given at construction. An
 * anonymous FunJsonString receives the reply, and this model object is passed to OkManage as the
 * tag.
 */
package com.alsavo.yrjwash.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.alsavo.yrjwash.entity.ThreeBean.SinaLoginUserInfo;
import com.alsavo.yrjwash.manager.OkManage;

/**
 * 新浪微博登录：获取用户信息
 */

public class SinaLoginModel {
    String url_userinfo = "https://api.weibo.com/2/users/show.json?";
    private final OkManage mOkManage;
    private final CallBack mCallBack;


    public interface CallBack {//回调方法
        void success(String requestUrl, final SinaLoginUserInfo userInfoBean);

        void error(String requestUrl, String errMsg);
    }


    public SinaLoginModel(CallBack callBack) {
        mCallBack = callBack;
        mOkManage = OkManage.getInstance();
    }

    /**
     * @param access_token
     * @param openid       三方登录成功返回的数据
     */
    public void GETUserInfo(String access_token, String openid) {
        // The token and uid are appended to the url_userinfo field itself, so after the call the
        // field holds the full request URL.
        url_userinfo = url_userinfo + "access_token=" + access_token;
        url_userinfo = url_userinfo + "&uid=" + openid;


        mOkManage.GET(url_userinfo, this, new OkManage.FunJsonString() {
            @Override
            public void failure(String requestUrl, String message) {
                mCallBack.error(requestUrl, message);
            }

            @Override
            public void onComplete(String requestUrl, String jsonStr) {
                Gson gson = new Gson();
                SinaLoginUserInfo userInfoBean = null;
                try {
                    // A syntax error reports the fixed text 登录失败. A body that Gson reads as null,
                    // such as an empty one, still reaches success as null.
                    userInfoBean = gson.fromJson(jsonStr, SinaLoginUserInfo.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    mCallBack.error(requestUrl, "登录失败");
                    return;
                }
                mCallBack.success(requestUrl, userInfoBean);
            }
        });
    }

}
