/*
 * Every row's click goes to the single onClick switch, which either opens another screen or acts
 * here. The update row asks SetCenterPresenter for the newest version. The presenter answers
 * through SetCenterIView: DiscoverNewVersion offers a download, and isNewest shows a toast.
 * Logging out, after a confirm dialog, wipes the stored user, closes the open screens and starts
 * the login screen.
 */
package com.alsavo.yrjwash.activity.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.othershe.nicedialog.XDialog;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.mainhome.MainLoginActivity;
import com.alsavo.yrjwash.activity.mainhome.SecurityActivity;
import com.alsavo.yrjwash.activity.unuse.ForgetPaswActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.httpPresenter.SetCenterPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.SetCenterIView;
import com.alsavo.yrjwash.manager.ActivityLifecycleManage;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.util.AppInfoUtil;
import com.alsavo.yrjwash.util.SystemFunction;

import xhh.mvp.view.toast.XToast;

/**
 * 用户设置: change password, account security, feedback, about us, the version with an update check
 * (Member/setCenter through SetCenterPresenter) and log out.
 */
public class UserSettingsActivity extends BaseActivity implements SetCenterIView, View.OnClickListener {

    TextView versionTv;

    /**
     * Made at the end of create(), and only the update row uses it.
     */
    private SetCenterPresenter mSetCenterPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_settings;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("设置");
        versionTv = (TextView) findViewById(R.id.setting_version_tv);
        // The version name from AppInfoUtil, with a V put in front.
        versionTv.setText("V" + AppInfoUtil.versionName(this));
        findViewById(R.id.setting_pwd_tv).setOnClickListener(this);
        findViewById(R.id.setting_security_tv).setOnClickListener(this);
        findViewById(R.id.setting_feedback_tv).setOnClickListener(this);
        findViewById(R.id.setting_about_tv).setOnClickListener(this);
        findViewById(R.id.setting_update_layout).setOnClickListener(this);
        findViewById(R.id.setting_logout_tv).setOnClickListener(this);
        mSetCenterPresenter = new SetCenterPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_pwd_tv: //修改密码
                Intent intentPsd = new Intent(this, ForgetPaswActivity.class);
                // The stored account goes to the password screen as the "phone" extra.
                intentPsd.putExtra("phone", UserSp.getInstance().getKEY_USER_ACCOUNT());
                startActivity(intentPsd);
                break;
            case R.id.setting_security_tv: //账号与安全
                startActivity(new Intent(this, SecurityActivity.class));
                break;
            case R.id.setting_feedback_tv: //意见反馈
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.setting_about_tv: //关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.setting_update_layout: //检查更新
                // The loading view shows while the presenter checks. Its answer comes back through
                // one of the two SetCenterIView methods below.
                showLoading();
                mSetCenterPresenter.findNewVersion();
                break;
            case R.id.setting_logout_tv: //退出登录
                new XDialog().setTitle("退出当前账号")
                        .setBtn1("取消", null)
                        .setBtn2("确定", new XDialog.OnButtonClick() {
                            @Override
                            public void buttonClick(View view) {
                                // The order matters. The stored login is cleared first, then the
                                // tracked screens are closed, then the home tab index is reset to
                                // 0. The login screen is started only after finishAll, so it is
                                // not closed with the rest.
                                UserSp.getInstance().removeAll();
                                ActivityLifecycleManage.getInstance().finishAll();
                                MainHome2Activity.currentPos = 0;
                                startActivity(new Intent(UserSettingsActivity.this, MainLoginActivity.class));
                                finish();
                            }
                        })
                        .show2bNoMsg(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void DiscoverNewVersion(String version, final String up_url) {
        // The server's version arrives without the V, which is added here. Button 1 downloads.
        XDialog.newDialog().setTitle("发现新版本！\nV" + version).setBtn1("去下载", new XDialog.OnButtonClick() {
            @Override
            public void buttonClick(View v) {
                // With no address from the server, it falls back to SystemFunction.giveAMarkForApp
                // instead of parsing an empty Uri.
                if (TextUtils.isEmpty(up_url)) {
                    SystemFunction.giveAMarkForApp(UserSettingsActivity.this);
                    return;
                }
                try {
                    // Opens the address in whichever app handles it. If none is installed,
                    // ActivityNotFoundException is caught and the same fallback runs.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(up_url)));
                } catch (ActivityNotFoundException e) {
                    SystemFunction.giveAMarkForApp(UserSettingsActivity.this);
                }
            }
        }).setBtn2("忽略").show2bNoMsg(getSupportFragmentManager());
    }

    @Override
    public void isNewest() {
        XToast.make("已是最新版本").show();
    }
}
