/*
 * Password login screen: it checks the phone and password input, requires the agreement toggle,
 * then posts the credentials and saves the returned session. Text watchers on both fields recolour
 * the login button, and a WorksSizeCheckUtil listener on the phone field recolours forgetPaswTv. A
 * tap on the login button runs checkInput, then the agreement check, then vcRequestLog. On a reply
 * with code 1, vcRequestLog writes the user fields into UserSp, registers m_id with JpushUtil and
 * opens MainHome2Activity. Other taps start third-party login, the forgot-password screen or
 * WebActivity pages, and toHome also opens the home screen.
 */
package com.alsavo.yrjwash.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.others.WebActivity;
import com.alsavo.yrjwash.activity.unuse.ForgetPaswActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.httpPresenter.AccountLoginPresenter;
import com.alsavo.yrjwash.httpPresenter.ThreeLoginUtilPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.AccountLoginView;
import com.alsavo.yrjwash.httpPresenter.iview.ThreeLoginUtilIView;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.three.MyRequest;
import com.alsavo.yrjwash.three.MyUrl;
import com.alsavo.yrjwash.threeApi.JPush.JpushUtil;
import com.alsavo.yrjwash.threeApi.qq.QQLoginActivity;
import com.alsavo.yrjwash.util.EnlargeReduceListener;
import com.alsavo.yrjwash.util.IEditTextChangeListener;
import com.alsavo.yrjwash.util.Utils;
import com.alsavo.yrjwash.util.WorksSizeCheckUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

import org.json.JSONObject;

import xhh.mvp.view.toast.XToast;

/**
        * 密码登录页
        */

public class MainPaswLoginActivity extends BaseActivity implements ThreeLoginUtilIView, AccountLoginView {

    @BindView(R.id.userPhone_edit)
    EditText userPhone_edit;
    @BindView(R.id.pasw_edit)
    EditText paswEdxt;
    @BindView(R.id.tv_login_btn)
    TextView tvLoginBtn;
    @BindView(R.id.forger_psaw_tv)
    TextView forgetPaswTv;
    @BindView(R.id.tv_user_private)
    TextView tv_user_private;
    @BindView(R.id.check_agree)
    ImageView check_agree;
    @BindView(R.id.tv_user_tcp)
    TextView tv_user_tcp;

    /**
     * Despite its name, this holds the agreement toggle: check_agree flips it, and the login
     * button refuses to send while it is false. It starts false on every new instance.
     */
    private boolean isLogin = false;


