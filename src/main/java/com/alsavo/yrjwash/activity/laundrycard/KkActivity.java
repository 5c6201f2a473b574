/*
 * Drives one laundry-card screen whose behaviour depends on the requestType extra: "kk" looks up a
 * scanned card and offers activation, "cx" shows a balance and status lookup, "bk" replaces a card
 * using the user's latest lost-card order, and "gs" skips the mode setup. A scan from
 * CaptureActivity is stored in result by onActivityResult, trimmed in onResume, and sent to
 * CreateCardPresenter, which answers through reFreshCardData. LostOrderPresenter answers through
 * updateLostOrderData with the order message. The fields those callbacks fill (cardState, the
 * student details, orderMsg) are what the submit button checks and forwards to ModeifyKKActivity,
 * so in bk mode both lookups must finish before a replacement can be submitted.
 */
package com.alsavo.yrjwash.activity.laundrycard;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.othershe.nicedialog.XDialog;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.NearByMachineActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.config.AppConfig;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.CardOpenDataBean;
import com.alsavo.yrjwash.netbase.bean.LostOrdersBean;
import com.alsavo.yrjwash.netbase.iview.CreatCardView;
import com.alsavo.yrjwash.netbase.iview.LostOrderIView;
import com.alsavo.yrjwash.netbase.netpresenter.CreateCardPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.LostOrderPresenter;
import com.alsavo.yrjwash.threeApi.zxing.activity.CaptureActivity;
import com.alsavo.yrjwash.util.EnlargeReduceListener;
import com.alsavo.yrjwash.util.Utils;
import com.alsavo.yrjwash.util.xpermission.xmain.listener.XPermissionsListener;
import com.alsavo.yrjwash.util.xpermission.xutils.XPermissions;

import pub.devrel.easypermissions.EasyPermissions;

import xhh.mvp.view.toast.XToast;

/**
 * Implements both presenter view interfaces so each presenter can hand its response back to this
 * activity.
 */
public class KkActivity extends BaseActivity implements CreatCardView, LostOrderIView {
    CreateCardPresenter createCardPresenter;      //数据请求对象
    LostOrderPresenter lostOrderPresenter;
    /**
     * Replaced on each reFreshCardData call; the activation dialog reads the balance from the
     * callback parameter, not from this field.
     */
    CardOpenDataBean.DataBean dataBean = new CardOpenDataBean.DataBean();       //全局卡片数据对象
    //定位
    private String mlongitude;
    private String mlatitude;
    private String mCity;
    //缓存补卡所需的学生信息
    private String school;
    private String name;
    private String studentId;
    private String currentClass;
    private String phone;
    private String balance;
    /**
     * Replaced by the lost-order response; while it still equals "暂无" the bk submit is refused, so
     * the sentinel also means no order has loaded.
     */
    private String orderMsg = "暂无";    //最近订单消息  目前只适用学生服务补卡,
    /**
     * onCreate, onResume, the submit click and reFreshCardData all call methods on it, so the
     * launching intent must supply the requestType extra.
     */
    private String requestType;      //点击客户服务带过来的服务类型
    /**
     * "暂无" is the sentinel for no scan yet; onResume trims a scan containing "=" down to the part
     * after the first "=".
     */
    private String result = "暂无";       //默认扫码二维码结果
    /**
     * Set from the lookup's status; the bk submit continues only when it is "5", so the new card
     * must be looked up before a replacement.
     */
    private String cardState = "-1";    //卡片状态,-1默认 1正常 2挂失 3禁用 4待写入 5待开卡
    @BindView(R.id.record_text)
    TextView record_text;   //补单记录按钮 原为洗衣记录，  根据类型改
    @BindView(R.id.card_state_text)
    TextView card_state_text;   //卡片状态   原为扫描结果
    @BindView(R.id.kk_submit_button)
    Button kk_submit_button;    //提交按钮
    @BindView(R.id.card_title)
    TextView card_title;        //开卡功能标题
    @BindView(R.id.cardId_text)
    TextView cardId_text;               //卡号
    @BindView(R.id.card_scan_button)
    ImageView card_scan_button;     //扫码按钮
    @BindView(R.id.cardInfo_layout)
    LinearLayout cardInfo_layout;   //卡片信息区域,查询功能
    @BindView(R.id.school_text)
    TextView school_text;   //所属学校
    @BindView(R.id.name_text)
    TextView name_text; //学生姓名
    @BindView(R.id.cardCode_text)
    TextView cardCode_text; //卡编号
    @BindView(R.id.left_cash_text)
    TextView left_cash_text;    //卡余额
    @BindView(R.id.card_status_text)
    TextView card_status_text;  //卡状态
    @BindView(R.id.card_phone_text)
    TextView card_phone_text;   //手机号
    @BindView(R.id.class_text)
    TextView class_text;    //所在班级
    @BindView(R.id.yy_tips_text)
    TextView yy_tips_text;  //余额查询提示
    /**
     * Request code handed to EasyPermissions when the rationale dialog asks for the camera.
     */
    private final static int PERMISSINON_CAMERA = 0x01;
    String[] permissons = new String[]{
            Manifest.permission.CAMERA,
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result code 3 is the scanner returning a code; onResume parses it
        // later, since onActivityResult runs before onResume when returning.
        if (requestCode == 1 && resultCode == 3) {  //扫码传结果回来开卡
            result = data.getStringExtra("result");  //获取扫码结果
        }
        // Result code 9 (ModeifyKKActivity after a replacement) brings the new card's code in
        // "card_code", with no "=" parsing, and looks it up at once.
        if (resultCode == 9) {
            createCardPresenter.createCardPostByCode(data.getStringExtra("card_code"));   //获取卡号
        }
    }

