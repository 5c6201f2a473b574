/*
 * Binds the registration screen's views into a RegisterFragment and sends clicks on four of them
 * to the fragment's single onViewClicked handler. The constructor looks up every view inside the
 * given source view, stores it in the fragment's field, and keeps the four clickable views in this
 * object's fields. Keeping those views lets unbind remove their listeners later. unbind may run
 * once after construction, and a second call throws.
 */
package com.alsavo.yrjwash.activity.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View view2131296826;

  private View view2131297832;

  private View view2131297829;

  private View view2131297830;

  /**
   * Each required lookup throws if its id is absent or the view has a different type, so the
   * fragment's fields are all non-null once this returns.
   */
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.phoneEv = Utils.findRequiredViewAsType(source, R.id.phone_ev, "field 'phoneEv'", EditText.class);
    target.codeEv = Utils.findRequiredViewAsType(source, R.id.code_ev, "field 'codeEv'", EditText.class);
    // The view is fetched once as a plain View so that the same reference can be cast into the
    // field, kept for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    view2131296826 = view;
    // The debouncing listener filters rapid repeated clicks and passes the clicked view along, so
    // onViewClicked must tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwdEv = Utils.findRequiredViewAsType(source, R.id.pwd_ev, "field 'pwdEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_now_tv, "field 'registerNowTv' and method 'onViewClicked'");
    target.registerNowTv = Utils.castView(view, R.id.register_now_tv, "field 'registerNowTv'", TextView.class);
    view2131297832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_accede_cb, "field 'regAccedeCb' and method 'onViewClicked'");
    target.regAccedeCb = Utils.castView(view, R.id.reg_accede_cb, "field 'regAccedeCb'", CheckBox.class);
    view2131297829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_agreement_tv, "field 'regAgreementTv' and method 'onViewClicked'");
    target.regAgreementTv = Utils.castView(view, R.id.reg_agreement_tv, "field 'regAgreementTv'", TextView.class);
    view2131297830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // Clearing target first makes a repeated unbind fail with a clear message here instead of
    // reaching the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEv = null;
    target.codeEv = null;
    target.getCodeTv = null;
    target.pwdEv = null;
    target.registerNowTv = null;
    target.regAccedeCb = null;
    target.regAgreementTv = null;

    // Removing each listener drops the anonymous listeners that hold the fragment, so the views no
    // longer keep it reachable.
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131297832.setOnClickListener(null);
    view2131297832 = null;
    view2131297829.setOnClickListener(null);
    view2131297829 = null;
    view2131297830.setOnClickListener(null);
    view2131297830 = null;
  }
}
