/*
 * Pay screen for one recharge: initialized reads the extras inside super.onCreate, and onCreate
 * then shows them. The submit tap starts two requests in turn, whose answers both arrive in
 * onComplete and are told apart by how the URL ends. order_sn, saved from the first answer,
 * carries the order into the second. Any findStatus outcome, an error included, ends on
 * ChongzhiRes_aty and closes this screen.
 */
package com.alsavo.yrjwash;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;

import com.alipay.sdk.app.PayTask;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.alsavo.yrjwash.http.Member;
import com.alsavo.yrjwash.mine.ChongzhiRes_aty;

import java.util.Map;

/**
 * 充值支付: recharges "account" with the recharge option "mer_r_id" for "money" (as ShopFgt
 * passes them). Member/rechange makes the recharge order ("order_sn", and the Alipay order
 * string "pay_info"), Alipay pays it, then Member/findStatus tells whether it was paid and
 * ChongzhiRes_aty shows the result.
 */
public class PayForFrigmentAty extends BaseAty {
    @ViewInject(R.id.title_tv)
    public TextView title_tv;
    @ViewInject(R.id.pay_account_tv)
    private TextView pay_account_tv; // 充值账号
    @ViewInject(R.id.pay_money_tv)
    private TextView pay_money_tv; // 支付金额

    private Member member;
    private String m_id;
    private String account;
    private String mer_r_id;
    private String money;
    private String order_sn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title_tv.setText("支付");
        pay_account_tv.setText(account);
        pay_money_tv.setText("￥" + money);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_pay_for_frigment;
    }

    @Override
    protected void initialized() {
        member = new Member();
        // Taken from the signed-in user's info kept by the application.
        m_id = application.getUserInfo().get("m_id");
        account = getIntent().getStringExtra("account");
        mer_r_id = getIntent().getStringExtra("mer_r_id");
        money = getIntent().getStringExtra("money");
    }

    @Override
    protected void requestData() {

    }

    @Override
    @OnClick(R.id.pay_submit_tv)
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.pay_submit_tv:
                // Stays up until an answer arrives; BaseAty's onComplete and onError take it down.
                showProgressDialog();
                member.rechange(m_id, account, mer_r_id, this);
                break;
        }
    }

    @Override
    public void onComplete(String requestUrl, String jsonStr) {
        // super runs first and takes the dialog down before Alipay's screen opens.
        super.onComplete(requestUrl, jsonStr);
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
        if (requestUrl.endsWith("rechange")) {
            Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
            order_sn = data.get("order_sn");
            aliPay(data.get("pay_info"));
        } else if (requestUrl.endsWith("findStatus")) {
            // Any status other than "1", for example "0" or none at all, gives "2", not paid.
            Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
            // "1" when the recharge order is paid.
            showResult("1".equals(data.get("status")) ? "1" : "2");
        }
    }

    @Override
    public void onError(String requestUrl, Map<String, String> error) {
        super.onError(requestUrl, error);
        // A failed rechange only shows its message, so the user can tap again; only a failed
        // status check goes on to the result screen.
        if (requestUrl.endsWith("findStatus")) {
            showResult("2");
        }
    }

    /**
     * PayTask.pay blocks, so it runs on a worker thread; whatever Alipay answers, the server is
     * then asked whether the order was paid.
     */
    private void aliPay(final String pay_info) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Whatever pay returns is not read; the server's findStatus answer alone decides
                // the result.
                new PayTask(PayForFrigmentAty.this).pay(pay_info, true);
                // Back on the main thread, where the dialog has to be shown.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgressDialog();
                        member.findStatus(order_sn, PayForFrigmentAty.this);
                    }
                });
            }
        }).start();
    }

    /**
     * @param status "1" paid, "2" not paid
     */
    private void showResult(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("num", account);
        bundle.putString("price", money);
        startActivity(ChongzhiRes_aty.class, bundle);
        // finish keeps Back from returning to a screen whose order is already settled.
        finish();
    }
}
