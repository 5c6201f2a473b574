/*
 * Shows the wash that was chosen before this screen, lets the member pick a wash coupon, and pays.
 * The intent extras are parsed in initialized() and shown in onCreate. A tap on pay checks the
 * balance and places the order, and onComplete chains payOrder on the addOrder reply before
 * finishing with RESULT_OK. coupon_id is the only state that changes on this screen; it is set
 * when WashCouponAty returns.
 */
package com.alsavo.yrjwash.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.http.Order;
import com.alsavo.yrjwash.mine.WashCouponAty;

import java.util.Map;

/**
 * 支付洗衣: the wash HomeFgt read with Order/readAddOrder ("data": merchant_id, m_r_id, worktime,
 * money, money_id, balance, member_coupon, recharge_title, address), the machine's "goods_name" and
 * "goods_id", and "is_free". Paying places the order (Order/addOrder, with the chosen wash coupon)
 * and pays it from the balance (Order/payOrder); the result RESULT_OK makes HomeFgt reload.
 */
public class PayForWashingAty extends BaseAty {
    @ViewInject(R.id.title_tv)
    public TextView title_tv;
    @ViewInject(R.id.type_of_work_tv)
    private TextView type_of_work_tv; // 洗衣类型
    @ViewInject(R.id.worktime_tv)
    private TextView worktime_tv; // 时长
    @ViewInject(R.id.location_tv)
    private TextView location_tv; // 地址
    @ViewInject(R.id.goods_name_tv)
    private TextView goods_name_tv; // 型号
    @ViewInject(R.id.money_tv)
    private TextView money_tv; // 价格
    @ViewInject(R.id.free_tv)
    private TextView free_tv; // 免费提示
    @ViewInject(R.id.coupon_tv)
    private TextView coupon_tv; // 洗衣券
    @ViewInject(R.id.surplus_tv)
    private TextView surplus_tv; // 余额

    /**
     * Request code that onActivityResult checks to tell the coupon screen's answer apart from any
     * other result.
     */
    private static final int COUPON_REQUEST = 1;

    private Order order;
    private String m_id;
    private Map<String, String> data;
    private String goods_name;
    private String goods_id;
    private String is_free;
    /**
     * An empty string means no coupon. It is sent to addOrder as it is, and it also switches the
     * balance check on.
     */
    private String coupon_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: data, goods_name and is_free are set only in initialized(), and the
        // lines below read them, so they rely on BaseAty having called initialized() during
        // super.onCreate.
        super.onCreate(savedInstanceState);
        title_tv.setText("支付");
        type_of_work_tv.setText(data.get("recharge_title"));
        // worktime is shown in minutes, so a value of "30" appears as "30分钟".
        worktime_tv.setText(data.get("worktime") + "分钟");
        location_tv.setText(data.get("address"));
        goods_name_tv.setText(goods_name);
        money_tv.setText("￥" + data.get("money"));
        coupon_tv.setText(data.get("member_coupon") + "张可用");
        surplus_tv.setText("余额￥" + data.get("balance"));
        // "1" marks a free wash for this member.
        free_tv.setVisibility("1".equals(is_free) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_pay_for_washing;
    }

    @Override
    protected void initialized() {
        order = new Order();
        // m_id identifies the paying member in both addOrder and payOrder.
        m_id = application.getUserInfo().get("m_id");
        // The whole readAddOrder data object arrives as one JSON string extra and is flattened
        // here to string values.
        data = JSONUtils.parseKeyAndValueToMap(getIntent().getStringExtra("data"));
        goods_name = getIntent().getStringExtra("goods_name");
        goods_id = getIntent().getStringExtra("goods_id");
        is_free = getIntent().getStringExtra("is_free");
    }

    @Override
    protected void requestData() {

    }

    @Override
    @OnClick({R.id.coupon_lin_layout, R.id.enter_pay_tv})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.coupon_lin_layout: // 选择洗衣券
                // member_coupon is compared as text, so only the exact string "0" blocks the
                // coupon screen.
                if ("0".equals(data.get("member_coupon"))) {
                    showErrorTip("您没有洗衣券");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("from", "充值");
                bundle.putString("merchant_id", data.get("merchant_id"));
                bundle.putString("m_r_id", data.get("m_r_id"));
                startActivityForResult(WashCouponAty.class, bundle, COUPON_REQUEST);
                break;
            case R.id.enter_pay_tv: // 支付
                // Without a coupon the balance must cover the price; a coupon's order is priced by
                // the server.
                if ("".equals(coupon_id) && Double.parseDouble(data.get("balance")) < Double.parseDouble(data.get("money"))) {
                    showErrorTip("余额不足，请先充值");
                    return;
                }
                showProgressDialog();
                // Only the first request starts here; payOrder follows from onComplete once the
                // order exists.
                order.addOrder(m_id, data.get("merchant_id"), data.get("m_r_id"), data.get("worktime"), coupon_id,
                        data.get("money"), data.get("money_id"), goods_id, this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == COUPON_REQUEST && resultCode == RESULT_OK && intent != null) {
            // Replaces any earlier choice, and the label stops showing the coupon count and says a
            // coupon is chosen.
            coupon_id = intent.getStringExtra("coupon_id");
            coupon_tv.setText("已选择洗衣券");
        }
    }

    @Override
    public void onComplete(String requestUrl, String jsonStr) {
        super.onComplete(requestUrl, jsonStr);
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
        // Requests are told apart by the end of their URL: addOrder leads to payOrder, and
        // payOrder closes the screen.
        if (requestUrl.endsWith("addOrder")) {
            // The placed order (order_id, order_sn, money) is paid from the balance.
            Map<String, String> order_data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
            showProgressDialog();
            // The amount paid is the money the server returned for the placed order, not the price
            // shown on screen, so a price changed by a coupon reaches payOrder.
            order.payOrder(m_id, order_data.get("order_id"), order_data.get("money"), this);
        } else if (requestUrl.endsWith("payOrder")) {
            showRightTip(map.get("message"));
            // RESULT_OK with an empty intent tells the opener that the payment went through.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}
