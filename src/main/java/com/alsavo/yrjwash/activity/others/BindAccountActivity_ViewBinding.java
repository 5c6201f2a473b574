// Generated code from Butter Knife. Do not modify!
package com.alsavo.yrjwash.activity.others;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alsavo.yrjwash.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds BindAccountActivity's phone and code inputs and its get-code and register texts; taps on
 * both texts go to one onViewClicked, which has to tell them apart by view id.
 */
public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  /**
   * Kept only so unbind can remove the get-code listener; the next field does the same for the
   * register view.
   */
  private View view2131296467;

  private View view2131296468;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    // Looks up views from the decor view, so it needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    // The inputs are only stored; no listener is put on them here.
    target.phoneEv = Utils.findRequiredViewAsType(source, R.id.phone_ev, "field 'phoneEv'", EditText.class);
    // Found once, then cast and stored as both the field and the click target; a non-TextView
    // throws here.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    view2131296467 = view;
    // Debouncing keeps a fast double tap on get-code from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeEv = Utils.findRequiredViewAsType(source, R.id.code_ev, "field 'codeEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_now_tv, "field 'registerNowTv' and method 'onViewClicked'");
    target.registerNowTv = Utils.castView(view, R.id.register_now_tv, "field 'registerNowTv'", TextView.class);
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, these fields read as null.
    target.phoneEv = null;
    target.getCodeTv = null;
    target.codeEv = null;
    target.registerNowTv = null;

    // The kept views are the only references left for removing the listeners.
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
  }
}
