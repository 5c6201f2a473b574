/*
 * Gives every fragment subclass showErrorTip, which calls showTips with the error drawable.
 */
package com.alsavo.yrjwash;

import com.milatec.frame.ui.BaseFragment;

public abstract class BaseFgt extends BaseFragment {

	public void showErrorTip(String msg) {
		 showTips(R.drawable.error, msg);
	}
}
