/*
 * Binds CardRechargeAdapter.ViewHolder's two text views and its clickable container to an item
 * view, and clears them on unbind. The holder's constructor creates it through ButterKnife.bind
 * before setting the click listener, which needs rechargeItem to be bound already.
 */
package com.alsavo.yrjwash.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class CardRechargeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardRechargeAdapter.ViewHolder target;

  @UiThread
  public CardRechargeAdapter$ViewHolder_ViewBinding(CardRechargeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
    target.howMachMoneyTv = Utils.findRequiredViewAsType(source, R.id.how_mach_money_tv, "field 'howMachMoneyTv'", TextView.class);
    // recharge_item must be a ConstraintLayout in the layout, or this lookup throws.
    target.rechargeItem = Utils.findRequiredViewAsType(source, R.id.recharge_item, "field 'rechargeItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CardRechargeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTv = null;
    target.howMachMoneyTv = null;
    target.rechargeItem = null;
  }
}
