/*
 * One screen both adds and edits a delivery address, chosen by the "staus" intent extra ("add" or
 * "edit"). In edit mode onCreate loads the saved address with addressInfo, and onComplete fills
 * the fields and region ids from it. The region row opens AllCityAty for a result, and
 * onActivityResult stores the province, city and area ids and names it returns. The title-bar
 * right icon validates the form and sends addAddress or modifyAddress. A reply to either shows the
 * server message and closes the screen.
 */
package com.alsavo.yrjwash.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.http.Address;
import com.alsavo.yrjwash.tools.RegexUtils;

import java.util.Map;

/**
 * 类名：目的地
 */
public class AddAddress_aty extends BaseAty {
	@ViewInject(R.id.title_tv)
	public TextView title_tv;
	@ViewInject(R.id.right_iv)
	public ImageView right_iv;
	@ViewInject(R.id.select_city_tv)
	private TextView select_city_tv;// 城市
	@ViewInject(R.id.et_name)
	private EditText et_name;// 收货人
	@ViewInject(R.id.et_tel)
	private EditText et_tel;// 联系电话
	@ViewInject(R.id.et_ads)
	private EditText et_ads;// 收货地址
	@ViewInject(R.id.set_default_address_cb)
	private CheckBox set_default_address_cb;// 默认
	/**
	 * Address request client, created in initialized(); onCreate calls it in edit mode, so
	 * initialized() must run before that call.
	 */
	private Address submit;
	private String m_id;
	private String province_id;
	private String city_id ="";
	private String area_id ="";
	private String address_id;
	/**
	 * Mode flag from the intent. With any value other than "edit" or "add", the save button still
	 * validates but sends no request.
	 */
	private String staus ="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title_tv.setText("地址");
		right_iv.setVisibility(View.VISIBLE);
		staus = getIntent().getStringExtra("staus");//edit ; add
		if(staus.equals("edit")){
			address_id = getIntent().getExtras().getString("address_id");
			showProgressDialog();
			submit.addressInfo(address_id,this);
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.aty_addads;
	}

	@Override
	protected void initialized() {
		submit = new Address();
		m_id = application.getUserInfo().get("m_id");
	}

	@Override
	protected void requestData() {
	}

	@Override
	@OnClick({ R.id.select_city_tv, R.id.right_iv })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.select_city_tv:
			// The picker's answer comes back in onActivityResult, which does not look at
			// requestCode.
			startActivityForResult(AllCityAty.class, null, 291);
			break;
		case R.id.right_iv:
			consignee = et_name.getText().toString();
			mobile = et_tel.getText().toString();
			address = et_ads.getText().toString();
	 
			// Checks run in order and stop at the first failure; an empty name shows the name tip
			// even if the phone is also invalid. The region is checked last and only by
			// province_id, while city_id and area_id default to "".
			if (consignee.equals("")) {
				showErrorTip("请输入收货人姓名");
			} else if (!RegexUtils.checkMobile(mobile)) {
				showErrorTip("请检查收货手机号");
			} else if (address.equals("")) {
				showErrorTip("请输入收货地址");
			} else if (province_id == null || province_id.equals("")) {
				showErrorTip("请选择收货区域");
			} else {

				// is_default starts at "2", and this line is the only place that changes it, to
				// "1".
				if (set_default_address_cb.isChecked()) {
					is_default = "1";
				}
				showProgressDialog();
				if(staus.equals("edit")){
					submit.modifyAddress(m_id, address_id, consignee, mobile, address, province_id,city_id, area_id, is_default,this);
				}else if(staus.equals("add")){
					submit.addAddress(m_id, consignee, mobile, address, province_id,city_id, area_id, is_default,this);
				}
			}
			break;
		default:
			break;
		}
	};

	@Override
	public void onComplete(String requestUrl, String jsonStr) {
		super.onComplete(requestUrl, jsonStr);
		Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
		// Add and modify replies both just show the server message and close the screen; the
		// address-info reply fills the form instead.
		if (requestUrl.endsWith("addAddress")) {
			showRightTip(map.get("message"));
			finish();
		}else if (requestUrl.endsWith("addressInfo")) {//地址详情
			Map<String, String> info = JSONUtils.parseKeyAndValueToMap(map.get("data"));
			et_name.setText(info.get("consignee"));
			et_tel.setText(info.get("mobile"));
			et_ads.setText(info.get("address"));
			// Uses the same "province - city - area" label format as onActivityResult.
			select_city_tv.setText(info.get("province_name") + " - " + info.get("city_name")+ " - " + info.get("area_name"));
			// Keeping the saved ids lets a save without re-picking reuse the stored region; a new
			// pick in onActivityResult overwrites them.
			province_id = info.get("province");
			city_id = info.get("city");
			area_id = info.get("area");
			// Only "1" checks the box; any other value leaves it unchecked.
			if(info.get("is_default").equals("1")){
				set_default_address_cb.setChecked(true);
			}else{
				set_default_address_cb.setChecked(false);
			}
		}else if (requestUrl.contains("modifyAddress")) {//修改地址
			showRightTip(map.get("message"));
			finish();
		}
	};

	/**
	 * Form values, read again on each save tap; is_default "2" is sent for a non-default address.
	 */
	private String consignee = "";
	private String mobile = "";
	private String address = "";
	private String is_default = "2";

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Coming back from the picker without a result leaves the region chosen earlier untouched.
		if (data == null || resultCode != RESULT_OK) {
			return;
		}
		// These keys match the extras AllCityAty puts into its result intent.
		province_id = data.getExtras().getString("sheng_id");
		city_id = data.getExtras().getString("shi_id");
		area_id = data.getExtras().getString("qu_id");
		select_city_tv.setText(data.getExtras().getString("sheng") + " - "
				+ data.getExtras().getString("shi") + " - "
				+ data.getExtras().getString("qu"));
	}

}
