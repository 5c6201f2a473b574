/*
 * Registration screen. The user requests an activation code for the typed phone number, then
 * submits the code and a password once the agreement box is ticked. The number is stored in tel at
 * send-code time, and register posts that stored number, so editing the field afterwards does not
 * change which number is registered. A register reply marks the user as logged in, saves the
 * returned user data, calls AppManager's killAllActivity and opens MainAty.
 */
package com.alsavo.yrjwash.login;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.milatec.frame.tool.AppManager;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.MainAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.config.Config;
import com.alsavo.yrjwash.http.RegisterLog;
import com.alsavo.yrjwash.tools.MyCount;

import java.util.Map;

public class RegisterAty extends BaseAty {

	@ViewInject(R.id.get_code_tv)
	private TextView get_code_tv;
	@ViewInject(R.id.get_code_ev)
	private EditText get_code_ev;
	@ViewInject(R.id.phone_ev)
	private EditText phone_ev;
	@ViewInject(R.id.pwd_ev)
	private EditText pwd_ev;
	@ViewInject(R.id.reg_accede_cb)
	private CheckBox reg_accede_cb;

	private RegisterLog registerLog;
	private MyCount myCount;
	/**
	 * Starts empty and changes only on a send-code click, so a register before any send posts an
	 * empty number.
	 */
	String tel = "";

	@Override
	@OnClick({ R.id.register_now_tv, R.id.reg_agreement_tv, R.id.get_code_tv })
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.get_code_tv:
			tel = phone_ev.getText().toString();
			showProgressDialog();
			registerLog.sendVerify(tel, "activate", this);
			break;
		case R.id.register_now_tv:
			if (!reg_accede_cb.isChecked()) {
				showRightTip("请同意协议");
				return;
			}
			showProgressDialog();
			registerLog.register(tel, get_code_ev.getText().toString(), pwd_ev
					.getText().toString(), this);
			break;
		case R.id.reg_agreement_tv:
			Bundle bundle = new Bundle();
			bundle.putString("from", "用户协议");
			// OK is an int here, while ForgetPwdAty puts a String under OK, so the receiving
			// screen must read this one with getInt.
			bundle.putInt("OK", 1);
			startActivity(UserAgreementAty.class, bundle);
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
					// The same 60000 ms countdown in 1000 ms ticks, created once and restarted
					// after each successful send.
					myCount = new MyCount(60000, 1000, get_code_tv);
				}
				myCount.start();
			}
		} else if (requestUrl.endsWith("register")) {
			showToast(map.get("message"));
			Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map
					.get("data"));
			Config.setLoginState(true);
			application.setUserInfo(data);
			// killAllActivity runs before MainAty is started, so this screen never calls finish
			// itself.
			AppManager.getInstance().killAllActivity();
			startActivity(MainAty.class, null);
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.aty_register;
	}

	@Override
	protected void initialized() {
		registerLog = new RegisterLog();
	}

	@Override
	protected void requestData() {
	}
}
