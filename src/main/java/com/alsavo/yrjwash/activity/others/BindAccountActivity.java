/*
 * Binds a phone number to the logged-in user through an SMS verification code. Tapping get code
 * asks MainLoginPresenter to send a code; a success callback stamps the send time and starts a
 * 60-second countdown on a background thread that relabels and locks the button. Tapping confirm
 * validates both fields and hands user id, phone and code to BindAccountPresenter, whose
 * BindSuccess uses the beFrom extra to decide between going home and just closing.
 */
package com.alsavo.yrjwash.activity.others;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.httpPresenter.BindAccountPresenter;
import com.alsavo.yrjwash.httpPresenter.SendVerifyPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.BindAccountIView;
import com.alsavo.yrjwash.httpPresenter.iview.SendVerifyView;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.MainLoginBean;
import com.alsavo.yrjwash.netbase.iview.MainLoginIview;
import com.alsavo.yrjwash.netbase.netpresenter.MainLoginPresenter;

import xhh.mvp.view.toast.XToast;

public class BindAccountActivity extends BaseActivity implements BindAccountIView, SendVerifyView, MainLoginIview {
    /**
     * Value of the beFrom extra that makes a successful bind set account style 1 and open the main
     * home screen.
     */
    public static final String BE_FROM_THREELOGIN = "ThreeLogin";
    @BindView(R.id.phone_ev)
    EditText phoneEv;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.code_ev)
    EditText codeEv;
    @BindView(R.id.register_now_tv)
    TextView registerNowTv;
    private SendVerifyPresenter mSendVerifyPresenter;
    private BindAccountPresenter mBindAccountPresenter;
    private MainLoginPresenter mainLoginPresenter;
    private String mBeFrom;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected void prepare() {
        super.prepare();
        mBeFrom = getIntent().getStringExtra("beFrom");
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("绑定手机号");

        mSendVerifyPresenter = new SendVerifyPresenter(this);
        mBindAccountPresenter = new BindAccountPresenter(this);
        mainLoginPresenter = new MainLoginPresenter(this);

        long now = System.currentTimeMillis();
        int remaining = MAX_COUNT_DOWN - (int) ((now - starCountDownTime) / 1000);
        // starCountDownTime is static, so a countdown outlives leaving and reopening this screen.
        // Example: a code sent, screen reopened 15 s later gives 60 - 15 = 45, so the button
        // counts on from 45 on a new thread. If no code was ever sent the field is 0, the elapsed
        // seconds are huge and remaining is negative, so nothing starts; exactly 60, under a
        // second elapsed, is excluded too.
        if (remaining > 0 && remaining < MAX_COUNT_DOWN) {
            mCountDown = remaining;
            setGetcodeTvUnclickable();
            new Thread(run).start();
        }

    }


    private void setGetcodeTvUnclickable() {
        getCodeTv.setText("重新获取(" + mCountDown + ")");
        // Disabling clicks keeps another code from being requested while the count runs.
        getCodeTv.setClickable(false);
    }

    private void setGetcodeTInclickable() {
        getCodeTv.setText("重新获取");
        getCodeTv.setClickable(true);
    }


    @Override
    public void BindSuccess() {
        XToast.makeImg("绑定成功").smileImg().show();
        // Coming from third-party login, the account style is set to 1 and the main home screen
        // opens; from anywhere else the screen just closes.
        switch (mBeFrom) {
            case BE_FROM_THREELOGIN:
                UserSp.getInstance().setACCOUNT_STYLE(1);
                toHome();
                break;
            default:
                finish();
                break;
        }
    }


    @Override
    public void onFail() {

    }

    @Override
    public void countDown(int second) {

    }


    @Override
    public void startedCountDown() {

    }

    @Override
    public void notAvailable() {

    }

    @Override
    public void codeHasBeenSent() {
        starCountDownTime = System.currentTimeMillis();//记录当前时间
        mCountDown = MAX_COUNT_DOWN;
        setGetcodeTvUnclickable();
        new Thread(run).start();
    }

    @Override
    public void recoverState() {

    }

    @OnClick({R.id.get_code_tv, R.id.register_now_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv:
                String phone = phoneEv.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    XToast.makeImg("手机号不能为空").errorImg().show();
                } else {
                    // Only the phone is checked here; the countdown starts in a success callback,
                    // not on the tap itself.
                    mainLoginPresenter.sendcode(phone, "3", UserSp.getInstance().getKEY_USER_ID());
                }
                break;
            case R.id.register_now_tv:
                bindPhone();
                break;
        }
    }

    private void bindPhone() {
        String phone = phoneEv.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            XToast.makeImg("手机号不能为空").errorImg().show();
            return;
        }
        String code = codeEv.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            XToast.makeImg("请输入验证码").errorImg().show();
            return;
        }
        Log.d("用户id是",UserSp.getInstance().getKEY_USER_ID());
        // The presenter reports success through BindSuccess.
        mBindAccountPresenter.bindAccount(UserSp.getInstance().getKEY_USER_ID(), phone, code);
    }

    @Override
    public void updateToMainHomeActivity(MainLoginBean.DataBean dataBean) {

    }

    public void toHome() {
        startActivity(new Intent(this, MainHome2Activity.class).putExtra("login_catch", "1"));
        finish();
    }

    //控制验证码点击的三个参数
    private static long starCountDownTime;//开始倒计时的时间
    /**
     * Decremented by the countdown thread and read by the label updates it posts.
     */
    private int mCountDown = 0;//距离结束还有多久
    private final int MAX_COUNT_DOWN = 60;//总的倒计时

    /**
     * Created during construction on the main thread, so runnables posted to it update views on
     * the main thread.
     */
    Handler handler = new Handler();
    Runnable run = new Runnable() {

        @Override
        public void run() {
            // Ticks once per second until the count reaches 0 or the activity is finishing; either
            // way the final post restores the clickable label.
            while (mCountDown > 0 && !isFinishing()) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mCountDown--;
                handler.post(new Runnable() {
                    public void run() {
                        /*更新UI*/
                        getCodeTv.setText("重新获取(" + mCountDown + ")");
                    }
                });
            }
            handler.post(new Runnable() {
                public void run() {
                    /*更新UI*/
                    setGetcodeTInclickable();
                }
            });
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void updatasuccessfully() {
        // Same countdown start as codeHasBeenSent; either callback resets the count to 60.
        starCountDownTime = System.currentTimeMillis();//记录当前时间
        mCountDown = MAX_COUNT_DOWN;
        setGetcodeTvUnclickable();
        new Thread(run).start();
    }
}
