/*
 * Attaches CloudRechargeAdapter.ViewHolder to its recharge row. The price-tip and amount TextViews
 * and the ConstraintLayout container are looked up by id and stored in the holder, and unbind
 * nulls them.
 */
package com.alsavo.yrjwash.adapter.cloudcard;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class CloudRechargeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CloudRechargeAdapter.ViewHolder target;

  @UiThread
  public CloudRechargeAdapter$ViewHolder_ViewBinding(CloudRechargeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
    target.howMachMoneyTv = Utils.findRequiredViewAsType(source, R.id.how_mach_money_tv, "field 'howMachMoneyTv'", TextView.class);
    // The container is the view the holder attaches its click listener to, so it must exist and be
    // a ConstraintLayout, or the lookup throws.
    target.rechargeItem = Utils.findRequiredViewAsType(source, R.id.recharge_item, "field 'rechargeItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CloudRechargeAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTv = null;
    target.howMachMoneyTv = null;
    target.rechargeItem = null;
  }
}
