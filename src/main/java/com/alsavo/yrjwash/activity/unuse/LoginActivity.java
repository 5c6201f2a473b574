/*
 * Account login screen: it checks that an account and a password were entered, sends them to
 * AccountLoginPresenter, and opens HomeActivity when the presenter calls toHome. Other taps open
 * the forgot-password or register screens, start QQLoginActivity or WBAuthActivity, or call
 * wxLogin on ThreeLoginUtilPresenter. prepare creates both presenters, which create and
 * onViewClicked then use.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.httpPresenter.AccountLoginPresenter;
import com.alsavo.yrjwash.httpPresenter.ThreeLoginUtilPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.AccountLoginView;
import com.alsavo.yrjwash.httpPresenter.iview.ThreeLoginUtilIView;
import com.alsavo.yrjwash.manager.ActivityLifecycleManage;
import com.alsavo.yrjwash.threeApi.qq.QQLoginActivity;
import com.alsavo.yrjwash.threeApi.sina.WBAuthActivity;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

/**
 * 废弃账号登录页面
 */
@Deprecated
public class LoginActivity extends BaseActivity implements AccountLoginView, ThreeLoginUtilIView {
    /**
     * Tag under which ActivityLifecycleManage tracks this activity.
     */
    private static final String Tag = "Register";

    EditText loginAccountEv;
    EditText loginPwdEv;
    TextView loginTv;
    TextView textView;
    TextView forgetPwdTv;
    TextView registerTv;
    ImageView imageView;
    ImageView wxLoginIv;
    ImageView qqLoginIv;
    ImageView sinaLoginIv;

    private AccountLoginPresenter mAccountLoginPresenter;
    private ThreeLoginUtilPresenter mThreeLoginUtilPresenter;

    @Override
    protected void prepare() {
        mAccountLoginPresenter = new AccountLoginPresenter(LoginActivity.this);
        mThreeLoginUtilPresenter = new ThreeLoginUtilPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }



    @Override
    protected void create(Bundle savedInstanceState) {
        // Registers this activity with ActivityLifecycleManage under the "Register" tag.
        ActivityLifecycleManage.getInstance().setTag(this,Tag);
        loginAccountEv = (EditText) findViewById(R.id.login_account_ev);
        loginPwdEv = (EditText) findViewById(R.id.login_pwd_ev);
        // One listener serves all six clickable views and forwards to onViewClicked, which picks
        // the action by view id.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        };
        for (int id : new int[]{R.id.forget_pwd_tv, R.id.login_tv, R.id.qq_login_iv, R.id.register_tv, R.id.sina_login_iv, R.id.wx_login_iv}) {
            findViewById(id).setOnClickListener(click);
        }
    }



    @Override
    public void toHome() {
        // HomeActivity is started and this screen is finished, so back does not return to login.
        startActivity(new Intent(this,HomeActivity.class));
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd_tv:
                startActivity(new Intent(this, ForgetPswActivity.class));
                break;
            case R.id.login_tv: {
                // checkInput shows its own error toast when it fails, so nothing more is done
                // here.
                if (checkInput()) {
                    // The raw field texts are sent; the trim in checkInput only affects the empty
                    // check.
                    String account = loginAccountEv.getText().toString();
                    String psw = loginPwdEv.getText().toString();
                    Map<String, String> map = new HashMap<>();
                    map.put("account", account);
                    map.put("password", psw);
                    showLoading();
                    mAccountLoginPresenter.login(map);
                }
            }break;
            case R.id.qq_login_iv:
                startActivity(new Intent(this, QQLoginActivity.class));
                break;
            case R.id.register_tv:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.sina_login_iv:
                startActivity(new Intent(this, WBAuthActivity.class));
                break;
            case R.id.wx_login_iv:
                //微信登录
                mThreeLoginUtilPresenter.wxLogin();
                break;
        }
    }

    private boolean checkInput() {
        // The account is trimmed, so whitespace alone counts as empty, but the password is not, so
        // a single space passes. The account is checked first, so when both are empty only the
        // account error shows.
        String loginAccount = loginAccountEv.getText().toString().trim();
        if (loginAccount != null && !"".equals(loginAccount)) {
            String loginPwd = loginPwdEv.getText().toString();
            if (loginPwd != null && !"".equals(loginPwd)) {
                return true;
            } else {
                XToast.makeImg("密码不能为空").errorImg().show();
                return false;
            }
        } else {
            XToast.makeImg("用户账号不能为空").errorImg().show();
            return false;
        }
    }


}
