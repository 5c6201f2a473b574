package com.alsavo.yrjwash.mine;

import android.os.Bundle;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.http.Article;
import com.alsavo.yrjwash.tools.WashTools;

import java.util.Map;

/**
 * 类名：关于我们
 */
public class AboutUsAty extends BaseAty {
	@ViewInject(R.id.title_tv)
	public TextView title_tv;
	@ViewInject(R.id.copyright_info_tv)
	private TextView copyright_info_tv;// 版权信息
	@ViewInject(R.id.this_version_tv)
	private TextView this_version_tv;// 当前版本号
	private Article article;
	private String version;

	@Override
	protected int getLayoutResId() {
		return R.layout.aty_about_us;
	}

	@Override
	protected void initialized() {
		article = new Article();
		version = WashTools.getVersion(AboutUsAty.this);
	}

	@Override
	protected void requestData() {
		showProgressDialog();
		// Opens the progress dialog before the request; the response arrives in onComplete, where
		// BaseAty is expected to close it.
		article.aboutUs(this);
	}

	@Override
	public void onComplete(String requestUrl, String jsonStr) {
		super.onComplete(requestUrl, jsonStr);
		Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
		Map<String, String> info = JSONUtils.parseKeyAndValueToMap(map
				.get("data"));
		copyright_info_tv.setText(info.get("copyright"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title_tv.setText("关于我们");
		// Uses the version read in initialized(), so initialized() must run before this line.
		this_version_tv.setText("当前版本号： V" + version);
	}
}
