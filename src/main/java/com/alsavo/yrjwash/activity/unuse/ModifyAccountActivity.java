/*
 * Lets a signed-in user bind a new phone number. The user enters a phone number and asks for a
 * verification code, then submits the phone, the code and the stored user id. create builds each
 * presenter with this activity as its view, so the view-interface methods below are the callbacks
 * those presenters call. onViewClicked sends the two buttons to getCode or enter. The countdown
 * callbacks set the get-code label's text and whether it can be clicked. The success callbacks
 * open the main home screen.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.httpPresenter.BindAccountPresenter;
import com.alsavo.yrjwash.httpPresenter.ModifyAccountPresenter;
import com.alsavo.yrjwash.httpPresenter.SendVerifyPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.BindAccountIView;
import com.alsavo.yrjwash.httpPresenter.iview.ModifyAccountIView;
import com.alsavo.yrjwash.httpPresenter.iview.SendVerifyView;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.MainLoginBean;
import com.alsavo.yrjwash.netbase.iview.MainLoginIview;
import com.alsavo.yrjwash.netbase.netpresenter.MainLoginPresenter;

import xhh.mvp.view.toast.XToast;

public class ModifyAccountActivity extends BaseActivity implements SendVerifyView, ModifyAccountIView, MainLoginIview, BindAccountIView {

    /**
     * These three views are assigned from the layout by ModifyAccountActivity_ViewBinding and set
     * back to null by its unbind.
     */
    EditText phoneEv;
    EditText codeEv;
    TextView getCodeTv;
    private SendVerifyPresenter sendVerifyPresenter;
    private ModifyAccountPresenter mModifyAccountPresenter;
    private MainLoginPresenter mainLoginPresenter;
    private BindAccountPresenter mBindAccountPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_account;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addTitleName("绑定新手机");
        sendVerifyPresenter = new SendVerifyPresenter(this);
        mModifyAccountPresenter = new ModifyAccountPresenter(this);
        mainLoginPresenter = new MainLoginPresenter(this);
        mBindAccountPresenter = new BindAccountPresenter(this);
    }

    /**
     * The binding's debouncing listeners call this with the clicked view, and its id picks the
     * action. Ids with no case are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv:
                getCode();
                break;
            case R.id.register_now_tv:
                enter();
                break;
        }
    }

    @Override
    public void modifyAccountSuccess() {
        startActivity(new Intent(ModifyAccountActivity.this, MainHome2Activity.class));
    }

    @Override
    public void BindSuccess() {
        startActivity(new Intent(ModifyAccountActivity.this, MainHome2Activity.class));
    }

    /**
     * The fields are checked in order, phone first. The first empty field shows a toast and
     * returns, so no bind request goes out. Both values are trimmed, so input made only of spaces
     * counts as empty.
     */
    private void enter() {
        String phone = phoneEv.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            XToast.makeImg("请输您要绑定的手机号").errorImg().show();
            return;
        }
        String code = codeEv.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            XToast.makeImg("请输入验证码").show();
            return;
        }
        // The user id comes from the UserSp singleton. The presenter is expected to call
        // BindSuccess when binding works.
        mBindAccountPresenter.bindAccount(UserSp.getInstance().getKEY_USER_ID(), phone, code);

    }

    /**
     * Only the phone is checked here. The code request goes through mainLoginPresenter, together
     * with the stored user id.
     */
    private void getCode() {
        String phone = phoneEv.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            XToast.makeImg("请输入获取验证码的手机号").errorImg().show();
            return;
        }
        mainLoginPresenter.sendcode(phone, "3", UserSp.getInstance().getKEY_USER_ID());
    }


    @Override
    public void codeHasBeenSent() {

    }

    /**
     * Turning off clicks on the label stops repeat code requests. Only recoverState turns them
     * back on.
     */
    @Override
    public void notAvailable() {
        getCodeTv.setClickable(false);
    }

    @Override
    public void startedCountDown() {
        getCodeTv.setClickable(false);
    }

    @Override
    public void recoverState() {
        getCodeTv.setText("重新获取");
        getCodeTv.setClickable(true);
    }

    /**
     * For second = 42 the label reads 重新获取(42). Clickability is left as it is, so it stays off
     * until recoverState runs.
     */
    @Override
    public void countDown(int second) {
        getCodeTv.setText("重新获取(" + second + ")");
    }


    @Override
    public void updateToMainHomeActivity(MainLoginBean.DataBean dataBean) {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void updatasuccessfully() {
        getCodeTv.setClickable(false);
    }
}
