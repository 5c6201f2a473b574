/*
 * Shows the support phone, QQ and WeChat values fetched by the contactUs request and offers to
 * dial the phone. requestData() sends the request, and onComplete() stores the three values and
 * fills the labels. Tapping the phone row reuses SexDialog as a confirmation: it hides the
 * dialog's radio group and shows the number. Its confirm view starts a call intent to that number.
 */
package com.alsavo.yrjwash.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.http.Article;
import com.alsavo.yrjwash.tips.SexDialog;

import java.util.Map;

/**
 * @类名: 联系客服
 * 
 */
public class CustomServiceAty extends BaseAty {

	@ViewInject(R.id.title_tv)
	public TextView title_tv;
	@ViewInject(R.id.phone_tv)
	private TextView phone_tv;
	@ViewInject(R.id.wx_tv)
	private TextView wx_tv;
	@ViewInject(R.id.qq_tv)
	private TextView qq_tv;
	private Article article;
	/**
	 * Set only by the contactUs reply, so a dialog opened before that reply has no number to show
	 * or dial.
	 */
	private String phone;
	private String wx;
	private String qq;
	private SexDialog dialog;
	private TextView tip_title_tv;
	private TextView context_tv;
	private RadioGroup sex_rg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title_tv.setText("联系客服");

	}

	@Override
	protected int getLayoutResId() {
		return R.layout.aty_custom_service;
	}

	@Override
	protected void initialized() {
		article = new Article();

	}

	@Override
	protected void requestData() {
		showProgressDialog();
		article.contactUs(this);
	}

	@Override
	@OnClick({ R.id.service_phone_lin_layout })
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.service_phone_lin_layout:
			// A new dialog is built on each tap, and the field holds it so the inner listener can
			// dismiss it.
			dialog = new SexDialog(this, new SexDialog.ClickListener() {
				@Override
				public void onClick(View view, String content) {
					switch (view.getId()) {
					case R.id.close_dialog_iv:
						dialog.dismiss();
						break;
					case R.id.selected_sex_tv:
						// The "android.intent.action.CALL" action places the call directly rather
						// than opening the dialer, which on Android needs the CALL_PHONE
						// permission.
						Intent intent = new Intent("android.intent.action.CALL",
								Uri.parse("tel: " + phone));
						startActivity(intent);
						dialog.dismiss();
						break;
					}
				}
			}, getWindow());
			dialog.show();
			// Looked up after show(); hiding the radio group and showing context_tv turns the
			// dialog into a plain call prompt.
			sex_rg = (RadioGroup) dialog.findViewById(R.id.sex_rg);
			sex_rg.setVisibility(View.GONE);
			
			context_tv = (TextView) dialog.findViewById(R.id.context_tv);
			tip_title_tv = (TextView) dialog.findViewById(R.id.tip_title_tv);
			context_tv.setText(phone);
			tip_title_tv.setText("拨打电话");
			context_tv.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public void onComplete(String requestUrl, String jsonStr) {
		super.onComplete(requestUrl, jsonStr);
		Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
		// The reply's "data" object holds service_line, qq and weixin.
		if (requestUrl.endsWith("contactUs")) {
			Map<String, String> info = JSONUtils.parseKeyAndValueToMap(map
					.get("data"));
			phone = info.get("service_line");
			qq = info.get("qq");
			wx = info.get("weixin");
			phone_tv.setText(phone);
			qq_tv.setText(qq);
			wx_tv.setText(wx);
		}
	}

}
