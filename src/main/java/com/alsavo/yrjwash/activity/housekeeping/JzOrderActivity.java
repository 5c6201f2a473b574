/*
 * Collects what a housekeeping booking needs (service details, an address, a service time and an
 * order kind), then creates the order and pays for it. create starts two presenter requests: their
 * callbacks fill orderPrice and a default addrId, while the time picker and the address screen
 * fill serviceTime and addrId. The reservation button opens the payment dialog only once all three
 * values are set. Choosing a method stores mPayType and requests the order, and updateJzOrderInfo
 * later branches on that stored type. Each channel reports back differently (a Handler message, a
 * broadcast or an activity result), and every successful path ends in paySuccess.
 */
package com.alsavo.yrjwash.activity.housekeeping;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.base.BaseApp;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.JzOrderInfoPresenter;
import com.alsavo.yrjwash.netbase.bean.CreateOrder;
import com.alsavo.yrjwash.netbase.bean.GetAddressBean;
import com.alsavo.yrjwash.netbase.bean.JzMsgBean;
import com.alsavo.yrjwash.netbase.iview.CreateJzView;
import com.alsavo.yrjwash.netbase.iview.GetAddListView;
import com.alsavo.yrjwash.netbase.iview.JzInfoView;
import com.alsavo.yrjwash.netbase.netpresenter.CreateJzOrderPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.GetAddListPresenter;
import com.alsavo.yrjwash.threeApi.alipay.PayResult;
import com.alsavo.yrjwash.util.CommonUtil;
import com.alsavo.yrjwash.util.Utils;
import com.alsavo.yrjwash.view.ThreePayView;
import com.unionpay.UPPayAssistEx;

import java.util.Calendar;
import java.util.List;

import xhh.mvp.view.toast.XToast;

/**
 * 预约家政服务: books the housekeeping service given by the "id" extra (from JzServiceActivity).
 * Shows the service (Hk/getInfo), the service address (the member's default from
 * Hk/getAddressList, or one picked in JzAddressActivity, result code 7), the day and time
 * (CommonUtil.showTimeDialog: today or tomorrow, not in the past) and the kind of order (one person,
 * or 拼单). 立即预约 asks for the payment method (ThreePayView) and creates the order with
 * ApiOrder/createOrder_house, then pays with Alipay, WeChat or UnionPay as the server's pay data
 * says; a paid order opens the 待服务 tab of JzOrderListActivity.
 * Views and clicks are bound by the committed JzOrderActivity_ViewBinding.
 */
