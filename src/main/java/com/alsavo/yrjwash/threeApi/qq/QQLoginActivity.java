/*
 * Runs a QQ sign-in through the Tencent SDK and hands the result to the app's third-party login
 * presenter. create starts the login when no session is valid. onActivityResult forwards the SDK
 * result to QQLoginListener, which reads the token and open id and then asks for the user's
 * profile. QQUserInfoListener copies the nickname and avatar into mThreeLoginDeta and calls
 * ThreeLoginPresenter.QQLogin. The ThreeLoginIView methods are then used to go to phone binding,
 * the home screen or profile completion, or to end the flow. Each step adds fields to the same
 * mThreeLoginDeta, so the callbacks must run in this order.
 */
package com.alsavo.yrjwash.threeApi.qq;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.others.BindAccountActivity;
import com.alsavo.yrjwash.activity.others.PerfectionDataActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.ThreeBean.QQLoginAccessToken;
import com.alsavo.yrjwash.entity.ThreeBean.QQLoginUserInfo;
import com.alsavo.yrjwash.entity.localdata.ThreeLoginDeta;
import com.alsavo.yrjwash.httpPresenter.ThreeLoginPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.ThreeLoginIView;
import com.alsavo.yrjwash.manager.ActivityLifecycleManage;

import xhh.mvp.APP;
import xhh.mvp.view.toast.XToast;

public class QQLoginActivity extends BaseActivity implements ThreeLoginIView {

    private Tencent mTencent;
    private QQLoginListener qqLoginListener;

    /**
     * Builds up across the flow: open type in create, open id after login, nickname and avatar
     * after the profile call. The presenter receives it only once all four are set.
     */
    private ThreeLoginDeta mThreeLoginDeta = new ThreeLoginDeta();

    @Override
    protected int setLayoutId() {
        // A loading layout stays on screen while the SDK screens and network calls run.
        return com.alsavo.yrjwash.R.layout.layout_loading;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", APP.getApp());
        qqLoginListener = new QQLoginListener();
        // A still-valid session leads to an error toast and finish instead of a login. This is why
        // endEvent and the profile-failure paths call logout, so the next attempt can start.
        if (!mTencent.isSessionValid()) {
            mThreeLoginDeta.setOpen_type("2");
            // The result does not arrive directly; it comes back through onActivityResult.
            mTencent.login(this, "all", qqLoginListener);
        } else {
            XToast.makeImg("登录出错...").errorImg().show();
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding, qqLoginListener never receives the login result and the
        // activity stays on the loading screen.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
    }

    @Override
    public void toBindPhone() {
        Intent intent = new Intent(this, BindAccountActivity.class);
        intent.putExtra("beFrom", "ThreeLogin");
        startActivity(intent);
        finish();
    }

    @Override
    public void endEvent(Object flag) {
        super.endEvent(flag);
        finish();
        // Logging out after finishing clears the session, so a later create passes the
        // isSessionValid check.
        mTencent.logout(this);
    }

    @Override
    public void toHome() {
        // Closes every activity tracked by the manager before opening home, so the login screens
        // are not left on the back stack.
        ActivityLifecycleManage.getInstance().finishAll();
        Log.e("QQLoginActivity", "toHome: 进入首页");
         startActivity(new Intent(this, MainHome2Activity.class).putExtra("login_catch","1"));
    }

    @Override
    public void updaperfection() {
        startActivity(new Intent(this, PerfectionDataActivity.class));
    }

    class QQLoginListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            // The SDK result's string form is parsed as JSON into QQLoginAccessToken. The fields
            // read from it are access_token, openid and expires_in.
            String accessToken = o.toString();
            Gson gson = new Gson();
            QQLoginAccessToken qqLoginAccessToken = gson.fromJson(accessToken, QQLoginAccessToken.class);

            String access_token = qqLoginAccessToken.getAccess_token();
            String open_id = qqLoginAccessToken.getOpenid();
            int expires_in = qqLoginAccessToken.getExpires_in();
            mThreeLoginDeta.setOpen_id(open_id);
            // expires_in becomes a string by concatenation, for example 3600 becomes "3600". Token
            // and open id must be set before getQQToken below, or UserInfo is built without them.
            mTencent.setAccessToken(access_token, expires_in + "");
            mTencent.setOpenId(open_id);
            //获取用户信息
            QQToken mQQToken = mTencent.getQQToken();
            UserInfo info = new UserInfo(QQLoginActivity.this, mQQToken);
            info.getUserInfo(new QQUserInfoListener());
        }

        @Override
        public void onError(UiError uiError) {
            XToast.makeImg("QQ登录出错").show();
            finish();
        }

        @Override
        public void onCancel() {
            XToast.makeImg("取消QQ登录").show();
            finish();
        }
    }

    class QQUserInfoListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            String userInfoResult = o.toString();
            Gson gson = new Gson();
            QQLoginUserInfo userInfo = gson.fromJson(userInfoResult, QQLoginUserInfo.class);
            String nickname = userInfo.getNickname();
            String figureurl_qq_2 = userInfo.getFigureurl_qq_2();
            mThreeLoginDeta.setNickname(nickname);
            mThreeLoginDeta.setHead_pic(figureurl_qq_2);

            // The presenter gets this activity as its view, and the toBindPhone, toHome,
            // updaperfection or endEvent methods above are the ways it can report back.
            new ThreeLoginPresenter(QQLoginActivity.this).QQLogin(mThreeLoginDeta);
        }

        @Override
        public void onError(UiError uiError) {
            Log.e("QQUserInfoListener", "onError: 获取用户信息时出错" + "\n" + "errorCode:" + uiError.errorCode + "\n" + "errorMessage:" + uiError.errorMessage + "\n" + "errorDetail:" + uiError.errorDetail);
            // Finishes first and then logs out, so a later login starts without a valid session.
            finish();
            mTencent.logout(QQLoginActivity.this);
        }

        @Override
        public void onCancel() {
            Log.e("QQUserInfoListener", "onCancel: 获取用户信息时取消了");
            finish();
            mTencent.logout(QQLoginActivity.this);
        }
    }
}
