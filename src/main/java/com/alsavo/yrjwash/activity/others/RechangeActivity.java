/*
 * Runs a top-up screen in one of three modes fixed in prepare from intent extras: balance, card or
 * cloud card. create picks the title, adapter and options presenter for the mode and requests the
 * options. The matching callback fills its list and resets mCheckIndex, and tapping an option sets
 * mCheckIndex and the shown price. onViewClicked creates the order through mNetRechangePresenter,
 * and gotoopay hands the server's pay data to Alipay, WeChat or UnionPay, or treats a balance
 * payment as done. Alipay answers through handler, UnionPay through onActivityResult, and WeChat
 * through the presenter's receiver and wxPayCallBack.
 */
package com.alsavo.yrjwash.activity.others;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.CardRechargeAdapter;
import com.alsavo.yrjwash.adapter.GiveAwayAdapter;
import com.alsavo.yrjwash.adapter.RechangeAmountAdapter;
import com.alsavo.yrjwash.adapter.cloudcard.CloudRechargeAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.base.BaseApp;
import com.alsavo.yrjwash.entity.bean.Rechange;
import com.alsavo.yrjwash.entity.bean.RechangePage;
import com.alsavo.yrjwash.entity.localdata.UserInfo;
import com.alsavo.yrjwash.httpPresenter.RechangePagePresenter;
import com.alsavo.yrjwash.httpPresenter.iview.RechangePageView;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.NetRechangePresenter;
import com.alsavo.yrjwash.netbase.bean.CloudGetPrices;
import com.alsavo.yrjwash.netbase.bean.CreateOrder;
import com.alsavo.yrjwash.netbase.bean.RechangeCardBean;
import com.alsavo.yrjwash.netbase.iview.CloudGetPricesView;
import com.alsavo.yrjwash.netbase.iview.NetRechangeIview;
import com.alsavo.yrjwash.netbase.iview.ReChangeCardView;
import com.alsavo.yrjwash.netbase.netpresenter.CloudGetPricesPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.ReChangeCardPresenter;
import com.alsavo.yrjwash.threeApi.alipay.PayResult;
import com.alsavo.yrjwash.threeApi.zxing.activity.CaptureActivity;
import com.alsavo.yrjwash.util.CommonUtil;
import com.alsavo.yrjwash.view.ThreePayView;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.List;

import xhh.mvp.view.toast.XToast;

/**
 * 充值. Three kinds of top-up, chosen by the starting intent:
 * - no extra: the user's balance; options from Member/rechangepage, order ApiOrder/createOrder;
 * - "Card" true: a laundry card, its code from "cardCode" or scanned from the card's QR code;
 * options from member/rechangepage2, order ApiOrder/createOrder_card;
 * - "cloud" true: the cloud card "cloudCardCode"; options from Yun/getPrices, order
 * apiOrder/createOrder_yun (this one may also be paid from the balance).
 * The order is then paid with Alipay, WeChat or UnionPay as the server's pay data says.
 */
