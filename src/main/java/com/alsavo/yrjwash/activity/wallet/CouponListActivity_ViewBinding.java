/*
 * Connects CouponListActivity to its layout. It finds five views under a root view, casts each to
 * its field's type and stores it in the activity, failing with a message that names the field if a
 * view is missing. The two text views also get debounced click listeners that pass the tap to
 * onViewClicked. unbind clears the fields and listeners and may run only once.
 */
package com.alsavo.yrjwash.activity.wallet;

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

public class CouponListActivity_ViewBinding implements Unbinder {
  private CouponListActivity target;

  private View titleFunTvView;
  private View invalidsTvView;

  @UiThread
  public CouponListActivity_ViewBinding(CouponListActivity target) {
    // With no root given, the activity window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponListActivity_ViewBinding(final CouponListActivity target, View source) {
    this.target = target;

    View view;
    target.couponRecyclerView = Utils.findRequiredViewAsType(source, R.id.couponRecyclerView, "field 'couponRecyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_fun_tv, "field 'titleFunTv' and method 'onViewClicked'");
    target.titleFunTv = Utils.castView(view, R.id.title_fun_tv, "field 'titleFunTv'", TextView.class);
    // The view is kept here so unbind can detach its listener after the activity's field has been
    // cleared.
    titleFunTvView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a double
    // tap opens the target screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invalids_tv, "field 'invalidsTv' and method 'onViewClicked'");
    target.invalidsTv = Utils.castView(view, R.id.invalids_tv, "field 'invalidsTv'", TextView.class);
    invalidsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyCouponImageView = Utils.findRequiredViewAsType(source, R.id.emptyCouponImageView, "field 'emptyCouponImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CouponListActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponRecyclerView = null;
    target.smartRefresh = null;
    target.titleFunTv = null;
    target.invalidsTv = null;
    target.emptyCouponImageView = null;

    titleFunTvView.setOnClickListener(null);
    titleFunTvView = null;
    invalidsTvView.setOnClickListener(null);
    invalidsTvView = null;
  }
}