    private ThreeLoginUtilPresenter mThreeLoginUtilPresenter;
    private AccountLoginPresenter mAccountLoginPresenter;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_psd_login_new;
    }

    /**
     * Both presenters receive this activity as their view interface, so their callbacks, such as
     * toHome, come back here.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        mThreeLoginUtilPresenter = new ThreeLoginUtilPresenter(this);
        mAccountLoginPresenter = new AccountLoginPresenter(this);
    }

    /**
     * The binding comes right after super.onCreate, and every listener set below depends on the
     * bound fields being non-null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //这里使用了一个封装的方法 来判断按钮的颜色
        WorksSizeCheckUtil.textChangeListener mTextChange = new WorksSizeCheckUtil.textChangeListener(forgetPaswTv);
        mTextChange.addAllEditText(userPhone_edit);
        WorksSizeCheckUtil.setChangeListener(new IEditTextChangeListener() {
            @Override
            public void textChange(boolean isHasContent) {
                if (isHasContent) {
                    forgetPaswTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    forgetPaswTv.setTextColor(getResources().getColor(R.color.grey_21));
                }
            }
        });
        // Each of these tappable texts and the login button gets its own EnlargeReduceListener
        // instance as a touch listener.
        tv_user_private.setOnTouchListener(new EnlargeReduceListener());
        tv_user_tcp.setOnTouchListener(new EnlargeReduceListener());
        tvLoginBtn.setOnTouchListener(new EnlargeReduceListener());
        forgetPaswTv.setOnTouchListener(new EnlargeReduceListener());

        // The login button turns deep blue only when both trimmed fields are non-empty, and gray
        // otherwise. For example, phone "13800000000" with password "   " trims to empty and stays
        // gray. Both callbacks run the same check, so the final state is the same.
        userPhone_edit.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (paswEdxt.getText().toString().trim().equals("") || userPhone_edit.getText().toString().trim().equals("")) {
                    tvLoginBtn.setBackgroundResource(R.drawable.shape_login_uername_bg_gray);
                } else {
                    tvLoginBtn.setBackgroundResource(R.drawable.shape_login_btn_deep_blue);
                }
            }

            public void afterTextChanged(Editable s) {
                if (paswEdxt.getText().toString().trim().equals("") || userPhone_edit.getText().toString().trim().equals("")) {
                    tvLoginBtn.setBackgroundResource(R.drawable.shape_login_uername_bg_gray);
                } else {
                    tvLoginBtn.setBackgroundResource(R.drawable.shape_login_btn_deep_blue);
                }
            }
        });

        // The same check is attached to the password field, so the button follows whichever field
        // changes last.
        paswEdxt.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (paswEdxt.getText().toString().trim().equals("") || userPhone_edit.getText().toString().trim().equals("")) {
                    tvLoginBtn.setBackgroundResource(R.drawable.shape_login_uername_bg_gray);
                } else {
                    tvLoginBtn.setBackgroundResource(R.drawable.shape_login_btn_deep_blue);
                }
            }

            public void afterTextChanged(Editable s) {
                if (paswEdxt.getText().toString().trim().equals("") || userPhone_edit.getText().toString().trim().equals("")) {
                    tvLoginBtn.setBackgroundResource(R.drawable.shape_login_uername_bg_gray);
                } else {
                    tvLoginBtn.setBackgroundResource(R.drawable.shape_login_btn_deep_blue);
                }
            }
        });
    }

    /**
     * One handler serves every listed id and branches on the clicked view's id.
     */
    @OnClick({R.id.log_back_tv, R.id.tv_login_btn, R.id.pasw_login_tv,
            R.id.iv_wechat_login, R.id.iv_tencnt_login, R.id.tv_user_private, R.id.tv_user_tcp, R.id.check_agree, R.id.tv_send_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_agree:
                // Each tap flips the flag and swaps the icon to match, so the icon always shows
                // the current flag value.
                isLogin = !isLogin;
                if (isLogin) {
                    check_agree.setImageResource(R.drawable.icon_select);
                } else {
                    check_agree.setImageResource(R.drawable.icon_no_select);
                }
                break;
            // Both the back text and pasw_login_tv just close this screen.
            case R.id.log_back_tv:
                finish();
                break;
            case R.id.pasw_login_tv:
                finish();
                break;
            case R.id.tv_login_btn:
                // Input is validated before the agreement is checked, so a short phone number
                // shows the phone error even when the agreement is not ticked.
                if (!checkInput()) {
                    return;
                }
                if (!isLogin) {
                    XToast.makeImg("请先阅读同意协议").errorImg().show();
                    return;
                } else {
                    // The account and password are taken as typed, without trimming, even though
                    // checkInput measured the trimmed phone.
                    String account = userPhone_edit.getText().toString();
                    String psw = paswEdxt.getText().toString();
                    Map<String, String> map = new HashMap<>();
                    map.put("account", account);
                    map.put("password", psw);
                    map.put("type", "2");
                    vcRequestLog(account, psw);
                }
                break;
            case R.id.iv_wechat_login:
                // WeChat login goes through the presenter, while QQ login goes through a separate
                // activity.
                mThreeLoginUtilPresenter.wxLogin();
                break;
            case R.id.iv_tencnt_login:
                startActivity(new Intent(this, QQLoginActivity.class));
                break;
            case R.id.tv_send_btn:
                // The trimmed phone must have at least 11 characters. The untrimmed text is then
                // passed as the "phone" extra to ForgetPaswActivity.
                if (userPhone_edit.getText().toString().trim().length() < 11) {
                    XToast.make("手机号码错误").show();
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(this, ForgetPaswActivity.class);
                intent.putExtra("phone", userPhone_edit.getText().toString());
                startActivity(intent);

                break;
            case R.id.tv_user_private:
                // Utils.isFastDoubleClick drops rapid repeat taps before a WebActivity is opened.
                // The "showWhat" extra chooses between "private" and "registerAgreement".
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intentp = new Intent(this, WebActivity.class);
                intentp.putExtra("showWhat", "private");
                startActivity(intentp);
                break;
            case R.id.tv_user_tcp:
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent2 = new Intent(this, WebActivity.class);
                intent2.putExtra("showWhat", "registerAgreement");
                startActivity(intent2);
                break;
        }
    }

    public void onViewClicked() {

    }


    /**
     * This posts a form with account, password (taken from the verify parameter) and type "2" to
     * RootURL2 plus "Api/ApiRegisterLog/login". The reply handler is registered on the same
     * MyRequest instance right after vcRequest is called.
     */
    public void vcRequestLog(String account, String verify) {
        MyUrl myUrl = new MyUrl();
        String rootUrl = myUrl.RootURL2;
        String url = rootUrl + "Api/ApiRegisterLog/login";

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("account", account);
        builder.add("password", verify);
        builder.add("type", "2");
        MyRequest mr = new MyRequest();
        mr.vcRequest(this, "MainPaswLoginActivity 登录", url, builder);
        mr.setCell1(new MyRequest.MyRequesCall() {
            @Override
            public void requestFinsh(String json1) {
                try {
                    JSONObject jsonObject = new JSONObject(json1);
                    // The server's "msg" is toasted before the code is checked, so the user sees
                    // it on both success and failure.
                    String msg = jsonObject.getString("msg");
                    XToast.make(msg).show();
                    // Only code 1 leads to saving the session. Any missing key or malformed JSON
                    // throws into the catch below, which just prints, so nothing further is saved
                    // and no navigation happens.
                    if (jsonObject.getInt("code") == 1) {
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        String m_id = jsonData.getString("m_id");
                        String account = jsonData.getString("account");
                        int account_style = jsonData.getInt("account_style");
                        int password_style = jsonData.getInt("password_style");
                        String head_pic = jsonData.getString("head_pic");
                        String token1 = jsonData.getString("login_token");

                        // The login flag, id, account, style flags, avatar URL and token are all
                        // stored in the UserSp singleton.
                        UserSp.getInstance().setKEY_IS_LOGIN(true);
                        UserSp.getInstance().setKEY_USER_ID(m_id);
                        UserSp.getInstance().setKEY_USER_ACCOUNT(account);
                        UserSp.getInstance().setACCOUNT_STYLE(account_style);
                        UserSp.getInstance().setPASSWORD_STYLE(password_style);
                        UserSp.getInstance().setHEAD_PIC_URL(head_pic);
                        UserSp.getInstance().setToken(token1);


                        // m_id is used as both the push alias and a push tag for this device.
                        JpushUtil.setAlias(m_id);
                        JpushUtil.addTag(m_id);

                        // The home screen is started with "login_catch" set to "1", and this
                        // activity is not finished here.
                        Intent intent = new Intent(MainPaswLoginActivity.this, MainHome2Activity.class);
                        intent.putExtra("login_catch", "1");
                        startActivity(intent);
                    }


                } catch (Exception e) {
                    System.out.println("----------------MainLoginActivity 登录解析失败 error:" + e);
                }
            }
        });
    }


    //验证用户名 密码
    private boolean checkInput() {
        // The phone is measured after trimming, so "  1380000000 " (10 characters) shows the phone
        // error. The password is only tested for being empty without trimming, so "  " passes
        // here. The method returns true only when both tests pass.
        String trim = userPhone_edit.getText().toString().trim();
        Log.e("trim", trim.length() + "---" + trim);
        if (trim.length() < 11) {
            XToast.makeImg("手机号码错误").errorImg().show();
        } else if (trim == null || "".equals(trim)) {
            XToast.makeImg("用户账号不能为空").errorImg().show();
        } else {
            String trim1 = paswEdxt.getText().toString();
            if (trim1 == null || "".equals(trim1)) {
                XToast.makeImg("密码不能为空").errorImg().show();
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * This is the AccountLoginView callback. It opens the home screen with the same "login_catch"
     * extra as a successful password login.
     */
    @Override
    public void toHome() {
        startActivity(new Intent(this, MainHome2Activity.class).putExtra("login_catch", "1"));
    }
}
