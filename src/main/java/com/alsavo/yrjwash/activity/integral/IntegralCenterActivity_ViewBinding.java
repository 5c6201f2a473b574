// Generated code from Butter Knife. Do not modify!
package com.alsavo.yrjwash.activity.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alsavo.yrjwash.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires IntegralCenterActivity to its layout: one plain field, one field that is also clickable,
 * and one view that is only clickable. Both clicks go to the same onViewClicked, which can tell
 * them apart only by the view passed in.
 */
public class IntegralCenterActivity_ViewBinding implements Unbinder {
  private IntegralCenterActivity target;

  /**
   * Kept only so unbind can detach the title view's listener; view2131296575 does the same for
   * integralDetailTextView.
   */
  private View view2131296533;

  private View view2131296575;

  @UiThread
  public IntegralCenterActivity_ViewBinding(IntegralCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralCenterActivity_ViewBinding(final IntegralCenterActivity target, View source) {
    this.target = target;

    View view;
    target.integralTextView = Utils.findRequiredViewAsType(source, R.id.integralTextView, "field 'integralTextView'", TextView.class);
    // The view is fetched once and then cast, so the same instance serves as both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.title_fun_tv, "field 'titleFunTv' and method 'onViewClicked'");
    target.titleFunTv = Utils.castView(view, R.id.title_fun_tv, "field 'titleFunTv'", TextView.class);
    view2131296533 = view;
    // The debouncing listener drops a click that arrives before the re-enable posted by an earlier
    // click has run, across every such listener, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integralDetailTextView, "method 'onViewClicked'");
    view2131296575 = view;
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
    IntegralCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralTextView = null;
    target.titleFunTv = null;

    // Each anonymous listener holds target, so detaching them stops the views from keeping the
    // activity reachable after unbind.
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
  }
}
