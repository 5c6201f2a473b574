/*
 * First step of changing the bound phone: it proves that the user owns the current account number
 * by an SMS code. The phone field is filled with the logged-in "account" and locked. The code
 * button sends a "bind" code to that number and starts a countdown on the button, and the submit
 * button sends the code with verificationAccount. A reply to that request opens EditBindPhoneAty2
 * and closes this screen.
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

import java.util.Map;

/**
 * 类名：
 * 验证手机
 */
public class EditBindPhoneAty extends BaseAty {
	@ViewInject(R.id.title_tv)
	public TextView title_tv;
	@ViewInject(R.id.test_phone_ev)
	private EditText test_phone_ev;
	@ViewInject(R.id.test_get_code_ev)
	private EditText test_get_code_ev;
	@ViewInject(R.id.test_get_code_tv)
	private TextView test_get_code_tv;

	private RegisterLog registerLog;
	private MyCount myCount;
	private String account = "";
	private String verify = "";
	private String m_id = "";
	private Member member;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title_tv.setText("验证手机");
		// account is read here, while m_id is read earlier in initialized(); both come from the
		// stored user info.
		account = application.getUserInfo().get("account");
		//验证本人手机号
		test_phone_ev.setText(account);
		// Locked so the code is always sent to the account's own number.
		test_phone_ev.setEnabled(false);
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
	@OnClick({ R.id.test_get_code_tv, R.id.set_pwd_tv })
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.test_get_code_tv:
			showProgressDialog();
			registerLog.sendVerify(account, "bind", this);
			break;
		case R.id.set_pwd_tv:
			verify = test_get_code_ev.getText().toString();
			// Only emptiness is checked here; whether the code is right is decided by the server.
			if (verify.equals("")) {
				showErrorTip("请输入验证码");
			} else {
				showProgressDialog();
				member.verificationAccount(m_id, account, verify, this);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onComplete(String requestUrl, String jsonStr) {
		super.onComplete(requestUrl, jsonStr);
		Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
		if (requestUrl.endsWith("sendVerify")) {
			showRightTip(map.get("message"));
			// MyCount is built once with 60000 ms, a 1000 ms step and the code button, then
			// started again after each later send reply.
			if (myCount == null) {
				myCount = new MyCount(60000L, 1000L, test_get_code_tv);
			}
			myCount.start();
		} else if (requestUrl.endsWith("verificationAccount")) {
			//验证码正确，下一步；
			startActivity(EditBindPhoneAty2.class, null);
			// Finishing this screen keeps back navigation from the second step from returning to
			// it.
			finish();
		}
	}

}
