/*
 * Connects JzOrderListActivity's annotated fields and click method to the views in its layout, in
 * the form ButterKnife.bind uses. The constructor looks up each required view by id, casts it and
 * stores it in the activity. For the four tab layouts it also sets a debouncing click listener
 * that forwards to onViewClicked, and it keeps those four views so unbind can detach the
 * listeners. unbind clears the activity's fields and the listeners, and it can succeed only once.
 */
package com.alsavo.yrjwash.activity.housekeeping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class JzOrderListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a repeated unbind is detected.
   */
  private JzOrderListActivity target;

  /**
   * These views are kept in their own fields so unbind can still reach them after the activity's
   * fields have been cleared.
   */
  private View jzMyAllLayoutView;
  private View jzMyServiceLayoutView;
  private View jzMyAdviceLayoutView;
  private View jzMyCompleteLayoutView;

  @UiThread
  public JzOrderListActivity_ViewBinding(JzOrderListActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JzOrderListActivity_ViewBinding(final JzOrderListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method in this string if the layout has no view
    // with this id. The cast on the next line likewise fails if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.jz_my_all_layout, "field 'jz_my_all_layout' and method 'onViewClicked'");
    target.jz_my_all_layout = Utils.castView(view, R.id.jz_my_all_layout, "field 'jz_my_all_layout'", LinearLayout.class);
    jzMyAllLayoutView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jz_my_service_layout, "field 'jz_my_service_layout' and method 'onViewClicked'");
    target.jz_my_service_layout = Utils.castView(view, R.id.jz_my_service_layout, "field 'jz_my_service_layout'", LinearLayout.class);
    jzMyServiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jz_my_advice_layout, "field 'jz_my_advice_layout' and method 'onViewClicked'");
    target.jz_my_advice_layout = Utils.castView(view, R.id.jz_my_advice_layout, "field 'jz_my_advice_layout'", LinearLayout.class);
    jzMyAdviceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jz_my_complete_layout, "field 'jz_my_complete_layout' and method 'onViewClicked'");
    target.jz_my_complete_layout = Utils.castView(view, R.id.jz_my_complete_layout, "field 'jz_my_complete_layout'", LinearLayout.class);
    jzMyCompleteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and cast in one call; these views get no click listener.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.jz_order_viewPage, "field 'viewPager'", ViewPager.class);
    target.bottom_line_one = Utils.findRequiredViewAsType(source, R.id.bottom_line_one, "field 'bottom_line_one'", ImageButton.class);
    target.bottom_line_two = Utils.findRequiredViewAsType(source, R.id.bottom_line_two, "field 'bottom_line_two'", ImageButton.class);
    target.bottom_line_three = Utils.findRequiredViewAsType(source, R.id.bottom_line_three, "field 'bottom_line_three'", ImageButton.class);
    target.bottom_line_four = Utils.findRequiredViewAsType(source, R.id.bottom_line_four, "field 'bottom_line_four'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JzOrderListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jz_my_all_layout = null;
    target.jz_my_service_layout = null;
    target.jz_my_advice_layout = null;
    target.jz_my_complete_layout = null;
    target.viewPager = null;
    target.bottom_line_one = null;
    target.bottom_line_two = null;
    target.bottom_line_three = null;
    target.bottom_line_four = null;

    // Removing the listeners drops their references to the activity held by the views.
    jzMyAllLayoutView.setOnClickListener(null);
    jzMyAllLayoutView = null;
    jzMyServiceLayoutView.setOnClickListener(null);
    jzMyServiceLayoutView = null;
    jzMyAdviceLayoutView.setOnClickListener(null);
    jzMyAdviceLayoutView = null;
    jzMyCompleteLayoutView.setOnClickListener(null);
    jzMyCompleteLayoutView = null;
  }
}
