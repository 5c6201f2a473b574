/*
 * Binds the six view fields of MyCardListActivity by id, and forwards clicks on tv_buy_card to
 * onViewClicked. The tv_buy_card view is kept in tvBuyCardView so unbind can detach its listener.
 * unbind clears the fields and that listener, and a second call throws.
 */
package com.alsavo.yrjwash.activity.wallet;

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

public class MyCardListActivity_ViewBinding implements Unbinder {
  private MyCardListActivity target;

  /**
   * This is kept only so unbind can remove the click listener it set.
   */
  private View tvBuyCardView;

  @UiThread
  public MyCardListActivity_ViewBinding(MyCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardListActivity_ViewBinding(final MyCardListActivity target, View source) {
    this.target = target;

    View view;
    target.totalLeftDaysTv = Utils.findRequiredViewAsType(source, R.id.total_left_days_tv, "field 'totalLeftDaysTv'", TextView.class);
    target.RecyclerViewMycard = Utils.findRequiredViewAsType(source, R.id.RecyclerViewMycard, "field 'RecyclerViewMycard'", RecyclerView.class);
    // The error text names both the field and the method, because this single view serves both.
    view = Utils.findRequiredView(source, R.id.tv_buy_card, "field 'tvBuyCard' and method 'onViewClicked'");
    target.tvBuyCard = Utils.castView(view, R.id.tv_buy_card, "field 'tvBuyCard'", TextView.class);
    tvBuyCardView = view;
    // DebouncingOnClickListener blocks further clicks until a reset it posts has run, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.SmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'SmartRefreshLayout'", SmartRefreshLayout.class);
    target.EmptyImageView = Utils.findRequiredViewAsType(source, R.id.EmptyImageView, "field 'EmptyImageView'", ImageView.class);
    target.textTint = Utils.findRequiredViewAsType(source, R.id.texthint, "field 'textTint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLeftDaysTv = null;
    target.RecyclerViewMycard = null;
    target.tvBuyCard = null;
    target.SmartRefreshLayout = null;
    target.EmptyImageView = null;
    target.textTint = null;

    // The listener is removed so the view no longer refers to the activity after unbinding.
    tvBuyCardView.setOnClickListener(null);
    tvBuyCardView = null;
  }
}
