/*
 * Binds the price label, amount label and clickable container of a RechangeAmountAdapter row
 * holder to the views with matching ids. Unbind nulls the three fields again. Binding must happen
 * before the holder sets its click listener, which reads the container field.
 */
package com.alsavo.yrjwash.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class RechangeAmountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RechangeAmountAdapter.ViewHolder target;

  @UiThread
  public RechangeAmountAdapter$ViewHolder_ViewBinding(RechangeAmountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
    target.howMachMoneyTv = Utils.findRequiredViewAsType(source, R.id.how_mach_money_tv, "field 'howMachMoneyTv'", TextView.class);
    // The container must be a ConstraintLayout, or the lookup throws and names the field
    // rechargeItem.
    target.rechargeItem = Utils.findRequiredViewAsType(source, R.id.recharge_item, "field 'rechargeItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    RechangeAmountAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTv = null;
    target.howMachMoneyTv = null;
    target.rechargeItem = null;
  }
}
