/*
 * Implements ButterKnife's Unbinder for GiveAwayAdapter's row holder. The constructor finds the
 * coupon text view in the row and stores it on the holder, and unbind() later clears that
 * reference.
 */
package com.alsavo.yrjwash.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class GiveAwayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiveAwayAdapter.ViewHolder target;

  public GiveAwayAdapter$ViewHolder_ViewBinding(GiveAwayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.couponTypeNumTv = Utils.findRequiredViewAsType(source, R.id.coupon_type_num_tv, "field 'couponTypeNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GiveAwayAdapter.ViewHolder target = this.target;
    // A second unbind() finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponTypeNumTv = null;
  }
}
