/*
 * Binds RegisterActivity's seven view fields from a root view. It connects four of them, the
 * get-code text, the register button, the agreement checkbox and the agreement text, to the
 * activity's single onViewClicked through debouncing listeners. Each of those four views is also
 * kept in a field of this class so unbind can detach its listener. unbind then nulls every field
 * and throws if the bindings were already cleared.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131296826;

  private View view2131297832;

  private View view2131297829;

  private View view2131297830;

  /**
   * Looks up views from the activity window's decor view, so the layout must already be set; a
   * missing or wrongly typed view makes the lookup throw.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEv = Utils.findRequiredViewAsType(source, R.id.phone_ev, "field 'phoneEv'", EditText.class);
    target.codeEv = Utils.findRequiredViewAsType(source, R.id.code_ev, "field 'codeEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    view2131296826 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap does not send two code requests.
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
    // The checkbox gets the shared handler too, even though onViewClicked has no case for its id.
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

  /**
   * Reads and clears target first, so a repeated call is detected before any field is touched.
   */
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEv = null;
    target.codeEv = null;
    target.getCodeTv = null;
    target.pwdEv = null;
    target.registerNowTv = null;
    target.regAccedeCb = null;
    target.regAgreementTv = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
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
