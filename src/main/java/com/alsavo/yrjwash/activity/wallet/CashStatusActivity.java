/*
 * Shows the user's deposit status and drives either paying the deposit or asking for it back. Each
 * onResume asks MyCashStatusPresenter for the status, and the callbacks either fill the status
 * layout or show the empty image. The submit button hands the user id, the stored mPay_status and
 * the chosen pay option to CreateOrderPresenter. From there the view callbacks lead to goToPay,
 * gotoopay or goToCashRefund. Alipay payment runs on a worker thread whose result comes back
 * through the handler; WeChat results come through wxPayCallBack. A successful payment closes the
 * activity.
 */
package com.alsavo.yrjwash.activity.wallet;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.othershe.nicedialog.XDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.others.WebActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.base.BaseApp;
import com.alsavo.yrjwash.entity.bean.CashOrderAdd;
import com.alsavo.yrjwash.httpPresenter.MyCashStatusPresenter;
import com.alsavo.yrjwash.httpPresenter.ThreePayPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.MyCashStatusIView;
import com.alsavo.yrjwash.httpPresenter.iview.ThreePayIView;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.CreateOrderPresenter;
import com.alsavo.yrjwash.netbase.bean.CreateOrder;
import com.alsavo.yrjwash.netbase.iview.CreateOrderIview;
import com.alsavo.yrjwash.threeApi.alipay.PayResult;
import com.alsavo.yrjwash.util.CommonUtil;
import com.alsavo.yrjwash.util.PermissionUtil;
import com.alsavo.yrjwash.view.ThreePayView;

import butterknife.BindView;
import butterknife.OnClick;
import xhh.mvp.view.toast.XToast;

public class CashStatusActivity extends BaseActivity implements MyCashStatusIView, ThreePayIView, CreateOrderIview {

