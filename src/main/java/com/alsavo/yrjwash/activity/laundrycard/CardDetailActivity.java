/*
 * Shows the terms of one laundry card, identified by the "dis_id" intent extra, and takes the user
 * through buying it. Card details fetched in create are shown by refreshCardDetail. The buy button
 * asks CardDetailPresenter to place the order, and goToPay opens a bottom sheet whose ThreePayView
 * reports the chosen method to chooseListener. For the Alipay and WeChat choices,
 * NetCardDetailPresenter creates an order, and gotoopay hands its data to the matching SDK. The
 * Alipay result comes back through handler on the main thread, and the WeChat result through
 * wxPayCallBack. dis_id and mPayDialog carry state between these steps.
 */
package com.alsavo.yrjwash.activity.laundrycard;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.galtaria.app.PaymentTask;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.setting.ContactUsActivity;
import com.alsavo.yrjwash.activity.wallet.MyCardListActivity;
import com.alsavo.yrjwash.activity.wallet.MyWalletActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.base.BaseApp;
import com.alsavo.yrjwash.entity.bean.CardDetailBean;
import com.alsavo.yrjwash.entity.bean.CardOrderAddBean;
import com.alsavo.yrjwash.httpPresenter.CardDetailPresenter;
import com.alsavo.yrjwash.httpPresenter.ThreePayPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.CardDetailIView;
import com.alsavo.yrjwash.httpPresenter.iview.ThreePayIView;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.NetCardDetailPresenter;
import com.alsavo.yrjwash.netbase.bean.CreateOrder;
import com.alsavo.yrjwash.netbase.bean.WingPayBean;
import com.alsavo.yrjwash.netbase.iview.NetCardDetailIvew;
import com.alsavo.yrjwash.netbase.iview.WindPayView;
import com.alsavo.yrjwash.netbase.netpresenter.WingPayPresenter;
import com.alsavo.yrjwash.threeApi.alipay.PayResult;
import com.alsavo.yrjwash.util.CommonUtil;
import com.alsavo.yrjwash.util.EnlargeReduceListener;
import com.alsavo.yrjwash.view.ThreePayView;
import com.unionpay.UPPayAssistEx;

import xhh.mvp.view.toast.XToast;

/**
 * 卡卷详情
 */
public class CardDetailActivity extends BaseActivity implements CardDetailIView, ThreePayIView, ThreePayView.OnChooseListener, NetCardDetailIvew, WindPayView {


    /**
     * These views are assigned by CardDetailActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, and they are null before that. They are package-private so the binding class in
     * this package can set them.
     */
    TextView discountDescTextView;
    TextView limitCountTextView;
    TextView tv_buy_card;
    /**
     * The card id is sent with the detail fetch, the order placed by the buy button and each
     * createOrder call. An empty value therefore closes the screen in create.
     */
    private String dis_id;
    TextView price_desc_tv;
    TextView limitDaysTip;
    TextView limitCountTip;

    private CardDetailPresenter mCardDetailPresenter;
    private ThreePayPresenter mThreePayPresenter;
    private CardOrderAddBean.DataBean mCardOrderAddBean;
    /**
     * This field is set only once the dialog builds its view in goToPay. chooseListener dismisses
     * it after every choice, so a choice must arrive through that dialog.
     */
    private BaseNiceDialog mPayDialog;
    private NetCardDetailPresenter netCardDetailPresenter;

    private boolean Yunpayindex = false;
    private UPPayAssistEx upPayAssistEx = new UPPayAssistEx();   //云闪付

    private WingPayPresenter wingPayPresenter;

    @Override
    protected void prepare() {
        super.prepare();
        // A missing extra yields null, which the TextUtils.isEmpty check in create treats the same
        // as an empty string.
        dis_id = getIntent().getStringExtra("dis_id");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_card_detail;
    }

    @Override
    public void ThreePayState(final int _Pay, int _code) {
        // Only _code 0 does anything, opening the wallet screen. _Pay and other codes are ignored.
        if(0 == _code) {
            startActivity(new Intent(CardDetailActivity.this, MyWalletActivity.class));

        }
    }
    private BroadcastReceiver broadcastReceiver;

