/*
 * Shows the member's points total and a paged, pull-to-refresh history of point changes, with a
 * link to a points-explanation web page. Every integralCenter reply carries a "data" object
 * holding the current total and an "integral_list" array. onComplete rewrites the header from that
 * total on each reply. The shared page number p decides whether the list replaces or extends
 * list_data; a pull down resets p to 1 and a pull up increments it before requesting.
 */
package com.alsavo.yrjwash.mine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;
import cn.zero.android.common.view.pulltorefresh.PullToRefreshBase;
import cn.zero.android.common.view.pulltorefresh.PullToRefreshListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.milatec.frame.tool.Toolkit;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.others.WebActivity;
import com.alsavo.yrjwash.config.Config;
import com.alsavo.yrjwash.http.Member;
import com.alsavo.yrjwash.tools.SetTextStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WashIntegralAty extends BaseAty {

	@ViewInject(R.id.mine_integral_tv)
	private TextView mine_integral_tv;
	@ViewInject(R.id.integral_detail_lv)
	private PullToRefreshListView integral_detail_lv;
	@ViewInject(R.id.integral_tv)
	private TextView integral_tv;

	private float dpi;
	private Member member;
	private Typeface typeFace;
	private IntegralAdapter integralAdapter;
	private List<Map<String, String>> list_data;
	private String m_id;
	private int p = 1;
	/**
	 * Holds the header text built from the latest reply; it is "0" only until the first
	 * integralCenter reply arrives.
	 */
	private String integral = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		integral_detail_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				p = 1;
				member.integralCenter(m_id, p,
						WashIntegralAty.this);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				p++;
				member.integralCenter(m_id, p,
						WashIntegralAty.this);
			}
		});
	}

	@Override
	@OnClick(R.id.integral_tv)
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.integral_tv:// 积分
			Bundle bundle = new Bundle();
			bundle.putString("showWhat", WebActivity.INTEGRALSPECIFICATION);
			startActivity(WebActivity.class, bundle);
			break;
		}

	}

	@Override
	protected int getLayoutResId() {
		return R.layout.aty_wash_integral;
	}

	@Override
	protected void initialized() {
		member = new Member();
		m_id = application.getUserInfo().get("m_id");
		dpi = Config.screenDensity(this);
		typeFace = Typeface.createFromAsset(getAssets(), "fonts/duke.ttf");
		list_data = new ArrayList<Map<String, String>>();
		integralAdapter = new IntegralAdapter();
	}

	@Override
	protected void requestData() {
		showProgressDialog();
		member.integralCenter(m_id, p, this);
	}

	@Override
	public void onComplete(String requestUrl, String jsonStr) {
		super.onComplete(requestUrl, jsonStr);
		Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
		// The "data" object is parsed before the URL is checked, so every reply reaching this
		// activity is treated as carrying one.
		Map<String, String> data = JSONUtils
				.parseKeyAndValueToMap(map.get("data"));
		if (requestUrl.endsWith("integralCenter")) {
			// For example, a total of "120" gives "我的积分\n120分", which has length 9; styling
			// indices 4 to 9 covers the newline and number line and leaves the four-character
			// label plain.
			integral = "我的积分\n" + data.get("integral") + "分";
			Config.setTextColoAndSize(WashIntegralAty.this, mine_integral_tv,
					integral, 4, integral.length());
			// The list lives inside the data object, not at the top level as in the coupon and
			// balance screens; a missing or non-list value leaves list_data as it was.
			if (Toolkit.IsList(data, "integral_list")) {
				if (p == 1) {
					list_data = JSONUtils.parseKeyAndValueToMapList(data
							.get("integral_list"));
					integral_detail_lv.setAdapter(integralAdapter);
				} else {
					list_data.addAll(JSONUtils.parseKeyAndValueToMapList(data
							.get("integral_list")));
					integralAdapter.notifyDataSetChanged();
				}
			}
			// Runs for every integralCenter reply, so the spinner stops even when the page had no
			// rows.
			integral_detail_lv.onRefreshComplete();
		}
	}

	private class IntegralAdapter extends BaseAdapter {

		private ViewHolder vh;

		@Override
		public int getCount() {
			return list_data.size();
		}

		/**
		 * getItem is typed Object here, so getView reads list_data itself to get a Map.
		 */
		@Override
		public Object getItem(int position) {
			return list_data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(WashIntegralAty.this)
						.inflate(R.layout.item_transaction_detail_lv, null);
				vh = new ViewHolder();
				convertView.setTag(vh);
				ViewUtils.inject(vh, convertView);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			Map<String, String> map = list_data.get(position);
			String recharge_title = map.get("recharge_title");
			String m_r_id = map.get("m_r_id");
			String integral = map.get("integral");
			String symbol = map.get("symbol");
			String create_time = map.get("create_time");

			// A missing "m_r_id" throws in this String switch. Values other than "1" to "4" set no
			// icon, leaving whatever a recycled row last showed.
			switch (m_r_id) {
			case "1":
				vh.status_iv.setImageResource(R.drawable.icon_dantuoshui);
				break;
			case "2":
				vh.status_iv.setImageResource(R.drawable.icon_kuaisuxi);
				break;
			case "3":
				vh.status_iv.setImageResource(R.drawable.icon_biaozhunxi);
				break;
			case "4":
				vh.status_iv.setImageResource(R.drawable.icon_dajianxi);
				break;
			}
			// Only "0" (minus) and "1" (plus) write the amount. Any other symbol leaves the
			// recycled row's previous text. Unlike the balance screen, the colour is orange for
			// both signs.
			switch (symbol) {
			case "0":
				vh.money_tv.setText("-" + integral);
				break;
			case "1":
				vh.money_tv.setText("+" + integral);
				break;
			}
			// The sizes passed here are 18 and 14, larger than the 16 and 12 used for the same
			// layout on the balance screen.
			vh.user_time_tv.setText(SetTextStyle.SetTextSize3(dpi, 18, 14,
					recharge_title + "\n" + create_time));
			vh.money_tv.setTextColor(getResources().getColor(
					R.color.text_orange));
			vh.money_tv.setTypeface(typeFace);
			return convertView;
		}

		class ViewHolder {
			@ViewInject(R.id.status_iv)
			public ImageView status_iv;
			@ViewInject(R.id.user_time_tv)
			public TextView user_time_tv;
			@ViewInject(R.id.money_tv)
			public TextView money_tv;
		}
	}
}