    /**
     * KkActivity_ViewBinding routes clicks on these three ids here through debouncing listeners.
     */
    @OnClick({R.id.card_scan_button, R.id.record_text, R.id.kk_submit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_scan_button:         //=======================扫码结果点击
                System.out.println("---------------KkActivity 扫码图片点击");
                // Only when Utils.isFastClick returns true does the permission check run.
                if (Utils.isFastClick()) {
                    if (EasyPermissions.hasPermissions(this, permissons)) {   //用户同意了所有权限
                        Utils.isFastClick();                                          //  切换到扫码
                        // getIsPermissions checks the permission again through XPermissions and,
                        // once it is held, lets switchActivity open the screen for this type.
                        getIsPermissions(AppConfig.PERMISSION_CAMERA, AppConfig.cameraPermissions);
                    } else {
                        // Without the camera permission, a dialog explains why it is needed first;
                        // only its confirm button makes the system request.
                        XDialog.newDialog().setTitle("获取相机权限").setMsg("相机权限是用于扫描二维码获取编号，启动洗衣机的").setBtn1("确定", new XDialog.OnButtonClick() {
                            @Override
                            public void buttonClick(View v) {   //申请相机权限
                                EasyPermissions.requestPermissions(KkActivity.this,
                                        "请注意如无权限，该功能将无法正常使用，是否继续获取权限",
                                        PERMISSINON_CAMERA, permissons);
                            }
                        }).setBtn2("取消").show2b(getSupportFragmentManager());
                    }
                }
                break;
            case R.id.kk_submit_button:     //--------------------底部提交按钮
                // kk and cx send the current result straight to the lookup; if no scan has
                // happened yet it is still the "暂无" sentinel.
                if (requestType.equals("kk") || requestType.equals("cx")) {    //开卡或查询功能
                    createCardPresenter.createCardPostByCode(result);     //请求数据
                } else if (requestType.equals("bk")) {      //补卡功能
                    // The three checks run in order: a lost order must be loaded, a new card must
                    // be scanned, and that card's looked-up status must be "5". Any failure shows
                    // a toast and stops.
                    if (orderMsg.equals("暂无")) {
                        XToast.make("无订单消息或者卡号为空").show();  //结果错误弹出
                        return;
                    }
                    if (result.equals("暂无")) {
                        XToast.make("请扫描新卡").show();  //结果错误弹出
                        return;
                    }
                    if (!cardState.equals("5")) {
                        XToast.make("卡片状态不对，无法补卡").show();
                        return;
                    }
                    Intent intent = new Intent(this, ModeifyKKActivity.class);
                    intent.putExtra("orderMsg", orderMsg);  //旧卡订单消息
                    intent.putExtra("cardCode", result);   //新卡号
                    intent.putExtra("school", school); //学校
                    intent.putExtra("name", name);  //名字
                    intent.putExtra("studentId", studentId);    //学号
                    intent.putExtra("class", currentClass); //班级
                    intent.putExtra("phone", phone);    //手机
                    intent.putExtra("balance", balance);    //余额
                    // Request code 1 is also the scanner's, so onActivityResult tells the two
                    // replies apart only by result code: 3 for a scan, 9 for a replacement.
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.record_text:      //-------------无论哪个功能,这里都是补单记录
                // This check holds in every mode, so BudengActivity always receives a scanned code
                // under "card_code".
                if (result.equals("暂无")) {        //不分功能，一律先扫码
                    XToast.make("请先扫码确定").show();
                    return;
                }
                Intent intent = new Intent(this, BudengActivity.class);
                intent.putExtra("card_code", result);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key returns true, so keys other than back are consumed here and never reach the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }

    /**
     * Maps a type to a screen: "location" opens NearByMachineActivity and "camera" opens the
     * scanner for a result. Any other type does nothing.
     */
    public void switchActivity(String type) {      //接收传入进来的请求任务值
        switch (type) {
            case "location"://附近洗衣机
                Intent location = new Intent(this, NearByMachineActivity.class);
                startActivity(location);
                break;
            case "camera"://相机权限    扫码
                Intent camera = new Intent(this, CaptureActivity.class)
                        .putExtra("longitude", mlongitude)
                        .putExtra("latitude", mlatitude);
                // The scanner's reply comes back to onActivityResult with request code 1.
                camera.putExtra("sendingType", "Kk");   //表明是在开卡与查询传过去的
                startActivityForResult(camera, 1);
                break;

        }
    }

    /**
     * Requests through XPermissions with request code 203 and no rationale. switchActivity runs
     * only when the listener reports state 0; any other state leaves the screen as it is.
     */
    public void getPermission(final String type, String[] permission) {
        XPermissions.requestPermissions().setRequestCode(203).setShouldShow(false)
                .setPermissions(permission).setOnXPermissionsListener(new XPermissionsListener() {
            @Override
            public void onXPermissions(int requestCode, int state) {
                if (state == 0) {
                    //用户同意了所有任务需要的权限 进行下一步操作,传入需要跳转到的活动需要的功能点
                    switchActivity(type);
                }
            }
        }).builder();
    }

    /**
     * Skips the request and goes straight to switchActivity when XPermissions reports the
     * permissions as already granted.
     */
    public void getIsPermissions(final String type, String[] permission) {
        //判断权限
        boolean isPermission = XPermissions.getAuthPermission(this, permission);
        if (!isPermission) {        //没有权限，申请权限
            getPermission(type, permission);
        } else {    //已经存在该权限  则直接切换
            switchActivity(type);
        }
    }


    @Override
    public void onDestroy() {
        Log.d("kkActivity", "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        Log.d("kkActivity", "onResume");
        // Expects a scan shaped like "prefix=code". Only arr[1] is used, so text after a second
        // "=" is dropped. Overwriting result means later onResume calls see no "=" and do not
        // request the lookup again.
        if (!result.equals("暂无") && result.contains("=")) {      //无扫码结果或结果不含“=”时不截取
            Log.d("kkActivity", result);
            // For example, a scan of "card=A12" splits into ["card", "A12"], so cardId_text shows
            // "A12" and result becomes "A12".
            String[] arr = result.split("=");
            cardId_text.setText(arr[1]);
            result = arr[1];
            // bk reads the mode from the intent and cx from the field. Both start the lookup at
            // once, while kk waits for the submit button.
            if (getIntent().getStringExtra("requestType").equals("bk")) {  //补卡功能
                createCardPresenter.createCardPostByCode(result);
            }
            if (requestType.equals("cx")) { //查询功能
                createCardPresenter.createCardPostByCode(result);
            }
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        Log.d("kkActivity", "onStart");
        super.onStart();
    }

    @Override
    public void onPause() {
        Log.d("kkActivity", "onPause");
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Log.d("kkActivity", "onCreate");
        // Binding has to come before the listener and text calls below, which use the bound views.
        ButterKnife.bind(this);
        mlongitude = getIntent().getStringExtra("mlongitude");  //获取定位
        mlatitude = getIntent().getStringExtra("mlatitude");
        requestType = getIntent().getStringExtra("requestType");  ///表明当前的服务类型

        //设置以及点击效果
        card_scan_button.setOnTouchListener(new EnlargeReduceListener());
        kk_submit_button.setOnTouchListener(new EnlargeReduceListener());

        // gs and kk keep the layout as designed. cx hides the submit button and shows the balance
        // tip; bk loads the user's lost orders by the stored user id.
        if (!requestType.equals("gs")) {          //非员工服务才有
            if (requestType.equals("cx")) {      //查卡功能
                kk_submit_button.setVisibility(View.GONE);      //隐藏按钮,用于展示查询结果
                yy_tips_text.setVisibility(View.VISIBLE);
                card_title.setText("余额查询");
                record_text.setText("卟噔记录");
            } else if (requestType.equals("bk")) {  //补卡服务
                card_title.setText("补卡服务");
                card_state_text.setText("温馨提示，您暂无挂失订单");
                lostOrderPresenter.requestLostOrdersById(UserSp.getInstance().getKEY_USER_ID());
            }
        }

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_kk;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // onCreate calls lostOrderPresenter after super.onCreate, so both presenters must already
        // be assigned by then.
        createCardPresenter = new CreateCardPresenter(this); //请求关联
        lostOrderPresenter = new LostOrderPresenter(this);
    }

    @Override
    public void reFreshCardData(final CardOpenDataBean.DataBean dataBean) {
        Log.d("KkActivity", dataBean.toString());
        this.dataBean = dataBean;
        cardState = dataBean.getStatus();
        school = dataBean.getSchool();
        name = dataBean.getName();
        studentId = dataBean.getStudent_id();
        currentClass = dataBean.getCurrent_class();
        phone = dataBean.getTel();
        balance = dataBean.getBalance();
        if (requestType.equals("kk")) {            //------------------开卡状态页面   刷新卡片状态并弹出对话框
            // Statuses "1" to "4" only show a toast, "5" asks for confirmation, and any other
            // value does nothing.
            switch (dataBean.getStatus()) {         //根据卡片状态弹对话框进行操作
                case "1"://已开卡  提示
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            XToast.make("已开卡状态").show();
                        }
                    });
                    break;
                case "2"://挂失状态  提示
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            XToast.make("挂失状态").show();
                        }
                    });
                    break;
                case "3"://禁用状态  提示
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            XToast.make("禁用状态").show();
                        }
                    });
                    break;
                case "4"://待写入状态  提示
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            XToast.make("代写入状态").show();
                        }
                    });
                    break;
                case "5"://待开卡  弹框确认激活
                    // Btn1 only cancels. Btn2 opens the activation screen with isKK set to true
                    // and the balance from this response.
                    XDialog.newDialog().setTitle("卡片状态正确，是否激活").setBtn1("取消").setBtn2("激活", new XDialog.OnButtonClick() {
                        @Override
                        public void buttonClick(View v) {
                            Intent intent = new Intent(KkActivity.this, ModeifyKKActivity.class);
                            intent.putExtra("isKK", true);
                            // Uses result as it is when the button is clicked, which is the
                            // trimmed code after onResume has parsed the scan.
                            intent.putExtra("result", result);
                            intent.putExtra("balance", dataBean.getBalance());
                            startActivity(intent);
                        }
                    }).show2bNoMsg(getSupportFragmentManager());
                    break;
            }

        } else if (requestType.contains("cx")) {    //查询状态页面
            // Statuses are checked with contains in the order 2, 5, 3. A lost, unopened or
            // disabled card hides the details, and anything else is shown. For example, status "4"
            // falls to the else branch and displays as 待写入状态.
            if (dataBean.getStatus().contains("2")) {       //是否为挂失卡
                XToast.makeImg("此卡已挂失").show();
                cardInfo_layout.setVisibility(View.GONE);
            } else if (dataBean.getStatus().contains("5")) {       //待开卡
                XToast.makeImg("未开卡").show();
                cardInfo_layout.setVisibility(View.GONE);
            } else if (dataBean.getStatus().contains("3")) {
                XToast.makeImg("此卡已禁用").show();
                cardInfo_layout.setVisibility(View.GONE);
            } else {                                            //正常卡
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cardInfo_layout.setVisibility(View.VISIBLE);
                        school_text.setText(dataBean.getSchool());
                        switch (dataBean.getStatus()) {
                            case "1":
                                card_status_text.setText("正常状态");
                                break;
                            case "2":
                                card_status_text.setText("挂失状态");
                                break;
                            case "3":
                                card_status_text.setText("禁用状态");
                                break;
                            case "4":
                                card_status_text.setText("待写入状态");
                                break;
                            case "5":
                                card_status_text.setText("待开卡状态");
                                break;
                        }
                        name_text.setText(dataBean.getName());
                        left_cash_text.setText(dataBean.getBalance());
                        cardCode_text.setText(dataBean.getCard_code());
                        card_phone_text.setText(dataBean.getTel());
                        class_text.setText(dataBean.getCurrent_class());
                    }
                });


            }
        }
    }

    @Override
    public void updateLostOrderData(LostOrdersBean netData) {
        // A null response leaves orderMsg at its sentinel, so the bk submit stays blocked.
        if (netData == null) return;
        card_state_text.setText("最近订单：" + netData.getData());
        // Logs the previous message, before it is replaced below.
        Log.d("KKActivity", orderMsg);
        // Kept for the bk submit, which forwards it to ModeifyKKActivity under "orderMsg".
        orderMsg = netData.getData();
    }

    /**
     * Closes the screen the same way the back key does.
     */
    public void back_button(View view) {
        finish();
    }
}
