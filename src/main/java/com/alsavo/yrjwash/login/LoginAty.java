/*
 * Login screen for password login and for third-party login through ShareSDK with WeChat, QQ or
 * Weibo. Password login validates the input, calls RegisterLog.Login, and on the reply stores the
 * user info, marks the session logged in, registers the JPush alias and opens MainAty. Third-party
 * login first calls authorize, which reuses a valid platform session or asks the platform for the
 * user's info. It then downloads the avatar to external storage and posts it with threeLogin; that
 * reply decides whether the user must still bind a phone, set a password, or may enter. Platform
 * callbacks send status codes to handleMessage, which shows a tip for each one.
 */
package com.alsavo.yrjwash.login;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.zero.android.common.util.JSONUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.mob.tools.utils.UIHandler;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.MainAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.config.Config;
import com.alsavo.yrjwash.http.RegisterLog;
import com.alsavo.yrjwash.login.bind.BindPhoneByThirdAty;
import com.alsavo.yrjwash.login.bind.SettingPwdForThirdAty;
import com.alsavo.yrjwash.tools.RegexUtils;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LoginAty extends BaseAty implements Handler.Callback,
		PlatformActionListener {
	@ViewInject(R.id.login_account_ev)
	private EditText login_account_ev;
	@ViewInject(R.id.login_pwd_ev)
	private EditText login_pwd_ev;
	private String account;
	private String password;

	/**
	 * Message codes for handleMessage; this class itself sends only MSG_AUTH_CANCEL and
	 * MSG_AUTH_COMPLETE.
	 */
	private static final int MSG_USERID_FOUND = 1;
	private static final int MSG_LOGIN = 2;
	private static final int MSG_AUTH_CANCEL = 3;
	private static final int MSG_AUTH_ERROR = 4;
	private static final int MSG_AUTH_COMPLETE = 5;

	private RegisterLog registerLog;
	/**
	 * open_type sent with threeLogin: "1" for WeChat, "2" for QQ, "3" for Weibo. It is set before
	 * authorizing and read again in onError.
	 */
	private String type;
	private String name;// 第三方昵称
	private String openid;// 第三方id
	/**
	 * Points at the downloaded avatar; it is assigned only after a successful download.
	 */
	private File head_id;

	@Override
	protected int getLayoutResId() {
		return R.layout.aty_login;
	}

	@Override
	protected void initialized() {
		registerLog = new RegisterLog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JPushInterface.init(getApplicationContext());
		// A user who is already logged in never sees this screen: toMain opens MainAty and
		// finishes this one.
		if (Config.isLogin()) {
			toMain();
		}
	}

	@Override
	@OnClick({ R.id.login_tv, R.id.register_tv, R.id.forget_pwd_tv,
			R.id.wx_login_iv, R.id.qq_login_iv, R.id.sina_login_iv })
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.login_tv:
			account = login_account_ev.getText().toString();
			password = login_pwd_ev.getText().toString();
			// The checks run in order (empty number, number format, empty password) and stop at
			// the first failure, so only one tip is shown.
			if (account == null || account.equals("")) {
				showTips(R.drawable.error, "请输入手机号");
				return;
			}
			if (!RegexUtils.checkMobile(account)) {
				showTips(R.drawable.error, "请检查手机号");
				return;
			}
			if (password == null || password.equals("")) {
				showTips(R.drawable.error, "请输入密码");
				return;
			}
			showProgressDialog();
			registerLog.Login(account, password, this);
			break;
		case R.id.register_tv:
			startActivity(RegisterAty.class, null);
			break;
		case R.id.forget_pwd_tv:
			startActivity(ForgetPwdAty.class, null);
			break;
		case R.id.wx_login_iv:// 微信登陆
			showProgressDialog();
			type = "1";
			Platform weChar = ShareSDK.getPlatform(this, Wechat.NAME);
			authorize(weChar);
			break;
		case R.id.qq_login_iv:// qq登陆
			showTips(R.drawable.icon_right_tip, "服务正在努力提升中");
			showProgressDialog();
			type = "2";
			Platform qq = ShareSDK.getPlatform(QQ.NAME);
			authorize(qq);
			break;
		case R.id.sina_login_iv:// 新浪微博登陆
			showProgressDialog();
			type = "3";
			Platform weibo = ShareSDK.getPlatform(this, SinaWeibo.NAME);
			authorize(weibo);
			break;
		default:
			break;
		}
	}

	@Override
	public void onComplete(String requestUrl, String jsonStr) {
		super.onComplete(requestUrl, jsonStr);
		Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
		// The threeLogin test must come first, because "threeLogin" also ends with "Login"; if the
		// order were swapped, third-party replies would take the password branch.
		if (requestUrl.endsWith("threeLogin")) {
			showTips(R.drawable.icon_right_tip, map.get("message"));
			Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map
					.get("data"));
			application.setUserInfo(data);
			// {"account_style":"1","password_style":"0"}
			// {"account_style":"0","password_style":"1"}
			// {"account_style":"0","password_style":"0"}
			// {"account_style":"1","password_style":"1"}
			String account_style = data.get("account_style");
			String password_style = data.get("password_style");
			// Example: {"account_style":"0","password_style":"1"} goes to BindPhoneByThirdAty,
			// because the phone check comes first. Only "1" and "1" sets the login flag and
			// reaches MainAty; in the other cases this screen stays open.
			if (account_style.equals("0")) {// 没有绑定手机号码
				startActivity(BindPhoneByThirdAty.class, null);
			} else if (password_style.equals("0")) {// 没有设置密码
				startActivity(SettingPwdForThirdAty.class, null);
			} else {// 登陆成功
				Config.setLoginState(true);
				setAliaAndTags(data);
				toMain();
			}
		} else if (requestUrl.endsWith("Login")) {
			showTips(R.drawable.icon_right_tip, map.get("message"));
			Config.setLoginState(true);
			Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map
					.get("data"));
			application.setUserInfo(data);
			setAliaAndTags(data);
			toMain();
		}
	}

	/**
	 * The member id is both the JPush alias and the only tag; the result callback ignores the
	 * status code.
	 */
	private void setAliaAndTags(Map<String, String> data) {
		Set<String> set = new HashSet<String>();
		set.add(data.get("m_id"));
		JPushInterface.setAliasAndTags(LoginAty.this, data.get("m_id"), set,
				new TagAliasCallback() {
					@Override
					public void gotResult(int arg0, String arg1,
							Set<String> arg2) {
					}
				});
	}

	@Override
	protected void requestData() {

	}

	/** 跳转主界面 */
	private void toMain() {
		startActivity(MainAty.class, null);
		finish();
	}

	/** 授权 */
	private void authorize(Platform plat) {
		// A cached session is reused only when both the user id and the name are present.
		// Otherwise a listener is attached and showUser fetches the user's info, which arrives in
		// onComplete(Platform, ...).
		if (plat.isAuthValid()) {
			openid = plat.getDb().getUserId();
			name = plat.getDb().getUserName();
			if (openid != null && name != null) {
				getHeadPicAndLogin(plat);
				return;
			}
		}
		plat.setPlatformActionListener(this);// 设置监听器
		plat.SSOSetting(false);
		plat.showUser(null);
	}

	/** 获取头像并登陆 */
	private void getHeadPicAndLogin(Platform plat) {
		final HttpUtils utils = new HttpUtils();
		// The avatar is always written to the same path on external storage, so each download
		// overwrites the last one. threeLogin is posted only after the download succeeds.
		utils.download(
				plat.getDb().getUserIcon(),
				Environment.getExternalStorageDirectory()
						+ "/Alsavo/img_head/heard.png",
				new RequestCallBack<File>() {
					@Override
					public void onSuccess(ResponseInfo<File> arg0) {
						head_id = new File(Environment
								.getExternalStorageDirectory()
								+ "/Alsavo/img_head/heard.png");
						registerLog.threeLogin(openid, type, name, head_id,
								LoginAty.this);
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// A failed download ends the flow here, and no threeLogin request is sent.
						removeProgressDialog();
						showTips(R.drawable.error, "登录失败");
					}
				});

	}

	@Override
	public void onCancel(Platform platform, int action) {
		removeProgressDialog();
		// Only a user-info action shows a tip; other cancelled actions just close the progress
		// dialog.
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
		}
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		removeProgressDialog();
		// openid and name are replaced with the freshly fetched values before the avatar download
		// starts.
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
			openid = platform.getDb().getUserId();
			name = platform.getDb().getUserName();
			getHeadPicAndLogin(platform);
		}
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		removeProgressDialog();
		// Throwable.toString returns the bare class name only when the exception has no message,
		// so only that case shows the install-WeChat tip. Every other error is only logged.
		if (type.equals("1")
				&& t.toString().equals(
						"cn.sharesdk.wechat.utils.WechatClientNotExistException")) {
			showTips(R.drawable.error, "请下载微信客户端");
		}
		Log.e("=====", action + "");
		Log.e("=====", "" + t);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Every known code shows its text as a tip; MSG_LOGIN fills R.string.logining with
		// msg.obj. Unknown codes return early and show nothing, and every path returns false.
		String text = "";
		switch (msg.what) {
		case MSG_USERID_FOUND:
			text = "用户信息已存在，正在跳转登录操作…";
			break;
		case MSG_AUTH_ERROR:
			text = "授权失败…";
			break;
		case MSG_AUTH_CANCEL:
			text = "授权操作已取消";
			break;
		case MSG_AUTH_COMPLETE:
			text = "授权成功，正在跳转登录操作…";
			break;
		case MSG_LOGIN:
			text = getString(R.string.logining, msg.obj);
			break;
		default:
			return false;
		}
		showTips(R.drawable.icon_right_tip, text);
		return false;
	}
}
