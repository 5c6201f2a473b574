/*
 * Lists the member's wash coupons in a paged, pull-to-refresh list. When the screen is opened from
 * the recharge flow, tapping a coupon returns its id as the result. initialized reads the member
 * id and the "from", "merchant_id" and "m_r_id" extras, and every memberCoupon request sends the
 * same m_r_id and merchant_id filters. The shared page number p decides in onComplete whether the
 * reply replaces or extends coupon. Each row also carries a rules link that opens the agreement
 * screen.
 */
package com.alsavo.yrjwash.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.alsavo.yrjwash.http.Member;
import com.alsavo.yrjwash.login.UserAgreementAty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WashCouponAty extends BaseAty {

	@ViewInject(R.id.title_tv)
	public TextView title_tv;
	@ViewInject(R.id.wash_coupon_lv)
	private PullToRefreshListView wash_coupon_lv;
	private Member member;
	private String m_id;
	private List<Map<String, String>> coupon;
	private CouponAdapter couponAdapter;
	private int p = 1;
	private String from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title_tv.setText("我的洗衣券");
		wash_coupon_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				p = 1;
				// A pull down reloads page 1 with the same filters; onComplete then replaces the
				// whole list.
				member.memberCoupon(m_id, p, m_r_id, merchant_id, WashCouponAty.this);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Requests the next page; because p is now above 1, onComplete appends to coupon.
				p++;
				member.memberCoupon(m_id, p, m_r_id, merchant_id, WashCouponAty.this);
			}
		});
		wash_coupon_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A tap calls equals on from, so callers must pass a "from" extra; with any value
				// other than "充值", taps do nothing.
				if(from.equals("充值")){//从充值页面过来的才有效果
					// Click positions are treated as one higher than coupon indices: the first
					// coupon arrives as position 1 and maps to coupon.get(0).
					String coupon_id = coupon.get(position - 1).get("m_c_id");
					Intent intent = new Intent();
		    		intent.putExtra("coupon_id", coupon_id);
		    		setResult(RESULT_OK, intent);
		    		finish();
				}
				
			}
		});
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.aty_wash_coupon;
	}

	@Override
	protected void initialized() {
		member = new Member();
		m_id = application.getUserInfo().get("m_id");
		coupon = new ArrayList<Map<String, String>>();
		couponAdapter = new CouponAdapter();
		// getStringExtra returns null for an absent extra, so these assignments can replace the ""
		// defaults with null before the first request is sent.
		from = getIntent().getStringExtra("from");
		merchant_id = getIntent().getStringExtra("merchant_id");
		m_r_id = getIntent().getStringExtra("m_r_id");
		System.out.println("==========================="+merchant_id);
		System.out.println("==========================="+m_r_id);
	}

	@Override
	protected void requestData() {
		showProgressDialog();
		member.memberCoupon(m_id, p, m_r_id, merchant_id, WashCouponAty.this);
	}

	@Override
	public void onComplete(String requestUrl, String jsonStr) {
		super.onComplete(requestUrl, jsonStr);
		Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
		// Only memberCoupon replies touch the list. A reply whose "data" is not a list leaves the
		// current coupons on screen but still ends the refresh.
		if (requestUrl.endsWith("memberCoupon")) {
			if (Toolkit.IsList(map, "data")) {
				if (p == 1) {
					coupon = JSONUtils.parseKeyAndValueToMapList(map
							.get("data"));
					wash_coupon_lv.setAdapter(couponAdapter);
				} else {
					coupon.addAll(JSONUtils.parseKeyAndValueToMapList(map
							.get("data")));
					couponAdapter.notifyDataSetChanged();
				}
			}
			wash_coupon_lv.onRefreshComplete();
		}
	}
    /**
     * These filter fields start as "" from their initializers when the activity is constructed and
     * are overwritten in initialized.
     */
    private String merchant_id = "";
    private String m_r_id = "";
	private class CouponAdapter extends BaseAdapter {

		private ViewHolder vh;

		@Override
		public int getCount() {
			return coupon.size();
		}

		@Override
		public Map<String, String> getItem(int position) {
			return coupon.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Map<String, String> map = getItem(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(WashCouponAty.this).inflate(
						R.layout.item_wash_coupon_lv, null);
				vh = new ViewHolder();
				convertView.setTag(vh);
				ViewUtils.inject(vh, convertView);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			// Switching on a String throws if a coupon has no "m_r_id". Values other than "1" to
			// "4" set no image, so a recycled row keeps the icon it last showed.
			switch (map.get("m_r_id")) {
			case "1":
				vh.im_staus.setImageResource(R.drawable.icon_dantuoshui);
				break;
			case "2":
				vh.im_staus.setImageResource(R.drawable.icon_kuaisuxi);
				break;
			case "3":
				vh.im_staus.setImageResource(R.drawable.icon_biaozhunxi);
				break;
			case "4":
				vh.im_staus.setImageResource(R.drawable.icon_dajianxi);
				break;
			}
			// The title is the coupon's "recharge_title" followed by a fixed suffix, and the
			// second line shows its "end_time".
			vh.recharge_title_tv.setText(map.get("recharge_title")+"洗衣券");
			vh.create_time_tv.setText("有效期至："+map.get("end_time"));
			// A fresh listener is attached on each getView, so recycled rows never keep an old
			// one. The link opens UserAgreementAty through BaseAty's startActivity(Class, Bundle),
			// passing "from" = "使用规则" and "OK" = 2.
			vh.wash_coupon_rula_tv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putString("from", "使用规则");
					bundle.putInt("OK", 2);
					startActivity(UserAgreementAty.class, bundle);
					
				}
			});
			return convertView;
		}

		private class ViewHolder {
			@ViewInject(R.id.im_staus)
			public ImageView im_staus;
			@ViewInject(R.id.recharge_title_tv)
			public TextView recharge_title_tv;
			@ViewInject(R.id.create_time_tv)
			public TextView create_time_tv;
			@ViewInject(R.id.wash_coupon_rula_tv)
			public TextView wash_coupon_rula_tv;
		}
	}
}
