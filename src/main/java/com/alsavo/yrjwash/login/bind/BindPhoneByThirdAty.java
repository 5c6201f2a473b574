/*
 * Binds a phone number to an account that signed in through a third party, reusing the
 * forgot-password layout with the back button hidden and the action button relabelled. First the
 * user taps to get a code: the number is format-checked and a "new_bind" verification request is
 * sent, and on reply a 60-second countdown starts on the code button. Then the finish button sends
 * the member id, number and code to bindAccount. A successful bind writes the number into the
 * stored user info and moves on to SettingPwdForThirdAty to set a password.
 */
package com.alsavo.yrjwash.login.bind;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.milatec.frame.tool.Toolkit;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.http.RegisterLog;
import com.alsavo.yrjwash.tools.MyCount;
import com.alsavo.yrjwash.tools.RegexUtils;

import java.util.Map;

/**
 * 功能: 第三方绑定 手机号码
 */
public class BindPhoneByThirdAty extends BaseAty {
    @ViewInject(R.id.title_tv)
    public TextView title_tv;
    @ViewInject(R.id.back_iv)
    private ImageView back_iv;
    @ViewInject(R.id.test_phone_ev)
    private EditText test_phone_ev;
    @ViewInject(R.id.test_get_code_ev)
    private EditText test_get_code_ev;
    @ViewInject(R.id.test_get_code_tv)
    private TextView test_get_code_tv;
    @ViewInject(R.id.set_pwd_tv)
    private TextView set_pwd_tv;
    private MyCount myCount;
    private RegisterLog registerLog;
    /**
     * account holds the last number read from the field; after binding it is written into the user
     * info.
     */
    private String account = "", verify;
    private int padding;
    private String m_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 8dp converted to pixels for this screen's density, used as equal padding on all four
        // sides of the title.
        padding = Toolkit.dip2px(this, 8);
        back_iv.setVisibility(View.GONE);
        title_tv.setText("绑定手机");
        title_tv.setPadding(padding, padding, padding, padding);
        set_pwd_tv.setText("完成");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_forget_pwd;
    }

    @Override
    protected void initialized() {
        registerLog = new RegisterLog();
        // Member id of the user already signed in; the bind request is made for this id.
        m_id = application.getUserInfo().get("m_id");
    }

    @Override
    protected void requestData() {
    }

    @OnClick({R.id.test_get_code_tv, R.id.set_pwd_tv})
    public void onClick(final View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.test_get_code_tv:
                account = test_phone_ev.getText().toString();
                // Only the code request checks the number format; the bind step sends whatever the
                // fields hold.
                if (!RegexUtils.checkMobile(account)) {
                    showErrorTip("请检查手机号");
                    return;
                }
                showProgressDialog();
                registerLog.sendVerify(account, "new_bind", this);
                break;
            case R.id.set_pwd_tv:
                // Re-reads the number so the bind uses the current field value even if it was
                // edited after the code was sent.
                account = test_phone_ev.getText().toString();
                verify = test_get_code_ev.getText().toString();
                showProgressDialog();
                registerLog.bindAccount(m_id,account,verify,this);
                break;
        }
    }

    @Override
    public void onComplete(String requestUrl, String jsonStr) {
        super.onComplete(requestUrl, jsonStr);
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
        if (requestUrl.endsWith("sendVerify")) {
            showRightTip(map.get("message"));
            // One MyCount is kept, and later code replies call start() on the same object rather
            // than creating another.
            if (myCount == null) {
                myCount = new MyCount(60000, 1000, test_get_code_tv);
            }
            myCount.start();
        }else if(requestUrl.endsWith("bindAccount")){
            showRightTip(map.get("message"));
            // The user info map is fetched, changed and stored back, so the bound account is kept
            // in the application's user info.
            Map<String, String> user_info = application.getUserInfo();
            user_info.put("account",account);
            application.setUserInfo(user_info);
            startActivity(SettingPwdForThirdAty.class, null);
            finish();
        }
    }
}
