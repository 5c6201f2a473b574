/*
 * Registers an account from a phone number, SMS code and password, with a 60-second wait before a
 * code can be requested again. onViewClicked either asks SendVerifyPresenter for a code or runs
 * register's checks before calling RegisterPresenter. After a send, codeHasBeenSent records the
 * start time in a static field and starts a thread that counts down and posts the button text to
 * the main thread. create reads that time, so a recreated screen resumes the remaining wait.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.others.WebActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.httpPresenter.RegisterPresenter;
import com.alsavo.yrjwash.httpPresenter.SendVerifyPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.AccountLoginView;
import com.alsavo.yrjwash.httpPresenter.iview.SendVerifyView;
import com.alsavo.yrjwash.manager.ActivityLifecycleManage;

import xhh.mvp.view.toast.XToast;

@Deprecated
public class RegisterActivity extends BaseActivity implements SendVerifyView, AccountLoginView {

    private static final String Tag="Register";

    @BindView(R.id.phone_ev)
    EditText phoneEv;//手机号
    @BindView(R.id.code_ev)
    EditText codeEv;//验证码
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;//获取验证码
    @BindView(R.id.pwd_ev)
    EditText pwdEv;//密码
    @BindView(R.id.register_now_tv)
    TextView registerNowTv;//立即注册
    @BindView(R.id.reg_accede_cb)
    CheckBox regAccedeCb;//同意
    @BindView(R.id.reg_agreement_tv)
    TextView regAgreementTv;//注册协议

    private SendVerifyPresenter mSendVerifyPresenter;
    private RegisterPresenter mRegisterPresenter;
    /**
     * Created while the activity is constructed on the main thread, so Runnables the countdown
     * thread posts here run on the main thread and may touch views.
     */
    Handler handler=new Handler();

    //倒计时开始时的时间戳
    private static long starCountDownTime;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void prepare() {
        mSendVerifyPresenter=new SendVerifyPresenter(this);
        mRegisterPresenter=new RegisterPresenter(this);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        ActivityLifecycleManage.getInstance().setTag(this,Tag);
        addBack();
        addTitleName("注册");

        //获取倒计时，并判断
        long currentTime=System.currentTimeMillis();
        // Computes the seconds left from the static start time: if the code was sent 25 s ago this
        // gives 60 - 25 = 35 and the countdown resumes at 35. If no code was ever sent the start
        // time is 0, the result is far below zero and nothing resumes.
        int countDownS =60-(int)((currentTime-starCountDownTime)/1000);

        if (countDownS>0&&countDownS<MAX_COUNT_DOWN){
            mCountDown=countDownS;
            setGetcodeTvUnclickable();//不可点击
            new Thread(run).start();//恢复倒计时
        }
    }

    //倒计时
    private int mCountDown =0;
    private final int MAX_COUNT_DOWN =60;
    /**
     * Runs off the main thread, ticking once a second until mCountDown reaches 0 or the activity
     * is finishing and posting each new value to getCodeTv. It then posts one last step that
     * re-enables the button, which also runs when the loop stops early.
     */
    Runnable run =new Runnable() {
        @Override
        public void run() {
            while (mCountDown >0&&!isFinishing()){
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mCountDown--;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        getCodeTv.setText("重新获取("+mCountDown +")");
                    }
                });
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setGetcodeTInclickable();
                }
            });
        }
    };

    private void setGetcodeTvUnclickable(){
        getCodeTv.setText("重新获取("+mCountDown +")");
        getCodeTv.setClickable(false);
    }


    private void setGetcodeTInclickable(){
        getCodeTv.setText("重新获取");
        getCodeTv.setClickable(true);
    }


    @OnClick({R.id.get_code_tv,R.id.register_now_tv,R.id.reg_accede_cb,R.id.reg_agreement_tv})
    public void onViewClicked(View view) {
        // reg_accede_cb is bound to this handler but has no case, so clicking it only toggles the
        // box; register reads its checked state later.
        switch (view.getId()) {
            case R.id.get_code_tv:
                String phoneText =phoneEv.getText().toString().trim();
                if (TextUtils.isEmpty(phoneText)){
                    XToast.makeImg("请输入手机号").errorImg().show();
                }else {
                    showLoading();
                    mSendVerifyPresenter.getVerify(phoneText,"activate");
                }

                break;
            case R.id.register_now_tv:
                register();
                break;
            case R.id.reg_agreement_tv:
                Intent intent=new Intent(RegisterActivity.this,WebActivity.class);
                intent.putExtra("showWhat","registerAgreement");
                startActivity(intent);
                break;
        }
    }

    /**
     * Checks run in the order phone, code, password, agreement and stop at the first failure with
     * a toast; phone and code are trimmed, while the password is sent exactly as typed.
     */
    private void register(){
        boolean isTrue=false;
        String phoneText =phoneEv.getText().toString().trim();
        if (TextUtils.isEmpty(phoneText)){
            XToast.makeImg("请输入手机号").errorImg().show();
            return;
        }
        String codetext=codeEv.getText().toString().trim();
        if (TextUtils.isEmpty(codetext)){
            XToast.makeImg("请输入验证码").errorImg().show();
            return;
        }
        String pwdtest=pwdEv.getText().toString();
        if (TextUtils.isEmpty(pwdtest)){
            XToast.makeImg("请输入密码").show();
            return;
        }
        isTrue=regAccedeCb.isChecked();
        if (!isTrue){
            XToast.makeImg("请同意协议").errorImg().show();
            return;
        }

        showLoading();
        mRegisterPresenter.register(phoneText,codetext,pwdtest);

    }


    /**
     * Called by the presenter after a successful send; keeping the time in a static field lets
     * create restore the countdown after the activity is recreated.
     */
    @Override
    public void codeHasBeenSent() {
        //存储倒计时开始时的时间戳
        starCountDownTime=System.currentTimeMillis();
        mCountDown =60;
        setGetcodeTvUnclickable();
        new Thread(run).start();
    }

    @Override
    public void notAvailable() {

    }

    @Override
    public void startedCountDown() {

    }

    @Override
    public void recoverState() {

    }

    @Override
    public void countDown(int second) {

    }

    @Override
    public void toHome() {
        startActivity(new Intent(this,HomeActivity.class));
        // Uses the same tag this activity was registered under in create.
        ActivityLifecycleManage.getInstance().finishActivity("Register");
    }
}
