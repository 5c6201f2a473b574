/*
 * Deprecated registration screen with phone, verification code, password and an agreement
 * checkbox. Tapping the code label asks SendVerifyPresenter for a code. On success,
 * codeHasBeenSent records the send time in a static field and starts a 60-second countdown thread,
 * which updates the label through the handler. Tapping register validates the fields and calls
 * RegisterPresenter, which leads to toHome. Because the send time is static, a recreated fragment
 * resumes the countdown in create.
 */
package com.alsavo.yrjwash.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.others.WebActivity;
import com.alsavo.yrjwash.activity.unuse.HomeActivity;
import com.alsavo.yrjwash.base.BaseFragment;
import com.alsavo.yrjwash.httpPresenter.RegisterPresenter;
import com.alsavo.yrjwash.httpPresenter.SendVerifyPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.AccountLoginView;
import com.alsavo.yrjwash.httpPresenter.iview.SendVerifyView;

import butterknife.BindView;
import butterknife.OnClick;
import xhh.mvp.view.toast.XToast;

@Deprecated
public class RegisterFragment extends BaseFragment implements SendVerifyView, AccountLoginView {

    private static final String Tag = "Register";

    @BindView(R.id.phone_ev)
    EditText phoneEv;
    @BindView(R.id.code_ev)
    EditText codeEv;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.reg_agreement_tv)
    TextView regAgreementTv;
    @BindView(R.id.reg_accede_cb)
    CheckBox regAccedeCb;
    @BindView(R.id.register_now_tv)
    TextView registerNowTv;
    @BindView(R.id.pwd_ev)
    EditText pwdEv;

    /**
     * Created along with the fragment, so it posts to the looper of the constructing thread; the
     * countdown thread routes all label changes through it.
     */
    Handler handler = new Handler();
    private int mCountDown = 0;
    private final int MAX_COUNT_DOWN = 60;

    private SendVerifyPresenter mSendVerifyPresenter;
    private RegisterPresenter mRegisterPresenter;

    /**
     * Static so it outlives any one fragment; it stays 0 until a code is sent in this process.
     */
    private static long starCountDownTime = 0;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void prepare() {
        mSendVerifyPresenter = new SendVerifyPresenter(this);
        mRegisterPresenter = new RegisterPresenter(this);
    }


    @Override
    protected void create(Bundle savedInstanceState) {
        long nowMillis = System.currentTimeMillis();
        // Resume a countdown still running from an earlier instance
        int diff = MAX_COUNT_DOWN - (int) ((nowMillis - starCountDownTime) / 1000);
        if (diff > 0 && diff < MAX_COUNT_DOWN) {
            mCountDown = diff;
            setGetcodeTvUnclickable();
            new Thread(run).start();
        }
    }


    /**
     * Shows the label with the remaining seconds in parentheses and blocks taps until the
     * countdown ends.
     */
    private void setGetcodeTvUnclickable() {
        getCodeTv.setText("重新获取(" + mCountDown + ")");
        getCodeTv.setClickable(false);
    }

    private void setGetcodeTInclickable() {
        getCodeTv.setText("重新获取");
        getCodeTv.setClickable(true);
    }


    @OnClick({R.id.get_code_tv, R.id.reg_agreement_tv, R.id.register_now_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv:
                String phoneText = phoneEv.getText().toString().trim();
                // An empty phone number stops here with an error toast. Otherwise loading is shown
                // and a code is requested with the "activate" argument.
                if (TextUtils.isEmpty(phoneText)) {
                    XToast.makeImg("请输入手机号").errorImg().show();
                } else {
                    showLoading();
                    mSendVerifyPresenter.getVerify(phoneText, "activate");
                }
                break;
            case R.id.reg_agreement_tv:
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("showWhat", "registerAgreement");
                startActivity(intent);
                break;
            case R.id.register_now_tv:
                register();
                break;
        }
    }

    /**
     * Checks run in the order phone, code, password, agreement, and the first failure shows a
     * toast and returns without a request. Phone and code are trimmed; the password is used as
     * typed.
     */
    private void register() {
        String phoneText = phoneEv.getText().toString().trim();
        if (TextUtils.isEmpty(phoneText)) {
            XToast.makeImg("请输入手机号").errorImg().show();
            return;
        }
        String codetext = codeEv.getText().toString().trim();
        if (TextUtils.isEmpty(codetext)) {
            XToast.makeImg("请输入验证码").errorImg().show();
            return;
        }
        String pwdtest = pwdEv.getText().toString();
        if (TextUtils.isEmpty(pwdtest)) {
            XToast.makeImg("请输入密码").show();
            return;
        }
        boolean checked = regAccedeCb.isChecked();
        if (!checked) {
            XToast.makeImg("请同意协议").errorImg().show();
            return;
        }
        showLoading();
        mRegisterPresenter.register(phoneText, codetext, pwdtest);
    }

    Runnable run = new Runnable() {

        @Override
        public void run() {

            // Each pass sleeps about a second and then decrements, so a start of 60 takes about 60
            // passes. An interrupt is only printed, so that pass decrements without the full wait.
            // The loop also stops once the fragment is detached.
            while (mCountDown > 0 && !isDetached()) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mCountDown -= 1;
                if (!isDetached()) {
                    // Label updates are posted to the handler instead of touching the view from
                    // this worker thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getCodeTv != null)
                                getCodeTv.setText("重新获取(" + mCountDown + ")");
                        }
                    });
                }

            }

            // After the loop, the label is restored and made tappable again, but only if the view
            // is still bound.
            if (getCodeTv != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        setGetcodeTInclickable();
                    }
                });
            }
        }
    };


    @Override
    public void codeHasBeenSent() {
        // The send time is stored before the countdown starts, so a later create can compute the
        // remaining seconds.
        starCountDownTime = System.currentTimeMillis();
        mCountDown = MAX_COUNT_DOWN;
        setGetcodeTvUnclickable();
        new Thread(run).start();
    }


    @Override
    public void toHome() {
        startActivity(new Intent(getActivity(), HomeActivity.class));
        // Finishes the host activity, so back does not return to registration.
        getActivity().finish();
    }

    /**
     * This callback and the ones below are required by the view interfaces and do nothing here.
     */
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
    public void recoverState() {

    }

}
