/*
 * Binds ContactUsAdapter.ViewHolder's label and value text views to a row and clears both on
 * unbind. ButterKnife.bind in the holder's constructor creates it.
 */
package com.alsavo.yrjwash.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class ContactUsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactUsAdapter.ViewHolder target;

  @UiThread
  public ContactUsAdapter$ViewHolder_ViewBinding(ContactUsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must resolve to a TextView. Otherwise construction throws an exception naming the
    // quoted field.
    target.tvContactusIcon = Utils.findRequiredViewAsType(source, R.id.tv_contactus_icon, "field 'tvContactusIcon'", TextView.class);
    target.tvContactusValue = Utils.findRequiredViewAsType(source, R.id.tv_contactus_value, "field 'tvContactusValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactUsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactusIcon = null;
    target.tvContactusValue = null;
  }
}
