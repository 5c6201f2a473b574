/*
 * Connects MyIntegralActivity's fields and its click handler to the views of its layout, and later
 * releases them. The constructor looks up each view by id and assigns it to the matching field
 * with a type check. For the five clickable views it also installs a DebouncingOnClickListener
 * that forwards to onViewClicked, and it keeps each of these views in a private field. unbind
 * reverses all of this: it nulls the activity's fields, removes the listeners through the stored
 * views, and clears its own target so that a second call fails.
 */
package com.alsavo.yrjwash.activity.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private MyIntegralActivity target;

  /**
   * This field and the four below keep the clickable views, so that unbind can still reach them
   * after the activity's own fields are nulled.
   */
  private View view2131298214;

  private View view2131298217;

  private View view2131297394;

  private View view2131297392;

  private View view2131297396;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // Searches the window's decor view, so every bound id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_back_tv, "field 'titleBackTv' and method 'onViewClicked'");
    target.titleBackTv = Utils.castView(view, R.id.title_back_tv, "field 'titleBackTv'", TextView.class);
    view2131298214 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text has no click handler, so it is found and cast in one step and is not kept for
    // unbind.
    target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_fun_tv, "field 'titleFunTv' and method 'onViewClicked'");
    target.titleFunTv = Utils.castView(view, R.id.title_fun_tv, "field 'titleFunTv'", TextView.class);
    view2131298217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tvTotalIntegral, "field 'tvTotalIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMyTask, "field 'llMyTask' and method 'onViewClicked'");
    target.llMyTask = Utils.castView(view, R.id.llMyTask, "field 'llMyTask'", LinearLayout.class);
    view2131297394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDetails, "field 'llDetails' and method 'onViewClicked'");
    target.llDetails = Utils.castView(view, R.id.llDetails, "field 'llDetails'", LinearLayout.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShopping, "field 'llShopping' and method 'onViewClicked'");
    target.llShopping = Utils.castView(view, R.id.llShopping, "field 'llShopping'", LinearLayout.class);
    view2131297396 = view;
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
    MyIntegralActivity target = this.target;
    // The target is read and cleared before any other work, so a repeated unbind fails right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackTv = null;
    target.titleNameTv = null;
    target.titleFunTv = null;
    target.tvTotalIntegral = null;
    target.llMyTask = null;
    target.llDetails = null;
    target.llShopping = null;

    // The listeners are removed through the stored views because the activity's fields were nulled
    // just above.
    view2131298214.setOnClickListener(null);
    view2131298214 = null;
    view2131298217.setOnClickListener(null);
    view2131298217 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
  }
}
