/*
 * Hosts the signed-in home screen: a pager of five fragments under a four-button bottom tab bar,
 * plus a scan button that opens the QR capture screen once camera permission is held. On creation
 * it checks the stored login flag, account and token, and if any is missing it clears the myuser
 * preferences and UserSp and opens MainLoginActivity. The static currentPos and main_viewPager are
 * shared state: tab clicks and the static vcTabBarItme write them, and onResume reads currentPos
 * back to select the page and restyle the tab bar. Except on positions 2 and 4, onResume also asks
 * MainHomePresenter for home data, and the updataMainHome callback toggles the unread badge. A
 * "chooseType" broadcast and a Handler restyle tabs outside the click path.
 */
package com.alsavo.yrjwash.activity.mainhome;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.nicedialog.XDialog;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.fragment.CouponFragment;
import com.alsavo.yrjwash.activity.fragment.MainAFragment;
import com.alsavo.yrjwash.activity.fragment.MainBFragment;
import com.alsavo.yrjwash.activity.fragment.MainDFragment;
import com.alsavo.yrjwash.adapter.TabFragmentPagerAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.MainHomeBean;
import com.alsavo.yrjwash.manager.ActivityLifecycleManage;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.AppUpdateBean;
import com.alsavo.yrjwash.netbase.bean.GetShoesMachineBean;
import com.alsavo.yrjwash.netbase.bean.IsOpenJZBean;
import com.alsavo.yrjwash.netbase.iview.GetShoesMachineIView;
import com.alsavo.yrjwash.netbase.iview.IsOpenJzView;
import com.alsavo.yrjwash.netbase.iview.MainHomeIview;
import com.alsavo.yrjwash.netbase.netpresenter.IsOpenPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.MainHomePresenter;
import com.alsavo.yrjwash.threeApi.zxing.activity.CaptureActivity;
import com.alsavo.yrjwash.util.EnlargeReduceListener;
import com.alsavo.yrjwash.util.MyViewPager;
import com.alsavo.yrjwash.util.Utils;

import java.util.ArrayList;
import java.util.List;

import butterknife.OnClick;
import pub.devrel.easypermissions.EasyPermissions;

import xhh.mvp.view.toast.XToast;

public class MainHome2Activity extends BaseActivity implements MainHomeIview, IsOpenJzView, GetShoesMachineIView, EasyPermissions.PermissionCallbacks {

    LinearLayout tab_home_layout;
    LinearLayout tab_shop_layout;
    LinearLayout tab_house_layout;
    LinearLayout tab_my_layout;
    ImageView scan_ImageView;
    /**
     * Static so that vcTabBarItme can switch pages without an instance. It points at the pager
     * found by the most recent initViewPage, so calling vcTabBarItme before any instance has run
     * initViewPage would use a null field.
     */
    public static MyViewPager main_viewPager;
    private TabFragmentPagerAdapter adapter;
    /**
     * Time in ms of the last back press that showed the exit toast. It starts at 0, so the first
     * press always falls outside the 1500 ms window.
     */
    private long firstBackTime;
    ImageView imageView1, imageView2, imageView3, imageView4;
    TextView textView1, textView2, textView3, textView4, head_notice_red_text;

    /**
     * Page index shared by every instance and by static callers, so it survives this activity
     * being recreated. It is reset to 0 only when the login checks in create clear the user data,
     * and onResume uses it to restore both the page and the tab styling.
     */
    public static int currentPos = 0;

    private MainHomePresenter mainHomePresenter;//主页面请求
    private IsOpenPresenter isOpenPresenter;//是否开启家装

    private String mlongitude = "";
    private String mlatitude = "";

    private boolean isOpenJz = false;

    /**
     * Request code passed to EasyPermissions when asking for the camera.
     */
    private static final int PERMISSINON_CAMERA = 0x01;

    private String[] permissons = {
            Manifest.permission.CAMERA
    };

    /**
     * Each tab click restyles the bar with chooseType, moves the pager to the same index and
     * records that index in currentPos, so onResume can restore it.
     */
    @OnClick({R.id.tab_home_layout, R.id.tab_shop_layout, R.id.tab_house_layout, R.id.tab_my_layout, R.id.scan_ImageView})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            //首页
            case R.id.tab_home_layout:
                chooseType(0);
                main_viewPager.setCurrentItem(0);
                currentPos = 0;
                break;
            //购省
            case R.id.tab_shop_layout:
                chooseType(1);
                currentPos = 1;
                main_viewPager.setCurrentItem(1);
                break;
            //优惠券
            case R.id.tab_house_layout:

