/*
 * Lets the user pick how to pay for a wash: a wash coupon, account balance, WeChat Pay or Alipay.
 * On creation and on every restart it asks the order presenter for the order details, then fills
 * in the address, price, balance and coupon count. Tapping a row stores a local pay type in
 * mPayType and ticks its box through newCheck, which keeps one box checked at a time. Confirming
 * sends the matching server code to createOrder. gototopay takes a PayForbean order and maps its
 * pay type back: coupon and balance go straight to WashPayVerifyActivity, while WeChat and Alipay
 * receive the signed order. The shared intent field carries the order number to the verification
 * screen, and the SDK paths open it only on success.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.WashPayVerifyActivity;
import com.alsavo.yrjwash.activity.others.RechangeActivity;
import com.alsavo.yrjwash.activity.wallet.CouponListActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.base.BaseApp;
import com.alsavo.yrjwash.entity.bean.AddOrder;
import com.alsavo.yrjwash.entity.bean.IndexPage;
import com.alsavo.yrjwash.entity.bean.PayOrder;
import com.alsavo.yrjwash.entity.bean.ReadAddOrder;
import com.alsavo.yrjwash.httpPresenter.OrderPresenter;
import com.alsavo.yrjwash.httpPresenter.PayOrderPresenter;
import com.alsavo.yrjwash.httpPresenter.ThreePayPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.OrderView;
import com.alsavo.yrjwash.httpPresenter.iview.PayOrderView;
import com.alsavo.yrjwash.httpPresenter.iview.ThreePayIView;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.NetPayForWashing_CardPresenter;
import com.alsavo.yrjwash.netbase.bean.PayForbean;
import com.alsavo.yrjwash.netbase.iview.NetPayForWashingIvew;
import com.alsavo.yrjwash.threeApi.alipay.PayResult;
import com.alsavo.yrjwash.util.CommonUtil;

import butterknife.BindView;
import butterknife.OnClick;
import xhh.mvp.view.toast.XToast;

/**
 * 洗衣机充值的一个页面-支付方式选择
 */
@Deprecated
public class PayForWashingActivity extends BaseActivity implements OrderView, PayOrderView, ThreePayIView, NetPayForWashingIvew {

