/*
 * Lists the user's cards, lets the user pick one and a mailing address, and then collects a fee to
 * report the chosen card lost. The card list is fetched with the school, name, phone and class
 * passed in the launching intent. Tapping a card requests its price. The submit button shows a
 * confirmation dialog, then a read-order call, then a bottom popup of server-approved payment
 * channels. The chosen channel sends an order request whose answer, in gototopay, starts the
 * matching payment SDK. Alipay, WeChat, UnionPay and coupon results come back through the handler,
 * wxPayCallBack or onActivityResult, and on success the reported card is removed from the list.
 * selectItem, moneyDataList, dataBeanList, index and PayForbeandataBean carry state between these
 * steps, so a card must be selected and priced before the popup can be used.
 */
package com.alsavo.yrjwash.activity.laundrycard;

import android.annotation.SuppressLint;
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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.galtaria.app.PaymentTask;
import com.othershe.nicedialog.XDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.WashPayVerifyActivity;
import com.alsavo.yrjwash.activity.wallet.CouponListActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.base.BaseApp;
import com.alsavo.yrjwash.entity.bean.AddOrder;
import com.alsavo.yrjwash.entity.bean.FindStatusBean;
import com.alsavo.yrjwash.entity.bean.PaytypeCtrlBean;
import com.alsavo.yrjwash.entity.bean.ReadAddOrder;
import com.alsavo.yrjwash.httpPresenter.OrderPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.OrderView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.OtherSp;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.NetPayForWashing_CardPresenter;
import com.alsavo.yrjwash.netbase.bean.CardInfoBean;
import com.alsavo.yrjwash.netbase.bean.CreateOrder;
import com.alsavo.yrjwash.netbase.bean.PayForbean;
import com.alsavo.yrjwash.netbase.bean.RechangeCardBean;
import com.alsavo.yrjwash.netbase.bean.WingPayBean;
import com.alsavo.yrjwash.netbase.iview.CardInfoView;
import com.alsavo.yrjwash.netbase.iview.GSOrderView;
import com.alsavo.yrjwash.netbase.iview.NetPayForWashingIvew;
import com.alsavo.yrjwash.netbase.iview.NetRechangeIview;
import com.alsavo.yrjwash.netbase.iview.ReChangeCardView;
import com.alsavo.yrjwash.netbase.iview.WindPayView;
import com.alsavo.yrjwash.netbase.netpresenter.CardInfoPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.ReChangeCardPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.WingPayPresenter;
import com.alsavo.yrjwash.threeApi.alipay.PayResult;
import com.alsavo.yrjwash.util.CommonUtil;
import com.alsavo.yrjwash.util.Utils;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

/**
 * 水卡挂失
 */
public class GSCardActivity extends BaseActivity implements CardInfoView, GSOrderView, NetPayForWashingIvew, OrderView, NetRechangeIview,ReChangeCardView, OnRefreshListener, WindPayView {
    @BindView(R.id.gs_listView)
    ListView gs_listView;
    @BindView(R.id.spinner_gs_detail)
    TextView spinner_gs_detail;
    @BindView(R.id.add_gs_button)
    Button add_gs_button;
    @BindView(R.id.submit_gs_button)
    Button submit_gs_button;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Result-page intent created in gototopay and wxPayCallBack. The success paths in the handler
     * and onActivityResult only add extras to it, so they rely on gototopay having run first for
     * the same order.
     */
    private Intent payIntent;//支付结果页的意图
    private LayoutInflater inflater;

    /**
     * Each presenter is built in create with this activity as its view, which implements the
     * matching callback interfaces. onStart and the click handlers use them, so create must have
     * run before those.
     */
    private CardInfoPresenter cardInfoPresenter;
    private ReChangeCardPresenter netRechangePresenter;
    private NetPayForWashing_CardPresenter netPayForWashingCardPresenter;
    private OrderPresenter mOrderPresenter;
    private WingPayPresenter wingPayPresenter;//翼支付

    /**
     * Payment-channel popup built in openPay. It is closed in onResume once a channel index
     * exists, and again in onDestroy.
     */
    private PopupWindow mpopupWindow;
    private String memberCoupon;
    private String balance;
    /**
     * Shared by every getView call of the card adapter and reassigned each time, so it only ever
     * refers to the row being drawn.
     */
    private ViewHolder viewHolder;
    /**
     * Rows of type, icon and label built by setData from the parallel imageView and name arrays.
     */
    private List<HashMap<String, Object>> list = new ArrayList<>();

    private BaseAdapter adapter;
    /**
     * True until PayListAdapter first draws row 0. That draw checks row 0 and sets index to 0, and
     * the flag is never set back, so only the first popup of this activity instance gets the
     * preselection.
     */
    private boolean ys_position = true;
    /**
     * Set from the first entry of each non-empty price response. It is sent as the money id to
     * readAddOrder in payType.
     */
    private String mMoneyId;
    private BroadcastReceiver broadcastReceiver;
    private boolean Yunpayindex = false;
    /**
     * These four intent extras are sent unchanged with every card request from onStart and
     * onRefresh.
     */
    private String school;
    private String myname;
    private String className;
    private String phone;
    /**
     * Price entries appended by updateRechangeCradData. The submit dialog and openPay read the
     * price from entry 0.
     */
    private List<RechangeCardBean.DataBean.MyDataBean> moneyDataList = new ArrayList<>();
    /**
     * Index into dataBeans of the card chosen for reporting, or -1 before any tap. createOrder
     * reads the card code through it, and the success paths remove that row.
     */
    private int selectItem = -1;//选择挂失的卡
    /**
     * Toggle used by the card adapter. The first draw of the selected row after a selection
     * highlights it and stores its index here. The next draw of that row paints it white and
     * resets this to -1, so repeated redraws of the same row alternate.
     */
    private int usedSelectItem = -1;