    @Override
    public void registerWxPayMessageBroadcastReceiver(BroadcastReceiver _broadcastReceiver, IntentFilter intentFilter) {
        // The reference is kept so onDestroy can unregister the receiver. If this method is called
        // again, only the most recent receiver is remembered.
        broadcastReceiver = _broadcastReceiver;
        // The new Handler is tied to the calling thread's looper, so onReceive runs on that
        // thread.
        registerReceiver(_broadcastReceiver, intentFilter, null, new Handler());
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addTitleName("确认购卡");
        mCardDetailPresenter = new CardDetailPresenter(this);
        mThreePayPresenter = new ThreePayPresenter(this);
        netCardDetailPresenter = new NetCardDetailPresenter(this);
        wingPayPresenter = new WingPayPresenter(this, true, false, false, false);

        // Without a card id nothing can be fetched or bought, so the screen shows an error toast
        // and closes.
        if (TextUtils.isEmpty(dis_id)) {
            XToast.makeImg("数据获取失败").show();
            finish();
        } else {
            //请求详情数据
            mCardDetailPresenter.fetchCardDetail(UserSp.getInstance().getKEY_USER_ID(), dis_id);
        }
        tv_buy_card.setOnTouchListener(new EnlargeReduceListener());
    }

    @Override
    public void refreshCardDetail(CardDetailBean.DataBean.CardDataBean card_data) {
        discountDescTextView.setText(card_data.getDiscount_desc());
        // The count is inserted between fixed Chinese text. For example, a limit count of 2 gives
        // "每天免费2次".
        limitCountTextView.setText("每天免费" + card_data.getLimit_count() + "次");
        price_desc_tv.setText(card_data.getPrice_desc());
        limitDaysTip.setText("有效期为" + card_data.getLimit_days() + "天，自购买当日起即刻生效");
        limitCountTip.setText("每天免费" + card_data.getLimit_count() + "次，超出按正常收费");
    }


