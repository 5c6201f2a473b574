/*
 * Binds a new phone number to the logged-in member in two steps. First the get-code button checks
 * the typed number and asks RegisterLog to send a "new_bind" code. Then the finish button sends
 * the member id, that number and the typed code to Member.modifyAccount. Both replies reach
 * onComplete. After a code is sent it starts a 60-second countdown on the get-code button. After
 * the account change it writes the new number into the stored user info and closes the screen.
 */
package com.alsavo.yrjwash.mine;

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
import com.alsavo.yrjwash.tools.MyCount;
import com.alsavo.yrjwash.tools.RegexUtils;

import java.util.Map;

public class EditBindPhoneAty2 extends BaseAty {

    @ViewInject(R.id.title_tv)
    public TextView title_tv;
    @ViewInject(R.id.test_phone_ev)
    private EditText test_phone_ev;
    @ViewInject(R.id.test_get_code_ev)
    private EditText test_get_code_ev;
    @ViewInject(R.id.test_get_code_tv)
    private TextView test_get_code_tv;
    @ViewInject(R.id.set_pwd_tv)
    private TextView set_pwd_tv;


    /**
     * Holds the number captured at the last code request. The finish button sends this value, not
     * the current phone field text, and it stays empty if no code was requested.
     */
    private String account = "";
    private String verify;
    private MyCount myCount;
    private RegisterLog registerLog;

    private Member member;
    private String m_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title_tv.setText("绑定手机");
        set_pwd_tv.setText("完成");
    }

    @Override
    @OnClick({R.id.set_pwd_tv, R.id.test_get_code_tv})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.test_get_code_tv:

                account = test_phone_ev.getText().toString();
                if (!RegexUtils.checkMobile(account)) {
                    showErrorTip("请检查手机号");
                    return;
                }
                showProgressDialog();
                registerLog.sendVerify(account, "new_bind", this);
                break;

            case R.id.set_pwd_tv:

                // No check runs on the code before modifyAccount, so it is sent exactly as typed,
                // even when empty.
                verify = test_get_code_ev.getText().toString();
                showProgressDialog();
                member.modifyAccount(m_id, account, verify, this);

                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_forget_pwd;
    }

    @Override
    protected void initialized() {
        registerLog = new RegisterLog();
        member = new Member();
        m_id = application.getUserInfo().get("m_id");
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void onComplete(String url, String data) {
        super.onComplete(url, data);
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(data);

        if (url.endsWith("sendVerify")) {
            showRightTip(map.get("message"));
            // The countdown is created on the first successful send and reused afterwards, so each
            // later send restarts the same timer on the get-code button.
            if (myCount == null)
                myCount = new MyCount(60000, 1000, test_get_code_tv);
            myCount.start();
        } else if (url.endsWith("modifyAccount")) {
            showRightTip(map.get("message"));
            // Copies the new number into the cached user map and saves it back, so later reads of
            // getUserInfo return the bound account.
            Map<String,String> data1=application.getUserInfo();
            data1.put("account",account);
            application.setUserInfo(data1);
            finish();
        }
    }
}
