/*
 * Shows the outcome of a paid order, identified by the order number passed in. On creation it
 * starts a five-second countdown, during which the back-to-home text cannot be clicked. It also
 * posts the order number to a status endpoint: a reply fills in the start code and order price,
 * and an error closes the page. The contact text opens the contact screen, and the back text
 * closes the page.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.setting.ContactUsActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.FindStatusBean;
import com.alsavo.yrjwash.model.HttpModel;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 点击支付之后,跳转到的,交验,支付情况activity
 */
@Deprecated
public class PayVerifyActivity extends BaseActivity {

    @BindView(R.id.start_code_tv)
    TextView startCodeTv;
    @BindView(R.id.go_back_tv)
    TextView goBackTv;
    @BindView(R.id.payMoneyTv)
    TextView payMoneyTv;
    //订单号
    private String order_sn;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay_verify;
    }

    @Override
    protected void prepare() {
        super.prepare();
        // The order number must be present, because it is the only value sent in the status
        // request.
        order_sn = getIntent().getStringExtra("order_sn");
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Stays disabled until the countdown's onFinish.
        goBackTv.setClickable(false);
        CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4999 ms left shows 4.
                goBackTv.setText("返回首页(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                goBackTv.setClickable(true);
                goBackTv.setText("返回首页");
            }
        };
        countDownTimer.start();

        Map<String, String> map = new HashMap<>();
        map.put("order_sn", order_sn);
        // The single form field order_sn identifies the order to the endpoint.
        HttpModel<FindStatusBean> findStatusBeanHttpModel = new HttpModel<>("https://www.laundry-service.example/index.php/Api/Order/findStatus");
        findStatusBeanHttpModel.postData(FindStatusBean.class, map, new HttpModel.CallBack<FindStatusBean>() {

            @Override
            public void success(String requestUrl, FindStatusBean data) {

                // An empty or missing key shows a prompt to call support instead of a code.
                String olkey = data.getData().getOLKEY();
                startCodeTv.setText(TextUtils.isEmpty(olkey) ? "还是打客服电话吧" : olkey);
                String order_price = data.getData().getOrder_price();
                payMoneyTv.setText(order_price);
            }

            @Override
            public void error(String requestUrl, String message) {
                // Any request failure leaves the page.
                finish();
            }
        });
    }


    @OnClick({R.id.contact_us_tv, R.id.go_back_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contact_us_tv://联系客服
                startActivity(new Intent(this, ContactUsActivity.class));
                break;
            case R.id.go_back_tv://返回首页
                finish();
                break;
        }
    }
}
