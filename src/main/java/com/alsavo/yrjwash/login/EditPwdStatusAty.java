/*
 * Shows the success screen after a password reset. It sets its title in onCreate after
 * super.onCreate runs. Its one action opens LoginAty and finishes itself.
 */
package com.alsavo.yrjwash.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;

public class EditPwdStatusAty extends BaseAty{

	@ViewInject(R.id.title_tv)
	public TextView title_tv;
	@Override
	protected int getLayoutResId() {
		return R.layout.aty_edit_pwd_status;
	}

	@Override
	protected void initialized() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title_tv.setText("成功重置密码");
	}
	@Override
	@OnClick({ R.id.go_login_tv })
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.go_login_tv:
			startActivity(LoginAty.class, null);
			// Finishing here removes this screen from the back stack, so Back from LoginAty does
			// not return to the success message.
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void requestData() {
	}

}
