/*
 * Home screen with two tabs that switch between a machine page and a mine page through
 * FragmentSwitcher. onCreate fetches a forced-update flag as JSON, and when the flag is set it
 * shows a dialog that cannot be dismissed, offering download or quit. prepare sends users who are
 * not logged in to UserLoginActivity and creates the SetCenterPresenter that create then uses to
 * check for a new version. create builds or restores the two fragments, wires the radio tabs and
 * requests camera permission. A double back press exits the whole app.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.joker.api.Permissions4M;
import com.joker.api.wrapper.ListenerWrapper;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.othershe.nicedialog.XDialog;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.fragment.MachinePageFragment;
import com.alsavo.yrjwash.activity.fragment.MinePageFragment;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.AndroidUp;
import com.alsavo.yrjwash.helper.FragmentSwitcher;
import com.alsavo.yrjwash.httpPresenter.SetCenterPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.SetCenterIView;
import com.alsavo.yrjwash.manager.ActivityLifecycleManage;
import com.alsavo.yrjwash.manager.OkManage;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.util.PermissionUtil;
import com.alsavo.yrjwash.util.SystemFunction;

import java.util.ArrayList;
import java.util.List;

import xhh.mvp.view.toast.XToast;

/**
 * 废弃主页面
 */
@Deprecated
public class HomeActivity extends BaseActivity implements SetCenterIView {

    /**
     * These four views are assigned by HomeActivity_ViewBinding and set back to null by its
     * unbind.
     */
    RadioGroup radioGroup;
    FrameLayout frameLayout;
    RadioButton homePageRadioButton;
    RadioButton minePageRadioButton;

