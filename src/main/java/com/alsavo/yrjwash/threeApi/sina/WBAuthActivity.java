/*
 * Signs in with Weibo in three chained steps. SsoHandler.authorize starts the flow;
 * SelfWbAuthListener keeps the uid and asks for the profile; SinaUserInfoCallBack passes the uid,
 * screen name and large avatar to ThreeLoginPresenter. Every failure along the way shows a toast
 * and finishes the screen. The presenter then chooses the next screen through this activity's
 * ThreeLoginIView methods.
 */
package com.alsavo.yrjwash.threeApi.sina;

import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.others.BindAccountActivity;
import com.alsavo.yrjwash.activity.others.PerfectionDataActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.ThreeBean.SinaLoginUserInfo;
import com.alsavo.yrjwash.httpPresenter.ThreeLoginPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.ThreeLoginIView;
import com.alsavo.yrjwash.manager.ActivityLifecycleManage;
import com.alsavo.yrjwash.model.SinaLoginModel;

import xhh.mvp.view.toast.XToast;

/**
 * 新浪微博登录: asks the Weibo SDK for a signed-in account, reads its user info (SinaLoginModel) and logs
 * in with it (ThreeLoginPresenter.weiboLogin, open type 3). Without an account the screen says so and
 * closes; the loading layout stays up until one of the presenter's navigation callbacks fires.
 */
public class WBAuthActivity extends BaseActivity implements ThreeLoginIView {

    /**
     * Kept as a field because onActivityResult must pass the result back to the same handler that
     * started the sign-in.
     */
    private SsoHandler mSsoHandler;
    /**
     * Weibo user id of the signed-in account, sent as open_id.
     */
    private String mOpenId;

    @Override
    protected int setLayoutId() {
        return com.alsavo.yrjwash.R.layout.layout_loading;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        mSsoHandler = new SsoHandler(this);
        mSsoHandler.authorize(new SelfWbAuthListener());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Weibo log-in screen's result goes back to the SDK, which then calls the listener.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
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
        // The base class handles the event first, then this screen closes.
        super.endEvent(flag);
        finish();
    }

    @Override
    public void toHome() {
        // Every tracked activity is finished first so the home screen starts on its own;
        // login_catch "1" is passed to MainHome2Activity.
        ActivityLifecycleManage.getInstance().finishAll();
        startActivity(new Intent(this, MainHome2Activity.class).putExtra("login_catch", "1"));
    }

    @Override
    public void updaperfection() {
        // Unlike toBindPhone, this leaves the loading screen open beneath the profile screen.
        startActivity(new Intent(this, PerfectionDataActivity.class));
    }

    /**
     * Receives the Weibo log-in result.
     */
    class SelfWbAuthListener implements WbAuthListener {

        @Override
        public void onSuccess(Oauth2AccessToken token) {
            // A null token, or one whose session is not valid, is handled like a failed sign-in.
            if (token == null || !token.isSessionValid()) {
                XToast.makeImg("微博登录出错").show();
                finish();
                return;
            }
            // Stored for SinaUserInfoCallBack, which receives only the profile.
            mOpenId = token.getUid();
            //获取用户信息
            new SinaLoginModel(new SinaUserInfoCallBack()).GETUserInfo(token.getToken(), token.getUid());
        }

        @Override
        public void cancel() {
            XToast.makeImg("取消微博登录").show();
            finish();
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            XToast.makeImg("微博登录出错").show();
            finish();
        }
    }

    /**
     * The last step: the nickname and avatar go with the Weibo user id to the presenter.
     */
    class SinaUserInfoCallBack implements SinaLoginModel.CallBack {

        @Override
        public void success(String requestUrl, SinaLoginUserInfo userInfoBean) {
            // mOpenId is already set, because the profile request that leads here is only started
            // after onSuccess stores it.
            new ThreeLoginPresenter(WBAuthActivity.this).weiboLogin(mOpenId, userInfoBean.getScreen_name(), userInfoBean.getAvatar_large());
        }

        @Override
        public void error(String requestUrl, String errMsg) {
            XToast.makeImg("获取微博用户信息失败").show();
            finish();
        }
    }
}
