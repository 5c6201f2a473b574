/*
 * Sets a password for the logged-in member, reusing the new-password layout with a fixed title,
 * fixed hints and a fixed button text. Tapping the button checks that both fields are filled and
 * sends them with the member id to setpassword. The reply marks the app as logged in, opens
 * MainAty and closes this screen.
 */
package com.alsavo.yrjwash.login.bind;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.MainAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.config.Config;
import com.alsavo.yrjwash.http.Member;
import com.alsavo.yrjwash.http.RegisterLog;

import java.util.Map;

/**
 * 功能: 第三方绑定 设置密码
 */
public class SettingPwdForThirdAty extends BaseAty {
    @ViewInject(R.id.title_tv)
    public TextView title_tv;
    @ViewInject(R.id.edit_pwd_tv)
    private TextView edit_pwd_tv;
    @ViewInject(R.id.new_pwd_ev)
    private EditText new_pwd_ev;
    @ViewInject(R.id.re_new_pwd_ev)
    private EditText re_new_pwd_ev;
    /**
     * Text of both fields as read at the last tap; both values are sent to the server as entered.
     */
    private String password, sec_password;
    private RegisterLog registerLog;
    private Member member;
    private String m_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title_tv.setText("设置密码");
        edit_pwd_tv.setText("完成");
        new_pwd_ev.setHint("设置新密码");
        re_new_pwd_ev.setHint("重复新密码");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_setting_new_pwd;
    }

    @Override
    protected void initialized() {
        registerLog = new RegisterLog();
        member = new Member();
        // Member id is read once from the stored user info at start-up, and every request from
        // this screen uses it.
        m_id = application.getUserInfo().get("m_id");
    }

    @Override
    protected void requestData() {
    }


    @OnClick({R.id.edit_pwd_tv})
    public void onClick(final View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.edit_pwd_tv:
                password = new_pwd_ev.getText().toString();
                sec_password = re_new_pwd_ev.getText().toString();
                // Checks run in order and stop at the first empty field; when both are filled,
                // both values are passed to the server.
                if (password.equals("") || password == null) {
                    showErrorTip("请输入密码");
                    return;
                }else if (sec_password.equals("") || sec_password == null) {
                    showErrorTip("请确认密码");
                    return;
                }
                showProgressDialog();
                // The result arrives in onComplete, matched by a URL ending in setpassword.
                member.setpassword(m_id, password, sec_password, this);
                break;
        }
    }

    @Override
    public void onComplete(String requestUrl, String jsonStr) {
        super.onComplete(requestUrl, jsonStr);
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
        if (requestUrl.endsWith("setpassword")) {
            showRightTip(map.get("message"));
            // Login state is set only once the password reply arrives, after which the main screen
            // opens and this one closes.
            Config.setLoginState(true);
            startActivity(MainAty.class,null);
            finish();
        }
    }
}