    /**
     * The add button opens AddressActivity with request code 1, and its answer is recognised in
     * onActivityResult by resultCode 6. Submit needs an address, a selected card and a non-empty
     * price before it shows the confirmation dialog that leads to payType.
     */
    @OnClick({R.id.add_gs_button, R.id.submit_gs_button})
    public void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.add_gs_button://添加地址
                startActivityForResult(new Intent(GSCardActivity.this, AddressActivity.class), 1);
                break;
            case R.id.submit_gs_button://提交
                // address starts as "" and only changes when onActivityResult receives resultCode
                // 6.
                if (!address.equals("")) {//如果地址栏不为空
                    // Checked before moneyDataList is read, since a price is only requested after
                    // a card has been tapped.
                    if (selectItem == -1) {
                        XToast.make("请选择挂失卡").show();
                        return;
                    }
                    // The price comes from the order created for the tapped card. If it is blank,
                    // no dialog is shown and nothing happens.
                    if (!moneyDataList.get(0).getPrice().equals("")) {//如果下单返回的价格不为空
                        new XDialog().setMsg(moneyDataList.get(0).getPrice() + "元")
                                .setTitle("确定挂失").setBtn1("取消", null)
                                .setBtn2("确定", new XDialog.OnButtonClick() {
                                    @Override
                                    public void buttonClick(View v) {
                                        payType();
                                    }
                                }).show2b(getSupportFragmentManager());
                    }
                } else {
                    XToast.make("请选择地址").show();
                    return;
                }
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen becomes visible, including on return from the address and
        // payment screens, so the card list is reloaded after each of them.
        cardInfoPresenter.requestCard(school, myname, phone, className);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gscard);
        ButterKnife.bind(this);
        // Read before any card request, because onStart sends these values and it runs after
        // onCreate.
        school = getIntent().getStringExtra("school");
        myname = getIntent().getStringExtra("name");
        className = getIntent().getStringExtra("className");
        phone = getIntent().getStringExtra("phone");
        smartRefreshLayout.setOnRefreshListener(this);
        spinner_gs_detail.setText("点击右侧+添加地址");//选择地址,添加地址
        inflater = LayoutInflater.from(this);
        // Card list adapter backed by dataBeans. updateCardInfo and the payment success paths
        // change dataBeans and then notify this adapter.
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return dataBeans.size();
            }

            @Override
            public Object getItem(int position) {
                return dataBeans.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates and caches the row views once per recycled view. Later calls reuse the
                // holder stored with setTag.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_gs_layout, null, false);
                    viewHolder = new ViewHolder();
                    viewHolder.gs_all_layout = (ConstraintLayout) convertView.findViewById(R.id.gs_all_layout);
                    viewHolder.school = (TextView) convertView.findViewById(R.id.school_item_text);
                    viewHolder.name = (TextView) convertView.findViewById(R.id.gs_name_text);
                    viewHolder.collegeNum = (TextView) convertView.findViewById(R.id.college_num_text);
                    viewHolder.currentClass = (TextView) convertView.findViewById(R.id.current_class_text);
                    viewHolder.left_money_text = (TextView) convertView.findViewById(R.id.left_money_text);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }

                viewHolder.left_money_text.setText("余额：" + dataBeans.get(position).getBalance() + "元");
                viewHolder.name.setText(dataBeans.get(position).getName());
                viewHolder.school.setText(dataBeans.get(position).getSchool());
                viewHolder.currentClass.setText(dataBeans.get(position).getCurrent_class());
                viewHolder.collegeNum.setText(dataBeans.get(position).getStudent_id());
                // Every row is reset to white first, because a recycled view may still carry the
                // highlight of another position.
                viewHolder.gs_all_layout.setBackgroundResource(R.drawable.shape_gs_inf_background_white);

                // Only the selected position takes part in the usedSelectItem toggle. Every other
                // row stays white.
                if (selectItem == position) {//检查集合位置和当前选择的条目一样，改变背景，否时白色
                    if (usedSelectItem != selectItem) {
                        usedSelectItem = selectItem;
                        viewHolder.gs_all_layout.setBackgroundResource(R.drawable.shape_gs_info_backgroud);
                    } else {
                        viewHolder.gs_all_layout.setBackgroundResource(R.drawable.shape_gs_inf_background_white);
                        usedSelectItem = -1;
                    }

                }
                return convertView;
            }
        };
        gs_listView.setAdapter(adapter);
        gs_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the choice, forces every row to redraw for the highlight, and creates a
                // price order for that card's code. The answer arrives in updateRechangeCradData.
                selectItem = position;
                adapter.notifyDataSetInvalidated();
                netRechangePresenter.createCardOreder(dataBeans.get(selectItem).getCard_code());

            }
        });

    }

    /**
     * The layout is set directly with setContentView in onCreate.
     */
    @Override
    protected int setLayoutId() {
        return 0;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // "确认支付" selects the immediate path in payType and readOrderSuccess. machine_type is later
        // copied into the result-page extras.
        strpayType = "确认支付";
        machine_type = "挂失";
        Log.e("machine_type", machine_type);

        // Starts the phone-pay lookup. Every outcome of its callback calls payTypeCtrl, which
        // fills the channel list shown by the popup.
        getSEPayinfo();
        cardInfoPresenter = new CardInfoPresenter(this);
        mOrderPresenter = new OrderPresenter(this);
        netRechangePresenter = new ReChangeCardPresenter(this);
        netPayForWashingCardPresenter = new NetPayForWashing_CardPresenter(this, true, false, false);
        wingPayPresenter = new WingPayPresenter(this, true, false, false, false);
        calendar = Calendar.getInstance();

        showLoading();
    }

    /**
     * Replaces the whole card list with the server reply. Clearing first means an empty reply
     * leaves an empty list on screen instead of stale cards.
     */
    @Override
    public void updateCardInfo(List<CardInfoBean.DataBean> info) {
        Log.d("GSCardActivity", info.toString());
        dataBeans.clear();
        if (info.isEmpty()) {
            adapter.notifyDataSetChanged();
            return;
        }
        dataBeans.addAll(info);

        adapter.notifyDataSetChanged();
        Log.d("GSCardActivity", info.toString());
    }

    @Override
    public void updateGSdata(CreateOrder.DataBean dataBean) {
        Log.d("showGS", dataBean.toString());
    }

    @Override
    public void updateRechangeCradData(List<RechangeCardBean.DataBean.MyDataBean> dataBean) {
        if(dataBean.isEmpty()){
            return;
        }
        moneyDataList.addAll(dataBean);
        Log.d("支付金额",dataBean.toString());
        mMoneyId = dataBean.get(0).getMer_r_id();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        cardInfoPresenter.requestCard(school, myname, phone, className);
    }

    @Override
    public void endEvent(Object flag) {
        super.endEvent(flag);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void WingPayCallbackData(WingPayBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        PaymentTask task = new PaymentTask(this);
        task.pay(dataBean.getYzf_info(), getResources().getString(R.string.licence));

    }

    /**
     * Closes the screen.
     */
    public void back_button(View v) {
        finish();

    }

    /**
     * Posts the user id, token and source "5", then rebuilds dataBeanList from the reply. Pay
     * types 3 and 4 are dropped. For example, a reply of types [1, 2, 3, 4, 11] leaves [1, 2, 11]
     * as popup rows 0 to 2. The list is cleared first, so a repeated call does not duplicate rows.
     * A failed request only shows a toast.
     */
    private void payTypeCtrl() {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", UserSp.getInstance().getKEY_USER_ID());
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        NetModel<PaytypeCtrlBean> netModel = new NetModel<PaytypeCtrlBean>("https://www.washapp.example/index.php/Api/ApiIndex/payTypeCtrl");
        netModel.postData(PaytypeCtrlBean.class, map, new NetModel.CallBack<PaytypeCtrlBean>() {
            @Override
            public void success(String requestUrl, PaytypeCtrlBean data) {
                dataBeanList.clear();
                for (int i = 0; i < data.getData().size(); i++) {
                    if (data.getData().get(i).getPay_type() != 3 && data.getData().get(i).getPay_type() != 4) {
                        dataBeanList.add(data.getData().get(i));
                    }
                }
                Log.d("挂失支付类型", dataBeanList.toString());
            }

            @Override
            public void error(String requestUrl, String message) {
                XToast.make("服务器异常...").show();
            }
        });

    }

    /**
     * Icons in the same order as the labels in name. setData pairs entry i of each array.
     */
    private int[] imageView = new int[]{R.drawable.ic_yunshanfulogo, R.drawable.icon_coupon_for_wash, R.drawable.icon_surplus, R.drawable.icon_wx_pay, R.drawable.icon_pay_ali};
    /**
     * Request codes for the coupon picker in the immediate flow (1) and the reservation flow (2),
     * and for the red-package result (3). Code 1 is also the address request code, which
     * onActivityResult separates by resultCode.
     */
    private final int M_FETCH_COUPON_REQUEST_CODE = 1;
    private final int M_FETCH_COUPON_REQUEST_CODE_YY = 2;
    private final int RED_PACKAGE_CODE = 3;
    private String time = " ";
    /**
     * Position of the chosen row in the payment popup, or -1 when none is chosen. onResume closes
     * the popup once this is set.
     */
    private int index = -1;
    private Calendar calendar;
    private String machine_type = "";
    private String address = "";
    private String yuYinstats = "";
    private String yy_push = "";
    private String yy_desc = "";
    private String strpayType;
    /**
     * Sent unchanged with the coupon and wing pay requests. receive_id is overwritten by the
     * red-package result.
     */
    private String m_r_id = "", receive_id = "";
    /**
     * Phone-pay channel code and display name found by getSEPayinfo. They stay empty when no known
     * channel is found, which hides the type 12 row and leaves startSEPay with an empty type.
     */
    private String mseType = "";
    private String mSEName = "";

    private String[] name = new String[]{"云闪付 ", "洗衣券", "余额支付", "微信支付", "支付宝支付"};
    private int position = -1;

    /**
     * Server-approved payment channels. The popup row position equals the index into this list,
     * which createOrder uses to look up the pay type.
     */
    private List<PaytypeCtrlBean.DataBean> dataBeanList = new ArrayList<PaytypeCtrlBean.DataBean>();
    /**
     * Cards shown in the list. selectItem indexes into it.
     */
    private List<CardInfoBean.DataBean> dataBeans = new ArrayList<>();

    /**
     * Order returned by the last gototopay call. The success paths read its order_sn.
     */
    private PayForbean.DataBean PayForbeandataBean;

    /**
     * 弹窗设置
     */
    private void setData() {
        for (int i = 0; i < 4; i++) {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("type", i + "");
            hashMap.put("imagetype", imageView[i]);
            hashMap.put("content", name[i]);
            list.add(hashMap);
        }
    }

    /**
     * PopupWindow
     */
    public void openPay(String time) {
        View popupView = getLayoutInflater().inflate(R.layout.view_dialog_pay_layout, null);
        ListView mListView = (ListView) popupView.findViewById(R.id.listView);
        LinearLayout youhui_layout = (LinearLayout) popupView.findViewById(R.id.f_all_layout);
        RelativeLayout wait_time_layout = (RelativeLayout) popupView.findViewById(R.id.wait_time_layout);
        TextView work_time_text = (TextView) popupView.findViewById(R.id.work_time_text);
        TextView work_type_text = (TextView) popupView.findViewById(R.id.work_type_text);
        TextView price_text = (TextView) popupView.findViewById(R.id.payType_price_text);
        LinearLayout close_dialog_img = (LinearLayout) popupView.findViewById(R.id.close_dialog_img);
        work_time_text.setText("0.00");
        work_type_text.setText("挂失支付");
        price_text.setText("¥" + moneyDataList.get(0).getPrice() + "元");
        Button mBtnPay = (Button) popupView.findViewById(R.id.btn_oay);
        wait_time_layout.setVisibility(View.GONE);
        youhui_layout.setVisibility(View.GONE);
        mBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay button acts only when Utils.isFastClick() returns true, and only after a
                // channel has been chosen.
                if (Utils.isFastClick()) {
                    if (index != -1) {
                        createOrder(time, index);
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
                // Stores the tapped row and redraws the list so PayListAdapter moves the checkmark
                // to it.
                index = position;
                mPayListAdapter.notifyDataSetChanged();

            }
        });

        // Focusable and outside-touchable together with a background drawable, so a tap outside
        // the popup closes it and the dismiss listener restores full brightness.
        mpopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mpopupWindow.setFocusable(true);
        mpopupWindow.setOutsideTouchable(true);
        mpopupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroundAlpha(0.5f);
        mpopupWindow.setOnDismissListener(new PopupDismissListener());
        mpopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);

        //关闭弹窗
        close_dialog_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mpopupWindow != null) {
                    mpopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * 确认支付、预约支付
     */
    private void payType() {
        switch (strpayType) {
            case "确认支付":
                 mOrderPresenter.readAddOrder(UserSp.getInstance().getKEY_USER_ID(), mMoneyId);
                break;

            case "预约支付":
                if (Utils.isEmpty(time)) {
                    XToast.make("请选择预约时间").show();
                } else {
                     mOrderPresenter.readAddOrder(UserSp.getInstance().getKEY_USER_ID(), mMoneyId);
                }
                break;
        }
    }


    private void createOrder(String reservation_time, int Type) {
        // An empty reservation time takes the immediate branch. Any other value takes the
        // reservation branch, which differs by having no wing pay case and by using the
        // reservation coupon request code.
        if (reservation_time.equals("")) {
            // Maps the popup position to the server pay type. For example, with rows [1, 2, 11],
            // position 1 gives type 2 and sends the selected card's code with "2". The order reply
            // comes back in gototopay.
            switch (dataBeanList.get(Type).getPay_type()) {
                case 2:
                    //微信支付  2
                    setShowLoading();
                    netPayForWashingCardPresenter.requestGSOrder(UserSp.getInstance().getKEY_USER_ID(),dataBeans.get(selectItem).getCard_code(), "2");
                    break;

                case 14:
                    Log.d("MainhomeActivity receive_id", receive_id + "");
                    // Wing pay sends its own card order. Its answer arrives in
                    // WingPayCallbackData, not in gototopay.
                    wingPayPresenter.createOrderCard(UserSp.getInstance().getKEY_USER_ID(),dataBeans.get(selectItem).getCard_code(), m_r_id);
                    break;
                case 1:
                    //支付宝支付  1
                    setShowLoading();
                    netPayForWashingCardPresenter.requestGSOrder(UserSp.getInstance().getKEY_USER_ID(),dataBeans.get(selectItem).getCard_code(), "1");
                    break;
                case 4:
                    //洗衣券 4
                    Intent intent2 = new Intent(GSCardActivity.this, CouponListActivity.class);
                    intent2.putExtra("m_r_id", m_r_id);
                    intent2.putExtra("isCheckCouponToFinish", true);
                    startActivityForResult(intent2, M_FETCH_COUPON_REQUEST_CODE);
                    break;
                case 3:
                    //余额支付  3
                    setShowLoading();
                    netPayForWashingCardPresenter.requestGSOrder(UserSp.getInstance().getKEY_USER_ID(),dataBeans.get(selectItem).getCard_code(), "3");
                    break;

                case 11:
                    // The wallet app is checked before any order is created, so no order exists
                    // when the app is missing.
                    if (!UPPayAssistEx.checkWalletInstalled(this)) {
                        XToast.make("请先安装云闪付APP").show();
                        return;
                    }
                    setShowLoading();
                    netPayForWashingCardPresenter.requestGSOrder(UserSp.getInstance().getKEY_USER_ID(),dataBeans.get(selectItem).getCard_code(), "11");
                    break;

                case 12:
                    setShowLoading();
                    netPayForWashingCardPresenter.requestGSOrder(UserSp.getInstance().getKEY_USER_ID(),dataBeans.get(selectItem).getCard_code(), "12");
                    break;
            }
        } else {
            switch (dataBeanList.get(Type).getPay_type()) {
                case 2:
                    //微信支付  2
                    setShowLoading();
                    netPayForWashingCardPresenter.requestGSOrder(UserSp.getInstance().getKEY_USER_ID(),dataBeans.get(selectItem).getCard_code(), "2");
                    break;
                case 1:
                    //支付宝支付  1
                    setShowLoading();
                    netPayForWashingCardPresenter.requestGSOrder(UserSp.getInstance().getKEY_USER_ID(),dataBeans.get(selectItem).getCard_code(), "1");
                    break;
                case 4:
                    //洗衣券 4
                    Intent intent2 = new Intent(GSCardActivity.this, CouponListActivity.class);
                    intent2.putExtra("m_r_id", m_r_id);
                    intent2.putExtra("isCheckCouponToFinish", true);
                    startActivityForResult(intent2, M_FETCH_COUPON_REQUEST_CODE_YY);
                    break;
                case 3:
                    //余额支付  3
                    setShowLoading();
                    netPayForWashingCardPresenter.requestGSOrder(UserSp.getInstance().getKEY_USER_ID(),dataBeans.get(selectItem).getCard_code(), "3");
                    break;
                case 11:
                    // Same wallet check as the immediate branch. Without the app no order request
                    // is sent.
                    if (!UPPayAssistEx.checkWalletInstalled(this)) {
                        XToast.make("请先安装云闪付APP").show();

                        return;
                    }

                    setShowLoading();
                    netPayForWashingCardPresenter.requestGSOrder(UserSp.getInstance().getKEY_USER_ID(),dataBeans.get(selectItem).getCard_code(), "11");
                    break;

                case 12:
                    setShowLoading();
                    netPayForWashingCardPresenter.requestGSOrder(UserSp.getInstance().getKEY_USER_ID(),dataBeans.get(selectItem).getCard_code(), "12");
                    break;
            }
        }
    }

    /**
     * 获取手机支付通道信息
     */
    private void getSEPayinfo() {
        // Each of the four recognised channel codes stores the type and name for the type 12 row.
        // Every outcome, including an unknown code or an error, then loads the channel list with
        // payTypeCtrl.
        UPPayAssistEx.getSEPayInfo(this, new UPQuerySEPayInfoCallback() {
            @Override
            public void onResult(String name, String type, int cardNums, Bundle info) {
                switch (type) {
                    case "02": //三星Pay
                        mseType = type;
                        mSEName = name;
                        payTypeCtrl();
                        break;
                    case "27": //魅族Pay
                        mseType = type;
                        mSEName = name;
                        payTypeCtrl();
                        break;
                    case "04": //华为Pay
                        mseType = type;
                        mSEName = name;
                        payTypeCtrl();
                        break;
                    case "25": //小米Pay
                        mseType = type;
                        mSEName = name;
                        payTypeCtrl();
                        break;
                    default:
                        payTypeCtrl();
                        break;
                }
            }

            @Override
            public void onError(String name, String type, String errorCode, String errorDesc) {
                // On error the phone-pay fields are cleared, so PayListAdapter hides any type 12
                // row.
                Log.e("手机pay:", "手机支付错误码：" + errorCode);
                mseType = "";
                mSEName = "";
                payTypeCtrl();
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // AddressActivity answers with resultCode 6 and an "address" extra. That extra becomes the
        // value that submit requires.
        if (resultCode == 6) {
            address = data.getStringExtra("address");
            spinner_gs_detail.setText(address);
        }
        //计算门店返回的优惠券
        if (resultCode == -1) {
            switch (requestCode) {
                case M_FETCH_COUPON_REQUEST_CODE:
                    String m_c_id = data.getStringExtra("m_c_id");
                    netPayForWashingCardPresenter.createOrder(UserSp.getInstance().getKEY_USER_ID(), "4", m_r_id, m_c_id, "", "");

                    break;
                case M_FETCH_COUPON_REQUEST_CODE_YY:

                    String m_c_ids = data.getStringExtra("m_c_id");
                    netPayForWashingCardPresenter.subscribe(UserSp.getInstance().getKEY_USER_ID(), "4", m_r_id, m_c_ids, time, "");

                    break;
                case RED_PACKAGE_CODE:
                    String receive_money = data.getStringExtra("receive_money");
                    receive_id = data.getStringExtra("receive_id");
                    if (receive_id.equals("")) {
                    } else {
                    }
                    break;
            }
        }

        // Results without an intent stop here. Those that have one but no pay_result extra stop at
        // the next check.
        if (data == null) {
            return;
        }
        // UnionPay payment results come back with a pay_result extra. Only "success" leads to a
        // server check, and any other value shows a failure toast.
        String str = data.getExtras().getString("pay_result");//支付返回的结果
        if (str == null) {
            return;
        }

        if (str.equals("success")) {
            // Asks the server for the status of the last order by its order_sn. Pay status "1"
            // fills the result-page extras and refreshes the list, another status shows an error
            // toast, and a request error closes the screen.
            Map<String, String> map = new HashMap<>();
            map.put("order_sn", PayForbeandataBean.getOrder_sn());
            HttpModel<FindStatusBean> findStatusBeanHttpModel=new HttpModel<>("https://www.washapp.example/index.php/Api/Order/findStatus");
            findStatusBeanHttpModel.postData(FindStatusBean.class, map, new HttpModel.CallBack<FindStatusBean>() {
                @Override
                public void success(String requestUrl, FindStatusBean data) {
                    if (data.getData().getPay_status().equals("1")) {
                        payIntent.putExtra("yuYinstats", yuYinstats);
                        payIntent.putExtra("order_sn", PayForbeandataBean.getOrder_sn());
                        payIntent.putExtra("machine_type", machine_type);
                        payIntent.putExtra("isOtherPay","cardPay");
                        payIntent.putExtra("order_sn", PayForbeandataBean.getOrder_sn());
                        adapter.notifyDataSetChanged();
                    } else {
                        XToast.make("服务器错误").show();

                    }
                }

                @Override
                public void error(String requestUrl, String message) {
                    finish();
                }
            });

        } else {
            XToast.make(" 支付失败 ").show();

        }

    }


    @Override
    public void onRestart() {
        super.onRestart();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((String) msg.obj);
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                payIntent.putExtra("yuYinstats", yuYinstats);
                payIntent.putExtra("machine_type", machine_type);
                payIntent.putExtra("isOtherPay","cardPay");
                payIntent.putExtra("order_sn", PayForbeandataBean.getOrder_sn());


                // Removes the reported card only when selectItem is still inside the list. A
                // reload that shortened dataBeans therefore cannot make remove throw.
                if(!dataBeans.isEmpty()&&dataBeans.size()>selectItem){
                    dataBeans.remove(selectItem);
                }
                adapter.notifyDataSetChanged();//刷新
            } else {
                // 判断resultStatus 为非9000则代表可能支付失败
                XToast.make("支付失败").show();
            }
        }
    };

    /**
     * 手机Pay支付
     *
     * @param appPayRequest
     */
    private void paySEkPay(String appPayRequest) {
        String tn = appPayRequest;
        if (tn == null || tn.equals("")) {
            XToast.make("订单获取错误请重新获取").show();
            return;
        }

        String workType = "00";

        UPPayAssistEx.startSEPay(this, null, null, tn, workType, mseType);
    }


    /**
     * 云闪付快捷
     *
     * @param appPayRequest
     */
    private void payCloudQuickPay(String appPayRequest) {
        Yunpayindex = true;
        String tn = appPayRequest;

        if (tn == null || tn.equals("")) {
            XToast.make("订单获取错误请重新获取").show();
            return;
        }

        String mode = "00";
        UPPayAssistEx.startPay(this, null, null, tn, mode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the first popup draw sets index to 0, any resume after the popup has been shown,
        // such as coming back from a payment app, closes the popup.
        if (index == -1) {
            return;
        }
        if (mpopupWindow != null && mpopupWindow.isShowing()) {
            mpopupWindow.dismiss();
        }
    }

    @Override
    public void gototopay(PayForbean.DataBean dataBean) {
        yuYinstats = dataBean.getSTATS();
        PayForbeandataBean = dataBean;
        //1支付宝支付 2微信支付 11云闪付 12手机Pay
        payIntent = new Intent(GSCardActivity.this, WashPayVerifyActivity.class);
        payIntent.putExtra("order_sn", dataBean.getOrder_sn());
        if (dataBean.getNo_call() == 1) {//无需调起支付，直接移除已挂失的卡
            payIntent.putExtra("yuYinstats", yuYinstats);
            payIntent.putExtra("machine_type", machine_type);
            payIntent.putExtra("isOtherPay","cardPay");

            if(!dataBeans.isEmpty()&& dataBeans.size()>selectItem){
                dataBeans.remove(selectItem);
            }
            adapter.notifyDataSetChanged();//刷新
        } else {
            switch (dataBean.getPay_type()) {
                case "1":
                    // 调支付宝支付
                    final String payInfo = dataBean.getPay_info();//拿到支付信息
                    // PayTask.pay blocks until the user finishes in Alipay, so it runs on a worker
                    // thread and hands the result string to the handler.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(GSCardActivity.this);
                            String result = alipay.pay(payInfo, true);//调用支付宝

                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                    break;
                case "2":
                    // The app is registered with the WeChat API before the install check and the
                    // request. The payment result arrives through wxPayCallBack.
                    BaseApp.registToWX();
                    boolean isWechat = CommonUtil.isWxAppInstalledAndSupported(this);
                    if (isWechat) {
                        PayForbean.DataBean.WxInfoBean wxdata = dataBean.getWx_info();
                        PayReq req = new PayReq();
                        req.appId = wxdata.getAppid();
                        req.partnerId = wxdata.getPartnerid();
                        req.prepayId = wxdata.getPrepayid();
                        req.nonceStr = wxdata.getNoncestr();
                        req.sign = wxdata.getSign();
                        req.packageValue = wxdata.getPackageX();
                        req.timeStamp = wxdata.getTimestamp();
                        BaseApp.getWxApi().sendReq(req);
                    } else {
                        XToast.makeImg("您的手机还没有安装微信哦!").show();
                    }
                    break;

                // Pay types 3 and 4 only add the result-page extras. No SDK is called and the card
                // row is not removed here.
                case "3":
                    payIntent.putExtra("order_sn", PayForbeandataBean.getOrder_sn());
                    payIntent.putExtra("yuYinstats", yuYinstats);
                    payIntent.putExtra("machine_type", machine_type);
                    payIntent.putExtra("isOtherPay","cardPay");
                    break;
                case "4":
                    payIntent.putExtra("order_sn", PayForbeandataBean.getOrder_sn());
                    payIntent.putExtra("yuYinstats", yuYinstats);
                    payIntent.putExtra("machine_type", machine_type);
                    payIntent.putExtra("isOtherPay","cardPay");
                    break;

                case "11":
                    payCloudQuickPay(dataBean.getPay_info());
                    break;
                case "12":
                    paySEkPay(dataBean.getPay_info());
                    break;
            }
        }

    }


    @Override
    public void gotoopay(CreateOrder.DataBean dataBean, int type_pay) {

    }

    /**
     * 微信下单返回
     *
     * @param broadcastReceiver
     * @param intentFilter
     */
    @Override
    public void registerWxPayMessageBroadcastReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Keeps the receiver so onDestroy can unregister it. The Handler built here delivers
        // broadcasts on the calling thread's looper.
        this.broadcastReceiver = broadcastReceiver;
        registerReceiver(broadcastReceiver, intentFilter, null, new Handler());
    }

    @Override
    public void wxPayCallBack(int errCode) {
        if (errCode == 0) {
            payIntent = new Intent(GSCardActivity.this, WashPayVerifyActivity.class);
            payIntent.putExtra("order_sn", PayForbeandataBean.getOrder_sn());
            payIntent.putExtra("yuYinstats", yuYinstats);
            payIntent.putExtra("machine_type", machine_type);
            payIntent.putExtra("isOtherPay","cardPay");

            if(!dataBeans.isEmpty()&& dataBeans.size()>selectItem){
                dataBeans.remove(selectItem);
            }
            adapter.notifyDataSetChanged();//刷新
        } else {
            XToast.makeImg("支付失败").errorImg().show();
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters the WeChat receiver and closes any open popup so neither outlives the
        // activity.
        super.onDestroy();
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        if (mpopupWindow != null && mpopupWindow.isShowing()) {
            mpopupWindow.dismiss();
            mpopupWindow = null;
        }
    }

    @Override
    public void readOrderErrer() {

    }

    @Override
    public void readOrderSuccess(ReadAddOrder.DataBean readAddOrderData) {
        memberCoupon = readAddOrderData.getMember_coupon();
        balance = readAddOrderData.getBalance();
        switch (strpayType) {
            case "确认支付":
                openPay("");
                break;
            case "预约支付":
                if (yy_push.equals("1")) {
                    if (!yy_desc.equals("")) {
                        if (OtherSp.getInstance().getISYYHINT().equals("0")) {
                            XDialog.newDialog()
                                    .setTitle("提示").setMsg(yy_desc)
                                    .setBtn1("不再提示", new XDialog.OnButtonClick() {
                                        @Override
                                        public void buttonClick(View v) {
                                            OtherSp.getInstance().setISYYHINT("1");
                                        }
                                    }).setBtn2("确定", new XDialog.OnButtonClick() {
                                @Override
                                public void buttonClick(View v) {
                                    openPay(time);
                                }
                            }).show2b(getSupportFragmentManager());
                        } else {
                            openPay(time);
                        }

                    } else {
                        XToast.make("服务器出了点问题....,请联系客服!").show();
                    }
                } else {
                    openPay(time);
                }

                break;
        }
    }

    @Override
    public void addOrderErrer() {

    }

    @Override
    public void addOrderSuccess(AddOrder.DataBean addOrderData) {

    }

    /**
     * View references for one payment row in PayListAdapter.
     */
    class PayViewHold {
        private ImageView iv_type;
        private LinearLayout all_layout;
        private TextView tv_content;
        private TextView tv_contents;
        private TextView tv_balance;
        private ImageView iv_checked;

        private HorizontalScrollView horizontalScrollView;
        private LinearLayout liquanLinerLayout;
        private TextView diyong, diyongSelect;
        private ImageView iv_checked_yun;

    }

    /**
     * Payment popup adapter over dataBeanList. Each row's label and icon depend on its server pay
     * type, and non-empty adv text is added as a note. Every call inflates a new row and holder,
     * so nothing carries over from convertView.
     */
    public class PayListAdapter extends BaseAdapter {
        private LayoutInflater inflater;


        public PayListAdapter(Context context) {
            super();
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        public View getView(int position, View convertView, ViewGroup parent) {
            PayViewHold holder;
            convertView = inflater.inflate(R.layout.activity_selectwash_pay_yunshanfuitem, null, false);
            convertView = inflater.inflate(R.layout.activity_selectwash_pay_yunshanfuitem, null);
            holder = new PayViewHold();
            holder.iv_type = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.all_layout = (LinearLayout) convertView.findViewById(R.id.all_layout);
            holder.iv_checked = (ImageView) convertView.findViewById(R.id.iv_checked);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_contents = (TextView) convertView.findViewById(R.id.tv_contents);
            holder.tv_balance = (TextView) convertView.findViewById(R.id.tv_balance);
            holder.horizontalScrollView = (HorizontalScrollView) convertView.findViewById(R.id.HScrollView_pay_yunshanfu);
            holder.liquanLinerLayout = (LinearLayout) convertView.findViewById(R.id.liquanLayout);
            convertView.setTag(holder);
            // Defaults for every row before the pay-type switch. The balance text is hidden and
            // the row is visible, and only types 11 and 12 show the balance text.
            holder.tv_balance.setVisibility(View.GONE);
            holder.all_layout.setVisibility(View.VISIBLE);
            switch (dataBeanList.get(position).getPay_type()) {
                case 1:
                    if (!dataBeanList.get(position).getAdv().equals("")) {
                        holder.tv_content.setText("支付宝支付 ");
                        holder.tv_contents.setText(" " + dataBeanList.get(position).getAdv() + " ");
                        holder.iv_type.setImageDrawable(getResources().getDrawable(R.drawable.icon_pay_ali));
                    } else {
                        holder.tv_content.setText("支付宝支付");
                        holder.iv_type.setImageDrawable(getResources().getDrawable(R.drawable.icon_pay_ali));
                    }
                    break;
                case 2:
                    if (!dataBeanList.get(position).getAdv().equals("")) {
                        holder.tv_content.setText("微信支付 ");
                        holder.tv_contents.setText(" " + dataBeanList.get(position).getAdv() + " ");
                        holder.iv_type.setImageDrawable(getResources().getDrawable(R.drawable.icon_wx_pay));
                    } else {
                        holder.tv_content.setText("微信支付");
                        holder.iv_type.setImageDrawable(getResources().getDrawable(R.drawable.icon_wx_pay));
                    }
                    break;
                case 11:
                    if (!dataBeanList.get(position).getAdv().equals("")) {
                        holder.tv_balance.setVisibility(View.VISIBLE);
                        holder.tv_content.setText("云闪付 ");
                        holder.tv_contents.setText(dataBeanList.get(position).getAdv());
                        holder.iv_type.setImageDrawable(getResources().getDrawable(R.drawable.ic_yunshanfulogo));
                        holder.tv_balance.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_yunlian, 0); // 四个参数按序分别是左上右下
                    } else {
                        holder.tv_balance.setVisibility(View.VISIBLE);
                        holder.tv_balance.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_yunlian, 0); // 四个参数按序分别是左上右下
                        holder.tv_content.setText("云闪付");
                        holder.iv_type.setImageDrawable(getResources().getDrawable(R.drawable.ic_yunshanfulogo));
                    }
                    break;
                // A type 12 row is filled only when getSEPayinfo found a channel. Otherwise its
                // layout is GONE, but it still holds a position. For example, with rows [1, 2, 12]
                // and no channel, position 2 is invisible.
                case 12:
                    if (!mseType.equals("")) {
                        holder.tv_content.setText(mSEName);
                        holder.tv_balance.setVisibility(View.VISIBLE);
                        holder.tv_contents.setText(dataBeanList.get(position).getAdv());
                        holder.tv_balance.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_yunlian, 0); // 四个参数按序分别是左上右下
                        switch (mseType) {
                            case "02":
                                holder.iv_type.setImageDrawable(getResources().getDrawable(R.drawable.sumsung));
                                break;
                            case "04":
                                holder.iv_type.setImageDrawable(getResources().getDrawable(R.drawable.huawei));
                                break;
                            case "25":
                                holder.iv_type.setImageDrawable(getResources().getDrawable(R.drawable.mi));
                                break;
                            case "27":
                                holder.iv_type.setImageDrawable(getResources().getDrawable(R.drawable.meizu));
                                break;
                        }
                    } else {
                        holder.all_layout.setVisibility(View.GONE);
                    }
                    break;
                case 14:
                    holder.tv_content.setText("翼支付");
                    holder.iv_type.setImageDrawable(getResources().getDrawable(R.mipmap.icon_wingpay));
                    holder.tv_contents.setText(dataBeanList.get(position).getAdv());
                    break;
            }

            //设置选中效果
            if (position == index) {
                holder.iv_checked.setImageDrawable(getResources().getDrawable(R.drawable.icon_pay_selected));
                if (position == 6) {
                    holder.horizontalScrollView.setVisibility(View.VISIBLE);
                    holder.liquanLinerLayout = (LinearLayout) findViewById(R.id.liquanLayout);
                }
            }

            // On the very first draw of row 0, it is checked and index is set to 0 without a tap,
            // so the pay button works at once.
            if (ys_position && position == 0) {
                holder.iv_checked.setImageDrawable(getResources().getDrawable(R.drawable.icon_pay_selected));
                index = 0;
                ys_position = false;
            }
            return convertView;
        }
    }


    public class PopupDismissListener implements PopupWindow.OnDismissListener {
        /**
         * Restores full window brightness after BackgroundAlpha(0.5f) in openPay, however the
         * popup was closed.
         */
        @Override
        public void onDismiss() {
            BackgroundAlpha(1.0f);
        }
    }

    /**
     * Sets the alpha of the whole activity window. openPay uses 0.5 to dim it, and the dismiss
     * listener uses 1.0 to restore it.
     */
    public void BackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    private class SpinnerHolder {
        private TextView address;
    }

    /**
     * Views of one card row, cached on the row with setTag so a recycled view skips the
     * findViewById calls.
     */
    private class ViewHolder {
        private TextView name;
        private TextView currentClass;
        private TextView collegeNum;
        private TextView left_money_text;
        private TextView school;
        private ConstraintLayout gs_all_layout;
    }
}
