/*
 * Runs the launch screen: on first launch it shows an agreement dialog, and otherwise (or once the
 * user agrees) it asks HelpPagePresenter whether an advert should be shown for the current version
 * name. The presenter answers through goHome, which either displays the advert image with a
 * four-second skip countdown or goes straight to MainHome2Activity. A java.util.Timer started
 * alongside the request calls openMainHome after 15 seconds and then every 10 seconds until
 * cancelled, as a fallback if no answer arrives. The isstop flag keeps the countdown from
 * navigating once the user has skipped, tapped the advert or pressed back.
 */
package com.alsavo.yrjwash.activity.mainhome;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.others.AllH5Activity;
import com.alsavo.yrjwash.activity.others.WebActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.manager.ActivityLifecycleManage;
import com.alsavo.yrjwash.model.sp.OtherSp;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.HasadvBean;
import com.alsavo.yrjwash.netbase.iview.HelpPageIvew;
import com.alsavo.yrjwash.netbase.netpresenter.HelpPagePresenter;
import com.alsavo.yrjwash.util.AppInfoUtil;
import com.alsavo.yrjwash.util.TextUtil;
import com.alsavo.yrjwash.util.Utils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import xhh.mvp.view.toast.XToast;

public class HelpPageActivity extends BaseActivity implements HelpPageIvew{

    ImageView imgUrl;

    private Dialog dialogLogin;

    /**
     * Time in milliseconds of the last back press, compared with the current time in
     * onBackPressed; 0 until the first press.
     */
    private long firstBackTime;

    TextView secondTv;

    /**
     * Advert data delivered by goHome; it stays null until then, so an advert tap before the
     * answer does nothing.
     */
    private HasadvBean.DataBean dataBean = null;

    /**
     * Four-second countdown, created only on the paths that request an advert and started only
     * when goHome gets show equal to "1".
     */
    private TimeCount mTime = null;
    /**
     * Stays true until the user skips, taps an advert with a link or presses back;
     * TimeCount.onFinish navigates only while it is true.
     */
    private boolean isstop=true;

    /**
     * Query parameter appId of the intent's data URI when the activity was opened through one,
     * otherwise null; openMainHome forwards it only when non-null.
     */
    private  String appId = null;

    private HashMap<String,String> map = new HashMap<>();

    private Timer timer = null;
    /**
     * Agreement checkbox state with true meaning not yet ticked: each tap on check_accept flips
     * it, and agree proceeds only when it is false.
     */
    private boolean check = true;

    private HelpPagePresenter helpPagePresenter;

    private String versionName;



