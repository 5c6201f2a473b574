/*
 * Lets the user enter a new password in one of two modes picked by the Intent extra "staus". In
 * "cz" mode the user types the new password twice, for a member id passed in the extras. In "xg"
 * mode the user types the original and then the new password, for the logged-in member.
 * initialized() reads the title, button text and mode from the extras, and onCreate() applies them
 * to the views. The button click validates both fields and sends a request, and onComplete()
 * handles the reply by its URL suffix; the button text, not the mode, decides whether a reset or a
 * modify request is sent.
 */
package com.alsavo.yrjwash.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.http.Member;
import com.alsavo.yrjwash.http.RegisterLog;

import java.util.Map;

/**
 * 功能: 设置新密码
 */
public class SettingNewPwdAty extends BaseAty {
    @ViewInject(R.id.title_tv)
    public TextView title_tv;
    @ViewInject(R.id.edit_pwd_tv)
    private TextView edit_pwd_tv;
    @ViewInject(R.id.new_pwd_ev)
    private EditText new_pwd_ev;
    @ViewInject(R.id.re_new_pwd_ev)
    private EditText re_new_pwd_ev;
    /**
     * Filled from the extras "from", "OK" and "staus" in initialized(): from is the title, OK the
     * button text and staus the mode code.
     */
    private String from,OK,staus;
    private String password, sec_password;
    private RegisterLog registerLog;
    private Member member;
    /**
     * Member id sent with the request: taken from the extras in "cz" mode or from the stored user
     * info in "xg" mode, and left null for any other mode.
     */
    private String m_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses values set by initialized(), so those must already be read by this point; a missing
        // staus extra would make the equals call below throw.
        title_tv.setText(from);
        edit_pwd_tv.setText(OK);
        // Only the hints differ between modes; the same two fields are used, so in "xg" mode the
        // first field holds the old password and the second the new one.
        if(staus.equals("cz")){
            new_pwd_ev.setHint("设置新密码");
            re_new_pwd_ev.setHint("重复新密码");
            m_id = getIntent().getExtras().getString("m_id");
        }else if(staus.equals("xg")){
            m_id = application.getUserInfo().get("m_id");
            new_pwd_ev.setHint("输入原始密码");
            re_new_pwd_ev.setHint("输入新密码");
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_setting_new_pwd;
    }

    @Override
    protected void initialized() {
        // getExtras() is dereferenced directly, so this activity must be started with an extras
        // bundle.
        from = getIntent().getExtras().getString("from");
        OK = getIntent().getExtras().getString("OK");
        staus = getIntent().getExtras().getString("staus");
        registerLog = new RegisterLog();
        member = new Member();
    }

    @Override
    protected void requestData() {

    }

    @OnClick({R.id.edit_pwd_tv})
    public void onClick(final View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.edit_pwd_tv:
                // Both fields are read fresh on each tap, and the checks below run in order and
                // stop at the first failure.
                password = new_pwd_ev.getText().toString();
                sec_password = re_new_pwd_ev.getText().toString();
                if (password.equals("") || password == null) {
                    showErrorTip("请输入密码");
                    return;
                }else if (sec_password.equals("") || sec_password == null) {
                    showErrorTip("请确认密码");
                    return;
                }else if(staus.equals("xg") && password.equals(sec_password)){
                    showErrorTip("新密码不能与旧密码相同");
                    return;
                }
                showProgressDialog();
                // Chooses the call by the button text: "完成" sends a reset with both fields, and
                // any other text sends a modify request; both report back through onComplete.
                if(OK.equals("完成")){
                    registerLog.resetPassword(m_id, password, sec_password, this);
                }else{
                    member.Modifypassword(m_id, password, sec_password, this);
                }
                finish();
                break;
        }
    }

    @Override
    public void onComplete(String requestUrl, String jsonStr) {
        super.onComplete(requestUrl, jsonStr);
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
        // Replies are told apart by the end of the URL: a reset shows the server message and opens
        // EditPwdStatusAty, while a modify shows the message and closes this screen.
        if (requestUrl.endsWith("resetPassword")) {
            showRightTip(map.get("message"));
            startActivity(EditPwdStatusAty.class, null);
        }else if(requestUrl.endsWith("Modifypassword")){
            showRightTip(map.get("message"));
            finish();
        }
    }
}
