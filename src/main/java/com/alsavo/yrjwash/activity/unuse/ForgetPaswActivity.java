/*
 * Resets the password for a phone number passed in through the intent. The code button calls
 * MainLoginPresenter.sendcode. When the send succeeds, a 60-second TimeCount locks that button and
 * shows the seconds left. The finish button runs checkInput and then sends the code and both
 * passwords through ForgetPaswPresenter.resetPassword. The screen closes when the reset succeeds.
 * ForgetPaswActivity_ViewBinding, applied by ButterKnife.bind in onCreate, fills the view fields
 * and routes clicks to onViewClicked.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.httpPresenter.ForgetPaswPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.ForgetPaswIview;
import com.alsavo.yrjwash.netbase.bean.MainLoginBean;
import com.alsavo.yrjwash.netbase.iview.MainLoginIview;
import com.alsavo.yrjwash.netbase.netpresenter.MainLoginPresenter;
import com.alsavo.yrjwash.util.IEditTextChangeListener;
import com.alsavo.yrjwash.util.WorksSizeCheckUtil;

import xhh.mvp.view.toast.XToast;

/*更改or忘记密码*/
public class ForgetPaswActivity extends BaseActivity implements MainLoginIview, ForgetPaswIview {

    TextView phoneTv;
    EditText editTextCode;
    EditText newPaswEdit;
    EditText affirmNewPaswEdit;
    TextView tvAccomplishBtn;
    TextView gainCodeTv;

    /**
     * Created in create but started only in updatasuccessfully, so the lock begins after the code
     * request succeeds, not when the button is tapped.
     */
    private TimeCount mTime;
    private String phone;
    private MainLoginPresenter mainLoginPresenter;
    private ForgetPaswPresenter forgetPaswPresenter;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_forget_pasw;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The phone number comes only from the intent; this screen shows it but has no input to
        // change it.
        phone = getIntent().getStringExtra("phone");
        phoneTv.setText(phone);

        // 60000 ms total with 1000 ms ticks, so the label updates about once a second for one
        // minute.
        mTime = new TimeCount(60000, 1000);

        mainLoginPresenter=new MainLoginPresenter(this);
        forgetPaswPresenter=new ForgetPaswPresenter(this);

        // The listener watches the three inputs. The callback turns the finish button blue when
        // the utility reports content and gray otherwise. Only the background changes; taps still
        // go through checkInput.
        WorksSizeCheckUtil.textChangeListener listener = new WorksSizeCheckUtil.textChangeListener(tvAccomplishBtn);
        listener.addAllEditText(editTextCode,newPaswEdit,affirmNewPaswEdit);
        WorksSizeCheckUtil.setChangeListener(new IEditTextChangeListener() {
            @Override
            public void textChange(boolean isHasContent) {
                if (isHasContent){
                    tvAccomplishBtn.setBackgroundResource(R.drawable.lin_layout_shape_bule);
                }else{
                    tvAccomplishBtn.setBackgroundResource(R.drawable.lin_layout_bg_shape_gray);
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gain_code_tv://获取验证码
                showLoading();
                // Shows loading only; the countdown starts later, in updatasuccessfully.
                mainLoginPresenter.sendcode(phone,"4","");
                break;
            case R.id.pasw_back_tv://返回
                finish();
                break;
            case R.id.tv_accomplish_btn://修改
                // The request is sent only when all local checks pass.
                if (checkInput()){
                    showLoading();
                    forgetPaswPresenter.resetPassword(phone,editTextCode.getText().toString(),newPaswEdit.getText().toString(),affirmNewPaswEdit.getText().toString());
                }
                break;
        }
    }

    private boolean checkInput() {
        String code = editTextCode.getText().toString();
        String newPasw = newPaswEdit.getText().toString();
        String affirmNewPasw = affirmNewPaswEdit.getText().toString();
        // Checks run in order and stop at the first failure, so one tap shows at most one toast.
        // For example, a filled code with "abc" and "abd" as the passwords reaches the last check
        // and shows the mismatch message.
        if (code == null || "".equals(code)) {
            XToast.makeImg("请输入验证码").errorImg().show();
            return false;
        }
        if (newPasw == null || "".equals(newPasw)) {
            XToast.makeImg("请输入新密码").errorImg().show();
            return false;
        }
        if (affirmNewPasw == null || "".equals(affirmNewPasw)) {
            XToast.makeImg("请确认新密码").errorImg().show();
            return false;
        }
        // The comparison is exact and the fields are not trimmed, so "abc" and "abc " count as
        // different.
        if (!newPasw.equals(affirmNewPasw)) {
            XToast.makeImg("新密码确认不一致").errorImg().show();
            return false;
        }
        return true;
    }

    /**
     * An inner class, so it can reach the activity's gainCodeTv.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Unlocks the button once the minute has run out.
            gainCodeTv.setText("重新验证");
            gainCodeTv.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // The button is disabled again on every tick, so it stays locked for the whole
            // countdown.
            gainCodeTv.setClickable(false);
            // Integer division drops the fraction, so 42500 ms left shows "42秒".
            gainCodeTv.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * The reset succeeded, so the screen closes.
     */
    @Override
    public void updasuccess() {
        finish();
    }

    /**
     * The code was sent, so the resend lock starts.
     */
    @Override
    public void updatasuccessfully() {
        mTime.start();
    }

    /**
     * This screen does not act on these callbacks, so they are left empty.
     */
    @Override
    public void updateToMainHomeActivity(MainLoginBean.DataBean dataBean) {

    }

    @Override
    public void countDown(int second) {

    }

    @Override
    public void recoverState() {

    }
}
