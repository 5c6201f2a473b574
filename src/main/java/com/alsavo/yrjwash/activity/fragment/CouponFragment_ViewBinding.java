/*
 * Binds CouponFragment's annotated fields to views found under a given root view. It also routes
 * clicks on the title function text and the invalid-coupons text to onViewClicked. The constructor
 * runs on the UI thread and needs a view tree that contains every required id. unbind() reverses
 * the binding once, nulling the fields and detaching both click listeners.
 */
package com.alsavo.yrjwash.activity.fragment;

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

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  /**
   * Kept so that unbind() can detach the click listener from the title function view.
   */
  private View view2131298217;

  /**
   * Kept so that unbind() can detach the click listener from the invalid-coupons view.
   */
  private View view2131297133;

  @UiThread
  public CouponFragment_ViewBinding(final CouponFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type.
    target.couponRecyclerView = Utils.findRequiredViewAsType(source, R.id.couponRecyclerView, "field 'couponRecyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_fun_tv, "field 'titleFunTv' and method 'onViewClicked'");
    target.titleFunTv = Utils.castView(view, R.id.title_fun_tv, "field 'titleFunTv'", TextView.class);
    view2131298217 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invalids_tv, "field 'invalidsTv' and method 'onViewClicked'");
    target.invalidsTv = Utils.castView(view, R.id.invalids_tv, "field 'invalidsTv'", TextView.class);
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_back_tv = Utils.findRequiredViewAsType(source, R.id.title_back_tv, "field 'title_back_tv'", TextView.class);
    target.emptyCouponImageView = Utils.findRequiredViewAsType(source, R.id.emptyCouponImageView, "field 'emptyCouponImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponRecyclerView = null;
    target.smartRefresh = null;
    target.titleFunTv = null;
    target.invalidsTv = null;
    target.title_back_tv = null;
    target.emptyCouponImageView = null;

    // The listeners capture the fragment, so removing them keeps these views from holding on to
    // it.
    view2131298217.setOnClickListener(null);
    view2131298217 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
  }
}
