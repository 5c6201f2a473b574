/*
 * Fills LoginFragment's view fields from an inflated view tree and sends taps on the
 * forgot-password text, the login text and the three third-party icons to its onViewClicked. The
 * constructor looks up each id in source, casts the view to the field's type and keeps each
 * clickable view in its own field. It must run before the fragment touches any of those fields.
 * unbind undoes all of it once; a second call throws.
 */
package com.alsavo.yrjwash.activity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Its null state is how a repeated unbind is
     * detected.
     */
    private LoginFragment target;

    /**
     * One field for each of the five clickable views. unbind uses them to remove the listeners
     * without searching the view tree again.
     */
    private View view2131296815;
    private View view2131297475;
    private View view2131298505;
    private View view2131297788;
    private View view2131297963;

    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, so a layout without these views fails here.
        target.loginAccountEv = Utils.findRequiredViewAsType(source, R.id.login_account_ev, "field 'loginAccountEv'", EditText.class);
        target.loginPwdEv = Utils.findRequiredViewAsType(source, R.id.login_pwd_ev, "field 'loginPwdEv'", EditText.class);
        // Clickable views are fetched once and then cast. The same object receives both the field
        // and the listener.
        view = Utils.findRequiredView(source, R.id.forget_pwd_tv, "field 'forgetPwdTv' and method 'onViewClicked'");
        target.forgetPwdTv = Utils.castView(view, R.id.forget_pwd_tv, "field 'forgetPwdTv'", TextView.class);
        view2131296815 = view;
        // A DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending. A quick double tap on login therefore sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
        target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
        view2131297475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener. Only hideThreeLoginBtn changes it, by hiding it when no
        // third-party client is installed.
        target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.textViewBalance, "field 'textViewBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wx_login_iv, "field 'wxLoginIv' and method 'onViewClicked'");
        target.wxLoginIv = Utils.castView(view, R.id.wx_login_iv, "field 'wxLoginIv'", ImageView.class);
        view2131298505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_login_iv, "field 'qqLoginIv' and method 'onViewClicked'");
        target.qqLoginIv = Utils.castView(view, R.id.qq_login_iv, "field 'qqLoginIv'", ImageView.class);
        view2131297788 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sina_login_iv, "field 'sinaLoginIv' and method 'onViewClicked'");
        target.sinaLoginIv = Utils.castView(view, R.id.sina_login_iv, "field 'sinaLoginIv'", ImageView.class);
        view2131297963 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // A null target means unbind has already run, so calling it twice throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields drops its references to views that are being torn down.
        // Any later use of them raises a NullPointerException.
        target.loginAccountEv = null;
        target.loginPwdEv = null;
        target.forgetPwdTv = null;
        target.loginTv = null;
        target.textViewBalance = null;
        target.wxLoginIv = null;
        target.qqLoginIv = null;
        target.sinaLoginIv = null;

        // Each listener holds the target, so it is removed before the view reference is dropped.
        view2131296815.setOnClickListener(null);
        view2131296815 = null;
        view2131297475.setOnClickListener(null);
        view2131297475 = null;
        view2131298505.setOnClickListener(null);
        view2131298505 = null;
        view2131297788.setOnClickListener(null);
        view2131297788 = null;
        view2131297963.setOnClickListener(null);
        view2131297963 = null;
    }
}
