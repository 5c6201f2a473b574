/*
 * Shows a server-supplied list of schools and hands the one the user taps back to the calling
 * screen. initialized creates the Member client, an empty school_list and the adapter, and
 * requestData shows a progress dialog and asks Member for the school list with this activity as
 * the callback. onComplete parses the reply's "data" array into school_list and attaches the
 * adapter. A row tap puts that row's name and id into a result Intent and closes the screen.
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
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.http.Member;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SchoolListAty extends BaseAty {
	
	@ViewInject(R.id.title_tv)
    public TextView title_tv;
	@ViewInject(R.id.school_lv)
	private ListView school_lv;
	private Member member;
	private List<Map<String, String>> school_list;
	private AllAdapter allAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title_tv.setText("选择学校");
		school_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent();
				// The ListView here has no header row, so arg2 indexes school_list directly; both
				// extras come from the same map, so name and id always match.
				intent.putExtra("school_name", school_list.get(arg2).get("school_name"));
				intent.putExtra("school_id", school_list.get(arg2).get("school_id"));
				// -1 is the value of Activity.RESULT_OK, which is what the caller checks before
				// reading the extras.
				setResult(-1, intent);
				finish();
			}
		});
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.aty_school_list;
	}

	@Override
	protected void initialized() {
		member = new Member();
		school_list = new ArrayList<Map<String, String>>();
		allAdapter = new AllAdapter();
	}

	@Override
	protected void requestData() {
		showProgressDialog();
		member.schoolList(SchoolListAty.this);
	}

	@Override
	public void onComplete(String requestUrl, String jsonStr) {
		super.onComplete(requestUrl, jsonStr);
		Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
		// The field is replaced by a new list instead of being filled in place; this works because
		// AllAdapter reads school_list on every call, and setting the adapter again makes the
		// ListView redraw from the new list.
		school_list = JSONUtils.parseKeyAndValueToMapList(map.get("data"));
		school_lv.setAdapter(allAdapter);
	}

	private class AllAdapter extends BaseAdapter {

		private ViewHolder vh;

		@Override
		public int getCount() {
			return school_list.size();
		}

		@Override
		public Map<String, String> getItem(int position) {
			return school_list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The row layout and field names come from a city list, but each map here holds one
			// school, keyed by "school_name" and "school_id".
			Map<String, String> city = getItem(position);
			// A null convertView means the ListView has no row to recycle, so a row is inflated
			// and its holder is stored as the tag; recycled rows reuse that tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(SchoolListAty.this).inflate(
						R.layout.item_all_city_lv, null);
				vh = new ViewHolder();
				ViewUtils.inject(vh, convertView);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			vh.city_name_tv.setText(city.get("school_name"));
			return convertView;
		}

		private class ViewHolder {
			@ViewInject(R.id.city_name_tv)
			public TextView city_name_tv;
		}
	}
}
