/*
 * Runs the recharge page: it loads the member's account, avatar and the list of recharge offers,
 * and sends the chosen offer to the payment screen. requestData and pull-to-refresh both call
 * rechangepage. onComplete fills the offer grid, restores the selected index and shows that
 * offer's price and coupons. onError blocks recharging and keeps the server's message. Both write
 * the recharge flag and message to shared preferences. The three click handlers check
 * can_recharge, switch between paying for oneself and for another number, and on submit pass
 * account, mer_r_id and price to PayForFrigmentAty.
 */
package com.alsavo.yrjwash.shop;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;
import cn.zero.android.common.view.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tianxund.widget.ListViewForScrollView;
import com.tianxund.widget.MyGridView;
import com.milatec.frame.tool.Toolkit;
import com.alsavo.yrjwash.BaseFgt;
import com.alsavo.yrjwash.PayForFrigmentAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.config.Config;
import com.alsavo.yrjwash.http.Member;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商城
 */
public class ShopFgt extends BaseFgt {
	@ViewInject(R.id.new_data_for_pager)
	private SwipeRefreshLayout new_data_for_pager;
	@ViewInject(R.id.recharge_amount_gv)
	private MyGridView recharge_amount_gv; // 充值列表
	@ViewInject(R.id.tv_tel)
	private TextView tv_tel; // 充值给自己
	@ViewInject(R.id.tv_give_me1)
	private TextView tv_give_me1;// 充值给自己1
	@ViewInject(R.id.tv_give_me2)
	private TextView tv_give_me2;// 充值给自己2
	@ViewInject(R.id.tv_price)
	private TextView tv_price; // 价格
	@ViewInject(R.id.tv_to_other)
	private TextView tv_to_other; // 充值给他人
	@ViewInject(R.id.layout_chongzhi1)
	private RelativeLayout layout_chongzhi1; // 充值给自己
	@ViewInject(R.id.layout_chongzhi2)
	private LinearLayout layout_chongzhi2; // 充值给他人
	@ViewInject(R.id.tv_submit)
	TextView tv_submit; // 充值
	@ViewInject(R.id.im_userlogo)
	private RoundedImageView im_userlogo; // 头像
	@ViewInject(R.id.other_num_ev)
	private EditText other_num_ev; // 其他人的手机号
	@ViewInject(R.id.coupon_lv)
	private ListViewForScrollView coupon_lv;
	@ViewInject(R.id.give_coupon_tv)
	private TextView give_coupon_tv;
	@ViewInject(R.id.scroll_view)
	private ScrollView scroll_view;

	/** 默认充值金额 */
	private String price = "";
	/**
	 * Sends the rechangepage request; replies come back to this fragment's onComplete or onError.
	 */
	private Member member;
	private String m_id;
	/**
	 * Set true by a successful rechangepage reply and false by a failed one; each of the three
	 * click cases checks it before acting.
	 */
	private boolean can_recharge = false;// 是否能充值
	/**
	 * Only onError sets it, so after a later success it still holds the last error text, or null
	 * if no error has occurred.
	 */
	private String message;// 不能充值后台返回的信息
	/** 头像的的尺寸 */
	private int size;
	/** 充值获取送券的信息 */
	private List<Map<String, String>> recharge;

	View p_view;
	CheckBox cb_ali;
	CheckBox cb_wx;

	private MoneyAdapter moneyAdapter; // 充值适配器

	/**
	 * Sent to the payment screen together with price; both come from the selected recharge entry
	 * in onItemClick or onComplete.
	 */
	protected String mer_r_id = ""; // 充值方式ID
	protected String type = "1";
	private String phone = ""; // 手机账号

	private SharedPreferences.Editor edit;
	/**
	 * Opened in initialized; each rechangepage reply, success or error, writes the recharge flag
	 * and message to it.
	 */
	private SharedPreferences sp;