public class JzOrderActivity extends BaseActivity implements JzInfoView, GetAddListView, CreateJzView,
        ThreePayView.OnChooseListener {

    /**
     * Request code for JzAddressActivity; onActivityResult treats every other request code as a
     * UnionPay result.
     */
    private static final int REQUEST_ADDRESS = 1;
    /**
     * Result code of JzAddressActivity when an address was picked.
     */
    private static final int RESULT_ADDRESS = 7;
    /**
     * Server pay_type codes.
     */
    private static final int PAY_ALI = 1;
    private static final int PAY_WX = 2;
    private static final int PAY_YSF = 11;
    /**
     * k_id: the kind of order, one person or 拼单.
     */
    private static final int KIND_PERSONAL = 1;
    private static final int KIND_PINGDAN = 2;

    Button reservation_bottom;
    ConstraintLayout address_layout;
    ConstraintLayout time_layout;
    TextView textView1;
    TextView textView2;
    TextView textView3;
    TextView textView4;
    TextView textView5;
    TextView textView6;
    /**
     * Shows the picked time text exactly as the picker returned it, set only after setServiceTime
     * accepts it.
     */
    TextView time_four;
    TextView add_show_info_text;
    TextView address_two;
    TextView add_show_phone_text;
    CheckBox check_personal;
    CheckBox check_pingDan;
    /**
     * Shows the price prefixed with ¥; it stays as laid out until Hk/getInfo returns a price.
     */
    TextView money_pay_text;
    ImageView image_create;

    /**
     * Service id from the "id" extra, sent as appointment_id.
     */
    private int infoId = 0;
    /**
     * Price of the service, null until Hk/getInfo answers.
     */
    private String orderPrice;
    /**
     * Chosen address id, "" while none is chosen.
     */
    private String addrId = "";
    /**
     * Chosen service time in seconds since the epoch, "" while none is chosen.
     */
    private String serviceTime = "";
    /**
     * Pay type chosen in the dialog, kept until the create-order answer arrives, because
     * updateJzOrderInfo uses it to pick the channel; it is 0 before any choice, which falls to the
     * default branch and starts no payment.
     */
    private int mPayType;

    private JzOrderInfoPresenter jzOrderInfoPresenter;
    private GetAddListPresenter getAddListPresenter;
    private CreateJzOrderPresenter createJzOrderPresenter;
    /**
     * Set by the dialog's convertView when it builds its view, so chooseListener can close it;
     * null until openPay has shown the dialog once.
     */
    private BaseNiceDialog mPayDialog;
    /**
     * Registered in create and unregistered in onDestroy, so it listens for the whole life of this
     * screen.
     */
    private BroadcastReceiver mWxPayReceiver;

    /**
     * Routes clicks of the address row, the time row and the reservation button; other ids fall
     * through with no action.
     */
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_layout:
                Intent intent = new Intent(this, JzAddressActivity.class);
                intent.putExtra("addType", true);
                // The picked address comes back in onActivityResult under REQUEST_ADDRESS.
                startActivityForResult(intent, REQUEST_ADDRESS);
                break;
            case R.id.time_layout:
                CommonUtil.showTimeDialog(this, new CommonUtil.ConfirmListener() {
                    @Override
                    public void onClick(View v, String time) {
                        setServiceTime(time);
                    }
                }, null);
                break;
            case R.id.reservation_bottom:
                // Returns without action whenever Utils.isFastClick() returns false.
                if (!Utils.isFastClick()) {
                    return;
                }
                // The checks run in order (price, then address, then time) and only the first
                // missing value is reported; an empty orderPrice means Hk/getInfo has not answered
                // or gave no price.
                if (TextUtils.isEmpty(orderPrice)) {
                    XToast.make("服务信息获取中，请稍候").show();
                    return;
                }
                if (TextUtils.isEmpty(addrId)) {
                    XToast.make("请选择服务地址").show();
                    return;
                }
                if (TextUtils.isEmpty(serviceTime)) {
                    XToast.make("请选择预约时间").show();
                    return;
                }
                openPay();
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_jz_order;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // A missing extra leaves 0, and the info request is still sent with "0".
        infoId = getIntent().getIntExtra("id", 0);
        // setFlags replaces all paint flags, so anti-aliasing is set again alongside the
        // strike-through on the original amount shown from getMoney.
        textView6.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // One kind of order at a time; one person is the default.
        check_personal.setChecked(true);
        check_pingDan.setChecked(false);
        // The two listeners keep exactly one box checked. Unchecking personal sets pingDan to
        // true, and pingDan's listener then sets personal to false, which is already its state, so
        // no further callback fires and the pair cannot loop.
        check_personal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                check_pingDan.setChecked(!isChecked);
            }
        });
        check_pingDan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                check_personal.setChecked(!isChecked);
            }
        });

        // Each presenter reports back to this activity through updatePersonInfo, updateAddList and
        // updateJzOrderInfo respectively.
        jzOrderInfoPresenter = new JzOrderInfoPresenter(this);
        getAddListPresenter = new GetAddListPresenter(this);
        createJzOrderPresenter = new CreateJzOrderPresenter(this);

        // WeChat reports its payment result with this broadcast (errCode 0 is paid).
        mWxPayReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without errCode reads as 5, so it counts as a failure rather than a
                // payment.
                if (intent.getIntExtra("errCode", 5) == 0) {
                    paySuccess();
                } else {
                    XToast.make("支付失败").show();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.yiranjie.wash.threepay");
        registerReceiver(mWxPayReceiver, intentFilter);

        // One loader covers both requests, and each callback dismisses it, so whichever answer
        // comes first hides it.
        showLoading();
        jzOrderInfoPresenter.requestJZInfo(String.valueOf(infoId));
        getAddListPresenter.requestAddList(UserSp.getInstance().getKEY_USER_ID());
    }

    /**
     * time is "今天 HH:mm" or "明天 HH:mm"; a time already past is refused.
     */
    private void setServiceTime(String time) {
        // Example: "明天 09:30" splits into ["明天", "09:30"], giving hour 9 and minute 30 on
        // tomorrow's date. Only "明天" is tested, so any other prefix, or none, means today.
        if (time == null) {
            return;
        }
        String[] parts = time.trim().split(" ");
        // The last token is used, so a bare "09:30" without a day word also parses.
        String[] hm = parts[parts.length - 1].split(":");
        if (hm.length != 2) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        if (time.startsWith("明天")) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        try {
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
            calendar.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        } catch (NumberFormatException e) {
            return;
        }
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The picker starts at the current minute, so that minute is still accepted.
        if (calendar.getTimeInMillis() < System.currentTimeMillis() - 60 * 1000L) {
            XToast.make("请选择正确的预约时间").show();
            return;
        }
        // Stored in whole seconds, dropping the milliseconds, which were already zeroed.
        serviceTime = String.valueOf(calendar.getTimeInMillis() / 1000);
        time_four.setText(time);
    }

    /**
     * Payment method choice at the bottom, with the price to pay.
     */
    private void openPay() {
        // Reached only from the reservation button after its checks, so orderPrice is non-empty
        // here.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_three_pay_bottom)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // The dialog is captured here because chooseListener has no other handle
                        // on it.
                        mPayDialog = dialog;
                        ThreePayView threePayView = holder.getView(R.id.ThreePayView);
                        threePayView.setPrice(orderPrice + "元");
                        threePayView.setOnChooseListener(JzOrderActivity.this);
                    }
                })
                .setShowBottom(true)
                .setHeight(LinearLayout.LayoutParams.MATCH_PARENT)
                .show(getSupportFragmentManager());
    }

    /**
     * Unsupported types and a missing UnionPay wallet return early, leaving the dialog open so
     * another method can be chosen.
     */
    @Override
    public void chooseListener(int checked, View v) {
        switch (checked) {
            case ThreePayView.TYPE_ALI_PAY:
                mPayType = PAY_ALI;
                break;
            case ThreePayView.TYPE_WX_PAY:
                mPayType = PAY_WX;
                break;
            case ThreePayView.TYPE_YSF:
                // UnionPay needs its wallet app; without it no order is made.
                if (!UPPayAssistEx.checkWalletInstalled(this)) {
                    XToast.make("请先安装云闪付APP").show();
                    return;
                }
                mPayType = PAY_YSF;
                break;
            default:
                XToast.make("暂未开放").show();
                return;
        }
        // The dialog closes only after a valid choice, right before the create request is sent.
        if (mPayDialog != null) {
            mPayDialog.dismiss();
        }
        showLoading();
        // The kind is read at payment time, so the box state when the method is chosen is what
        // gets sent.
        int kind = check_pingDan.isChecked() ? KIND_PINGDAN : KIND_PERSONAL;
        createJzOrderPresenter.requestJzOrder(addrId, String.valueOf(infoId), UserSp.getInstance().getKEY_USER_ID(),
                mPayType, kind, orderPrice, addrId, serviceTime);
    }

    @Override
    public void chooseListenerBt(int checked, View v) {
    }

    /**
     * Only non-null fields overwrite the layout's text, and orderPrice is set only when a price
     * arrives, which keeps the reservation button blocked otherwise.
     */
    @Override
    public void updatePersonInfo(JzMsgBean.DataBean dataBean) {
        dismissLoading();
        if (dataBean == null) {
            return;
        }
        if (dataBean.getTitle() != null) {
            textView1.setText(dataBean.getTitle());
        }
        if (dataBean.getDesc() != null) {
            textView2.setText(dataBean.getDesc());
        }
        if (dataBean.getGive() != null) {
            textView3.setText(dataBean.getGive());
        }
        // The monthly count is always written, even when the other fields are null.
        textView4.setText("月成交" + dataBean.getMonth_count() + "笔");
        if (dataBean.getPrice() != null) {
            textView5.setText(dataBean.getPrice());
            orderPrice = dataBean.getPrice();
            money_pay_text.setText("¥" + dataBean.getPrice());
        }
        if (dataBean.getMoney() != null) {
            textView6.setText(dataBean.getMoney());
        }
        String topImg = dataBean.getTop_img();
        if (!TextUtils.isEmpty(topImg)) {
            // As on the service screen: a full address is loaded as given, a path under the upload
            // host.
            Glide.with(this).load(topImg.contains("http") ? topImg : "https://media.example/upload/" + topImg).into(image_create);
        }
    }

    /**
     * Takes the default address, else the first one, unless an address was already picked.
     */
    @Override
    public void updateAddList(List<GetAddressBean.DataBean> beans) {
        dismissLoading();
        // If the member already picked an address in JzAddressActivity before this list arrived,
        // that pick is kept.
        if (beans == null || beans.isEmpty() || !TextUtils.isEmpty(addrId)) {
            return;
        }
        // Example: for [A (is_default 0), B (1), C (1)] the loop stops at B; if none is default,
        // A, the first, stays chosen.
        GetAddressBean.DataBean chosen = beans.get(0);
        for (GetAddressBean.DataBean bean : beans) {
            if (bean.getIs_default() == 1) {
                chosen = bean;
                break;
            }
        }
        // The address parts are joined with no separator between province, city, area and street.
        setAddress(chosen.getId(), chosen.getName(), chosen.getAccount(),
                chosen.getProvince() + chosen.getCity() + chosen.getArea() + chosen.getAddress());
    }

    /**
     * A result missing its id extra gives addrId "0", which still passes the empty check in
     * OnViewClicked.
     */
    private void setAddress(int id, String name, String phone, String address) {
        addrId = String.valueOf(id);
        add_show_info_text.setText(name);
        add_show_phone_text.setText(phone);
        address_two.setText(address);
    }

    /**
     * The pay data in the answer is read according to mPayType, which was set when the method was
     * chosen.
     */
    @Override
    public void updateJzOrderInfo(CreateOrder createOrder) {
        dismissLoading();
        if (createOrder == null || createOrder.getData() == null) {
            XToast.make("订单获取错误请重新获取").show();
            return;
        }
        CreateOrder.DataBean data = createOrder.getData();
        switch (mPayType) {
            case PAY_ALI: {
                final String payInfo = data.getPay_info();
                // PayTask.pay blocks, so it runs on a worker thread; the result comes back through
                // payHandler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(JzOrderActivity.this);
                        String result = alipay.pay(payInfo, true);
                        // what = 1 is set, but handleMessage reads only msg.obj.
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        payHandler.sendMessage(msg);
                    }
                }).start();
                break;
            }
            case PAY_WX: {
                // WeChat registration is done before the request is sent.
                BaseApp.registToWX();
                // If WeChat is missing or the answer has no wx_info, only a toast is shown and no
                // payment starts.
                if (CommonUtil.isWxAppInstalledAndSupported(this) && data.getWx_info() != null) {
                    CreateOrder.DataBean.WxInfoBean wxdata = data.getWx_info();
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
            case PAY_YSF: {
                // For UnionPay, pay_info carries the transaction number passed to the plugin.
                String tn = data.getPay_info();
                if (TextUtils.isEmpty(tn)) {
                    XToast.make("订单获取错误请重新获取").show();
                } else {
                    // The plugin's outcome arrives later in onActivityResult through the
                    // pay_result extra.
                    UPPayAssistEx.startPay(this, null, null, tn, "00");
                }
                break;
            }
            default:
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((String) msg.obj);
            // resultStatus 9000 means the payment succeeded.
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                paySuccess();
            } else {
                XToast.make("支付失败").show();
            }
        }
    };

    /**
     * Shared by all three channels. finish removes this booking screen, so going back from the
     * order list does not return to a paid form.
     */
    private void paySuccess() {
        XToast.makeImg("预约成功").smileImg().show();
        Intent intent = new Intent(this, JzOrderListActivity.class);
        intent.putExtra("orderId", 1);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the address screen ends here, so an address result is never read as
        // a payment result.
        if (requestCode == REQUEST_ADDRESS) {
            if (resultCode == RESULT_ADDRESS && data != null) {
                setAddress(data.getIntExtra("id", 0), data.getStringExtra("name"),
                        data.getStringExtra("phone"), data.getStringExtra("address"));
            }
            return;
        }
        // The UnionPay plugin reports its outcome in the pay_result extra.
        if (data == null || data.getExtras() == null) {
            return;
        }
        // Values other than success and cancel, including unrecognized ones, are reported as a
        // failure.
        String payResult = data.getExtras().getString("pay_result");
        if (payResult == null) {
            return;
        }
        if (payResult.equals("success")) {
            paySuccess();
        } else if (payResult.equals("cancel")) {
            XToast.make("取消支付").show();
        } else {
            XToast.make("支付失败").show();
        }
    }

    //返回键
    public void back_button(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWxPayReceiver != null) {
            unregisterReceiver(mWxPayReceiver);
        }
    }
}
