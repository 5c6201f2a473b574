/*
 * Shows a shop order confirmation for one product and pays for it through the payment channel the
 * user picks. create reads the product, price, quantity and attribute extras from the launching
 * intent and computes the amount due. It also starts two fetches: the enabled payment types from
 * the server go into dataBeanList, and the user's address list comes through GetAddListPresenter.
 * The submit button opens a bottom popup listing dataBeanList, and its pay button sends the
 * selected row to createOrder, which asks a presenter to create the order. The presenter's reply
 * reaches gototopay, which hands the returned payment data to the matching payment SDK. Each SDK's
 * outcome comes back through alihandler, wxPayCallBack, onActivityResult or WingPayCallbackData,
 * where success opens ShopRecordActivity and closes this screen.
 */
package com.alsavo.yrjwash.activity.shop;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.galtaria.app.PaymentTask;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.housekeeping.JzAddressActivity;
import com.alsavo.yrjwash.activity.others.RechangeActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.base.BaseApp;
import com.alsavo.yrjwash.entity.bean.PaytypeCtrlBean;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.NetPayForWashing_CardPresenter;
import com.alsavo.yrjwash.netbase.bean.GetAddressBean;
import com.alsavo.yrjwash.netbase.bean.PayForbean;
import com.alsavo.yrjwash.netbase.bean.ShopGoodsInfoBean;
import com.alsavo.yrjwash.netbase.bean.WingPayBean;
import com.alsavo.yrjwash.netbase.iview.GetAddListView;
import com.alsavo.yrjwash.netbase.iview.NetPayForWashingIvew;
import com.alsavo.yrjwash.netbase.iview.ShopGetInfoView;
import com.alsavo.yrjwash.netbase.iview.WindPayView;
import com.alsavo.yrjwash.netbase.netpresenter.GetAddListPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.WingPayPresenter;
import com.alsavo.yrjwash.threeApi.alipay.PayResult;
import com.alsavo.yrjwash.util.CommonUtil;
import com.alsavo.yrjwash.util.Utils;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

/**
 * Acts as the view for the order, address, product info and type-14 payment presenters, which call
 * back into the interface methods below.
 */
