/*
 * Main tabbed screen where three radio buttons swap the fragment shown in context_frame between
 * home, shop and mine. The last chosen tab is kept in index, and onResume checks that tab's button
 * again. On create it starts JPush and registers the user's m_id as both alias and only tag, then
 * logs the result code. Choosing home or shop reads a flag from the "duke" preferences and shows
 * an error tip when the stored flag is false. Two back presses within 1500 ms close all
 * activities.
 */
package com.alsavo.yrjwash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.milatec.frame.tool.AppManager;
import com.alsavo.yrjwash.home.HomeFgt;
import com.alsavo.yrjwash.mine.MineFgt;
import com.alsavo.yrjwash.shop.ShopFgt;

import java.util.HashSet;
import java.util.Set;

public class MainAty extends BaseAty implements RadioGroup.OnCheckedChangeListener {

	@ViewInject(R.id.main_aty_radiogroup)
	private RadioGroup main_aty_radiogroup;
	@ViewInject(R.id.context_frame)
	private FrameLayout context_frame;
	@ViewInject(R.id.home_page_rb)
	private RadioButton home_page_rb;
	@ViewInject(R.id.shop_rb)
	private RadioButton shop_rb;
	@ViewInject(R.id.mine_rb)
	private RadioButton mine_rb;
	/**
	 * Time of the last back press; it starts at 0, so the first press always takes the toast
	 * branch.
	 */
	private long firstTime;
	private boolean bind = true;
	private boolean recharge = true;
	private SharedPreferences sp;
	private String m_id;
	/**
	 * Last selected tab: 1 is home, 2 is mine and 3 is shop, so mine is 2 and shop is 3.
	 */
	private int index = 1;

	public static boolean isForeground = false;
	
	protected static final String TAG = "==========JPush==========";
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		JPushInterface.init(getApplicationContext());
		main_aty_radiogroup.setOnCheckedChangeListener(this);
		
		//设置Alias和Tags
		Set<String> tags = new HashSet<>();
		// m_id is assigned only in initialized(); if that has not run before this line, the alias
		// and tag are null.
		tags.add(m_id);
		JPushInterface.setAliasAndTags(this, m_id, tags, new TagAliasCallback() {
	        @Override
	        public void gotResult(int code, String alias, Set<String> tags) {
	            String logs = "==========CODE==========" + code;
	            Log.e(TAG, logs);
	        }
	    });
	}
	
	@Override
	protected void onPause() {
		isForeground=false;
		
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.aty_main;
	}

	@Override
	protected void initialized() {
		sp = getSharedPreferences("duke", Context.MODE_APPEND);
		m_id = application.getUserInfo().get("m_id");
	}

	@Override
	protected void requestData() {
		
	}

	@Override
	protected int getFragmentContainerId() {
		return R.id.context_frame;
	}


	@Override
	protected void onResume() {
		isForeground = true;
		super.onResume();
		//根据保存的值选中对应的标签
		switch (index) {
		case 1:
			home_page_rb.setChecked(true);
			break;
		case 2:
			mine_rb.setChecked(true);
			break;
		case 3:
			shop_rb.setChecked(true);
			break;
		}
	}
	
	@Override
	public void onCheckedChanged(RadioGroup arg0, int id) {
		switch (id) {
		case R.id.home_page_rb:
			index = 1;
			addFragment(HomeFgt.class, null);
			// 读取本地保存的绑定信息，未绑定时提示
			bind = sp.getBoolean("noBind", true);
			if (!bind) {
				showTips(R.drawable.error, "未绑定洗衣机");
			}
			break;
			
		case R.id.shop_rb:
			index = 3;
			addFragment(ShopFgt.class, null);
			// 读取本地保存的免密支付信息，不可用时提示保存的消息
			recharge = sp.getBoolean("recharge", true);
			if (!recharge) {
				// The tip shows whatever message was saved; if none was saved, the tip is empty.
				String message = sp.getString("message", "");
				showTips(R.drawable.error, message);
			}
			break;
			
		case R.id.mine_rb:
			index = 2;
			addFragment(MineFgt.class, null);
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Example: presses at t and t+1200 ms quit; presses at t and t+1600 ms only restart the
		// timer on the second press.
		if (System.currentTimeMillis() - firstTime < 1500) {
			hasAnimiation = false;
			AppManager.getInstance().killAllActivity();
		} else {
			firstTime = System.currentTimeMillis();
			showToast("再按一次返回桌面");
		}
	}

}
