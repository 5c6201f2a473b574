/*
 * Fills the coupon screen's title views, empty image, list, refresh layout and invalids view from
 * a root view into the activity's fields. Clicks on the title function view go to the activity's
 * onViewClicked, which takes no argument. That view is kept in a field so unbind can remove its
 * listener. unbind clears all the fields and the listener, and throws if it is called a second
 * time.
 */
package com.alsavo.yrjwash.activity.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.yrjwash.R;

public class InvalidTicketActivity_ViewBinding implements Unbinder {
  private InvalidTicketActivity target;

  /**
   * Kept only so unbind can detach the listener that is set below.
   */
  private View view2131298217;

  @UiThread
  public InvalidTicketActivity_ViewBinding(InvalidTicketActivity target) {
    // The default search root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvalidTicketActivity_ViewBinding(final InvalidTicketActivity target, View source) {
    this.target = target;

    View view;
    target.titleBackTv = Utils.findRequiredViewAsType(source, R.id.title_back_tv, "field 'titleBackTv'", TextView.class);
    target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleNameTv'", TextView.class);
    // Fetched as a plain View because it is both stored in a field and given a listener; the
    // description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.title_fun_tv, "field 'titleFunTv' and method 'onViewClicked'");
    target.titleFunTv = Utils.castView(view, R.id.title_fun_tv, "field 'titleFunTv'", TextView.class);
    view2131298217 = view;
    // The debouncing listener ignores a click that comes too soon after one it has just passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, since only this one view is routed to it.
        target.onViewClicked();
      }
    });
    target.emptyCouponImageView = Utils.findRequiredViewAsType(source, R.id.emptyCouponImageView, "field 'emptyCouponImageView'", ImageView.class);
    target.couponRecyclerView = Utils.findRequiredViewAsType(source, R.id.couponRecyclerView, "field 'couponRecyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.invalidsTv = Utils.findRequiredViewAsType(source, R.id.invalids_tv, "field 'invalidsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvalidTicketActivity target = this.target;
    // Reads and then nulls the target, so a second unbind is detected and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackTv = null;
    target.titleNameTv = null;
    target.titleFunTv = null;
    target.emptyCouponImageView = null;
    target.couponRecyclerView = null;
    target.smartRefresh = null;
    target.invalidsTv = null;

    // Removing the listener releases the anonymous listener object, which references the activity.
    view2131298217.setOnClickListener(null);
    view2131298217 = null;
  }
}