public class RechangeActivity extends BaseActivity implements RechangePageView, ReChangeCardView,
        CloudGetPricesView, NetRechangeIview {

    /**
     * Bound by RechangeActivity_ViewBinding; balancePay is the balance button inside
     * rechangeThreePayView.
     */
    ConstraintLayout middle_handle_layout;
    RecyclerView rechangeAmountRecyclerView;
    RecyclerView giveAwayRecyclerView;
    ThreePayView rechangeThreePayView;
    TextView giveAwayTextView;
    TextView tvGopay;
    TextView cardId_text;
    ImageView card_scan_button;
    RadioButton balancePay;
    TextView title_back_tv;

    /**
     * Request code for the scanner; any other result that reaches onActivityResult is read as a
     * UnionPay answer.
     */
    private static final int REQUEST_SCAN_CARD = 1;

    /**
     * Set once in prepare; when both extras are true, the cloud branch wins in create and in
     * onViewClicked.
     */
    private boolean isCard;
    private boolean isCloud;
    /**
     * Card code of the card or cloud card being topped up; empty until known.
     */
    private String mCardCode = "";
    /**
     * Null when the starter did not pass them; they are only forwarded to the scanner.
     */
    private String mLongitude;
    private String mLatitude;

    /**
     * Option lists, shared with their adapters; only the one of the current kind is used.
     */
    private List<RechangePage.DataBean.RechargeBean> mRechargeList = new ArrayList<>();
    private List<RechangePage.DataBean.RechargeBean.CouponBean> mCouponList = new ArrayList<>();
    private List<RechangeCardBean.DataBean.MyDataBean> mCardRechargeList = new ArrayList<>();
    private List<CloudGetPrices.DataBean> mCloudPriceList = new ArrayList<>();
    /**
     * Index of the chosen option, -1 while none is chosen.
     */
    private int mCheckIndex = -1;

    /**
     * Created only in balance mode; refreshRechargeListData and showGiveAway use them, so those
     * run only in that mode.
     */
    private RechangeAmountAdapter mRechangeAmountAdapter;
    private GiveAwayAdapter mGiveAwayAdapter;

    private RechangePagePresenter mRechangePagePresenter;
    private ReChangeCardPresenter mReChangeCardPresenter;
    private CloudGetPricesPresenter mCloudGetPricesPresenter;
    private NetRechangePresenter mNetRechangePresenter;
    /**
     * Set when the presenter registers its WeChat receiver; onDestroy unregisters it only if it
     * was set.
     */
    private BroadcastReceiver broadcastReceiver;

    @Override
    protected void prepare() {
        super.prepare();
        // Read in prepare, which runs before create, so create can build the matching mode.
        isCard = getIntent().getBooleanExtra("Card", false);
        isCloud = getIntent().getBooleanExtra("cloud", false);
        if (isCloud && getIntent().getStringExtra("cloudCardCode") != null) {
            mCardCode = getIntent().getStringExtra("cloudCardCode");
        }
        // If both extras are true, cardCode is read last and replaces cloudCardCode.
        if (isCard && getIntent().getStringExtra("cardCode") != null) {
            mCardCode = getIntent().getStringExtra("cardCode");
        }
        mLongitude = getIntent().getStringExtra("mlongitude");
        mLatitude = getIntent().getStringExtra("mlatitude");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_rechange;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        // The pay button of this screen is tvGopay, so the pay view shows only the methods.
        rechangeThreePayView.setNoEnter(true);
        // Paying a top-up from the balance makes sense only for a cloud card.
        balancePay.setVisibility(isCloud ? View.VISIBLE : View.GONE);
        giveAwayTextView.setVisibility(View.GONE);
        giveAwayRecyclerView.setVisibility(View.GONE);
        // Options show three per row in every mode.
        rechangeAmountRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The order presenter gets both mode flags; its order answer arrives in gotoopay.
        mNetRechangePresenter = new NetRechangePresenter(this, isCard, isCloud);

        if (isCloud) {
            addTitleName("云卡充值");
            card_scan_button.setVisibility(View.GONE);
            cardId_text.setText("云卡编号：" + mCardCode);
            CloudRechargeAdapter cloudRechargeAdapter = new CloudRechargeAdapter(mCloudPriceList);
            cloudRechargeAdapter.setOnItemClick(new CardRechargeAdapter.OnItemClick() {
                @Override
                public void ItemClick(View view, int position) {
                    // Only the index and price are kept; the full option is read again from
                    // mCloudPriceList when paying.
                    choose(position, mCloudPriceList.get(position).getPrice());
                }
            });
            rechangeAmountRecyclerView.setAdapter(cloudRechargeAdapter);
            mCloudGetPricesPresenter = new CloudGetPricesPresenter(this);
            showLoading();
            mCloudGetPricesPresenter.requestPrice(UserSp.getInstance().getKEY_USER_ID(), mCardCode);
        } else if (isCard) {
            addTitleName("卡片充值");
            card_scan_button.setVisibility(View.VISIBLE);
            card_scan_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scanCard();
                }
            });
            CardRechargeAdapter cardRechargeAdapter = new CardRechargeAdapter(mCardRechargeList);
            cardRechargeAdapter.setOnItemClick(new CardRechargeAdapter.OnItemClick() {
                @Override
                public void ItemClick(View view, int position) {
                    choose(position, mCardRechargeList.get(position).getPrice());
                }
            });
            rechangeAmountRecyclerView.setAdapter(cardRechargeAdapter);
            mReChangeCardPresenter = new ReChangeCardPresenter(this);
            // Without a card code the user must scan first; options load only once a code is
            // known.
            if (TextUtils.isEmpty(mCardCode)) {
                cardId_text.setText("请扫描卡片二维码");
            } else {
                loadCardOptions();
            }
        } else {
            addTitleName("充值");
            card_scan_button.setVisibility(View.GONE);
            mRechangeAmountAdapter = new RechangeAmountAdapter(mRechargeList);
            mRechangeAmountAdapter.setOnItemClick(new RechangeAmountAdapter.OnItemClick() {
                @Override
                public void ItemClick(View view, int position) {
                    choose(position, mRechargeList.get(position).getPrice());
                    // Only balance options carry coupons, so only this mode shows the give-away
                    // block.
                    showGiveAway(mRechargeList.get(position).getCoupon());
                }
            });
            rechangeAmountRecyclerView.setAdapter(mRechangeAmountAdapter);
            mGiveAwayAdapter = new GiveAwayAdapter(mCouponList);
            giveAwayRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            giveAwayRecyclerView.setAdapter(mGiveAwayAdapter);
            mRechangePagePresenter = new RechangePagePresenter(this);
            showLoading();
            mRechangePagePresenter.rechangePageData();
        }
    }

    private void choose(int position, String price) {
        // The index points into the list of the current mode; every refresh of that list sets it
        // back to -1, so an old index never picks from a new list.
        mCheckIndex = position;
        // For example, a price of "50" shows as "50元".
        rechangeThreePayView.setPrice(price + "元");
    }

    /**
     * Coupons given with the chosen balance option; the block hides when there are none.
     */
    private void showGiveAway(List<RechangePage.DataBean.RechargeBean.CouponBean> coupons) {
        mCouponList.clear();
        if (coupons != null) {
            mCouponList.addAll(coupons);
        }
        mGiveAwayAdapter.notifyDataSetChanged();
        // An empty coupon list hides both the label and the list.
        int visibility = mCouponList.size() > 0 ? View.VISIBLE : View.GONE;
        giveAwayTextView.setVisibility(visibility);
        giveAwayRecyclerView.setVisibility(visibility);
    }

    /**
     * The card's QR code is read by the scanner in card mode ("Kk"), which answers with result
     * code 3.
     */
    private void scanCard() {
        // The position is passed on under the scanner's own extra names.
        Intent intent = new Intent(this, CaptureActivity.class)
                .putExtra("longitude", mLongitude)
                .putExtra("latitude", mLatitude);
        intent.putExtra("sendingType", "Kk");
        startActivityForResult(intent, REQUEST_SCAN_CARD);
    }

    private void loadCardOptions() {
        cardId_text.setText("卡号：" + mCardCode);
        // Reset before the new card's options arrive, so an earlier choice cannot be paid against
        // another card.
        mCheckIndex = -1;
        showLoading();
        mReChangeCardPresenter.createCardOreder(mCardCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN_CARD) {
            // A cancelled scan or any other result code leaves the current card as it was.
            if (resultCode == CaptureActivity.RESULT_CODE_KK && data != null) {
                String result = data.getStringExtra("result");
                if (TextUtils.isEmpty(result)) {
                    XToast.make("二维码为空，请重新扫描").show();
                    return;
                }
                // Card codes come as "prefix=code"; the part after the first "=" is the code.
                String[] arr = result.split("=");
                // For example, "x=ABC" gives "ABC", "a=b=c" gives "b", and a result with no "=" is
                // used whole.
                mCardCode = arr.length > 1 ? arr[1] : result;
                loadCardOptions();
            }
            // Scanner results never fall through to the payment handling below.
            return;
        }
        // The UnionPay plugin reports its outcome in the pay_result extra.
        if (data == null || data.getExtras() == null) {
            return;
        }
        String payResult = data.getExtras().getString("pay_result");
        if (payResult == null) {
            return;
        }
        // Anything other than "success" or "cancel" counts as a failure.
        if (payResult.equals("success")) {
            paySuccess();
        } else if (payResult.equals("cancel")) {
            XToast.make("取消支付").show();
        } else {
            XToast.make("支付失败").show();
        }
    }

    /**
     * 去支付: creates the top-up order for the chosen option and pay method.
     */
    public void onViewClicked() {
        // No order is made until an option is chosen, and each list refresh clears the choice.
        if (mCheckIndex < 0) {
            XToast.make("请选择充值金额").show();
            return;
        }
        // The method checked in the pay view decides both the order request and how gotoopay pays
        // for it.
        int payType = rechangeThreePayView.getChecked();
        if (payType == ThreePayView.TYPE_WINGPAY) {
            XToast.make("暂未开放").show();
            return;
        }
        String m_id = UserSp.getInstance().getKEY_USER_ID();
        if (isCloud) {
            // A cloud order sends the option's money, price and merchant id as well as the card
            // code.
            CloudGetPrices.DataBean price = mCloudPriceList.get(mCheckIndex);
            showLoading();
            mNetRechangePresenter.requestOrderCloudCard(m_id, payType, price.getMoney(), price.getPrice(),
                    mCardCode, String.valueOf(price.getMerchant_id()));
        } else if (isCard) {
            // A card order without a code is refused before any request is sent.
            if (TextUtils.isEmpty(mCardCode)) {
                XToast.make("请先扫描卡片").show();
                return;
            }
            showLoading();
            mNetRechangePresenter.createCardOreder(m_id, mCardRechargeList.get(mCheckIndex).getMer_r_id(), payType, mCardCode, "");
        } else {
            showLoading();
            mNetRechangePresenter.createOrder(m_id, payType, mRechargeList.get(mCheckIndex).getMer_r_id());
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // Called by the page presenter in balance mode; the card-number text shows the account
        // there instead.
        cardId_text.setText("充值账号：" + userInfo.account);
    }

    @Override
    public void refreshRechargeListData(List<RechangePage.DataBean.RechargeBean> rechargeBeanList) {
        mRechargeList.clear();
        if (rechargeBeanList != null) {
            mRechargeList.addAll(rechargeBeanList);
        }
        // The choice is cleared both here and in the adapter, so the highlight and the index
        // agree.
        mCheckIndex = -1;
        mRechangeAmountAdapter.setCheckIndex(-1);
        mRechangeAmountAdapter.notifyDataSetChanged();
    }

    /**
     * The top-up is ordered through ApiOrder/createOrder (gotoopay), not through Member/rechange,
     * so this screen never asks for this answer.
     */
    @Override
    public void payFoRechange(Rechange.DataBean orderBean) {
    }

    @Override
    public void updateRechangeCradData(List<RechangeCardBean.DataBean.MyDataBean> data) {
        mCardRechargeList.clear();
        if (data != null) {
            mCardRechargeList.addAll(data);
        }
        mCheckIndex = -1;
        ((CardRechargeAdapter) rechangeAmountRecyclerView.getAdapter()).setCheckIndex(-1);
        rechangeAmountRecyclerView.getAdapter().notifyDataSetChanged();
        // Ends the spinner started in loadCardOptions.
        dismissLoading();
    }

    @Override
    public void updateGetPrice(List<CloudGetPrices.DataBean> data) {
        mCloudPriceList.clear();
        if (data != null) {
            mCloudPriceList.addAll(data);
        }
        mCheckIndex = -1;
        ((CloudRechargeAdapter) rechangeAmountRecyclerView.getAdapter()).setCheckIndex(-1);
        rechangeAmountRecyclerView.getAdapter().notifyDataSetChanged();
        // Ends the spinner started in create for the price request.
        dismissLoading();
    }

    @Override
    public void gotoopay(CreateOrder.DataBean data, int type) {
        // Ends the spinner from onViewClicked before any pay flow starts.
        dismissLoading();
        switch (type) {
            case ThreePayView.TYPE_ALI_PAY: {
                final String payInfo = data.getPay_info();
                // PayTask.pay blocks while the Alipay flow runs, so it runs on a worker thread and
                // its result comes back through handler.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(RechangeActivity.this);
                        // The second argument asks the Alipay SDK to show its own loading view
                        // while it runs.
                        String result = alipay.pay(payInfo, true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };
                new Thread(payRunnable).start();
                break;
            }
            case ThreePayView.TYPE_WX_PAY: {
                // Registration runs on every WeChat payment, before the install check and the
                // request.
                BaseApp.registToWX();
                if (CommonUtil.isWxAppInstalledAndSupported(RechangeActivity.this)) {
                    // The WeChat data is the server's own signed request.
                    CreateOrder.DataBean.WxInfoBean wxdata = data.getWx_info();
                    // All seven fields are copied unchanged from wx_info; the outcome arrives
                    // later through the receiver and wxPayCallBack.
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
            case ThreePayView.TYPE_YSF: {
                String tn = data.getPay_info();
                // An empty tn means there is no UnionPay order to start, so the user is asked to
                // order again.
                if (TextUtils.isEmpty(tn)) {
                    XToast.make("订单获取错误请重新获取").show();
                } else {
                    // The plugin's answer comes back through onActivityResult as the pay_result
                    // extra.
                    UPPayAssistEx.startPay(RechangeActivity.this, null, null, tn, "00");
                }
                break;
            }
            case ThreePayView.TYPE_BALANCE:
                // A cloud card top-up paid from the balance is settled when the order is made.
                paySuccess();
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // PayResult parses the raw string returned by PayTask.pay.
            PayResult payResult = new PayResult((String) msg.obj);
            // resultStatus 9000 means the payment succeeded.
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                paySuccess();
            } else {
                XToast.make("支付失败").show();
            }
        }
    };

    private void paySuccess() {
        // Every success path ends here, closing the screen after the toast.
        XToast.makeImg("充值成功").smileImg().show();
        finish();
    }

    @Override
    public void registerWxPayMessageBroadcastReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        broadcastReceiver = receiver;
        // The Handler is created here on the main thread, so the receiver's onReceive runs on that
        // thread.
        registerReceiver(receiver, intentFilter, null, new Handler());
    }

    @Override
    public void wxPayCallBack(int errCode) {
        // The presenter has already shown the outcome; only a success closes the screen.
        if (errCode == 0) {
            // WeChat reports 0 for success; on any other code the screen stays open.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a receiver that was actually registered is unregistered, because unregistering one
        // that was never registered throws.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }
}