    /**
     * Time in milliseconds of the last back press that did not exit; it starts at 0.
     */
    private long firstBackTime;
    private FragmentSwitcher fragmentSwitcher;
    private MachinePageFragment mMachinePageFragment;
    private MinePageFragment mMinePageFragment;
    /**
     * Holds the two fragments in tab order: index 0 is the machine page and index 1 is the mine
     * page.
     */
    private List<FragmentSwitcher.FragmentInfo> mFragments = new ArrayList<>();
    private SetCenterPresenter mSetCenterPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forced-update check: the JSON reply is parsed into AndroidUp, and a failed request is
        // ignored.
        OkManage.getInstance().GET("http://update.example/Api/Test/androidUp", new OkManage.FunJsonString() {
            @Override
            public void failure(String requestUrl, String message) {

            }

            @Override
            public void onComplete(String requestUrl, String jsonStr) {
                AndroidUp androidUp = new Gson().fromJson(jsonStr, AndroidUp.class);
                AndroidUp.DataBean data = androidUp.getData();
                String isShow = data.getIsShow();
                // Only the exact string "1" shows the update dialog; any other value, including
                // null, just logs the reply.
                if("1".equals(isShow)){
                    // setOutCancel(false) below keeps this dialog from closing on an outside tap,
                    // so the user must either download or quit.
                    NiceDialog.init().setLayoutId(R.layout.dialog_v1_2b_nomsg).setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            holder.setText(R.id.dialog_title,data.getDesc());
                            holder.setText(R.id.dialog_btn1,"去下载");
                            holder.setText(R.id.dialog_btn2,"退出");

                            holder.getView(R.id.dialog_btn1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    XToast.makeImg("去下载").show();
                                    // Tries SystemFunction.giveAMarkForApp first, and if it
                                    // throws, opens the download URL from the reply with an
                                    // ACTION_VIEW intent instead.
                                    try {
                                        SystemFunction.giveAMarkForApp(HomeActivity.this);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        goInternetExplorer(data.getDownUrl());
                                    }
                                }
                            });
                            holder.getView(R.id.dialog_btn2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Quitting finishes every activity tracked by
                                    // ActivityLifecycleManage, not just this one.
                                    ActivityLifecycleManage.getInstance().finishAll();
                                }
                            });
                        }
                    }).setOutCancel(false).show(getSupportFragmentManager());
                }
                Log.e("HomeActivity", "onComplete: 数据：安卓强制升级："+jsonStr );
            }
        });
    }

    @Override
    protected void prepare() {
        super.prepare();
        boolean isLogin = UserSp.getInstance().getKEY_IS_LOGIN();
        int ACCOUNT_STYLE = UserSp.getInstance().getACCOUNT_STYLE();

        // A user who is not logged in, or whose account style is not 1, is sent to
        // UserLoginActivity and this screen is finished.
        if(!isLogin||ACCOUNT_STYLE!=1){
            startActivity(new Intent(this,UserLoginActivity.class));
            finish();
        }
        // The presenter is created even on the redirect path, because create calls findNewVersion
        // on it and relies on prepare having set it.
        mSetCenterPresenter = new SetCenterPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_home;
    }



    @Override
    public void isNewest() {

    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // A newer version is reported back through DiscoverNewVersion.
        mSetCenterPresenter.findNewVersion();
        // A fresh start creates both fragments new. After a restore, the ones the fragment manager
        // kept under the "machine" and "mine" tags are reused so duplicates are not added.
        if(savedInstanceState == null){
            init();
        }else {
            recoverState();
        }
        // These tags must match the ones recoverState looks fragments up by.
        mFragments.add(new FragmentSwitcher.FragmentInfo(mMachinePageFragment, "machine"));
        mFragments.add(new FragmentSwitcher.FragmentInfo(mMinePageFragment, "mine"));
        fragmentSwitcher = new FragmentSwitcher(mFragments, getSupportFragmentManager(), R.id.frameLayout_home);
        // The home tab is checked before the listener is attached, so this check does not go
        // through onCheckedChanged.
        radioGroup.check(R.id.homePageRadioButton);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button to the FragmentSwitcher index that matches the order of
                // mFragments.
                switch (i){
                    case R.id.homePageRadioButton:
                        fragmentSwitcher.showFragment(0);
                        break;
                    case R.id.minePageRadioButton:
                        fragmentSwitcher.showFragment(1);
                        break;
                }
            }
        });

        // Camera permission uses request code 1, and its result comes back through
        // onRequestPermissionsResult.
        Permissions4M.get(this)
                .requestCodes(1)
                .requestPermissions(Manifest.permission.CAMERA)
                .requestListener(new ListenerWrapper.PermissionRequestListener() {
                    @Override
                    public void permissionGranted(int i) {
                        Log.e("HomeActivity", "permissionGranted: 已授权拍照");
                    }

                    @Override
                    public void permissionDenied(int i) {
                        Log.e("HomeActivity", "permissionDenied: 拒绝授权拍照");
                    }

                    @Override
                    public void permissionRationale(int i) {
                        // The rationale case hands off to PermissionUtil.takePhoto with this
                        // activity.
                        Log.e("HomeActivity", "permissionRationale: 向用户申请拍照权限");
                        PermissionUtil.takePhoto(HomeActivity.this);
                    }
                })
                .request();
        
    }

    /**
     * Any tag the fragment manager no longer holds falls back to a new fragment.
     */
    private void recoverState() {
        mMachinePageFragment = (MachinePageFragment) getSupportFragmentManager().findFragmentByTag("machine");
        if(mMachinePageFragment == null){
            mMachinePageFragment = new MachinePageFragment();
        }
        mMinePageFragment = (MinePageFragment) getSupportFragmentManager().findFragmentByTag("mine");
        if(mMinePageFragment == null){
            mMinePageFragment = new MinePageFragment();
        }
    }

    private void init() {
        mMachinePageFragment = new MachinePageFragment();
        mMinePageFragment = new MinePageFragment();
    }

    /**
     * 再按一次退出
     */
    @Override
    public void onBackPressed() {
        // Two presses within 1500 ms exit the whole app. A press at 10000 after one at 9000 gives
        // 1000, which is under 1500, so everything finishes. A press at 11000 gives 2000, so it
        // only resets firstBackTime and shows the toast. Since firstBackTime starts at 0, the
        // first press never exits.
        if((System.currentTimeMillis() - firstBackTime) < 1500){
            ActivityLifecycleManage.getInstance().finishAll();
        }else {
            firstBackTime = System.currentTimeMillis();
            XToast.make("再按一次退出").show();
        }
    }

    @Override
    public void DiscoverNewVersion(String versionName, final String download_link) {
        // versionName is shown after a "V" prefix, and download uses the same fallback as the
        // forced-update dialog.
        XDialog.newDialog().setTitle("发现新版本！\nV"+versionName).setBtn1("去下载", new XDialog.OnButtonClick() {
            @Override
            public void buttonClick(View v) {
                try {
                    SystemFunction.giveAMarkForApp(HomeActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    goInternetExplorer(download_link);
                }
            }
        }).setBtn2("忽略", new XDialog.OnButtonClick() {
            // Ignoring only closes the dialog.
            @Override
            public void buttonClick(View v) {
            }
        }).show2bNoMsg(getSupportFragmentManager());
    }


    /**
     * Parses the string into a Uri and opens it with whatever app handles ACTION_VIEW.
     */
    private void goInternetExplorer(String downUrl) {
        Uri uri = Uri.parse(downUrl);
        goInternetExplorer(uri);
    }

    private void goInternetExplorer(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to Permissions4M so it can invoke the listener registered in create,
        // then lets the base class handle it.
        Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
