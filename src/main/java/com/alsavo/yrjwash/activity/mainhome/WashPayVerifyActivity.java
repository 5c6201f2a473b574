/*
 * Shows the outcome screen after a wash order is paid. It reads the order number and flags from
 * the launching Intent, then asks PayVerifyPresenter for payment details and ShareHdPresenter for
 * a share banner, unless the order is a month-card start. The presenters answer through updatapay
 * and updataSharehHd, which fill the bound views. updatapay may also ask CollectCardPresenter for
 * a card, which refreshDialog then shows. A TextToSpeech engine is created at the same time, and
 * its onInit callback announces that the machine has started; share clicks report the chosen
 * channel back to ShareHdPresenter.
 */
package com.alsavo.yrjwash.activity.mainhome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.utils.Log;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.housekeeping.OrderDetailActivity;
import com.alsavo.yrjwash.activity.setting.ContactUsActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.localdata.ShareData;
import com.alsavo.yrjwash.httpPresenter.PayVerifyPresenter;
import com.alsavo.yrjwash.httpPresenter.ShareHdPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.PayVerifyIView;
import com.alsavo.yrjwash.httpPresenter.iview.ShareHdIView;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.CollectCardBean;
import com.alsavo.yrjwash.netbase.iview.CollectCardIView;
import com.alsavo.yrjwash.netbase.netpresenter.CollectCardPresenter;
import com.alsavo.yrjwash.util.CollectCardUtils;
import com.alsavo.yrjwash.util.OtherUtil;
import com.alsavo.yrjwash.util.Utils;

import java.util.Locale;

public class WashPayVerifyActivity extends BaseActivity implements PayVerifyIView, ShareHdIView, TextToSpeech.OnInitListener, CollectCardIView {

