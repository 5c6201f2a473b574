/*
 * Lets the user change their password. The binding calls onViewClicked. It checks the old, new and
 * confirm fields in that order, then checks that the new and confirm values match. Then it sends
 * the user id, old password and new password to the presenter. When the presenter reports success
 * through modifypasswordSuccess, the screen closes.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.httpPresenter.ModifypasswordPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.ModifypasswordIView;
import com.alsavo.yrjwash.model.sp.UserSp;

import xhh.mvp.view.toast.XToast;

public class ModifypasswordActivity extends BaseActivity implements ModifypasswordIView {

    EditText oldPswTextView;
    EditText newPswTextView;
    EditText newPswAgainTextView;

    private ModifypasswordPresenter mModifypasswordPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modifypassword;
    }

    /**
     * This empty override does not call super, so BaseActivity's usingImmersion does not run for
     * this screen.
     */
    @Override
    protected void usingImmersion() {

    }

    @Override
    protected void create(Bundle savedInstanceState) {
        mModifypasswordPresenter = new ModifypasswordPresenter(this);
    }

    @Override
    public void modifypasswordSuccess() {
        finish();
    }

    /**
     * Each check that fails shows a toast and returns early, so at most one message appears per
     * click.
     */
    public void onViewClicked() {

        // Passwords are not trimmed. A field holding only spaces passes the empty check, and its
        // spaces are sent as typed.
        String oldPse = oldPswTextView.getText().toString();
        if (TextUtils.isEmpty(oldPse)) {
            XToast.makeImg("请输入旧密码").errorImg().show();
            // Focus moves to the field that failed, so the user can fix it without tapping.
            oldPswTextView.requestFocus();
            return;
        }

        String newPsw = newPswTextView.getText().toString();
        if (TextUtils.isEmpty(newPsw)) {
            XToast.makeImg("请输入新密码").errorImg().show();
            newPswTextView.requestFocus();
            return;
        }
        String newPswAgain = newPswAgainTextView.getText().toString();
        if (TextUtils.isEmpty(newPswAgain)) {
            XToast.makeImg("请输入确认密码").errorImg().show();
            newPswAgainTextView.requestFocus();
            return;
        }
        // The match is exact and case-sensitive. For example, abc and abc  with a trailing space
        // are rejected. Focus stays where it was on a mismatch.
        if (!newPsw.equals(newPswAgain)) {
            XToast.makeImg("新密码和确认密码不一致").errorImg().show();
            return;
        }
        mModifypasswordPresenter.modifypassword(UserSp.getInstance().getKEY_USER_ID(), oldPse, newPsw);

    }
}