                chooseType(2);
                System.out.println("-----------------MainHome2Activity 优惠券点击");
                currentPos = 2;
                main_viewPager.setCurrentItem(2);
                break;
            //我的
            case R.id.tab_my_layout:
                currentPos = 3;
                chooseType(3);
                main_viewPager.setCurrentItem(3);
                break;
            case R.id.scan_ImageView:
                // The scan flow starts only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    if (EasyPermissions.hasPermissions(MainHome2Activity.this, permissons)) {
                        // With camera permission already held, CaptureActivity opens directly,
                        // receiving the stored coordinate strings and "mh2" as the sending type.
                        startActivity(new Intent(MainHome2Activity.this, CaptureActivity.class)
                                .putExtra("longitude", mlongitude)
                                .putExtra("latitude", mlatitude)
                                .putExtra("sendingType", "mh2"));

                    } else {
                        // Otherwise a dialog first says the camera is used to scan QR codes for
                        // the washing machine number. Only its confirm button triggers the system
                        // request, with PERMISSINON_CAMERA as the request code, and the result
                        // arrives in onRequestPermissionsResult.
                        XDialog.newDialog().setTitle("获取相机权限").setMsg("相机权限是用于扫描二维码获取编号，启动洗衣机的")
                                .setBtn1("确定", new XDialog.OnButtonClick() {
                                    @Override
                                    public void buttonClick(View v) {
                                        EasyPermissions.requestPermissions(MainHome2Activity.this, "请注意如无权限，该功能将无法正常使用，是否继续获取权限",
                                                PERMISSINON_CAMERA, permissons);
                                    }
                                })
                                .setBtn2("取消").show2b(getSupportFragmentManager());

                    }
                }
                break;
        }
    }

    /**
     * TabBar index
     */
    public static void vcTabBarItme(int tag) {
        // This only moves the pager and records the index. Unlike a tab click it does not call
        // chooseType, so the tab styling catches up on the next onResume. Tags outside 0 to 3 are
        // ignored.
        switch (tag) {
            case 0:
                main_viewPager.setCurrentItem(0);
                currentPos = 0;
                break;
            case 1://购省
                currentPos = 1;
                main_viewPager.setCurrentItem(1);
                break;
            case 2://优惠券
                currentPos = 2;
                main_viewPager.setCurrentItem(2);
                break;

            case 3://我的
                currentPos = 3;
                main_viewPager.setCurrentItem(3);
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_home2;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        System.out.println("---------------- MainHome2Activity create");
        // A session needs the login flag and a non-empty account. Otherwise the activity opens the
        // login screen, finishes, wipes the myuser preferences and UserSp, and resets currentPos
        // so the next session starts on page 0.
        if (!UserSp.getInstance().getKEY_IS_LOGIN() || UserSp.getInstance().getKEY_USER_ACCOUNT().equals("")) {
            startActivity(new Intent(this, MainLoginActivity.class));
            finish();
            SharedPreferences sp = getSharedPreferences("myuser", 0);
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            UserSp.getInstance().removeAll();
            currentPos = 0;
            editor.commit();
        }
        // The token is checked separately, with the same clearing steps, so a logged-in account
        // without a token is also sent back to login.
        if (UserSp.getInstance().getToken().equals("")) {
            startActivity(new Intent(this, MainLoginActivity.class));
            finish();
            SharedPreferences sp = getSharedPreferences("myuser", 0);
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            UserSp.getInstance().removeAll();
            currentPos = 0;
            editor.commit();
        }
        // Views must be bound before initData attaches touch listeners to them. showLoading is
        // called before the presenter exists.
        initView();
        showLoading();
        initData();
    }



    @Override
    public void onBackPressed() {
        // Two presses within 1500 ms finish every activity tracked by ActivityLifecycleManage. For
        // example, a press at 10,000 ms sets firstBackTime, and a second press at 11,200 ms gives
        // 1,200 < 1500, so the app closes. A second press at 12,000 ms only restarts the window
        // and shows the toast again.
        long l = System.currentTimeMillis();
        if (l - firstBackTime < 1500) {
            ActivityLifecycleManage.getInstance().finishAll();
        } else {
            firstBackTime = System.currentTimeMillis();
            XToast.make(getResources().getString(R.string.exitTip)).show();
        }
    }

    private BroadcastReceiver broadcastReceiver;

    private void initData() {
        // onResume uses this presenter, so create must run initData before the first onResume.
        mainHomePresenter = new MainHomePresenter(this);
        // Every tab and the scan button get an EnlargeReduceListener as their touch listener.
        scan_ImageView.setOnTouchListener(new EnlargeReduceListener());
        tab_home_layout.setOnTouchListener(new EnlargeReduceListener());
        tab_house_layout.setOnTouchListener(new EnlargeReduceListener());
        tab_my_layout.setOnTouchListener(new EnlargeReduceListener());
        tab_shop_layout.setOnTouchListener(new EnlargeReduceListener());

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A "chooseType" broadcast only restyles the tab bar as if tab 1 were selected. It
                // does not move the pager or change currentPos.
                chooseType(1);
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("chooseType");
        // Registered without a broadcast permission and with a handler on the main thread; it is
        // unregistered in onDestroy.
        registerReceiver(broadcastReceiver, intentFilter, null, new Handler());

    }

    private void isOpenJZ() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData; a receiver left registered after destroy would
        // leak this activity.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Positions 2 and 4 skip the home-data request. Every other position requests it with the
        // stored user id.
        if (currentPos == 2 || currentPos == 4) {

        } else {
            mainHomePresenter.apiIndex(UserSp.getInstance().getKEY_USER_ID(), "1");
        }
        // Page and styling are both restored from currentPos, which vcTabBarItme may have changed
        // while this activity was in the background.
        main_viewPager.setCurrentItem(currentPos);
        chooseType(currentPos);
        System.out.println("------------------MainHome2Activity currentPos：" + currentPos);
    }

    private void initView() {
        tab_home_layout = findViewById(R.id.tab_home_layout);
        tab_shop_layout = findViewById(R.id.tab_shop_layout);
        tab_house_layout = findViewById(R.id.tab_house_layout);
        tab_my_layout = findViewById(R.id.tab_my_layout);
        scan_ImageView = findViewById(R.id.scan_ImageView);
        imageView1 = findViewById(R.id.imageView1);
        imageView2 = findViewById(R.id.imageView2);
        imageView3 = findViewById(R.id.imageView3);
        imageView4 = findViewById(R.id.imageView4);
        textView1 = findViewById(R.id.textView1);
        textView2 = findViewById(R.id.textView2);
        textView3 = findViewById(R.id.textView3);
        textView4 = findViewById(R.id.textView4);
        head_notice_red_text = findViewById(R.id.head_notice_red_text);
        initViewPage();
    }

    /**
     * 向viewPage里添加数据
     */
    private void initViewPage() {
        main_viewPager = (MyViewPager) findViewById(R.id.main_viewPager);
        // List order fixes the page indices: 0 MainAFragment, 1 MainBFragment, 2 vc_wddd, 3
        // MainDFragment, 4 CouponFragment. The four tab buttons reach only indices 0 to 3.
        List<Fragment> list = new ArrayList<Fragment>();
        MainAFragment aFragment = new MainAFragment();
        MainBFragment bFragment = new MainBFragment();
        vc_wddd cFragment = new vc_wddd();
        MainDFragment dFragment = new MainDFragment();
        CouponFragment eFragment = new CouponFragment();
        list.add(aFragment);
        list.add(bFragment);
        list.add(cFragment);
        list.add(dFragment);
        list.add(eFragment);
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list);
        main_viewPager.setAdapter(adapter);

    }

    /**
     * 底部导航栏
     */
    public void chooseType(int type) {

        // Each case sets all four icons, so the icon state does not depend on the previous
        // selection. blue13 marks the active label and gray123 the inactive ones. Types outside 0
        // to 4 change nothing.
        switch (type) {

            case 0: //首页
                textView1.setTextColor(getResources().getColor(R.color.blue13));
                imageView1.setImageResource(R.mipmap.icon_tab_home);
                imageView2.setImageResource(R.mipmap.icon_tab_shop_gray);
                imageView3.setImageResource(R.drawable.aaa_dd1);
                imageView4.setImageResource(R.mipmap.icon_tab_my_gray);
                textView2.setTextColor(getResources().getColor(R.color.gray123));
                textView3.setTextColor(getResources().getColor(R.color.gray123));
                textView4.setTextColor(getResources().getColor(R.color.gray123));
                break;

            case 1://购省
                System.out.println("--------------------MainHome2Activity 购省点击");
                imageView2.setImageResource(R.mipmap.icon_tab_shop);
                textView2.setTextColor(getResources().getColor(R.color.blue13));
                imageView1.setImageResource(R.mipmap.icon_tab_home_gray);
                imageView3.setImageResource(R.drawable.aaa_dd1);
                imageView4.setImageResource(R.mipmap.icon_tab_my_gray);
                textView1.setTextColor(getResources().getColor(R.color.gray123));
                textView3.setTextColor(getResources().getColor(R.color.gray123));
                textView4.setTextColor(getResources().getColor(R.color.gray123));
                break;
            // Case 2 switches the third icon to its active drawable but leaves textView3's color
            // as it was. Case 4 sets both.
            case 2://优惠券

                imageView3.setImageResource(R.drawable.aaa_dd2);
                imageView2.setImageResource(R.mipmap.icon_tab_shop_gray);
                imageView1.setImageResource(R.mipmap.icon_tab_home_gray);
                imageView4.setImageResource(R.mipmap.icon_tab_my_gray);
                textView1.setTextColor(getResources().getColor(R.color.gray123));
                textView2.setTextColor(getResources().getColor(R.color.gray123));
                textView4.setTextColor(getResources().getColor(R.color.gray123));
                break;

            case 3://我的

                imageView4.setImageResource(R.mipmap.icon_tab_my);
                textView4.setTextColor(getResources().getColor(R.color.blue13));
                imageView3.setImageResource(R.drawable.aaa_dd1);
                imageView2.setImageResource(R.mipmap.icon_tab_shop_gray);
                imageView1.setImageResource(R.mipmap.icon_tab_home_gray);
                textView1.setTextColor(getResources().getColor(R.color.gray123));
                textView2.setTextColor(getResources().getColor(R.color.gray123));
                textView3.setTextColor(getResources().getColor(R.color.gray123));
                break;

            case 4:
                imageView3.setImageResource(R.drawable.aaa_dd2);
                textView3.setTextColor(getResources().getColor(R.color.blue13));
                imageView2.setImageResource(R.mipmap.icon_tab_shop_gray);
                imageView1.setImageResource(R.mipmap.icon_tab_home_gray);
                imageView4.setImageResource(R.mipmap.icon_tab_my_gray);
                textView1.setTextColor(getResources().getColor(R.color.gray123));
                textView2.setTextColor(getResources().getColor(R.color.gray123));
                textView4.setTextColor(getResources().getColor(R.color.gray123));
                break;
        }
    }


    @Override
    public void updataMainHome(MainHomeBean.DataBean dataBean) {
        // Any school name other than the unbind string triggers isOpenJZ.
        if (!dataBean.getSchool_name().equals(getResources().getString(R.string.unbind))) {
            isOpenJZ();
        }
        //是否有未读消息
        if (dataBean.getRed().equals("0")) {
            // A red flag of "0" hides the badge but keeps its layout space, "1" shows it, and any
            // other value leaves its visibility unchanged.
            head_notice_red_text.setVisibility(View.INVISIBLE);
        } else if (dataBean.getRed().equals("1")) {
            head_notice_red_text.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void isUpdateApp(AppUpdateBean bean) {
    }

    @Override
    public void Backfaultrestartindex() {

    }

    /**
     * Whatever the message's what value, this clears isOpenJz and resets the third tab to the
     * coupon label, gray text and inactive icon. It is created when the activity is constructed,
     * so it runs on that thread's looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isOpenJz = false;
            textView3.setText(getResources().getString(R.string.coupon));
            textView3.setTextColor(getResources().getColor(R.color.gray123));
            imageView3.setImageDrawable(getResources().getDrawable(R.drawable.aaa_dd1));
        }
    };

    @Override
    public void updateOpen(IsOpenJZBean isOpenJZBean) {
        //1.开启家装服务
        if (isOpenJZBean != null) {
            // A null bean is ignored. Both branches post to the handler, which treats what values
            // 1 and 2 the same way.
            if (isOpenJZBean.getIs_open_hk() == 1) {
                handler.sendEmptyMessage(1);

            } else {
                handler.sendEmptyMessage(2);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied.
        // Afterwards the capture screen opens if every permission in this result is held, whatever
        // the request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (EasyPermissions.hasPermissions(MainHome2Activity.this, permissions)) {
            startActivity(new Intent(MainHome2Activity.this, CaptureActivity.class)
                    .putExtra("longitude", mlongitude)
                    .putExtra("latitude", mlatitude)
                    .putExtra("sendingType", "mh2"));
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings hint appears only when a permission was permanently denied. An ordinary
        // denial leaves the user on this screen with no message.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            XDialog.newDialog().setTitle("提示").setMsg("您已拒绝了权限申请，请前往设置处打开权限")
                    .setBtn1("确认")
                    .show1b(getSupportFragmentManager());
        }
    }

    /**
     * GetShoesMachineIView callback; this screen ignores the bean.
     */
    @Override
    public void getMachineData(GetShoesMachineBean bean) {

    }
}
