/*
 * Binds the discount text, daily limit text, days-left text, days-left container and background
 * image of a WalletMyCardListAdapter row holder to the views with matching ids in the row. Unbind
 * sets all five fields back to null. A missing id or the wrong view type throws during binding.
 * Unbind can run once only.
 */
package com.alsavo.yrjwash.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class WalletMyCardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WalletMyCardListAdapter.ViewHolder target;

  @UiThread
  public WalletMyCardListAdapter$ViewHolder_ViewBinding(
      WalletMyCardListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.discount_desc_tv = Utils.findRequiredViewAsType(source, R.id.discount_desc_tv, "field 'discount_desc_tv'", TextView.class);
    target.limitCountTextView = Utils.findRequiredViewAsType(source, R.id.limitCountTextView, "field 'limitCountTextView'", TextView.class);
    target.leftDays = Utils.findRequiredViewAsType(source, R.id.leftDays, "field 'leftDays'", TextView.class);
    // The container is looked up separately from the days text, so the adapter can hide the whole
    // days-left block at once.
    target.leftDaysLinearLayout = Utils.findRequiredViewAsType(source, R.id.leftDaysLinearLayout, "field 'leftDaysLinearLayout'", LinearLayout.class);
    target.cardBgImageView = Utils.findRequiredViewAsType(source, R.id.cardBgImageView, "field 'cardBgImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local lets the fields be cleared after target is reset.
    WalletMyCardListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discount_desc_tv = null;
    target.limitCountTextView = null;
    target.leftDays = null;
    target.leftDaysLinearLayout = null;
    target.cardBgImageView = null;
  }
}