    @BindView(R.id.olkey_textView)
    TextView olkeyTextView;
    @BindView(R.id.pay_money_tv)
    TextView payMoneyTv;
    @BindView(R.id.wash_pay_method)
    TextView washPayMethod;
    @BindView(R.id.wash_integral)
    TextView washIntegral;
    @BindView(R.id.shareImageView)
    ImageView shareImageView;
    @BindView(R.id.order_detail_tv)
    TextView orderDetailTv;
    @BindView(R.id.textView70)
    TextView textView70;
    @BindView(R.id.ic_yinlian)
    ImageView icYinlian;
    @BindView(R.id.ic_heand_type)
    ImageView icHeandtype;
    @BindView(R.id.former_price_tv)
    TextView formerPriceTv;
    @BindView(R.id.former_price_wihe_tv)
    TextView formerPriceWiheTv;
    @BindView(R.id.discount_name_tv)
    TextView discountNameTv;
    @BindView(R.id.discount_tv)
    TextView discountTv;
    @BindView(R.id.yunshanfu_layout)
    LinearLayout yunshanfuLayout;
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.textView61)
    TextView textView61;


    private String order_sn = "";
    private String yuYinstats = "";
    private String machine_type = "";
    private String isOtherPay = "";//判断是否是刷卡支付还是普通支付

    private ShareHdPresenter mShareHdPresenter;
    private ShareData mShareData;

    private PayVerifyPresenter mPayVerifyPresenter;

    private TextToSpeech textToSpeechs;
    private CollectCardPresenter collectCardPresenter;

    /**
     * When true, create skips both network requests, and onCreate fills the pay method and points
     * with fixed month-card values instead of server data.
     */
    private boolean isMonthStart;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_wash_pay_verify;
    }

    @Override
    protected void prepare() {
        super.prepare();
        // Each string field keeps its "" default unless Utils.isEmpty rejects the extra, so later
        // equals and contains calls in onCreate, updatapay and yyBofang always have a value to
        // work on.
        if (!Utils.isEmpty(getIntent().getStringExtra("order_sn")))
            order_sn = getIntent().getStringExtra("order_sn");

        if (!Utils.isEmpty(getIntent().getStringExtra("machine_type"))) {
            machine_type = getIntent().getStringExtra("machine_type");
        }

        if (!Utils.isEmpty(getIntent().getStringExtra("yuYinstats"))) {
            yuYinstats = getIntent().getStringExtra("yuYinstats");
        }

        if (!Utils.isEmpty(getIntent().getStringExtra("isOtherPay"))) {
            isOtherPay = getIntent().getStringExtra("isOtherPay");
        }

        // Defaults to false when the extra is absent, as it is for launches through
        // startWashPayVerifyActivity.
        isMonthStart = getIntent().getBooleanExtra("isMonthStart", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        collectCardPresenter = new CollectCardPresenter(this);
        //判断是否是刷卡支付还是普通支付
        if (isOtherPay.equals("cardPay")) {
            textView23.setVisibility(View.INVISIBLE);
            orderDetailTv.setVisibility(View.INVISIBLE);
            textView61.setVisibility(View.INVISIBLE);
            olkeyTextView.setVisibility(View.INVISIBLE);
            textView70.setVisibility(View.INVISIBLE);
        }
        //月卡套餐直接展示结果
        if (isMonthStart) {
            washPayMethod.setText("月卡套餐");
            washIntegral.setText("0积分");
        }
    }

    /**
     * Only order_sn is put in the Intent. The screen then treats the order as a normal one:
     * isMonthStart is false, isOtherPay is not "cardPay", and there is no speech because
     * yuYinstats is not "OK".
     */
    public static void startWashPayVerifyActivity(Context context, String order_sn) {
        Intent washPayVerifyIntent = new Intent(context, WashPayVerifyActivity.class);
        washPayVerifyIntent.putExtra("order_sn", order_sn);
        context.startActivity(washPayVerifyIntent);
    }

    @Override
    public void updatapay(String pay_type, String discount_name, String discount_price, String total_price,
                          String order_price, String olkey, String pay_name, String integral, String collect) {
        // Pay types "11" and "12" both show icYinlian and hide icHeandtype. Any other value,
        // including "", shows icHeandtype instead.
        switch (pay_type) {
            case "11":
                icYinlian.setVisibility(View.VISIBLE);
                icHeandtype.setVisibility(View.GONE);
                break;
            case "12":
                icYinlian.setVisibility(View.VISIBLE);
                icHeandtype.setVisibility(View.GONE);
                break;
            default:
                icYinlian.setVisibility(View.GONE);
                icHeandtype.setVisibility(View.VISIBLE);
                break;
        }

        // With a discount name, the original-price and discount rows appear. For example,
        // order_price "10.00" and discount_price "2.00" display as "￥ 10.00" and "-￥ 2.00".
        // payMoneyTv shows total_price exactly as received in both branches, because nothing here
        // computes it.
        if (discount_name != null && !discount_name.equals("")) {
            formerPriceTv.setVisibility(View.VISIBLE);
            formerPriceWiheTv.setVisibility(View.VISIBLE);
            yunshanfuLayout.setVisibility(View.VISIBLE);
            payMoneyTv.setText(total_price);
            formerPriceTv.setText("￥ " + order_price);
            discountNameTv.setText(discount_name);
            discountTv.setText("-￥ " + discount_price);
        } else {
            formerPriceTv.setVisibility(View.GONE);
            formerPriceWiheTv.setVisibility(View.GONE);
            yunshanfuLayout.setVisibility(View.GONE);
            payMoneyTv.setText(total_price);
        }

        washPayMethod.setText(pay_name);
        washIntegral.setText(integral + "积分");

        // When collect is "1", a card request is made for this order; the result comes back
        // through refreshDialog.
        if (collect.equals("1")) collectCardPresenter.getCollectCardApi(order_sn);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        mPayVerifyPresenter = new PayVerifyPresenter(this);
        mShareHdPresenter = new ShareHdPresenter(this);
        // The engine starts up asynchronously and calls onInit on this activity when it is ready,
        // so speech begins there and not here.
        textToSpeechs = new TextToSpeech(this, this);
        // The share banner is requested with the stored user id. The activity receives it through
        // updataSharehHd, which also stores the data used by the share click.
        if (!isMonthStart) {
            mPayVerifyPresenter.payverify(order_sn);
            mShareHdPresenter.fetch(UserSp.getInstance().getKEY_USER_ID());
        }
    }

    @OnClick({R.id.shareImageView, R.id.order_detail_tv, R.id.contact_us_tv, R.id.faultRestartTextView
            , R.id.accomplish_yv_bt})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.shareImageView:
                showShareDialog(mShareData);
                break;
            case R.id.order_detail_tv:
                Intent orderDetailIntent = new Intent();
                orderDetailIntent.putExtra("order_sn", order_sn);
                orderDetailIntent.setClass(this, OrderDetailActivity.class);
                startActivity(orderDetailIntent);
                break;
            case R.id.contact_us_tv:
                intent = new Intent(this, ContactUsActivity.class);
                startActivity(intent);
                break;
            case R.id.accomplish_yv_bt:
                // Result code 13 is set before finish so the launching activity receives it in its
                // result callback.
                setResult(13);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void shareItemCallBack(View view, String shareType, int position) {
        super.shareItemCallBack(view, shareType, position);
        // A shareType matching no case is still submitted, with share_status left as "".
        String share_status = "";
        switch (shareType) {
            case "微信":
                // Returning here skips submitShareType, so no share is recorded for either WeChat
                // channel when this check fails.
                if (!OtherUtil.isWebchatAvaliable(this)) {
                    return;
                }
                share_status = "Wx";
                break;
            case "朋友圈":
                if (!OtherUtil.isWebchatAvaliable(this)) {
                    return;
                }
                share_status = "WxFriends";
                break;
            case "QQ":
                share_status = "QQ";
                break;
            case "QQ空间":
                share_status = "Qzone";
                break;
            case "微博":
                share_status = "Weibo";
                break;
        }
        mShareHdPresenter.submitShareType(UserSp.getInstance().getKEY_USER_ID(), share_status);
    }

    @Override
    public void updataSharehHd(ShareData shareData, String share_img) {
        // Held for the shareImageView click. It stays null until this callback arrives, including
        // for month-card starts, where fetch is never called.
        this.mShareData = shareData;
        RequestOptions options = new RequestOptions();
        // DiskCacheStrategy.NONE keeps the banner out of Glide's disk cache, so a new activity
        // instance fetches share_img again. Glide.with(this) ties the request to this activity's
        // lifecycle.
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).load(share_img)
                .apply(options)
                .into(shareImageView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is set to null after shutdown so that yyBofang's null check skips any later
        // speak call.
        if (textToSpeechs != null) {
            textToSpeechs.stop();
            textToSpeechs.shutdown();
            textToSpeechs = null;
        }
    }

    public void yyBofang() {
        // Speech happens only when yuYinstats is "OK". The machine_type substrings are tested in
        // order and the first match wins, so "100177" speaks the first message, not the "177" one.
        // QUEUE_FLUSH drops any utterance still waiting.
        if (textToSpeechs != null && yuYinstats.equals("OK")) {
            if (machine_type.contains("100")) {
                String yytext100 = "洗衣机已启动";
                textToSpeechs.speak(yytext100, TextToSpeech.QUEUE_FLUSH, null);
            } else if (machine_type.contains("101")) {
                String yytext101 = "洗衣机已启动";
                textToSpeechs.speak(yytext101, TextToSpeech.QUEUE_FLUSH, null);
            } else if (machine_type.contains("102")) {
                String yytext102 = "您已开始烘干";
                textToSpeechs.speak(yytext102, TextToSpeech.QUEUE_FLUSH, null);
            } else if (machine_type.contains("177")) {
                String yytext103 = "洗鞋机已启动";
                textToSpeechs.speak(yytext103, TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            Log.d("11", "语音初始化成功");
            // The language is set only on success, but yyBofang is called after either branch.
            textToSpeechs.setLanguage(Locale.CHINA);
        } else {
            Log.d("11", "语音初始化失败");
        }
        yyBofang();
    }

    @Override
    public void refreshDialog(CollectCardBean.DataBean.ListBean data) {
        // The card data from CollectCardPresenter is passed straight to CollectCardUtils, which
        // opens the dialog with this activity as its context.
        CollectCardUtils.openCollectCardDialog(this, data);
    }
}