    @BindView(R.id.locationTv)
    TextView locationTv;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.worktimeTv)
    TextView worktimeTv;
    @BindView(R.id.typeOfWorkTv)
    TextView typeOfWorkTv;
    @BindView(R.id.go_recharge_lin_layout)
    LinearLayout goRechargeLinLayout;
    @BindView(R.id.coupon_for_wash_cb)
    CheckBox couponForWashCb;
    @BindView(R.id.coupon_for_wash_lin_layout)
    LinearLayout couponForWashLinLayout;
    @BindView(R.id.surplus_cb)
    CheckBox surplusCb;
    @BindView(R.id.surplus_lin_layout)
    LinearLayout surplusLinLayout;
    @BindView(R.id.ali_pay_cb)
    CheckBox aliPayCb;
    @BindView(R.id.pay_by_ali_lin_layout)
    LinearLayout payByAliLinLayout;
    @BindView(R.id.wx_pay_cb)
    CheckBox wxPayCb;
    @BindView(R.id.pay_by_wx_lin_layout)
    LinearLayout payByWxLinLayout;
    @BindView(R.id.enterPay)
    TextView enterPay;
    private PayOrderPresenter mPayOrderPresenter;
    private OrderPresenter mOrderPresenter;
    private ThreePayPresenter mThreePayPresenter;
    private NetPayForWashing_CardPresenter netPayForWashingCardPresenter;


    /**
     * Request code checked in onActivityResult to recognise the result of the coupon picker.
     */
    private final int M_FETCH_COUPON_REQUEST_CODE = 1;
    /**
     * Local pay-type ids kept in mPayType. The server uses other codes (4 coupon, 3 balance, 2
     * WeChat, 1 Alipay); enterPay translates into them and gototopay translates back.
     */
    private final int COUPON_PAY = 0;
    private final int BALANCE_PAY = 1;
    private final int WX_PAY = 2;
    private final int ALI_PAY = 3;
    /**
     * Pay type of the last tapped row or picked coupon; stays -1 until something is chosen.
     */
    private int mPayType = -1;
    /**
     * View id of the checked box. -1 means nothing is picked, so the confirm button shows a prompt
     * instead of paying.
     */
    private int mCheckedId = -1;
    /**
     * Copy of mPayType taken when paying starts, so addOrderSuccess branches on the confirmed type
     * even if another row is tapped afterwards.
     */
    private int mPayTypeInOrder = -1;
    /**
     * The box currently checked, so newCheck can clear it when another is chosen.
     */
    private CheckBox lastCheck = null;
    private IndexPage.DataBean.MerchantRechargeBean mMerchantRechargeBean;
    //充值id
    private String m_r_id;
    //优惠券id
    private String m_c_id;
    //支付金额id
    private String mMoney_id;
    // 工作项目id
    private String mGoods_id;
    //订单号
    private String order_sn;
    //需要支付的金额
    private Double mPayMoney;
    //用户余额
    private Double mBalance;
    //可用洗衣券数量
    private int mMemberCoupon;
    //campaign context tv
    @BindView(R.id.campaign_context_tv)
    TextView campaignContextTv;


    @Override
    protected void prepare() {
        // The merchant recharge bean from the launching intent gives the amount id used to load
        // the order and the recharge id sent with new orders; the next lines need this extra to be
        // present.
        mMerchantRechargeBean =
                getIntent().getParcelableExtra("merchantRechargeBean");
        mMoney_id = mMerchantRechargeBean.getMoney_id();
        m_r_id = mMerchantRechargeBean.getM_r_id();
        mGoods_id = getIntent().getStringExtra("goods_id");
        mOrderPresenter = new OrderPresenter(this);
        mPayOrderPresenter = new PayOrderPresenter(this);
        mThreePayPresenter = new ThreePayPresenter(this);
        netPayForWashingCardPresenter = new NetPayForWashing_CardPresenter(this, false, false, false);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_payorder;
    }


    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("选择支付方式");
        showLoading();
        // Loads the order details for this user and amount. readOrderSuccess answers with the
        // data, and readOrderErrer closes the page.
        mOrderPresenter.readAddOrder(UserSp.getInstance().getKEY_USER_ID(),
                mMoney_id);
    }

    @Override
    public void onRestart() {
        // Runs when the page comes back into view, for example after the recharge or coupon
        // screens, so the balance and coupon count shown are reloaded.
        super.onRestart();
        showLoading();
        mOrderPresenter.readAddOrder(UserSp.getInstance().getKEY_USER_ID(),
                mMoney_id);
    }

    @Override
    public void readOrderErrer() {
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void readOrderSuccess(ReadAddOrder.DataBean readAddOrderData) {
        campaignContextTv.setText("充值送礼，充" + readAddOrderData.getMer_money() + "元送洗衣券");
        locationTv.setText(readAddOrderData.getAddress());
        typeOfWorkTv.setText(readAddOrderData.getRecharge_title());
        worktimeTv.setText(readAddOrderData.getWorktime() + "分钟");
        String money = readAddOrderData.getMoney();
        // Price, balance and coupon count are kept as numbers for the checks in onViewClicked; a
        // non-numeric string from the server makes valueOf throw NumberFormatException.
        mPayMoney = Double.valueOf(money);
        moneyTv.setText("￥" + readAddOrderData.getMoney());
        couponForWashCb.setText(readAddOrderData.getMember_coupon() + "张可用");
        String balance = readAddOrderData.getBalance();
        mBalance = Double.valueOf(balance);
        surplusCb.setText("余额￥" + balance);
        String member_coupon = readAddOrderData.getMember_coupon();
        mMemberCoupon = Integer.valueOf(member_coupon);
    }

    @Override
    public void addOrderErrer() {
    }

    /**
     * Verification-screen intent holding the order number. It is built when an order arrives and
     * started once payment succeeds.
     */
    private Intent intent;

    /**
     * Pays an order delivered through the OrderView callback, branching on the snapshot in
     * mPayTypeInOrder. Coupon pay sends an empty money string and balance pay sends the order's
     * money, both answered by showPayOrderMessage; WeChat and Alipay go through ThreePayPresenter
     * with their notify URLs.
     */
    @Override
    public void addOrderSuccess(final AddOrder.DataBean addOrderData) {
        showLoading();
        order_sn = addOrderData.getOrder_sn();
        intent = new Intent(this, WashPayVerifyActivity.class);
        intent.putExtra("order_sn", order_sn);
        switch (mPayTypeInOrder) {
            case COUPON_PAY:
                mPayOrderPresenter.payOrder(UserSp.getInstance().getKEY_USER_ID(),
                        addOrderData.getOrder_id(),"");
                break;
            case BALANCE_PAY:
                showLoading();
                String money = addOrderData.getMoney();
                mPayOrderPresenter.payOrder(UserSp.getInstance().getKEY_USER_ID(),
                        addOrderData.getOrder_id(),money);
                break;
            case WX_PAY:
                mThreePayPresenter.wxPayForGenerateReservation(addOrderData.getOrder_sn(),
                        addOrderData.getMoney(), "https://www.laundry-service.example/index.php/Api/Order/wXinNotify");
                break;
            case ALI_PAY:
                mThreePayPresenter.aliPay("付款", "启动洗衣机", addOrderData.getMoney()
                        , addOrderData.getOrder_sn(), "https://www.laundry-service.example/index.php/Api/Order/alipayNotify");
                break;
        }
    }

    /**
     * Runs after a coupon or balance payment; opens the verification screen prepared in
     * addOrderSuccess and leaves this page.
     */
    @Override
    public void showPayOrderMessage(PayOrder.DataBean payOrderData) {
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.go_recharge_lin_layout, R.id.coupon_for_wash_lin_layout, R.id.surplus_lin_layout, R.id.pay_by_ali_lin_layout, R.id.pay_by_wx_lin_layout, R.id.enterPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_recharge_lin_layout:
                startActivity(new Intent(this,RechangeActivity.class));
                break;
            case R.id.coupon_for_wash_lin_layout: {
                // With no coupons the picker is not opened. Otherwise CouponListActivity is
                // started for a result, and the choice arrives in onActivityResult.
                if (mMemberCoupon < 1) {
                    XToast.makeImg("您没有洗衣券哦").smileImg().show();
                    return;
                }
                String m_r_id = mMerchantRechargeBean.getM_r_id();
                Intent intent = new Intent(this, CouponListActivity.class);
                intent.putExtra("m_r_id", m_r_id);
                // Asks the coupon list to close as soon as a coupon is picked, so its result comes
                // straight back here.
                intent.putExtra("isCheckCouponToFinish", true);

                //将商家充值id传给下个Activity,开始选择洗衣券
                startActivityForResult(intent, M_FETCH_COUPON_REQUEST_CODE);
                break;
            }
            case R.id.surplus_lin_layout:
                // Balance can be chosen only when it covers the price. For example, a balance of
                // 5.0 against a price of 6.0 shows the warning and leaves the selection unchanged.
                if (mBalance < mPayMoney) {
                    XToast.makeImg("余额不足").errorImg().show();
                    return;
                }
                mPayType = BALANCE_PAY;
                newCheck(surplusCb);
                break;
            case R.id.pay_by_ali_lin_layout:
                mPayType = ALI_PAY;
                newCheck(aliPayCb);
                break;
            case R.id.pay_by_wx_lin_layout:
                mPayType = WX_PAY;
                newCheck(wxPayCb);
                break;
            case R.id.enterPay: {
                // Stops payment when no method is ticked; mCheckedId is set only by newCheck.
                if (mCheckedId < 0) {
                    XToast.makeImg("请选择支付方式").smileImg().show();
                    return;
                }
                showLoading();
                enterPay();
                break;
            }
        }
    }

    private void enterPay() {
        // Snapshot of the selection, read later by addOrderSuccess.
        mPayTypeInOrder = mPayType;
        String coupon_id = "";
        // coupon_id stays empty unless the coupon box is ticked, and only the coupon branch sends
        // it.
        if (couponForWashCb.isChecked()) {
            coupon_id = m_c_id;
        }
        showLoading();
        switch (mPayTypeInOrder) {
            case COUPON_PAY:
                // The second argument is the server pay-type code. For example, choosing balance
                // sends "3", and gototopay reads "3" back as BALANCE_PAY.
                netPayForWashingCardPresenter.createOrder(UserSp.getInstance().getKEY_USER_ID(), "4", m_r_id, coupon_id, "", "");
                break;
            case BALANCE_PAY:
                netPayForWashingCardPresenter.createOrder(UserSp.getInstance().getKEY_USER_ID(), "3", m_r_id, "", "", "");
                break;
            case WX_PAY:
                netPayForWashingCardPresenter.createOrder(UserSp.getInstance().getKEY_USER_ID(), "2", m_r_id, "", "", "");
                break;
            case ALI_PAY:
                netPayForWashingCardPresenter.createOrder(UserSp.getInstance().getKEY_USER_ID(), "1", m_r_id, "", "", "");
                break;
        }
    }

    /**
     * Makes the boxes act as a single-choice group: unchecks the previous box, checks the new one
     * and records its id for the confirm check.
     */
    private void newCheck(CheckBox thisCheck) {
        if (lastCheck != null) {
            lastCheck.setChecked(false);
        }
        thisCheck.setChecked(true);
        lastCheck = thisCheck;
        mCheckedId = thisCheck.getId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // -1 is Activity.RESULT_OK. Only a completed coupon pick switches the pay type to coupon,
        // keeps the returned coupon id for enterPay and ticks the coupon box.
        if (resultCode == -1 && requestCode == M_FETCH_COUPON_REQUEST_CODE) {
            m_c_id = data.getStringExtra("m_c_id");
            mPayType = COUPON_PAY;
            newCheck(couponForWashCb);
        }
    }

    @Override
    public void ThreePayState(int payType, int payCode) {
    }

    private BroadcastReceiver broadcastReceiver;

    @Override
    public void registerWxPayMessageBroadcastReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        this.broadcastReceiver = broadcastReceiver;
        // Registered without a broadcast permission and on the main thread.
        registerReceiver(broadcastReceiver, intentFilter, null, null);
    }

    /**
     * Unregisters only when a receiver was registered, which happens only when the WeChat path
     * ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public void gototopay(PayForbean.DataBean datas) {
        // Kept so wxPayCallBack can read the order number after WeChat returns.
        this.dataBean = datas;
        intent = new Intent(this, WashPayVerifyActivity.class);
        intent.putExtra("order_sn", datas.getOrder_sn());
        // 服务端返回的支付类型: 1支付宝 2微信 3余额 4洗衣券
        int payType;
        // Translates the server pay-type string to a local id. An unknown code becomes -1, which
        // matches no branch below, so nothing happens.
        switch (datas.getPay_type()) {
            case "1":
                payType = ALI_PAY;

                break;
            case "2":
                payType = WX_PAY;

                break;
            case "3":
                payType = BALANCE_PAY;

                break;
            case "4":
                payType = COUPON_PAY;

                break;
            default:
                payType = -1;
                break;
        }
        // Coupon and balance need no further step, so the verification screen opens at once. The
        // WeChat and Alipay paths open it only from their success callbacks.
        switch (payType) {
            case COUPON_PAY:
                startActivity(intent);
                finish();
                break;
            case BALANCE_PAY:
                startActivity(intent);
                finish();
                break;
            case WX_PAY:
                // Registers the app with WeChat before the install check. When WeChat is missing
                // or unsupported, only a toast is shown.
                BaseApp.registToWX();//注册微信
                boolean isWechat = CommonUtil.isWxAppInstalledAndSupported(this);
                if (isWechat) {
                    PayForbean.DataBean.WxInfoBean wxdata = datas.getWx_info();
                    PayReq payReq = new PayReq();

                    // Every request field is copied unchanged from the server's wx_info.
                    payReq.appId = wxdata.getAppid();
                    payReq.partnerId = wxdata.getPartnerid();
                    payReq.prepayId = wxdata.getPrepayid();
                    payReq.nonceStr = wxdata.getNoncestr();
                    payReq.sign = wxdata.getSign();
                    payReq.packageValue = wxdata.getPackageX();
                    payReq.timeStamp = wxdata.getTimestamp();
                    // The outcome arrives later in wxPayCallBack.
                    BaseApp.getWxApi().sendReq(payReq);

                } else {
                    XToast.makeImg("您的手机还没有安装微信哦!").show();
                }
                break;
            case ALI_PAY:
                ali(datas);
                break;
        }

    }

    private final int SDK_PAY_FLAG = 1;

    /**
     * Runs the Alipay PayTask on a new thread, because pay waits for the user to finish. The raw
     * result string is posted to handler under SDK_PAY_FLAG.
     */
    private void ali(PayForbean.DataBean data) {
        String payInfo = data.getPay_info();

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayForWashingActivity.this);
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result back to the main thread, where views may be touched.
                handler.sendMessage(msg);
            }
        };

        // 支付宝支付在子线程中执行
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Created with the default constructor while the activity is built on the main thread, so
     * handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw string. On success the intent built in gototopay is
                    // started; any other status keeps the page open with a failure toast.
                    PayResult payResult = new PayResult((String) msg.obj);

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        startActivity(intent);
                        finish();
                    } else {
                        XToast.make("支付失败").show();
                    }
                    break;
                }
                default:
                    break;
            }
        }


    };
    private PayForbean.DataBean dataBean;

    @Override
    public void wxPayCallBack(int errCode) {
        // errCode 0 is success. The order number comes from dataBean, which is stored only by
        // gototopay, so that call must have run first.
        if (errCode == 0) {
            intent = new Intent(this, WashPayVerifyActivity.class);
            intent.putExtra("order_sn", dataBean.getOrder_sn());
            startActivity(intent);
            finish();
        } else {
            XToast.makeImg("支付失败").errorImg().show();
        }
    }

}