    @Override
    protected void prepare() {
        super.prepare();
        // Clears the first-run flag and sets ISYYHINT to "0" on the very first start only; later
        // starts leave both untouched.
        boolean isFirst = OtherSp.getInstance().getIsFirst();
        if (isFirst) {
            OtherSp.getInstance().setIsFirst(false);
            OtherSp.getInstance().setISYYHINT("0");
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_help_page;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void create( Bundle savedInstanceState) {
        System.out.println("--------------HelpPageActivity 启动页");
        showLoading();

        imgUrl = findViewById(R.id.img_url);
        secondTv = findViewById(R.id.second_tv);
        versionName = AppInfoUtil.versionName(this);
        // While FIRSTLOGIN is set, nothing is requested and no timers start until the user agrees
        // in the dialog, whose agree handler repeats this else branch except for reading appId.
        if(UserSp.getInstance().getFIRSTLOGIN()){
            showDialog();
            System.out.println("---------------HelpPageActivity 首次登录");
        }else{
            helpPagePresenter = new HelpPagePresenter(this);
            helpPagePresenter.hasadv(versionName);
            System.out.println("---------------HelpPageActivity 不是首次登录");
            Intent intent = getIntent();
            Uri uri = intent.getData();
            if (uri != null) {
                appId = uri.getQueryParameter("appId");
            }
            // Binds the two click handlers through HelpPageActivity_ViewBinding; the views
            // themselves are found by hand above.
            ButterKnife.bind(HelpPageActivity.this);
            // 4000 ms with 1000 ms ticks: onTick shows the remaining whole seconds and onFinish
            // fires after about four seconds.
            mTime = new TimeCount(4000, 1000);
            timer = new Timer();
            // Runs on the timer's own thread, first after 15000 ms and then every 10000 ms,
            // opening the main screen if FIRSTLOGIN is cleared; openMainHome cancels the timer on
            // the first such run.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (UserSp.getInstance().getFIRSTLOGIN()) {
                    } else {
                        openMainHome();
                    }
                }
            }, 15000, 10000);
        }


    }




    /**
     * Countdown shown after the advert loads; it reads the activity's isstop and secondTv, so it
     * must be created after the views are found.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {
            if(isstop){
                openMainHome();
                finish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 3999 ms remaining shows as 3.
            secondTv.setText(" " + (millisUntilFinished / 1000)  + " 跳过 ");
            System.out.println("--------------HelpPageActivity 倒计时：" + (millisUntilFinished / 1000) );

        }


    }

    @OnClick({R.id.img_url, R.id.second_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_url:
                // Only an advert with a non-empty goto_url reacts; the countdown is disarmed
                // through isstop and AllH5Activity opens instead of the main screen.
                if (null != dataBean && !Utils.isEmpty(dataBean.getGoto_url())) {
                    isstop=false;
                    Intent intent = new Intent(HelpPageActivity.this, AllH5Activity.class);
                    intent.putExtra("title", dataBean.getTitle());
                    intent.putExtra("codeBack", "0");
                    String url = "";
                    // When a user id is stored, the link gets TextUtil.M_idBase64code() appended;
                    // otherwise "/mop/" is appended to goto_url.
                    if (!Utils.isEmpty(UserSp.getInstance().getKEY_USER_ID())) {
                        url = dataBean.getGoto_url() + TextUtil.M_idBase64code();
                        intent.putExtra("url",  url);
                    } else {
                        url = dataBean.getGoto_url() + "/mop/";
                        intent.putExtra("url", url);
                    }
                    startActivity(intent);
                    finish();
                }

                break;

            case R.id.second_tv:
                // Skip: disarm the countdown first so onFinish cannot open the main screen a
                // second time.
                isstop=false;
                openMainHome();
                finish();
                break;
        }
    }


    @Override
    public void goHome(HasadvBean.DataBean data) {
        // Stored before anything else so a later advert tap can use it.
        dataBean = data;

        // Only show equal to "1" displays an advert; any other value finishes straight into the
        // main screen.
        if(data.getShow().equals("1")){
            // If imgUrl is null nothing further happens here: no countdown starts and the fallback
            // timer keeps running.
            if (imgUrl != null) {
                Glide.with(HelpPageActivity.this)
                        .load(dataBean.getImg_url())
                        .into(imgUrl);
                // Cancelling the fallback timer hands control to the countdown; in the first-login
                // case the timer is cancelled without starting a countdown.
                if(UserSp.getInstance().getFIRSTLOGIN()){
                    if (timer != null){
                        timer.cancel();
                    }
                }else{
                    secondTv.setVisibility(View.VISIBLE);
                    imgUrl.setVisibility(View.VISIBLE);
                    mTime.start();
                    if (timer != null){
                        timer.cancel();
                    }
                }
            }

        }else{
            secondTv.setVisibility(View.GONE);
            openMainHome();
            finish();
        }
    }

    @Override
    public void userActionInof() {
        UserSp.getInstance().setARRAY2("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onFinish cannot open the main screen after this activity is gone.
        // The fallback Timer is cancelled here too.
        if(mTime!=null){
            mTime.cancel();
        }
        if (timer != null){
            timer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Disarms the countdown so it cannot reopen the main screen, then closes every activity
        // tracked by ActivityLifecycleManage.
        isstop=false;
        if (System.currentTimeMillis() - firstBackTime < 1500) {
            ActivityLifecycleManage.getInstance().finishAll();
        } else {
            firstBackTime = System.currentTimeMillis();
            ActivityLifecycleManage.getInstance().finishAll();
        }

    }

    /**
     * Cancels the fallback timer first so it cannot start the main screen again, then starts
     * MainHome2Activity, with the appId extra when one was captured; it does not finish this
     * activity, so callers call finish() themselves.
     */
    public void openMainHome() {
        System.out.println("-------------------HelpPageActivity 倒计时结束或跳过倒计时");
        if (timer != null){
            timer.cancel();
        }
        if (appId != null){
            Intent intentMainHome = new Intent(HelpPageActivity.this, MainHome2Activity.class);
            intentMainHome.putExtra("appId", appId);
            startActivity(intentMainHome);
        }else {
            startActivity(new Intent(HelpPageActivity.this,MainHome2Activity.class));
        }
    }

    /**
     * Builds the agreement dialog that blocks the first launch until the user agrees or leaves.
     */
    public void showDialog() {
        //1、使用Dialog、设置style
        dialogLogin = new Dialog(this, R.style.custom_dialog);
        //2、设置布局
        dialogLogin.setContentView(R.layout.dialog_login_judge);

        TextView disagree = dialogLogin.findViewById(R.id.disagree);
        TextView agree = dialogLogin.findViewById(R.id.agree);
        TextView exit_text = dialogLogin.findViewById(R.id.exit_text);
        ImageView check_accept = dialogLogin.findViewById(R.id.check_accept);
        TextView disagreeContent = dialogLogin.findViewById(R.id.disagreeContent);
        TextView content = dialogLogin.findViewById(R.id.content);
        TextView service_text = dialogLogin.findViewById(R.id.service_text);
        TextView private_text = dialogLogin.findViewById(R.id.private_text);

        disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        exit_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogin.dismiss();
                finish();
            }
        });


        // 用户协议
        service_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastDoubleClick()){
                    return;
                }
                Intent intentp = new Intent(HelpPageActivity.this, WebActivity.class);
                intentp.putExtra("showWhat", "registerAgreement");
                startActivity(intentp);
            }
        });

        private_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastDoubleClick()){
                    return;
                }
                Intent intent = new Intent(HelpPageActivity.this, WebActivity.class);
                intent.putExtra("showWhat", "private");
                startActivity(intent);
            }
        });


        check_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap shows the ticked icon and blue agree button and sets check to
                // false; the next tap reverts both.
                if(check == true){
                    check_accept.setImageResource(R.drawable.icon_select);
                    agree.setBackgroundResource(R.drawable.selector_btn_blue_click);
                } else{
                    check_accept.setImageResource(R.drawable.icon_no_select);
                    agree.setBackgroundResource(R.drawable.lin_layout_bg_shape_gray);
                }

                check = !check;
            }
        });


        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Proceeds only when ticked: clears FIRSTLOGIN so the timer task and goHome take
                // the non-first-login path, then starts the same advert request and timers as
                // create.
                if(check == false){
                    UserSp.getInstance().setFIRSTLOGIN(false);
                    dialogLogin.dismiss();
                    helpPagePresenter = new HelpPagePresenter(HelpPageActivity.this);
                    helpPagePresenter.hasadv(versionName);
                    System.out.println("-----------------HelpPageActivity 同意并继续点击");

                    ButterKnife.bind(HelpPageActivity.this);
                    mTime = new TimeCount(4000, 1000);
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (UserSp.getInstance().getFIRSTLOGIN()) {
                            } else {
                                openMainHome();
                            }
                        }
                    }, 15000, 10000);
                }else{
                    XToast.make("请阅读并同意协议").show();
                }
            }
        });

        Window window = dialogLogin.getWindow();
        // The dialog takes 90% of the screen width and 75% of the height, e.g. 1080×1920 gives
        // 972×1440.
        window.setLayout(Utils.getWidth(this) * 9 / 10, Utils.getHeight(this) * 3 / 4);
        window.setGravity(Gravity.CENTER);
        // Neither an outside touch nor back dismisses it, so the user must use one of its buttons.
        dialogLogin.setCanceledOnTouchOutside(false);
        dialogLogin.setCancelable(false);
        dialogLogin.show();

    }





}
