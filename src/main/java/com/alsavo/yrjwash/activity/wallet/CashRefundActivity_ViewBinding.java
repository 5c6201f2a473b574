// Generated code from Butter Knife. Do not modify!
package com.alsavo.yrjwash.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alsavo.yrjwash.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires CashRefundActivity's spinner, text input, label and TvEnter button to its fields. Only
 * TvEnter gets a click, which is forwarded to onViewClicked(View).
 */
public class CashRefundActivity_ViewBinding implements Unbinder {
  private CashRefundActivity target;

  /**
   * Holds the TvEnter view for unbind(), which must remove its listener.
   */
  private View view2131296516;

  @UiThread
  public CashRefundActivity_ViewBinding(CashRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashRefundActivity_ViewBinding(final CashRefundActivity target, View source) {
    this.target = target;

    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    // Fetched once as a plain View so the same object can be cast for the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.TvEnter, "field 'TvEnter' and method 'onViewClicked'");
    target.TvEnter = Utils.castView(view, R.id.TvEnter, "field 'TvEnter'", TextView.class);
    view2131296516 = view;
    // The debounced listener drops a repeat tap until the main thread resets it. target is final
    // so the anonymous class can hold it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.EditText = Utils.findRequiredViewAsType(source, R.id.EditText, "field 'EditText'", EditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRefundActivity target = this.target;
    // Guards a second unbind(), which would otherwise dereference the already nulled view field
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.TvEnter = null;
    target.EditText = null;
    target.textView = null;

    // Clearing the listener stops the view from referencing the activity.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
  }
}
