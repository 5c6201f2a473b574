/*
 * Runs the settings screen: password change, update check, app rating and logout. The update check
 * starts in onClick with memberStart, and its reply arrives in onComplete. onComplete compares the
 * server's version string with the one read in initialized. When they differ, downLoadApk fetches
 * the APK on a worker thread. installApk then opens the system installer only if isSignedAsThisApp
 * accepts the file. Logout asks for confirmation first. It then clears the stored user info and
 * login flag, closes activities through AppManager and opens the login screen.
 */
package com.alsavo.yrjwash.mine.setting;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.zero.android.common.util.JSONUtils;

import com.huang.my.dialog.MikyouCommonDialog;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.milatec.frame.tool.AppManager;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.config.Config;
import com.alsavo.yrjwash.http.Initialize;
import com.alsavo.yrjwash.login.LoginAty;
import com.alsavo.yrjwash.login.SettingNewPwdAty;
import com.alsavo.yrjwash.tools.DownLoadManager;
import com.alsavo.yrjwash.util.SystemFunction;
import com.alsavo.yrjwash.tools.WashTools;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

/**
 * 设置
 */
public class SettingAty extends BaseAty {
	@ViewInject(R.id.version_for_this_app_tv)
	private TextView version_for_this_app_tv;
	@ViewInject(R.id.title_tv)
	private TextView title_tv;
	/**
	 * Sends the version request in memberStart with this activity as the callback, so the reply is
	 * handled by onComplete.
	 */
	private Initialize initialize;

	@Override
	protected int getLayoutResId() {
		return R.layout.aty_setting;
	}

	@Override
	protected void initialized() {
		initialize = new Initialize();
		version = WashTools.getVersion(this);
	}
	
	/**
	 * Installed version string, set in initialized and compared for exact string equality with the
	 * server's android_version.
	 */
	String version = "";

	@Override
	protected void requestData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title_tv.setText("设置");
		// Reads version, so initialized must already have run, otherwise the label shows an empty
		// version.
		version_for_this_app_tv.setText("当前版本号："+version);
	}

	@Override
	@OnClick({ R.id.change_pwd_tv, R.id.updata_thi_app_layout,
			R.id.grade_for_me_tv, R.id.sign_out_now_tv })
	public void onClick(final View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.change_pwd_tv:
			Bundle bundle = new Bundle();
			bundle.putString("from", "修改密码");
			bundle.putString("OK", "保存");
			bundle.putString("staus", "xg");
			startActivity(SettingNewPwdAty.class, bundle); 
			break;
		case R.id.updata_thi_app_layout: 

			// Starts the update check; onComplete either starts the download or reports that the
			// app is already current.
			showProgressDialog();
			initialize.memberStart(this);
			break;
		case R.id.grade_for_me_tv:
			SystemFunction.giveAMarkForApp(this);
			break;
		case R.id.sign_out_now_tv:
			new MikyouCommonDialog(SettingAty.this, "确定要退出吗?", "提示", "确定",
					"取消").setOnDiaLogListener(new MikyouCommonDialog.OnDialogListener() {

				@Override
				public void dialogListener(String btnType, View v,
						DialogInterface dialog, int which) {
					switch (btnType) {// positive negative
					case "positive":// 点击确定
						// Only the first valid platform, in the order QQ, Weibo, WeChat, has its
						// account removed; e.g. when QQ and WeChat are both valid, WeChat stays
						// authorised.
						Platform qq = ShareSDK.getPlatform(QQ.NAME);  
						Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
						Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
						if(qq.isValid()){
							qq.removeAccount();
						}
						else  if(weibo.isValid()){
							weibo.removeAccount();
						}
						else if(weixin.isValid()){ 
							weixin.removeAccount();
						}
						// The user map is emptied in place and stored back, and the login flag is
						// cleared before activities are closed and the login screen is started.
						@SuppressWarnings("unchecked")
						Map<String, String> map = application
								.getUserInfo();
						map.clear();
						application.setUserInfo(map);
						Config.setLoginState(false);
						AppManager.getInstance().killAllActivity();
						startActivity(LoginAty.class, null);
						break;
					case "negative":// 取消

						break;
					}
				}
			}).showDialog();
			break;
		}
	}

	@Override
	public void onComplete(String requestUrl, String jsonStr) {
		super.onComplete(requestUrl, jsonStr);
		// Expects a data object holding android_version and android_link; any difference from the
		// installed string, not only a higher number, starts the download, e.g. server 1.0 against
		// installed 1.1 still downloads.
		Map<String,String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
		Map<String,String> tempMap = JSONUtils.parseKeyAndValueToMap(map.get("data"));
		String android_version = tempMap.get("android_version");
		String android_link = tempMap.get("android_link");
		if (!android_version.equals(version)) {
			downLoadApk(android_link);
		}else {
			showRightTip("已是最新版本" );
		}
	}

	/**
	 * 下载apk文件
	 */
	protected void downLoadApk(final String url) {

		// Horizontal dialog that the user cannot cancel; it is passed to DownLoadManager along
		// with the URL and is dismissed on both success and failure.
		final ProgressDialog pd; // 进度条对话框
		pd = new ProgressDialog(this);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.setMessage("正在下载更新");
		pd.setCancelable(false);
		pd.setCanceledOnTouchOutside(false);
		pd.show();

		// The download and the install run on a worker thread. A failure closes the progress
		// dialog and tells the user.
		new Thread() {
			@Override
			public void run() {
				try {
					// Runs off the main thread because the download blocks until the file is
					// returned; an exception from the download, the sleep or the install lands in
					// the catch.
					File file = DownLoadManager.getFileFromServer(url, pd);
					sleep(3000);
					installApk(file);

					pd.dismiss();
				} catch (Exception e) {
					Message msg = new Message();
					e.printStackTrace();
					pd.dismiss();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showErrorTip("下载失败");
						}
					});
				}
			}
		}.start();
	}

	/**
	 * 安装apk文件
	 */
	protected void installApk(File file) {
		// A missing file, or one that does not match this app's package and signatures, is dropped
		// without a message; the caller still dismisses the progress dialog.
		if (!isSignedAsThisApp(file)) {
			return;
		}
		Intent intent = new Intent();
		// 执行动作
		intent.setAction(Intent.ACTION_VIEW);
		// 执行的数据类型
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		startActivity(intent);// 启动安装
	}

	/**
	 * 检查apk文件的包名和签名是否与当前应用一致
	 */
	private boolean isSignedAsThisApp(File file) {
		// Returns true only when the archive parses, carries at least one signature, names this
		// app's package, and has a signature array equal element by element to the installed one;
		// failing to find the installed package also yields false.
		if (file == null || !file.exists()) {
			return false;
		}
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0
				|| !getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			return Arrays.equals(installed.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