    @Override
    public void goToPay(final CardOrderAddBean.DataBean cardOrderAdd) {
        mCardOrderAddBean = cardOrderAdd;
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_three_pay_bottom)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // convertView runs when the dialog builds its layout, and it is the only
                        // place mPayDialog is assigned.
                        mPayDialog = dialog;
                        ThreePayView threePayView = holder.getView(R.id.ThreePayView);
                        // The amount is the order's money followed by 元, so a money value of 9.9
                        // shows as "9.9元".
                        threePayView.setPrice(cardOrderAdd.getMoney() + "元");
                        threePayView.setOnChooseListener(CardDetailActivity.this);
                    }
                })
                .setShowBottom(true)
                .setHeight(LinearLayout.LayoutParams.MATCH_PARENT)
                .show(getSupportFragmentManager());
    }

    /**
     * Clicks on both customer_service and tv_buy_card come here through the view binding. Buying
     * does not pay directly; it sends the user id and dis_id to CardDetailPresenter.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customer_service:
                startActivity(new Intent(CardDetailActivity.this, ContactUsActivity.class));
                break;
            case R.id.tv_buy_card:
                mCardDetailPresenter.payCardOrder(UserSp.getInstance().getKEY_USER_ID(), dis_id);
                break;
        }
    }

    @Override
    public void chooseListenerBt(int type_id, View v) {

    }

    @Override
    public void chooseListener(int type_id, View v) {
        // Types 0 and 1 create an order with that number as the pay type, matching the type_pay
        // cases 0 and 1 in gotoopay. Types 3, 11 and 14 only show a "not yet open" toast, and any
        // other value does nothing.
        switch (type_id) {
            case 0:
                showLoading();
                netCardDetailPresenter.createOrder(UserSp.getInstance().getKEY_USER_ID(), 0, dis_id);

                break;
            case 1:
                showLoading();
                netCardDetailPresenter.createOrder(UserSp.getInstance().getKEY_USER_ID(), 1, dis_id);
                break;
            case 3:
                //钱包支付
                XToast.make("暂未开放").show();
                break;
            case 11:
                //网银支付
                XToast.make("暂未开放").show();
                break;
            case 14:
                //快捷支付
                XToast.make("暂未开放").show();
                break;
        }
        // This runs for every type, so the sheet closes even when the chosen method is
        // unsupported.
        mPayDialog.dismiss();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that registerWxPayMessageBroadcastReceiver stored, if any.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds CardDetailActivity_ViewBinding by class name and fills the view
        // fields. Those fields are null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    public void gotoopay(CreateOrder.DataBean data, int type_pay) {
        // type_pay picks the SDK: 0 for Alipay, 1 for WeChat and 11 for quick pay through
        // payCloudQuickPay. Any other value is ignored, and placing default first does not change
        // which case matches.
        switch (type_pay) {
            default:
                break;
            case 0: {
                //支付宝
                final String payInfo = data.getPay_info();
                // PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread. The
                // result string is then posted to handler, which processes it on the main thread.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(CardDetailActivity.this);
                        String result = alipay.pay(payInfo, true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
            }
            case 1: {
                //微信
                //微信支付注册
                BaseApp.registToWX();
                //判断是否安装微信
                boolean isWechat = CommonUtil.isWxAppInstalledAndSupported(CardDetailActivity.this);
                if (isWechat) {
                    //自己服务器返回的第三方微信信息配置
                    CreateOrder.DataBean.WxInfoBean wxdata = data.getWx_info();

                    // Each PayReq field is copied unchanged from wx_info, so the server-supplied
                    // sign still matches the values sent to WeChat.
                    PayReq payReq = new PayReq();
                    payReq.appId = wxdata.getAppid();//微信appiD
                    payReq.partnerId = wxdata.getPartnerid(); //商户号
                    payReq.prepayId = wxdata.getPrepayid();//预订单号
                    payReq.nonceStr = wxdata.getNoncestr();//随机字符
                    payReq.sign = wxdata.getSign();  //签名

                    payReq.packageValue = wxdata.getPackageX();
                    payReq.timeStamp = wxdata.getTimestamp();
                    BaseApp.getWxApi().sendReq(payReq);
                } else
                    XToast.makeImg("您的手机还没有安装微信哦!").show();
                break;
            }
            case 11: {
                //云闪付
                payCloudQuickPay(data.getPay_info());
                break;
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the Alipay runnable posts to this handler, so msg.what is not checked and
            // msg.obj is always parsed as the result string.
            PayResult payResult = new PayResult((String) msg.obj);
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // On success the card list opens and this screen closes. Every other status shows
                // a failure toast and leaves the user here.
                startActivity(new Intent(CardDetailActivity.this, MyCardListActivity.class));
                finish();
            } else {
                XToast.make("支付失败").show();
            }
        }
    };

    /**
     * 调用云闪付支付
     */
    private void payCloudQuickPay(String AppPayRequest) {
        //标记为快捷支付
        Yunpayindex = true;
        // AppPayRequest 服务器返回的交易流水号
        String tn = AppPayRequest;
        // A null or empty transaction number stops here, before the SDK is called.
        if (tn == null || tn.equals("")) {
            XToast.make("订单获取错误请重新获取").show();
        } else {
            upPayAssistEx.startPay(CardDetailActivity.this, null, null, tn, "00");
        }
    }

    @Override
    public void wxPayCallBack(int errCode) {
        // errCode 0 opens the card list and closes this screen. Any other code shows an error
        // toast and keeps the user here.
        switch (errCode) {
            case 0:
                // 支付成功
                startActivity(new Intent(CardDetailActivity.this, MyCardListActivity.class));
                finish();
                break;
            default:
                XToast.makeImg("支付失败").errorImg().show();
                break;
        }

    }

    @Override
    public void WingPayCallbackData(WingPayBean.DataBean dataBean) {
        // A null result leaves the screen unchanged, with no toast.
        if (dataBean == null) {
            return;
        }
        Log.d("翼支付回调", dataBean.getYzf_info() + "");
        PaymentTask paymentTask = new PaymentTask(this);
        paymentTask.pay(dataBean.getYzf_info(), getResources().getString(R.string.licence));
    }
}
