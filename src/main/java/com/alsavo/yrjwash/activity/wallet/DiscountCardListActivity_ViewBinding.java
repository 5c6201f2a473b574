/*
 * Finds the activity's list and its empty-state image under a root view, casts them to the field
 * types and stores them in the activity, failing if either is missing. unbind clears both fields
 * and may run only once.
 */
package com.alsavo.yrjwash.activity.wallet;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class DiscountCardListActivity_ViewBinding implements Unbinder {
  private DiscountCardListActivity target;

  @UiThread
  public DiscountCardListActivity_ViewBinding(DiscountCardListActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountCardListActivity_ViewBinding(DiscountCardListActivity target, View source) {
    this.target = target;

    target.lvDiscountList = Utils.findRequiredViewAsType(source, R.id.lv_discount_list, "field 'lvDiscountList'", RecyclerView.class);
    target.noCardbg = Utils.findRequiredViewAsType(source, R.id.no_card_bg, "field 'noCardbg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DiscountCardListActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDiscountList = null;
    target.noCardbg = null;
  }
}
