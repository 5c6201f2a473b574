/*
 * Shows the member's balance as a styled header above a paged, pull-to-refresh list of transaction
 * records. initialized reads the "balance" extra, the member id, the screen density and a custom
 * font, and onCreate styles the header from that prepared text. The page number p is shared by the
 * refresh listeners and onComplete: a pull down resets it to 1 and a pull up advances it. The
 * value of p at reply time decides whether the payLog list replaces the data or is appended to it.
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
import com.milatec.frame.tool.Toolkit;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.config.Config;
import com.alsavo.yrjwash.http.Member;
import com.alsavo.yrjwash.tools.SetTextStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SurplusAty extends BaseAty {

	@ViewInject(R.id.mine_surplus_tv)
	private TextView mine_surplus_tv;
	@ViewInject(R.id.transaction_detail_lv)
	private PullToRefreshListView transaction_detail_lv;
	private float dpi;
	private Typeface typeFace;
	private String balance;
	private Member member;
	private SurplusAdapter surplusAdapter;
	private List<Map<String, String>> list_data;
	private String m_id;
	/**
	 * Current page of the transaction log; 1 means the next reply replaces list_data, any higher
	 * value means it is appended.
	 */
	private int p = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// balance must already be built by initialized at this point, or balance.length() throws.
		// The header label is four characters, so the range starts at the newline. For example,
		// "我的余额\n12.50元" has length 11, so indices 4 to 11 get the styling and the label does not.
		Config.setTextColoAndSize(this, mine_surplus_tv, balance, 4, balance.length());
		transaction_detail_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				p = 1;
				member.payLog(m_id, p, SurplusAty.this);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The page number is advanced before the request goes out, so onComplete sees p >
				// 1 and appends the new rows.
				p++;
				member.payLog(m_id, p, SurplusAty.this);
			}
		});
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.aty_surplus;
	}

	@Override
	protected void initialized() {
		member = new Member();
		Bundle extras = getIntent().getExtras();
		// The four-character label and the "\n" that follows it are what make index 4 in onCreate
		// the start of the amount line.
		balance = "我的余额\n" + extras.getString("balance") + "元";
		m_id = application.getUserInfo().get("m_id");
		list_data = new ArrayList<Map<String, String>>();
		surplusAdapter = new SurplusAdapter();
		dpi = Config.screenDensity(this);
		typeFace = Typeface.createFromAsset(
				getAssets(), 
				"fonts/duke.ttf");
	}

	@Override
	protected void requestData() {
		showProgressDialog();
		member.payLog(m_id, p, SurplusAty.this);
	}

	@Override
	public void onComplete(String requestUrl, String jsonStr) {
		super.onComplete(requestUrl, jsonStr);
		Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
		// Only payLog replies change the list; any other reply is handled by super.onComplete
		// alone.
		if (requestUrl.endsWith("payLog")) {
			// If "data" is not a list, for example an empty page, list_data is left as it was, but
			// the refresh indicator is still stopped below.
			if (Toolkit.IsList(map, "data")) {
				// On page 1 a new list is assigned and the adapter is set again so the view shows
				// it. Later pages add to the same list and only notify the adapter.
				if (p == 1) {
					list_data = JSONUtils.parseKeyAndValueToMapList(map
							.get("data"));
					transaction_detail_lv.setAdapter(surplusAdapter);
				} else {
					list_data.addAll(JSONUtils.parseKeyAndValueToMapList(map
							.get("data")));
					surplusAdapter.notifyDataSetChanged();
				}
			}
			// Runs for every payLog reply, so the pull-to-refresh spinner stops even when no rows
			// arrived.
			transaction_detail_lv.onRefreshComplete();
		}
	}

	private class SurplusAdapter extends BaseAdapter {

		private ViewHolder vh;

		@Override
		public int getCount() {
			return list_data.size();
		}

		@Override
		public Map<String, String> getItem(int position) {
			return list_data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Map<String, String> map = getItem(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(SurplusAty.this).inflate(R.layout.item_transaction_detail_lv,
						null);
				vh = new ViewHolder();
				convertView.setTag(vh);
				ViewUtils.inject(vh, convertView);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			// A symbol of "0" is shown as money spent: minus sign, text_color2 and the icon_xiyi
			// icon. Any other value, including a missing one, is shown as a top-up with a plus
			// sign, red text and icon_chongzhi.
			if ("0".equals(map.get("symbol"))) {
				vh.status_iv.setImageResource(R.drawable.icon_xiyi);
				vh.user_time_tv.setText(SetTextStyle.SetTextSize3(dpi, 16, 12, map.get("title")
						 +"\n"+  map.get("create_time")));
				vh.money_tv.setText("-" +  map.get("money"));
				vh.money_tv.setTextColor(getResources().getColor(R.color.text_color2));
			} else {
				vh.status_iv.setImageResource(R.drawable.icon_chongzhi);
				// Same title-and-time text as the other branch. Here the density is fetched again
				// with Config.screenDensity instead of the cached dpi field.
				vh.user_time_tv.setText(SetTextStyle.SetTextSize3(Config
						.screenDensity(SurplusAty.this), 16, 12,
						map.get("title") + "\n" +  map.get("create_time")));
				vh.money_tv.setText("+" + map.get("money"));
				vh.money_tv.setTextColor(0xffff0000);
			}
			// The asset font loaded once in initialized is applied to every row's amount.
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
