// Generated code from Butter Knife. Do not modify!
package com.alsavo.yrjwash.activity.unuse;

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
 * Binds VerificationAccountActivity's phone label, code input and get-code label to its fields.
 * Taps on get_code_tv and next_tv are routed to its onViewClicked(View), and unbind() undoes both
 * the fields and the listeners.
 */
public class VerificationAccountActivity_ViewBinding implements Unbinder {
  private VerificationAccountActivity target;

  /**
   * Kept only so unbind() can remove the listener set on the get_code_tv view; the activity's own
   * field for that view is cleared separately.
   */
  private View view2131296467;

  private View view2131296551;

  @UiThread
  public VerificationAccountActivity_ViewBinding(VerificationAccountActivity target) {
    // Searches the activity window's decor view, so this must run after the content view is set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationAccountActivity_ViewBinding(final VerificationAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // get_code_tv is both a field and a click target, so the raw view is fetched once, then cast
    // for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    view2131296467 = view;
    // A debounced listener drops a second tap that arrives before the main thread has reset it.
    // Both listeners call the same onViewClicked, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'onViewClicked'");
    view2131296551 = view;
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
    VerificationAccountActivity target = this.target;
    // A second unbind() throws here. this.target is nulled before the fields are reset, which is
    // what arms this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.codeEt = null;
    target.getCodeTv = null;

    // Removing the listeners drops their reference to the activity, which they hold through the
    // final target.
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
