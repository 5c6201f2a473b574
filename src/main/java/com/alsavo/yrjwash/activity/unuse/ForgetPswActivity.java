/*
 * First step of account recovery. The user enters a phone number and requests a code through
 * SendVerifyPresenter with "retrieve", then submits the phone and code through
 * ResetAccountPresenter. On success, resetAccountNext opens ResetPasswordActivity with the
 * returned m_id. A 60-second resend lock runs on a background thread that lowers mCountDown each
 * second and posts label changes to the main thread through handler. The start time is static, so
 * a new instance opened within the window resumes the lock.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.httpPresenter.ResetAccountPresenter;
import com.alsavo.yrjwash.httpPresenter.SendVerifyPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.ResetAccountView;
import com.alsavo.yrjwash.httpPresenter.iview.SendVerifyView;
import com.alsavo.yrjwash.manager.ActivityLifecycleManage;

import xhh.mvp.view.toast.XToast;

public class ForgetPswActivity extends BaseActivity implements SendVerifyView, ResetAccountView {

    EditText phoneEt;
    EditText codeEt;
    TextView getcodeTv;
    TextView nextTv;

    /**
     * Registered with ActivityLifecycleManage in create.
     */
    private String tag = "ForgetPsw";
    /**
     * Static, so it outlives this instance and is seen by later instances in the same process. It
     * stays 0 until a code is first sent.
     */
    private static long starCountDownTime = 0;//开始发送时间
    /**
     * Created while the activity is constructed, so it posts to the thread that builds the
     * activity. The countdown thread uses it for view updates.
     */
    Handler handler = new Handler();
    /**
     * Lowered by the countdown thread and read inside the posted runnables.
     */
    private int mCountDown = 0;
    private final int MAX_COUNT_DOWN = 60;
    private SendVerifyPresenter mSendVerifyPresenter;
    private ResetAccountPresenter mResetAccountPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_forgetpsw;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        ActivityLifecycleManage.getInstance().setTag(this, tag);
        phoneEt = (EditText) findViewById(R.id.phone_et);
        codeEt = (EditText) findViewById(R.id.code_et);
        getcodeTv = (TextView) findViewById(R.id.get_code_tv);
        nextTv = (TextView) findViewById(R.id.next_tv);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        };
        getcodeTv.setOnClickListener(click);
        nextTv.setOnClickListener(click);

        addBack();
        addTitleName("验证手机");

        mSendVerifyPresenter = new SendVerifyPresenter(this);
        mResetAccountPresenter = new ResetAccountPresenter(this);

        // Resumes an unfinished lock. For example, a code sent 15 s ago gives 60 - 15 = 45, so the
        // count restarts at 45. A start time of 0 gives a large negative value, and a send less
        // than a second ago gives exactly 60; both fail the range check and leave the button
        // enabled.
        long nowTime = System.currentTimeMillis();
        int seconds = MAX_COUNT_DOWN - (int) ((nowTime - starCountDownTime) / 1000);
        if (seconds > 0 && seconds < MAX_COUNT_DOWN) {
            mCountDown = seconds;
            setGetcodeTvUnclickable();
            new Thread(run).start();
        }
    }

    @Override
    public void notAvailable() {

    }

    @Override
    public void startedCountDown() {

    }

    /**
     * Locks the button and shows the seconds left, for example "重新获取(45)".
     */
    private void setGetcodeTvUnclickable() {
        getcodeTv.setText("重新获取(" + mCountDown + ")");
        getcodeTv.setClickable(false);
    }

    private void setGetcodeTInclickable() {
        getcodeTv.setText("重新获取");
        getcodeTv.setClickable(true);
    }

    @Override
    public void countDown(int second) {

    }

    /**
     * Puts the button back in the same enabled state that setGetcodeTInclickable sets.
     */
    @Override
    public void recoverState() {
        getcodeTv.setText("重新获取");
        getcodeTv.setClickable(true);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv://获取验证码
                // The number is trimmed, so input made only of spaces counts as empty and shows
                // the toast.
                String phone = phoneEt.getText().toString().trim();
                if (phone != null && !"".equals(phone)) {
                    showLoading();
                    mSendVerifyPresenter.getVerify(phone, "retrieve");
                } else {
                    XToast.makeImg("请输入手机号").errorImg().show();
                }
                break;
            case R.id.next_tv://下一步
                // The phone is checked before the code, so one tap shows at most one toast.
                String phoneText1 = phoneEt.getText().toString().trim();
                if (phoneText1 != null && !"".equals(phoneText1)) {
                    String code = codeEt.getText().toString().trim();
                    if (code != null && !"".equals(code)) {
                        showLoading();
                        mResetAccountPresenter.ResetAccount(phoneText1, code);
                    } else {
                        XToast.makeImg("请输入验证码").errorImg().show();
                    }
                } else {
                    XToast.makeImg("请输入手机号").errorImg().show();
                }
                break;
        }
    }

    @Override
    public void codeHasBeenSent() {
        // The time is recorded before the thread starts, so a later create can work out the
        // seconds left.
        starCountDownTime = System.currentTimeMillis();
        mCountDown = MAX_COUNT_DOWN;
        setGetcodeTvUnclickable();
        new Thread(run).start();
    }

    Runnable run = new Runnable() {
        @Override
        public void run() {
            // Each pass sleeps one second and then subtracts one, so a full count makes 60 passes.
            // The loop also stops early once the activity is finishing. An interrupted sleep only
            // prints the trace, and the count still drops.
            while (mCountDown > 0 && !isFinishing()) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mCountDown--;
                // Views may only be changed on the main thread, so the label update is posted
                // rather than done here.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        getcodeTv.setText("重新获取(" + mCountDown + ")");
                    }
                });
            }
            // Runs after the loop whichever way it ended, including when the activity is
            // finishing, and unlocks the button.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setGetcodeTInclickable();
                }
            });
        }
    };


    @Override
    public void resetAccountNext(String m_id) {
        // Passes m_id under the key "m_id". This screen is not finished, so it stays in the back
        // stack.
        Intent intent = new Intent(ForgetPswActivity.this, ResetPasswordActivity.class);
        intent.putExtra("m_id", m_id);
        startActivity(intent);
    }
}
