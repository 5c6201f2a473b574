/*
 * Launch screen that routes once and closes: to login when Config.isFirst() is true, otherwise to
 * the help pages after setFirstLoginState(true).
 */
package com.alsavo.yrjwash.appstart;

import android.content.Intent;

import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.config.Config;
import com.alsavo.yrjwash.helppage.HelpPageAty;
import com.alsavo.yrjwash.login.LoginAty;

public class AppStartAty extends BaseAty {

	@Override
	protected int getLayoutResId() {
		return R.layout.aty_app_start;
	}

	@Override
	protected void initialized() {
		boolean isfirst = Config.isFirst();
		if (isfirst) {
			startActivity(new Intent(this, LoginAty.class));
		} else {
			// 第一次启动

			startActivity(new Intent(this, HelpPageAty.class));
			Config.setFirstLoginState(true);

		}
		// finish() removes this screen, so pressing back from the next screen does not return
		// here.
		finish();
	}

	@Override
	protected void requestData() {
		
	}

}