	/**
	 * This index survives a refresh, and onComplete reads it back into the reloaded list, falling
	 * back to the first entry when the new list is shorter.
	 */
	private int selected_index = 0;// 默认的选中项
	/**
	 * 1 pays for the logged-in account, 2 for the number typed into other_num_ev; tv_submit
	 * chooses the account from it.
	 */
	private int pay = 1; // 默认支付给自己
	@ViewInject(R.id.title_tv)
	public TextView title_tv;
	@ViewInject(R.id.back_iv)
	public ImageView back_iv;
	@ViewInject(R.id.centent_title_tv)
	public TextView centent_title_tv;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		centent_title_tv.setVisibility(View.VISIBLE);
		centent_title_tv.setText("充值");
		title_tv.setVisibility(View.GONE);
		back_iv.setVisibility(View.GONE);

		recharge_amount_gv
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Kept in step with the adapter's select_position, so a later refresh
						// reselects the same position.
						selected_index = position;
						Map<String, String> temp = recharge.get(position);
						price = temp.get("price");
						tv_price.setText("￥" + price);
						mer_r_id = temp.get("mer_r_id");
						// The coupon list is rebuilt only when the item has coupons. Otherwise the
						// heading is hidden and the list is cleared.
						if (Toolkit.IsList(temp, "coupon")) {
							give_coupon_tv.setVisibility(View.VISIBLE);
							coupon_lv.setAdapter(new CouponAdapter(JSONUtils
									.parseKeyAndValueToMapList(temp
											.get("coupon"))));
						} else {
							give_coupon_tv.setVisibility(View.GONE);
							coupon_lv.setAdapter(null);
						}
						// Redraws the grid so that only this position gets the selected background
						// and text style.
						moneyAdapter.setSelect_position(position);
						moneyAdapter.notifyDataSetChanged();
					}
				});
		forNewData();
	}

	private void forNewData() {
		// 设置下拉刷新的按钮的颜色
		new_data_for_pager.setColorSchemeResources(
				android.R.color.holo_blue_light, android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		new_data_for_pager
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

					@Override
					public void onRefresh() {
						member.rechangepage(m_id, ShopFgt.this);
					}
				});
		// 只有滚动到顶部时才允许下拉刷新
		scroll_view.getViewTreeObserver().addOnScrollChangedListener(
				new ViewTreeObserver.OnScrollChangedListener() {
					@Override
					public void onScrollChanged() {
						// E.g. scrollY 0 enables pull-to-refresh and any positive offset disables
						// it, so a downward drag lower in the page scrolls the content instead of
						// refreshing.
						new_data_for_pager.setEnabled(scroll_view.getScrollY() == 0);
					}
				});
	}

	@Override
	@OnClick({ R.id.layout_chongzhi1, R.id.tv_to_other, R.id.tv_submit })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_chongzhi1: // 充值给自己

			// Shows the own account and hides the other-number input; when recharging is blocked,
			// only the stored message appears.
			if (can_recharge) {
				pay = 1;
				tv_tel.setVisibility(View.VISIBLE);
				tv_give_me2.setVisibility(View.VISIBLE);
				tv_give_me1.setVisibility(View.GONE);
				tv_to_other.setVisibility(View.VISIBLE);
				layout_chongzhi2.setVisibility(View.GONE);
			} else {
				showTips(R.drawable.icon_right_tip, message);
			}
			break;
		case R.id.tv_to_other: // 充值给他人
			if (can_recharge) {
				pay = 2;
				tv_give_me1.setVisibility(View.VISIBLE);
				tv_give_me2.setVisibility(View.GONE);
				tv_tel.setVisibility(View.GONE);
				tv_to_other.setVisibility(View.GONE);
				layout_chongzhi2.setVisibility(View.VISIBLE);
			} else {
				showTips(R.drawable.icon_right_tip, message);
			}
			break;
		case R.id.tv_submit:
			if (!can_recharge) {
				showTips(R.drawable.icon_right_tip, message);
				break;
			}

			// pay 1 takes the account from the logged-in user's info; otherwise the typed number
			// is sent as entered.
			if (1 == pay) {
				phone = application.getUserInfo().get("account");
			} else {
				phone = other_num_ev.getText().toString();
			}

			Bundle bundle = new Bundle();
			bundle.putString("account", phone);
			bundle.putString("mer_r_id", mer_r_id);
			bundle.putString("money", price);
			startActivity(PayForFrigmentAty.class, bundle);
			break;
		default:
			break;
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.aty_chongzhi;
	}

	@Override
	protected void initialized() {
		member = new Member();
		// Avatar edge in pixels, 60dp converted for the screen's density, used for both sides of
		// the Glide override.
		size = Toolkit.dip2px(getActivity(), 60);
		moneyAdapter = new MoneyAdapter();
		// Identifies the member in every rechangepage request, including pull-to-refresh.
		m_id = application.getUserInfo().get("m_id");
		recharge = new ArrayList<Map<String, String>>();
		sp = getActivity().getSharedPreferences("duke", Context.MODE_APPEND);
		edit = sp.edit();
	}

	@Override
	protected void requestData() {
		showProgressDialog();
		member.rechangepage(m_id, this);

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onComplete(String requestUrl, String jsonStr) {
		super.onComplete(requestUrl, jsonStr);
		Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
		if (requestUrl.endsWith("rechangepage")) {
			new_data_for_pager.setRefreshing(false);// 设置下拉刷新 停止
			// Any successful rechangepage reply allows recharging, even when data has no recharge
			// list.
			can_recharge = true;
			Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map
					.get("data"));
			tv_tel.setText(data.get("account"));
			Glide.with(this).load(data.get("head_pic")).centerCrop()
					.error(R.drawable.ic_default)
					.placeholder(R.drawable.ic_default)
					.diskCacheStrategy(DiskCacheStrategy.DATA)
					.override(size, size).into(im_userlogo);
			// Without a recharge list, the previous list, price and mer_r_id stay as they were and
			// the grid adapter is not set again.
			if (Toolkit.IsList(data, "recharge")) {
				recharge = JSONUtils.parseKeyAndValueToMapList(data
						.get("recharge"));
				// E.g. index 3 against a reloaded list of two entries becomes 0. The adapter is
				// told only in this case, because otherwise it already holds the same position
				// from onItemClick.
				if (selected_index >= recharge.size()) {
					selected_index = 0;
					moneyAdapter.setSelect_position(selected_index);
				}
				Map<String, String> temp = recharge.get(selected_index);
				price = temp.get("price");
				mer_r_id = temp.get("mer_r_id");
				if (Toolkit.IsList(temp, "coupon")) {
					give_coupon_tv.setVisibility(View.VISIBLE);
					coupon_lv.setAdapter(new CouponAdapter(JSONUtils
							.parseKeyAndValueToMapList(temp.get("coupon"))));
				} else {
					give_coupon_tv.setVisibility(View.GONE);
					coupon_lv.setAdapter(null);
				}
				tv_price.setText("￥" + price);
				// Setting the adapter again makes the grid read the newly assigned recharge field
				// through getCount and getItem.
				recharge_amount_gv.setAdapter(moneyAdapter);
			}
			// message is not changed on success, so the stored text is the last error's text.
			edit.putBoolean("recharge", can_recharge);
			edit.putString("message", message);
			edit.commit();
		}
	}

	@Override
	public void onError(String requestUrl, Map<String, String> error) {
		super.onError(requestUrl, error);
		if (requestUrl.endsWith("rechangepage")) {
			new_data_for_pager.setRefreshing(false);// 设置下拉刷新 停止
			can_recharge = false;
			message = error.get("message");
			// With no data in the reply, the avatar and account come from the cached user info,
			// and the price label is reset to zero.
			Glide.with(this).load(application.getUserInfo().get("head_pic"))
					.centerCrop().error(R.drawable.ic_default)
					.placeholder(R.drawable.ic_default)
					.diskCacheStrategy(DiskCacheStrategy.DATA)
					.override(size, size).into(im_userlogo);
			tv_tel.setText((CharSequence) application.getUserInfo().get("account"));
			tv_price.setText("￥0.00");
			edit.putBoolean("recharge", can_recharge);
			edit.putString("message", message);
			edit.commit();
		}
	}

	/**
	 * 适配器
	 */
	private class MoneyAdapter extends BaseAdapter {

		/**
		 * Scratch pointer reused by every getView call; each row keeps its own holder in its tag.
		 */
		private MoneyViewholder mvh;
		private String content = "";
		private int leng = 0;

		@Override
		public int getCount() {
			return recharge.size();
		}

		@Override
		public Map<String, String> getItem(int position) {
			return recharge.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Position drawn with the selected style, updated through setSelect_position from
		 * onItemClick and onComplete.
		 */
		public int select_position = 0; // 默认选中第一个

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Map<String, String> map = getItem(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(ShopFgt.this.getActivity())
						.inflate(R.layout.item_recharge_amount_gv, null);
				mvh = new MoneyViewholder();
				ViewUtils.inject(mvh, convertView);
				convertView.setTag(mvh);
			} else {
				mvh = (MoneyViewholder) convertView.getTag();
			}
			// E.g. money 100 and price 98 with coupons give 充100元送券\n售价：98元, so leng is 7. The
			// first style covers indices 0 to 7, the second runs from the newline to the end.
			if (Toolkit.IsList(map, "coupon")) {
				content = "充" + map.get("money") + "元送券\n售价："
						+ map.get("price") + "元";
			} else {
				content = "充" + map.get("money") + "元\n售价："
						+ map.get("price") + "元";
			}
			leng = content.indexOf("\n");
			// The selected entry is styled with cc_up2 and cc_x2 through setTextColorAndSize; the
			// other entries go through Config.setTextColorAndSize2.
			if (select_position == position) {
				setTextColorAndSize(mvh.how_mach_money_tv, content, 0, leng,
						leng, content.length());
				mvh.how_mach_money_tv
						.setBackgroundResource(R.drawable.item_chongzhi_true);
			} else {
				Config.setTextColorAndSize2(ShopFgt.this.getActivity(),
						mvh.how_mach_money_tv, content, 0, leng, leng,
						content.length());
				mvh.how_mach_money_tv
						.setBackgroundResource(R.drawable.item_chongzhi_false);
			}
			return convertView;
		}

		public void setSelect_position(int select_position) {
			this.select_position = select_position;
		}

		class MoneyViewholder { // 充值列表
			@ViewInject(R.id.how_mach_money_tv)
			public TextView how_mach_money_tv; // 面额的大小

		}

	}

	/**
	 * 字体大小和颜色
	 * 
	 * @param tv
	 * @param str
	 * @param f_start
	 * @param f_end
	 * @param s_start
	 * @param s_end
	 */
	private void setTextColorAndSize(TextView tv, String str, int f_start,
									 int f_end, int s_start, int s_end) {

		// Applies one text appearance to the range f_start to f_end and another to s_start to
		// s_end, with the end index excluded in each range.
		SpannableString styledText = new SpannableString(str);

		styledText.setSpan(new TextAppearanceSpan(getActivity(),
						R.style.cc_up2), f_start, f_end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		styledText.setSpan(new TextAppearanceSpan(getActivity(), R.style.cc_x2),
				s_start, s_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		tv.setText(styledText, TextView.BufferType.SPANNABLE);

	}

	/**
	 * Lists the coupons given with one recharge entry; a new instance is built each time the
	 * selection or the loaded data changes.
	 */
	private class CouponAdapter extends BaseAdapter {

		private CouponViewHolder cvh;
		private List<Map<String, String>> list;

		public CouponAdapter(List<Map<String, String>> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Map<String, String> getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Map<String, String> map = getItem(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(ShopFgt.this.getActivity())
						.inflate(R.layout.item_coupon_lv, null);
				cvh = new CouponViewHolder();
				ViewUtils.inject(cvh, convertView);
				convertView.setTag(cvh);
			} else {
				cvh = (CouponViewHolder) convertView.getTag();
			}
			// E.g. recharge_title A and num 2 render as ·A 2张.
			cvh.coupon_type_num_tv.setText("·" + map.get("recharge_title") + " "
					+ map.get("num") + "张");
			return convertView;
		}

		class CouponViewHolder {
			@ViewInject(R.id.coupon_type_num_tv)
			public TextView coupon_type_num_tv;
		}
	}

}