    @BindView(R.id.pay_price)
    TextView payPrice;
    @BindView(R.id.cash_desc)
    TextView cashDesc;
    @BindView(R.id.refundTip)
    TextView refundTip;
    @BindView(R.id.ThreePayView)
    ThreePayView ThreePayView;
    @BindView(R.id.reg_accede_cb)
    CheckBox regAccedeCb;
    @BindView(R.id.reg_agreement_tv)
    TextView regAgreementTv;
    @BindView(R.id.serviceTel)
    TextView serviceTel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.CashStatusLayout)
    LinearLayout CashStatusLayout;
    @BindView(R.id.emptyNotCashImageView)
    ImageView emptyNotCashImageView;
    private MyCashStatusPresenter mMyCashStatusPresenter;
    private ThreePayPresenter mThreePayPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_cash_status;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only once, so the status reloads after coming back from a
        // payment app or another screen.
        showLoading();
        mMyCashStatusPresenter.fetchMyCashStatus(UserSp.getInstance().getKEY_USER_ID());

    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // All three presenters receive this activity as their view, and the resume and click paths
        // use them.
        mMyCashStatusPresenter = new MyCashStatusPresenter(this);
        mThreePayPresenter = new ThreePayPresenter(this);
        createOrderPresenter = new CreateOrderPresenter(this);
    }

    private CreateOrderPresenter createOrderPresenter;

    /**
     * Reveals the status layout, hides the empty image, and keeps mPay_status for the next submit
     * click to pass on.
     */
    @Override
    public void refreshMyCashStatusInfo(String desc, String price, String enterText, String mPay_status) {
        CashStatusLayout.setVisibility(View.VISIBLE);
        emptyNotCashImageView.setVisibility(View.GONE);
        cashDesc.setText(desc);
        payPrice.setText(price);
        tvSubmit.setText(enterText);
        this.mPay_status = mPay_status;
    }

    /**
     * Confirmation comes first; only the confirm button shows loading and sends the refund request
     * through CreateOrderPresenter.Cashrefund.
     */
    @Override
    public void goToCashRefund() {
        XDialog.newDialog()
                .setTitle("温馨提示")
                .setMsg("押金一般在1-7个工作日内退回，在此期间，您将不能使用示例共享洗衣机，确认要申请退款？")
                .setBtn1("确认申请", new XDialog.OnButtonClick() {
                    @Override
                    public void buttonClick(View v) {
                        showLoading();
                        createOrderPresenter.Cashrefund(UserSp.getInstance().getKEY_USER_ID());
                    }
                })
                .setBtn2("取消")
                .show2b(getSupportFragmentManager());
    }

    /**
     * Reports whether the agreement check box is ticked at the moment of the call.
     */
    @Override
    public boolean agreeWithTheProtocol() {
        return regAccedeCb.isChecked();
    }

    /**
     * Disables and restyles the submit button; nothing in this class turns it back on.
     */
    @Override
    public void setEnterUnClick() {
        tvSubmit.setClickable(false);
        tvSubmit.setTextColor(Color.BLACK);
        tvSubmit.setBackgroundResource(R.drawable.shape_btn_unclickable);
    }

    /**
     * payCode 0 closes the screen. Any other code only hides the loading shown by goToPay, leaving
     * the user on the page to try again. payType is not read.
     */
    @Override
    public void ThreePayState(int payType, int payCode) {
        if (payCode == 0) {
            finish();
        } else {
            dismissLoading();
        }
    }

    private BroadcastReceiver broadcastReceiver;

    @Override
    public void registerWxPayMessageBroadcastReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        this.broadcastReceiver = broadcastReceiver;
        // Registered without a broadcast permission. The receiver is kept so onDestroy can
        // unregister it.
        registerReceiver(broadcastReceiver, intentFilter, null, null);
    }

    /**
     * errCode 0 counts as success and closes the screen; any other value only shows a failure
     * toast.
     */
    @Override
    public void wxPayCallBack(int errCode) {
        if (errCode == 0) {
            XToast.make("支付成功").show();
            finish();
        } else {
            XToast.makeImg("支付失败").errorImg().show();
        }
    }

    /**
     * Closes the screen rather than reloading it in place.
     */
    @Override
    public void refreshData() {
        finish();
    }

    /**
     * Opposite of refreshMyCashStatusInfo: hides the status layout and shows only the empty image.
     */
    @Override
    public void setNotCash() {
        CashStatusLayout.setVisibility(View.GONE);
        emptyNotCashImageView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen where no receiver was ever registered, because
        // unregistering an unknown receiver throws IllegalArgumentException.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    @OnClick({R.id.refundTip, R.id.tv_submit, R.id.reg_agreement_tv, R.id.serviceTel})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.reg_agreement_tv:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("showWhat", "cashPledge");
                startActivity(intent);
                break;
            case R.id.serviceTel:
                PermissionUtil.callPhone(this, "4000000000", getSupportFragmentManager());
                break;
            case R.id.tv_submit:
                // Options 0 and 1 send the same request and pass the position along; any other
                // checked value sends nothing.
                int checkedId = ThreePayView.getChecked();
                switch (checkedId) {
                    case 0: //支付宝
                        createOrderPresenter.enterButtonClick(UserSp.getInstance().getKEY_USER_ID(), mPay_status, checkedId);
                        break;
                    case 1: //微信
                        createOrderPresenter.enterButtonClick(UserSp.getInstance().getKEY_USER_ID(), mPay_status, checkedId);
                        break;
                }
                break;
            case R.id.refundTip:
                XDialog.newDialog()
                        .setTitle("由于当前版本自动退款功能还在升级中，目前仅支持人工退款，对您带来的不便表示深刻的抱歉。")
                        .setBtn1("我知道了")
                        .show1bNoMsg(getSupportFragmentManager());
                break;
        }
    }

    /**
     * Set by refreshMyCashStatusInfo and null until the first status arrives; passed as-is to
     * enterButtonClick.
     */
    private String mPay_status;

    /**
     * Reads the checked option again instead of reusing the one from the click, so a change in
     * between decides the channel. Loading is shown before either payment call.
     */
    @Override
    public void goToPay(final CashOrderAdd.DataBean cashOrderAddBean) {
        showLoading();
        int checkedId = ThreePayView.getChecked();
        switch (checkedId) {
            case 0: //支付宝
                mThreePayPresenter.aliPay("押金支付", "支付", cashOrderAddBean.getMoney(), cashOrderAddBean.getOrder_sn(), cashOrderAddBean.getAliP_notify_url());
                break;
            case 1: //微信
                mThreePayPresenter.wxPayForGenerateReservation(cashOrderAddBean.getOrder_sn(), cashOrderAddBean.getMoney(), cashOrderAddBean.getWXin_notify_url());
                break;
        }
    }

    @Override
    public void gotoopay(CreateOrder.DataBean mdata) {
        showLoading();
        int checkedId = ThreePayView.getChecked();
        switch (checkedId) {
            case 0: //支付宝
                // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. The
                // raw result string is posted back as a message with what set to 1, which the
                // handler does not check.
                final String payInfo = mdata.getPay_info();
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(CashStatusActivity.this);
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
            case 1: //微信
                // Registers with WeChat before checking the install. The PayReq fields are copied
                // one to one from the server's wx_info, and the outcome arrives outside this
                // method.
                BaseApp.registToWX();
                boolean isWechat = CommonUtil.isWxAppInstalledAndSupported(this);
                if (isWechat) {
                    CreateOrder.DataBean.WxInfoBean wxdata = mdata.getWx_info();
                    PayReq payReq = new PayReq();
                    payReq.appId = wxdata.getAppid();
                    payReq.partnerId = wxdata.getPartnerid();
                    payReq.prepayId = wxdata.getPrepayid();
                    payReq.nonceStr = wxdata.getNoncestr();
                    payReq.sign = wxdata.getSign();
                    payReq.packageValue = wxdata.getPackageX();
                    payReq.timeStamp = wxdata.getTimestamp();
                    BaseApp.getWxApi().sendReq(payReq);
                } else {
                    XToast.makeImg("您的手机还没有安装微信哦!").show();
                }
                break;
        }
    }

    /**
     * Built with no Looper argument while the activity is constructed on the main thread, so
     * handleMessage runs there and can show toasts and call finish.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Parses the string returned by PayTask; only resultStatus is inspected.
            PayResult payResult = new PayResult((String) msg.obj);

            String resultStatus = payResult.getResultStatus();

            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                XToast.make("支付成功").show();
                finish();
            } else {
                XToast.make("支付失败").show();
            }
        }
    };
}
