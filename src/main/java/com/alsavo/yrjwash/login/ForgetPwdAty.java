/*
 * First step of a password reset. The user requests an SMS code for a phone number and then
 * submits that code. When the server accepts it, the returned m_id is forwarded to
 * SettingNewPwdAty, where the new password is set. The number is captured in account on the
 * send-code click and reused when verifying, so the code is checked against that captured number,
 * not the field's current text. onComplete routes each reply by how its request URL ends.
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
import com.alsavo.yrjwash.http.RegisterLog;
import com.alsavo.yrjwash.tools.MyCount;
import com.alsavo.yrjwash.tools.RegexUtils;

import java.util.Map;

/**
 * @function 重置密码验证手机号页面
 */
public class ForgetPwdAty extends BaseAty {
	@ViewInject(R.id.test_phone_ev)
	private EditText test_phone_ev;
	@ViewInject(R.id.test_get_code_ev)
	private EditText test_get_code_ev;
	@ViewInject(R.id.test_get_code_tv)
	private TextView test_get_code_tv;
	@ViewInject(R.id.title_tv)
	public TextView title_tv;
	private RegisterLog registerLog;
	private MyCount myCount;
	/**
	 * Assigned on every send-code click, even when the number then fails the check; it stays null
	 * until the first such click.
	 */
	private String account;
	private String verify;

	@Override
	protected int getLayoutResId() {
		return R.layout.aty_forget_pwd;
	}

	@Override
	protected void initialized() {
		registerLog = new RegisterLog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title_tv.setText("验证手机");
	}

	@Override
	@OnClick({ R.id.set_pwd_tv, R.id.test_get_code_tv })
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.test_get_code_tv:
			account = test_phone_ev.getText().toString();
			if (!RegexUtils.checkMobile(account)) {
				showTips(R.drawable.error, "请检查手机号");
				return;
			}
			showProgressDialog();
			// "retrieve" requests a reset code rather than an activation code.
			registerLog.sendVerify(account, "retrieve", this);
			break;
		case R.id.set_pwd_tv:
			verify = test_get_code_ev.getText().toString();
			if (verify.equals("") || verify == null) {
				showTips(R.drawable.error, "请输入验证码");
				return;
			}
			showProgressDialog();
			registerLog.resetaccount(account, verify, this);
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
			if ("success".equals(map.get("flag"))) {
				showToast(map.get("message"));
				if (myCount == null) {
					// The countdown is created once, runs 60000 ms in 1000 ms ticks (60 ticks) and
					// is bound to the send-code label; later successful sends restart the same
					// instance.
					myCount = new MyCount(60000, 1000, test_get_code_tv);
				}
				myCount.start();
			}
		} else if (requestUrl.endsWith("resetaccount")
				&& "success".equals(map.get("flag"))) {
			Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map
					.get("data"));
			Bundle bundle = new Bundle();
			// These keys are passed exactly as spelled, including staus, so the receiving screen
			// must read the same names.
			bundle.putString("from", "重置密码");
			bundle.putString("OK", "完成");
			bundle.putString("staus", "cz");
			bundle.putString("m_id", data.get("m_id"));
			startActivity(SettingNewPwdAty.class, bundle);
			finish();
		}
	}

	@Override
	protected void requestData() {

	}

}