public class ConfirmActivity extends BaseActivity implements NetPayForWashingIvew,
        GetAddListView, ShopGetInfoView, WindPayView {

    TextView phone_text;
    TextView submit_price_text;
    TextView name_text;
    TextView address_text;
    TextView coupon_text;
    TextView text_all_price;
    TextView text_price;
    ImageView detail_imageView;
    ConstraintLayout layout1;
    Button button_submit_order;
    TextView shop_name_text;
    EditText text_others;
    TextView text_order_sort;
    TextView text_num_bottom;
    TextView text_num;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Payment types shown in the popup, refilled by payTypeCtrl on each server reply; the popup
     * adapter and createOrder both read it by list position, so index only has meaning against its
     * current contents.
     */
    private List<PaytypeCtrlBean.DataBean> dataBeanList = new ArrayList<>();
    private String memberCoupon;
    private String balance;
    private PopupWindow mpopupWindow;
    private UPPayAssistEx upPayAssistEx = new UPPayAssistEx();//云闪付
    private boolean Yunpayindex = false;//云闪付支付
    private String mMoneyId;
    private String yuYinstats = "";
    private String machine_type = "";
    private String mseType = "";
    private String goods_name = "";//商品名称
    /**
     * True until the adapter first builds row 0; that build marks row 0 as chosen and sets index
     * to 0, so the first listed type is preselected once per activity.
     */
    private boolean ys_position = true;
    private String goods_image = "";
    private String origin_price = "";
    private String goods_id = "";
    private String attrs = "";
    private String orderId = "";
    private String orderSn = "";
    /**
     * Id of the delivery address sent with the order; 0 means none chosen yet, which makes
     * updateAddList take the first address returned.
     */
    private int address_id = 0;
    private String price = "";
    private String coupon_id = "";
    private String text1 = "";
    private String text2 = "";
    private String text3 = "";
    private int goods_num;
    /**
     * Amount due as text, computed once in create, then shown in the popup and sent to the server
     * by createOrder.
     */
    private String pay_price = "";
    private String coupon_price = "";
    private NetPayForWashing_CardPresenter netPayForWashing_cardPresenter;
    /**
     * Position in dataBeanList of the selected payment row; -1 means nothing is chosen, which
     * blocks the pay button.
     */
    private int index = -1;
    private String others = "";
    private GetAddListPresenter getAddListPresenter;
    private WingPayPresenter wingPayPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_confirm;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        phone_text = findViewById(R.id.phone_text);
        submit_price_text = findViewById(R.id.submit_price_text);
        name_text = findViewById(R.id.name_text);
        address_text = findViewById(R.id.address_text);
        coupon_text = findViewById(R.id.coupon_text);
        text_all_price = findViewById(R.id.text_all_price);
        text_price = findViewById(R.id.text_price);
        detail_imageView = findViewById(R.id.detail_imageView);
        layout1 = findViewById(R.id.layout1);
        button_submit_order = findViewById(R.id.button_submit_order);
        shop_name_text = findViewById(R.id.shop_name_text);
        text_others = findViewById(R.id.text_others);
        text_order_sort = findViewById(R.id.text_order_sort);
        text_num_bottom = findViewById(R.id.text_num_bottom);
        text_num = findViewById(R.id.text_num);
        netPayForWashing_cardPresenter = new NetPayForWashing_CardPresenter(ConfirmActivity.this, false, false, true);
        // 获取传入的Intent对象  
        if (getIntent().getStringExtra("goods_name") != null) {
            goods_name = getIntent().getStringExtra("goods_name");
        }
        if (getIntent().getStringExtra("goods_image") != null) {
            goods_image = getIntent().getStringExtra("goods_image");
        }
        if (getIntent().getStringExtra("origin_price") != null) {
            origin_price = getIntent().getStringExtra("origin_price");
        }
        if (getIntent().getStringExtra("goods_id") != null) {
            goods_id = getIntent().getStringExtra("goods_id");
        }
        // Each string extra is copied only when present, so a missing one keeps its empty default;
        // addressId defaults to 0, meaning no preselected address.
        address_id = getIntent().getIntExtra("addressId", 0);
        if (getIntent().getStringExtra("attrs") != null) {
            attrs = getIntent().getStringExtra("attrs");
        }
        if (getIntent().getStringExtra("price") != null) {
            price = getIntent().getStringExtra("price");
        }
        if (getIntent().getStringExtra("coupon_price") != null) {
            coupon_price = getIntent().getStringExtra("coupon_price");
        }
        if (getIntent().getStringExtra("coupon_id") != null) {
            coupon_id = getIntent().getStringExtra("coupon_id");
        }
        if (getIntent().getStringExtra("text1") != null) {
            text1 = getIntent().getStringExtra("text1");
        }
        if (getIntent().getStringExtra("text2") != null) {
            text2 = getIntent().getStringExtra("text2");
        }
        if (getIntent().getStringExtra("text3") != null) {
            text3 = getIntent().getStringExtra("text3");
        }

        // Starts the asynchronous fetch of payment types; dataBeanList stays empty until the reply
        // arrives, so a popup opened before that lists no rows.
        payTypeCtrl();
        Log.d("attrs", attrs);

        // text2, text1 and text3 fill the colour, size and gender slots of the order summary, in
        // that order.
        text_order_sort.setText("颜色分类" + text2 + "；尺码" + text1 + "；性别" + text3);
        goods_num = getIntent().getIntExtra("goods_num", 0);
        text_num_bottom.setText("共" + goods_num + "件");
        text_num.setText("X" + goods_num);
        shop_name_text.setText(goods_name);
        // The amount due is unit price times quantity, less coupon_price when one was passed;
        // price and coupon_price must parse as floats. For example, price "12.5", goods_num 2 and
        // coupon_price "5" give 12.5 × 2 − 5 = 20 before Utils.getfloatTwo, while the total line
        // still shows 25 because it leaves the coupon out.
        if (coupon_price.equals("")) {
            coupon_text.setText("");
            pay_price = String.valueOf(Utils.getfloatTwo(Float.valueOf(price) * goods_num));
        } else {
            pay_price = String.valueOf(Utils.getfloatTwo(Float.valueOf(price) * goods_num - Float.valueOf(coupon_price)));
            coupon_text.setText("-¥ " + Utils.getfloatTwo(Float.valueOf(coupon_price)));
        }
        text_all_price.setText("¥" + Utils.getfloatTwo(Float.valueOf(price) * goods_num));
        submit_price_text.setText("¥" + pay_price);
        text_price.setText(price);
        wingPayPresenter = new WingPayPresenter(this, false, false, false, true);
        getAddListPresenter = new GetAddListPresenter(this);
        // The reply lands in updateAddList, which fills the name, phone and address fields.
        getAddListPresenter.requestAddList(UserSp.getInstance().getKEY_USER_ID());
        Picasso.get()
                .load(goods_image)
                .fit()
                .placeholder(R.mipmap.icon_default_shop)
                .into(detail_imageView);
        name_text.setText(goods_name);

        button_submit_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPay("");
            }
        });

        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 is what onActivityResult matches. Clearing address_id after
                // launching the picker means that if the picker returns no id, updateAddList falls
                // back to the first address.
                startActivityForResult(new Intent(ConfirmActivity.this, JzAddressActivity.class), 2);
                address_id = 0;
            }
        });

    }

    public void back_button(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 comes from the address picker opened by layout1; a returned id selects
        // that address, and the payment types are fetched again.
        if (requestCode == 2) {
            if (data != null) {
                address_id = data.getIntExtra("id", 0);
                payTypeCtrl();
            }
            // Read again even with no address picked: the click reset address_id, so the first
            // address is shown and taken.
            getAddListPresenter.requestAddList(UserSp.getInstance().getKEY_USER_ID());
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
        // "success" opens the order record screen and closes this one; "cancel" and any other
        // value only show a toast and leave the user here to try again.
        if (payResult.equals("success")) {
            startActivity(new Intent(ConfirmActivity.this, ShopRecordActivity.class));
            finish();
        } else if (payResult.equals("cancel")) {
            XToast.make("取消支付").show();
        } else {
            XToast.make("支付失败").show();
        }
    }

    @Override
    public void gototopay(PayForbean.DataBean payForbean) {
        yuYinstats = payForbean.getSTATS();
        // The payment popup closes as soon as the server answers, whichever channel follows.
        if (mpopupWindow != null) {
            mpopupWindow.dismiss();
        }
        if (payForbean.getNo_call() == 1) {//1：不跳转
            return;
        }
        // Pay_type arrives here as a string, though the list and createOrder use int codes; any
        // code not matched below does nothing.
        switch (payForbean.getPay_type()) {

            case "1"://1支付宝
                final String payInfo = payForbean.getPay_info();
                // The Alipay PayTask.pay call blocks, so it runs on a new thread and posts the raw
                // result string as message 1 to alihandler, which reads it on the thread that
                // created the handler.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        String pay_info = payInfo;
                        PayTask alipay = new PayTask(ConfirmActivity.this);
                        String result = alipay.pay(pay_info, true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        alihandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;

            case "2":// 微信支付
                // Registers the app with WeChat before checking for the client, then copies the
                // server's signed fields into a PayReq unchanged; the outcome arrives later
                // through wxPayCallBack.
                BaseApp.registToWX();
                boolean isWechat = CommonUtil.isWxAppInstalledAndSupported(this);
                if (isWechat) {
                    PayForbean.DataBean.WxInfoBean wxdata = payForbean.getWx_info();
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
            case "11"://11.云闪付（手机银联）
                // The server's pay_info is the transaction number handed to the UnionPay plugin;
                // its result returns through onActivityResult.
                payCloudQuickPay(payForbean.getPay_info());
                break;
            case "12":
                // Type 12 passes the same transaction text to the SE variant of the UnionPay
                // plugin.
                paySEkPay(payForbean.getPay_info());
                break;
            default:

                break;
        }
    }

    @Override
    public void registerWxPayMessageBroadcastReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // The receiver and filter come from the presenter; the receiver is kept in
        // broadcastReceiver and registered with no permission and no scheduler, so it runs on the
        // main thread.
        this.broadcastReceiver = broadcastReceiver;
        registerReceiver(broadcastReceiver, intentFilter, null, null);
    }

    @Override
    public void wxPayCallBack(int errCode) {
        // Error code 0 is WeChat's success code; any other value is reported as a failure and the
        // screen stays open.
        if (errCode == 0) {
            startActivity(new Intent(ConfirmActivity.this, ShopRecordActivity.class));
            finish();
        } else {
            XToast.makeImg("支付失败").errorImg().show();
        }
    }

    /**
     * Posts the user id, token and fixed app_type and source codes to the payment-type endpoint;
     * on success it replaces dataBeanList, and on error it only shows a toast and keeps the old
     * list.
     */
    private void payTypeCtrl() {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", UserSp.getInstance().getKEY_USER_ID());
        map.put("app_type", "1");
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        NetModel<PaytypeCtrlBean> paytypeCtrlBeanNetModel = new NetModel<PaytypeCtrlBean>("https://shop.example/index.php/Api/ApiIndex/payTypeCtrl");
        paytypeCtrlBeanNetModel.postData(PaytypeCtrlBean.class, map, new NetModel.CallBack<PaytypeCtrlBean>() {

            @Override
            public void success(String requestUrl, PaytypeCtrlBean data) {
                dataBeanList.clear();
                // Clearing first means a second call, made after an address is picked, replaces
                // the list rather than appending to it. Types 3, 4 and 12 are dropped: a reply of
                // 1, 2, 4, 11 leaves 1, 2, 11, which become popup positions 0, 1 and 2.
                for (int i = 0; i < data.getData().size(); i++) {
                    // 支付方式3、4、12不在此页面显示
                    if (data.getData().get(i).getPay_type() == 3 || data.getData().get(i).getPay_type() == 4 || data.getData().get(i).getPay_type() == 12) {

                    } else {
                        dataBeanList.add(data.getData().get(i));
                    }
                }
            }

            @Override
            public void error(String requestUrl, String message) {
                XToast.make("服务器异常...").show();
            }
        });

    }

    /**
     * Passes the transaction number to UnionPay's SE pay in mode "00", with mseType as the SE
     * type; a null or empty number only shows a toast.
     */
    private void paySEkPay(String appPayRequest) {
        String tn = appPayRequest;
        if (tn == null || tn.equals("")) {
            XToast.make("订单获取错误请重新获取").show();
        } else {

            //  模式参数，生产环境："00"；测试环境："01"
            UPPayAssistEx.startSEPay(ConfirmActivity.this, null, null, tn, "00", mseType);
        }
    }

    private void payCloudQuickPay(String appPayRequest) {
        // Yunpayindex is set before the number is checked, so it becomes true even when the toast
        // path runs.
        Yunpayindex = true;
        String tn = appPayRequest;
        if (tn == null || tn.equals("")) {
            XToast.make("订单获取错误请重新获取").show();
        } else {

            UPPayAssistEx.startPay(ConfirmActivity.this, null, null, tn, "00");
        }
    }

    @Override
    public void updateAddList(List<GetAddressBean.DataBean> dataBean) {
        // With no id chosen and a non-empty list, the first address is taken and its id stored.
        // Otherwise the list is scanned for the stored id, and if nothing matches, including an
        // empty list, the fields keep their previous text. The address line joins province, city,
        // area and street with no separators.
        if (address_id == 0 && !dataBean.isEmpty()) {
            address_id = dataBean.get(0).getId();
            name_text.setText(dataBean.get(0).getName());
            phone_text.setText(dataBean.get(0).getAccount());
            address_text.setText(dataBean.get(0).getProvince() + dataBean.get(0).getCity() + dataBean.get(0).getArea() + dataBean.get(0).getAddress());
        } else {
            for (int i = 0; i < dataBean.size(); i++) {
                if (dataBean.get(i).getId() == address_id) {
                    name_text.setText(dataBean.get(i).getName());
                    phone_text.setText(dataBean.get(i).getAccount());
                    address_text.setText(dataBean.get(i).getProvince() + dataBean.get(i).getCity() + dataBean.get(i).getArea() + dataBean.get(i).getAddress());
                }
            }
        }

    }

    /**
     * Required by ShopGetInfoView; this screen does nothing with product info updates.
     */
    @Override
    public void updateInfo(ShopGoodsInfoBean shopGoodsInfoBean) {

    }

    @Override
    public void WingPayCallbackData(WingPayBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        PaymentTask paymentTask = new PaymentTask(this);
        paymentTask.pay(dataBean.getYzf_info(), getResources().getString(R.string.licence));
    }

    //打开支付框
    public void openPay(String text) {
        // Builds the payment popup anew on each call over the current dataBeanList, shows
        // pay_price in it, and dims the window behind it until it is dismissed.
        View contentView = getLayoutInflater().inflate(R.layout.view_dialog_pay_layout,
                null);

        ListView mListView = (ListView) contentView.findViewById(R.id.listView);
        TextView work_time_text = (TextView) contentView.findViewById(R.id.work_time_text);
        TextView work_type_text = (TextView) contentView.findViewById(R.id.work_type_text);
        TextView f_tv_contents = (TextView) contentView.findViewById(R.id.f_tv_contents);
        TextView price_text = (TextView) contentView.findViewById(R.id.payType_price_text);
        LinearLayout close_dialog_img = (LinearLayout) contentView.findViewById(R.id.close_dialog_img);
        work_time_text.setVisibility(View.GONE);//完成时间
        work_type_text.setVisibility(View.GONE);//洗护类型
        price_text.setText("￥" + pay_price + "元");

        close_dialog_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mpopupWindow != null) {
                    mpopupWindow.dismiss();
                }
            }
        });

        f_tv_contents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The f_tv_contents link opens RechangeActivity and leaves the popup open.
                startActivity(new Intent(ConfirmActivity.this, RechangeActivity.class));
            }
        });

        Button mBtnPay = contentView.findViewById(R.id.btn_oay);
        mBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An order is created only when Utils.isFastClick returns true and a row is
                // selected; index persists between popups, so a choice made earlier is reused.
                if (Utils.isFastClick()) {
                    if (index != -1) {
                        createOrder(index);
                    } else {
                        XToast.makeImg("请选择支付方式").errorImg().show();
                    }
                }
            }
        });

        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        final PayListAdapter mPayListAdapter = new PayListAdapter(this);
        mListView.setAdapter(mPayListAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                // notifyDataSetChanged makes the list rebuild its rows, so getView draws the check
                // mark at the new index.
                index = position;
                mPayListAdapter.notifyDataSetChanged();
            }
        });

        // create a popup window
        mpopupWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        // Focusable with outside touch and a background drawable, the popup closes on a tap
        // outside it or on back, and any dismissal fires PopupDismissListener.
        mpopupWindow.setFocusable(true);
        mpopupWindow.setOutsideTouchable(true);
        mpopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //0.5透明度
        BackgroundAlpha(0.5f);
        mpopupWindow.setOnDismissListener(new PopupDismissListener());

        // show the popup at bottom of the screen
        mpopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    public void BackgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window, from 0 for transparent to 1 for opaque;
        // openPay uses 0.5 and the dismiss listener restores 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    public class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Restores full opacity after any dismissal, whether by the close button, an outside
            // tap or gototopay.
            BackgroundAlpha(1f);
        }

    }

    /**
     * Holds one payment row's views; getView stores it as the row's tag.
     */
    public class PayViewHold {

        private ImageView iv_type;
        private LinearLayout all_layout;
        private ImageView iv_checked;
        private TextView tv_content;
        private TextView tv_contents;
        private TextView tv_balance;
    }

    /**
     * Exposes dataBeanList to the popup's ListView, using list positions as item ids.
     */
    public class PayListAdapter extends BaseAdapter {
        private LayoutInflater inflater;  //视图容器

        //构造函数
        public PayListAdapter(Context context) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return dataBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The row returned is convertViewd, which is inflated afresh on every call.
            convertView = inflater.inflate(R.layout.activity_selectwash_pay_yunshanfuitem, null, false);
            final PayViewHold holder;
            View convertViewd = inflater.inflate(R.layout.activity_selectwash_pay_yunshanfuitem, null);
            holder = new PayViewHold();
            holder.iv_type = (ImageView) convertViewd.findViewById(R.id.iv_avatar);
            holder.all_layout = (LinearLayout) convertViewd.findViewById(R.id.all_layout);
            holder.iv_checked = (ImageView) convertViewd.findViewById(R.id.iv_checked);
            holder.tv_content = (TextView) convertViewd.findViewById(R.id.tv_content);
            holder.tv_contents = (TextView) convertViewd.findViewById(R.id.tv_contents);
            holder.tv_balance = (TextView) convertViewd.findViewById(R.id.tv_balance);
            convertViewd.setTag(holder);
            // The balance text starts hidden, and only types 11 and 4 show it; type 4 puts
            // memberCoupon before its count label. For types 1, 2 and 4 a non-empty adv is padded
            // with spaces, while 5, 11 and 14 show it as is; any other type gets neither label nor
            // icon.
            holder.tv_balance.setVisibility(View.GONE);
            holder.all_layout.setVisibility(View.VISIBLE);
            switch (dataBeanList.get(position).getPay_type()) {
                case 1://1支付宝
                    if (!dataBeanList.get(position).getAdv().equals("")) {
                        holder.tv_content.setText("支付宝支付 ");
                        holder.tv_contents.setText(" " + dataBeanList.get(position).getAdv() + " ");
                        holder.iv_type.setImageDrawable(getResources().getDrawable(R.drawable.icon_pay_ali));
                    } else {
                        holder.tv_content.setText("支付宝支付");
                        holder.iv_type.setImageDrawable(getResources().getDrawable(R.drawable.icon_pay_ali));

                    }
                    break;
                case 11://11.云闪付（手机银联）
                    if (!dataBeanList.get(position).getAdv().equals("")) {
                        holder.tv_balance.setVisibility(View.VISIBLE);
                        holder.tv_content.setText("云闪付 ");
                        holder.tv_contents.setText(dataBeanList.get(position).getAdv());
                        holder.iv_type.setImageDrawable(getResources().getDrawable(R.drawable.ic_yunshanfulogo));
                        holder.tv_balance.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_yunlian, 0);
                    } else {
                        holder.tv_balance.setVisibility(View.VISIBLE);
                        holder.tv_balance.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_yunlian, 0);
                        holder.tv_content.setText("云闪付");
                        holder.iv_type.setImageDrawable(getResources().getDrawable(R.drawable.ic_yunshanfulogo));

                    }
                    break;

                case 2:// 微信支付
                    if (!dataBeanList.get(position).getAdv().equals("")) {
                        holder.tv_content.setText("微信支付 ");
                        holder.tv_contents.setText(" " + dataBeanList.get(position).getAdv() + " ");
                        holder.iv_type.setImageDrawable(getResources().getDrawable(R.drawable.icon_wx_pay));
                    } else {
                        holder.tv_content.setText("微信支付");
                        holder.iv_type.setImageDrawable(getResources().getDrawable(R.drawable.icon_wx_pay));
                    }
                    break;
                case 4:
                    if (!dataBeanList.get(position).getAdv().equals("")) {
                        holder.tv_balance.setVisibility(View.VISIBLE);
                        holder.tv_balance.setText(memberCoupon + "张可用");
                        holder.tv_content.setText("洗衣券 ");
                        holder.tv_contents.setText(" " + dataBeanList.get(position).getAdv() + " ");
                        holder.iv_type.setImageDrawable(getResources().getDrawable(R.drawable.icon_coupon_for_wash));
                    } else {
                        holder.tv_balance.setVisibility(View.VISIBLE);
                        holder.tv_balance.setText(memberCoupon + "张可用");
                        holder.tv_content.setText("洗衣券");
                        holder.iv_type.setImageDrawable(getResources().getDrawable(R.drawable.icon_coupon_for_wash));

                    }
                    break;
                case 5:
                    holder.tv_content.setText("云闪付礼券");
                    holder.iv_type.setImageDrawable(getResources().getDrawable(R.drawable.icon_liquan));
                    holder.tv_contents.setText(dataBeanList.get(position).getAdv());
                    break;
                case 14://翼支付
                    holder.tv_content.setText("翼支付");
                    holder.iv_type.setImageDrawable(getResources().getDrawable(R.mipmap.icon_wingpay));
                    holder.tv_contents.setText(dataBeanList.get(position).getAdv());
                    break;
                default:

                    break;
            }
            // The check mark is drawn only for the row at index.
            if (position == index) {//选中
                holder.iv_checked
                        .setImageDrawable(getResources().getDrawable(R.drawable.icon_pay_selected));
                if (position == 7) {
                    XToast.makeImg("该功能尚未开放").show();
                }
            }

            // Runs only on the first build of row 0; after that, index stays wherever the user
            // puts it.
            if (ys_position && position == 0) {//第一次设置为选中状态
                holder.iv_checked.setImageDrawable(getResources().getDrawable(R.drawable.icon_pay_selected));
                index = 0;
                ys_position = false;
            }

            return convertViewd;
        }

    }

    /**
     * type is a position in dataBeanList, not a pay code; the row's pay type picks the code that
     * is sent. Each request carries the user id, goods id, coupon id, quantity, address id,
     * pay_price, attrs and the trimmed note. Type 11 first checks that the UnionPay wallet is
     * installed, type 14 goes through wingPayPresenter without the loading indicator, and any
     * other type is ignored.
     */
    private void createOrder(int type) {
        switch (dataBeanList.get(type).getPay_type()) {
            case 1:
                setShowLoading();
                netPayForWashing_cardPresenter.requestShopOrder("1", UserSp.getInstance().getKEY_USER_ID(), goods_id, coupon_id, String.valueOf(goods_num), String.valueOf(address_id), pay_price, attrs, text_others.getText().toString().trim());
                break;
            case 2:
                setShowLoading();
                netPayForWashing_cardPresenter.requestShopOrder("2", UserSp.getInstance().getKEY_USER_ID(), goods_id, coupon_id, String.valueOf(goods_num), String.valueOf(address_id), pay_price, attrs, text_others.getText().toString().trim());
                break;
            case 11:
                if (UPPayAssistEx.checkWalletInstalled(this)) {
                    setShowLoading();
                    netPayForWashing_cardPresenter.requestShopOrder("11", UserSp.getInstance().getKEY_USER_ID(), goods_id, coupon_id, String.valueOf(goods_num), String.valueOf(address_id), pay_price, attrs, text_others.getText().toString().trim());
                } else {
                    XToast.make("请先安装云闪付APP").show();
                }
                break;
            case 12:
                setShowLoading();
                netPayForWashing_cardPresenter.requestShopOrder("12", UserSp.getInstance().getKEY_USER_ID(), goods_id, coupon_id, String.valueOf(goods_num), String.valueOf(address_id), pay_price, attrs, text_others.getText().toString().trim());
                break;
            case 14:
                wingPayPresenter.requestShopOrder("14", UserSp.getInstance().getKEY_USER_ID(), goods_id, coupon_id, String.valueOf(goods_num), String.valueOf(address_id), pay_price, attrs, text_others.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    private Handler alihandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Parses the string posted by the Alipay thread; any status other than the success
            // code shows the failure toast and keeps this screen open.
            PayResult payResult = new PayResult((String) msg.obj);
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为"9000"则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                //跳转
                startActivity(new Intent(ConfirmActivity.this, ShopRecordActivity.class));
                finish();
            } else {
                XToast.make("支付失败").show();
            }
        }
    };
}
