// Generated code from Butter Knife. Do not modify!
package com.alsavo.yrjwash.activity.mainhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alsavo.yrjwash.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds four clickable views that are also activity fields, plus the help list, to
 * MyCustomerServiceActivity; all four taps go to one onViewClicked, which has to tell them apart
 * by view id.
 */
public class MyCustomerServiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as already cleared and throws.
   */
  private MyCustomerServiceActivity target;

  /**
   * Kept only so unbind can remove the listener; it is the same view as target.repairProgress.
   */
  private View view2131296771;

  private View view2131296772;

  private View view2131296773;

  private View view2131296775;

  @UiThread
  public MyCustomerServiceActivity_ViewBinding(MyCustomerServiceActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustomerServiceActivity_ViewBinding(final MyCustomerServiceActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click, so the view is found once and then cast; the
    // cast throws when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.repairProgress, "field 'repairProgress' and method 'onViewClicked'");
    target.repairProgress = Utils.castView(view, R.id.repairProgress, "field 'repairProgress'", TextView.class);
    view2131296771 = view;
    // Debouncing drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onViewClicked'");
    target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", TextView.class);
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faultFeedback, "field 'faultFeedback' and method 'onViewClicked'");
    target.faultFeedback = Utils.castView(view, R.id.faultFeedback, "field 'faultFeedback'", TextView.class);
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llContactUs, "field 'llContactUs' and method 'onViewClicked'");
    // Unlike the three text rows, this one is cast to LinearLayout; changing its type in the
    // layout breaks this cast.
    target.llContactUs = Utils.castView(view, R.id.llContactUs, "field 'llContactUs'", LinearLayout.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only stored: the help list gets no click listener here.
    target.recyclerViewHelpList = Utils.findRequiredViewAsType(source, R.id.recyclerViewHelpList, "field 'recyclerViewHelpList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomerServiceActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbound, the activity's fields are null; any late callback that uses them must check
    // first.
    target.repairProgress = null;
    target.feedback = null;
    target.faultFeedback = null;
    target.llContactUs = null;
    target.recyclerViewHelpList = null;

    // Listeners are cleared through the kept views, because the activity fields were already
    // nulled above.
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
  }
}
