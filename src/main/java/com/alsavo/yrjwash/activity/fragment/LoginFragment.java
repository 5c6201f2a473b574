/*
 * Login screen that checks the typed account and password and hands them to an account-login
 * presenter, or starts one of three third-party sign-ins. prepare builds both presenters with this
 * fragment as their view, create hides the sign-in icons whose client apps are not installed, and
 * onViewClicked routes each tap by view id. The view fields are filled from outside this class and
 * must be set before create runs. toHome, the success callback, opens the main home screen.
 */
package com.alsavo.yrjwash.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.unuse.ForgetPswActivity;
import com.alsavo.yrjwash.base.BaseFragment;
import com.alsavo.yrjwash.httpPresenter.AccountLoginPresenter;
import com.alsavo.yrjwash.httpPresenter.ThreeLoginUtilPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.AccountLoginView;
import com.alsavo.yrjwash.httpPresenter.iview.ThreeLoginUtilIView;
import com.alsavo.yrjwash.threeApi.qq.QQLoginActivity;
import com.alsavo.yrjwash.threeApi.sina.WBAuthActivity;
import com.alsavo.yrjwash.util.OtherUtil;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

@Deprecated
public class LoginFragment extends BaseFragment implements AccountLoginView, ThreeLoginUtilIView {

    /**
     * Left unassigned here and set by LoginFragment_ViewBinding; all eight view fields are null
     * until that binding runs and again after its unbind.
     */
    EditText loginAccountEv;
    EditText loginPwdEv;
    TextView forgetPwdTv;
    TextView loginTv;
    TextView textViewBalance;
    ImageView wxLoginIv;
    ImageView qqLoginIv;
    ImageView sinaLoginIv;
    private AccountLoginPresenter mAccountLoginPresenter;
    private ThreeLoginUtilPresenter mThreeLoginUtilPresenter;

    @Override
    protected void prepare() {
        // Both presenters receive this fragment as their view, so their replies arrive through
        // toHome and the other view callbacks.
        mAccountLoginPresenter = new AccountLoginPresenter(this);
        mThreeLoginUtilPresenter = new ThreeLoginUtilPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        hideThreeLoginBtn();
    }

    private void hideThreeLoginBtn() {
        // Starts at one per third-party icon and loses one for each client that is missing. With
        // only one client installed it ends at 1, so the shared label stays visible. With none
        // installed it reaches 0 and the label is hidden as well.
        int threeLoginNum = 3;
        if (!OtherUtil.isWebchatAvaliable(getContext())) {
            wxLoginIv.setVisibility(View.GONE);
            threeLoginNum -= 1;
        }
        if (!OtherUtil.isQQClientAvailable(getContext())) {
            qqLoginIv.setVisibility(View.GONE);
            threeLoginNum -= 1;
        }
        if (!OtherUtil.isSinaWeiboAvilible(getContext())) {
            sinaLoginIv.setVisibility(View.GONE);
            threeLoginNum -= 1;
        }
        if (threeLoginNum==0){
            textViewBalance.setVisibility(View.GONE);
        }
    }

    @Override
    public void toHome() {
        startActivity(new Intent(getActivity(), MainHome2Activity.class));
        // Finishing the host activity keeps Back from returning to the login screen after a
        // successful sign-in.
        getActivity().finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd_tv:
                startActivity(new Intent(getActivity(), ForgetPswActivity.class));
                break;
            case R.id.login_tv:
                //普通登录
                if (checkInput()) {
                    String account = loginAccountEv.getText().toString();
                    String psw = loginPwdEv.getText().toString();
                    // The presenter receives the credentials under the keys "account" and
                    // "password".
                    Map<String, String> map = new HashMap<>();
                    map.put("account", account);
                    map.put("password", psw);
                    showLoading();
                    mAccountLoginPresenter.login(map);
                }
                break;
            case R.id.sina_login_iv:
                //新浪微博登录
                startActivity(new Intent(getActivity(), WBAuthActivity.class));
                break;
            case R.id.qq_login_iv:
                //QQ登录
            startActivity(new Intent(getActivity(), QQLoginActivity.class));
                break;
            case R.id.wx_login_iv:
                //微信登录
                mThreeLoginUtilPresenter.wxLogin();
                break;
        }
    }

    private boolean checkInput() {
        // The account is trimmed, so an account of only spaces fails this check. The password
        // below is not trimmed, so a password of only spaces passes.
        String account = loginAccountEv.getText().toString().trim();
        if (account == null || "".equals(account)) {
            XToast.makeImg("用户账号不能为空").errorImg().show();
            return false;
        }
        String psw = loginPwdEv.getText().toString();
        if (psw == null || "".equals(psw)) {
            XToast.makeImg("密码不能为空").errorImg().show();
            return false;
        }
        return true;
    }
}
