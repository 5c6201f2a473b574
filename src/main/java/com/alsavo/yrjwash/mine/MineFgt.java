/*
 * Shows the member's profile summary and serves as a menu to the other account screens. Each
 * onResume shows a loading view and asks Member.memberCenter for fresh data. onComplete then masks
 * the account, fills in the nickname, the balance, coupon and points tiles and the avatar, and
 * shows or hides the unread badge. It also stores the reply as the cached user info. The balance
 * tile text is kept in a field so a tap can pass the number to SurplusAty.
 */
package com.alsavo.yrjwash.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;
import cn.zero.android.common.view.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.milatec.frame.tool.Toolkit;
import com.alsavo.yrjwash.BaseFgt;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.config.Config;
import com.alsavo.yrjwash.http.Member;
import com.alsavo.yrjwash.mine.setting.SettingAty;

import java.util.Map;

/**
 * 说明    <我的>
 */
public class MineFgt extends BaseFgt {
    @ViewInject(R.id.my_head_iv)
    private RoundedImageView my_head_iv;
    @ViewInject(R.id.user_nickname_tv)
    private TextView user_nickname_tv;
    @ViewInject(R.id.user_account_tv)
    private TextView user_account_tv;
    @ViewInject(R.id.have_news_tv)
    private TextView have_news_tv;
    @ViewInject(R.id.surplus_tv)
    private TextView surplus_tv;
    @ViewInject(R.id.coupon_tv)
    private TextView coupon_tv;
    @ViewInject(R.id.integral_tv)
    private TextView integral_tv;
    private Member member;
    private String m_id;
    /**
     * Length of the latest number before its label is appended; it splits each tile text into a
     * number range and a label range.
     */
    private int string_len;
    private Bundle bundle;
    /**
     * Holds the shown tile text, number plus "\n余额", once a reply arrives; it stays "0.00" before
     * that.
     */
    private String balance = "0.00";
    private String coupon_num = "0";
    private String integral = "0";
    private int size = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Avatar edge of 100dp converted to pixels. onActivityCreated runs before onResume, so the
        // value is set before any reply loads the image.
        size = Toolkit.dip2px(getActivity(), 100);
    }

    @Override
    @OnClick({R.id.news_fra_layout, R.id.base_info_lin_layout, R.id.tv_chongzhi,
            R.id.integral_tv, R.id.surplus_tv, R.id.coupon_tv, R.id.feedback_tv, R.id.tv_mine_order, R.id.tv_mine_address, R.id.about_us_tv, R.id.custom_service_tv, R.id.help_center_tv, R.id.setting_iv})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.news_fra_layout:
                startActivity(MineNewsAty.class, null);
                break;
            case R.id.base_info_lin_layout:
                startActivity(MineInfoAty.class, null);
                break;
            case R.id.integral_tv://积分操作
                startActivity(WashIntegralAty.class, null);
                break;
            case R.id.setting_iv:
                startActivity(SettingAty.class, null);
                break;
            case R.id.surplus_tv:
                bundle = new Bundle();
                // Strips the label added in onComplete so SurplusAty gets only the number; for
                // example "12.50\n余额" becomes "12.50".
                bundle.putString("balance", balance.replace("\n余额", ""));
                startActivity(SurplusAty.class, bundle);
                break;
            case R.id.coupon_tv:
                bundle = new Bundle();
                bundle.putString("from", "我的");
                // Opened with empty merchant_id and m_r_id values, and "我的" as the from value.
                bundle.putString("merchant_id", "");
                bundle.putString("m_r_id", "");
                startActivity(WashCouponAty.class, bundle);
                break;
            case R.id.tv_chongzhi:
                startActivity(ChongzhiAty.class, null);
                break;
            case R.id.tv_mine_order:
                startActivity(Order_aty.class, null);
                break;
            case R.id.tv_mine_address:
                startActivity(MineAddress_aty.class, null);
                break;
            case R.id.custom_service_tv:
                startActivity(CustomServiceAty.class, null);
                break;
            case R.id.help_center_tv:
                startActivity(HelpCenterAty.class, null);
                break;
            case R.id.about_us_tv:
                startActivity(AboutUsAty.class, null);
                break;
            case R.id.feedback_tv:
                bundle = new Bundle();
                bundle.putString("f_a_id", "");
                startActivity(FeedbackAty.class, bundle);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_mine;
    }

    @Override
    protected void initialized() {
        member = new Member();
        m_id = application.getUserInfo().get("m_id");
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // If showing the loading view throws IllegalStateException, the view is removed and shown
        // again before the request goes out.
        try {
            showProgressContent();
        } catch (IllegalStateException e) {
            removeProgressContent();
            showProgressContent();
        }
        member.memberCenter(m_id, this);
    }

    @Override
    public void onComplete(String url, String data) {
        super.onComplete(url, data);
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(data);
        if (url.endsWith("memberCenter")) {
            Map<String, String> data1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));

            String s = data1.get("account");
            // Characters 3 to 8 are replaced with six stars, and StringBuffer clamps the end to
            // the length. So "12345678901" becomes "123******01" and "12345" becomes "123******".
            // Accounts of three characters or fewer are shown unchanged.
            if (s != null && s.length() > 3) {
                StringBuffer sb = new StringBuffer(s);
                sb.replace(3, 9, "******");
                s = sb.toString();
            }
            user_account_tv.setText(s);
            user_nickname_tv.setText(data1.get("nickname"));

            balance = data1.get("balance");
            // Given balance "12.50", string_len is 5 and the text "12.50\n余额" has length 8. The
            // helper therefore gets 0–5 for the number and 5–8 for the label; the coupon and
            // points tiles follow the same steps.
            string_len = balance.length();
            balance += "\n余额";
            Config.setTextColorAndSize(getActivity(), surplus_tv, balance, 0, string_len, string_len,
                    balance.length());

            coupon_num = data1.get("coupon_num");
            string_len = coupon_num.length();
            coupon_num += "\n洗衣券";
            Config.setTextColorAndSize(getActivity(), coupon_tv, coupon_num, 0, string_len, string_len,
                    coupon_num.length());

            integral = data1.get("integral");
            string_len = integral.length();
            integral += "\n积分";
            Config.setTextColorAndSize(getActivity(), integral_tv, integral, 0, string_len, string_len,
                    integral.length());

            Glide.with(getActivity()).load(data1.get("head_pic")).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .centerCrop().override(size, size).into(my_head_iv);
            // A message value of "0" hides the unread badge; any other value, including a missing
            // one, shows it.
            if ("0".equals(data1.get("message"))) {
                have_news_tv.setVisibility(View.GONE);
            } else {
                have_news_tv.setVisibility(View.VISIBLE);
            }
            // Replaces the cached user info with this reply, so later reads of getUserInfo see the
            // current account, balance and counts.
            application.setUserInfo(data1);
        }
    }
}
