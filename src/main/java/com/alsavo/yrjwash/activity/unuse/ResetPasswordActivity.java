/*
 * Lets the user set a new password for the account id passed in the intent extra m_id. create
 * registers the activity with ActivityLifecycleManage under tag and builds the presenter. The
 * confirm click validates both fields and calls resetPassword, and the presenter later calls
 * finishActivity, which hands the same tag back to the manager.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.httpPresenter.ResetPasswordPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.FinishActivityView;
import com.alsavo.yrjwash.manager.ActivityLifecycleManage;

import xhh.mvp.view.toast.XToast;

public class ResetPasswordActivity extends BaseActivity implements FinishActivityView{

    private String tag="ForgetPsw";
    @BindView(R.id.psw_again_et)
    EditText pswAgainEt;
    @BindView(R.id.psw_et)
    EditText pswEt;
    @BindView(R.id.enter_tv)
    TextView enterTv;

    private String m_id;
    private ResetPasswordPresenter mResetPasswordPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("设置新密码");
        ActivityLifecycleManage.getInstance().setTag(this,tag);

        m_id=getIntent().getStringExtra("m_id");

        mResetPasswordPresenter=new ResetPasswordPresenter(this);
    }

    @OnClick(R.id.enter_tv)
    public void onViewClicked(View view) {

        // Each empty field is rejected and focused before any comparison; only then must the two
        // entries match exactly, with no trimming, so a trailing space makes them differ.
        String pswText=pswEt.getText().toString();
        if ("".equals(pswText)||pswText==null){
            XToast.makeImg("请输入密码").errorImg().show();
            pswEt.requestFocus();
            return;
        }

        String pswAgainText=pswAgainEt.getText().toString();
        if (pswAgainText==null||"".equals(pswAgainText)){
            XToast.makeImg("请再次输入密码").show();
            pswAgainEt.requestFocus();
            return;
        }

        if (!pswAgainText.equals(pswText)){
            XToast.makeImg("两次输入的密码不一致").errorImg().show();
            return;
        }

        Log.e("ResetPasswordActivity", "onViewClicked: m_id:"+m_id );

        // m_id is null if the launching intent did not supply it; it is passed on as it is.
        mResetPasswordPresenter.resetPassword(m_id,pswText,pswAgainText);

    }

    @Override
    public void finishActivity() {
        ActivityLifecycleManage.getInstance().finishActivity(tag);
    }
}
