/*
 * Checks a code sent to the user's phone before opening the screen that changes the account.
 * `prepare` reads the `account` extra. `create` shows it masked and builds the presenters. The
 * get-code button asks `mainLoginPresenter` to send a code for that account and the stored user
 * id. The next button passes a non-empty trimmed code, with the same account and user id, to
 * `mVerificationAccountPresenter`, and `verificationSuccess` then opens `ModifyAccountActivity`.
 * The remaining callbacks only switch the get-code button between clickable and not, and show a
 * countdown on it.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.httpPresenter.SendVerifyPresenter;
import com.alsavo.yrjwash.httpPresenter.VerificationAccountPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.SendVerifyView;
import com.alsavo.yrjwash.httpPresenter.iview.VerificationAccountIView;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.MainLoginBean;
import com.alsavo.yrjwash.netbase.iview.MainLoginIview;
import com.alsavo.yrjwash.netbase.netpresenter.MainLoginPresenter;

import xhh.mvp.view.toast.XToast;

public class VerificationAccountActivity extends BaseActivity implements SendVerifyView, VerificationAccountIView, MainLoginIview {
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;

    private SendVerifyPresenter mSendVerifyPresenter;
    private String mAccount;
    private VerificationAccountPresenter mVerificationAccountPresenter;
    private MainLoginPresenter mainLoginPresenter;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_verification_account;
    }

    @Override
    protected void prepare() {
        super.prepare();
        // `create` masks this value, and both click paths send it.
        mAccount = getIntent().getStringExtra("account");
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addTitleName("验证手机");
        // Replaces characters 3 through 8 with six stars, so `13812345678` shows as `138******78`.
        // At least 3 characters are needed; with fewer than 9, everything after index 3 becomes
        // stars (`12345` becomes `123******`).
        phoneTv.setText(new StringBuffer(mAccount).replace(3, 9, "******"));
        mSendVerifyPresenter = new SendVerifyPresenter(this);
        mVerificationAccountPresenter = new VerificationAccountPresenter(this);
        mainLoginPresenter = new MainLoginPresenter(this);
    }

    @OnClick({R.id.get_code_tv, R.id.next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv:
                // The account, the literal `"2"` and the stored user id are passed on unchanged.
                mainLoginPresenter.sendcode(mAccount,"2",UserSp.getInstance().getKEY_USER_ID());
                break;
            case R.id.next_tv:
                // Trimming makes input of only spaces count as empty, which shows the toast
                // instead of making a request.
                String trim = codeEt.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    XToast.makeImg("请输入验证码").show();
                } else {
                    // Sends the stored user id, the account from the intent and the entered code.
                    mVerificationAccountPresenter.verificationAccount(UserSp.getInstance().getKEY_USER_ID(), mAccount, trim);
                }
                break;
        }
    }

    @Override
    public void verificationSuccess() {
        startActivity(new Intent(this, ModifyAccountActivity.class));
        XToast.makeImg("下一步").show();
    }

    @Override
    public void codeHasBeenSent() {

    }
    @Override
    public void notAvailable() {
        // Blocks further taps while sending is not available.
        getCodeTv.setClickable(false);
    }

    @Override
    public void startedCountDown() {
        // Stays unclickable while the countdown runs; `recoverState` makes it clickable again.
        getCodeTv.setClickable(false);
    }

    @Override
    public void recoverState() {
        getCodeTv.setText("重新获取");
        // The only callback here that makes the button clickable again.
        getCodeTv.setClickable(true);
    }

    @Override
    public void countDown(int second) {
        // For example, `second` = 42 makes the label end in `(42)`.
        getCodeTv.setText("重新获取(" + second + ")");
    }

    @Override
    public void updatasuccessfully() {
        // Also blocks further taps after a successful update.
        getCodeTv.setClickable(false);
    }

    @Override
    public void updateToMainHomeActivity(MainLoginBean.DataBean dataBean) {

    }
}
