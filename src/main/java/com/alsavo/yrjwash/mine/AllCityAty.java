/*
 * Lets the user drill down through province, city and district lists and returns the three choices
 * to the caller. requestData() loads the top level with an empty parent_id. Each tap stores the
 * tapped region and requests its children by region_id, and onComplete() swaps the new list into
 * city_list and re-attaches the adapter. The third tap packs the names and ids into the result
 * intent and finishes. The adapter reads city_list directly, so each reply replaces what the list
 * shows.
 */
package com.alsavo.yrjwash.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.milatec.frame.tool.Toolkit;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.http.Address;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 类名：
 * 获取省市区
 */
public class AllCityAty extends BaseAty {
	@ViewInject(R.id.title_tv)
	public TextView title_tv;
	@ViewInject(R.id.all_city_lv)
	private ListView all_city_lv;
	/**
	 * Rows of the level now shown, each a map with "region_id" and "region_name"; reassigned on
	 * each reply.
	 */
	private List<Map<String, String>> city_list;
	private Address address;
	/**
	 * An empty string asks addressLibrary for the top level; after a tap it holds the tapped
	 * region's id.
	 */
	private String parent_id="";
	private AllAdapter allAdapter;
	private String sheng_id;
	private String shi_id;
	private String qu_id;
	private String sheng;
	private String shi;
	private String qu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title_tv.setText("省份");
   
		all_city_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// 点击次数：1 省，2 市，3 区
			int i = 0;
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				i++;
				showProgressDialog();
				parent_id = city_list.get(position).get("region_id");
				if (1 == i) {
					sheng_id = city_list.get(position).get("region_id");
					sheng = city_list.get(position).get("region_name");
         		    address.addressLibrary(parent_id, AllCityAty.this);
				} else if (2 == i) {
					shi_id =city_list.get(position).get("region_id");
					shi = city_list.get(position).get("region_name");
					address.addressLibrary(parent_id, AllCityAty.this);
				} else {
					qu_id =city_list.get(position).get("region_id");
					qu = city_list.get(position).get("region_name");
					
					// These extra keys are read back by AddAddress_aty.onActivityResult.
					Intent intent = new Intent();			
					intent.putExtra("sheng", sheng);
					intent.putExtra("shi", shi);
					intent.putExtra("qu", qu);
					intent.putExtra("sheng_id", sheng_id);
					intent.putExtra("shi_id", shi_id);
					intent.putExtra("qu_id", qu_id);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.aty_al_city;
	}

	@Override
	protected void initialized() {

		city_list = new ArrayList<Map<String, String>>();
		address = new Address();
		allAdapter = new AllAdapter();
	}

	@Override
	protected void requestData() {
		showProgressContent();
		address.addressLibrary(parent_id, this);
	}

	private class AllAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Reads the field on every call, so a reassigned city_list is picked up without
			// building a new adapter.
			return city_list.size();
		}

		@Override
		public Map<String, String> getItem(int position) {
			return city_list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Map<String, String> city = getItem(position);
			ViewHolder vh;
			// Rows are recycled: a row is inflated and its holder injected once, and later reuse
			// takes the holder from the view's tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(AllCityAty.this).inflate(
						R.layout.item_all_city_lv, null);
				vh = new ViewHolder();
				ViewUtils.inject(vh, convertView);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();

			}
			vh.city_name_tv.setText(city.get("region_name"));
			return convertView;
		}

		private class ViewHolder {
			@ViewInject(R.id.city_name_tv)
			public TextView city_name_tv;

		}

	}

	@Override
	public void onComplete(String requestUrl, String jsonStr) {
		super.onComplete(requestUrl, jsonStr);
		Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);

		// 获取省市区
		if (requestUrl.endsWith("addressLibrary")) {
			// The list is replaced only when "data" passes the list check; otherwise the previous
			// level stays on screen.
			if (Toolkit.IsList(map, "data")) {
				// Empties the old list object before the field is pointed at the newly parsed
				// list.
				city_list.clear();
				city_list = JSONUtils.parseKeyAndValueToMapList(map.get("data"));
				// Setting the adapter again makes the ListView rebuild from the new list and start
				// from the top.
				all_city_lv.setAdapter(allAdapter);
			}
		}
	}

}
