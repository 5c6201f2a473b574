/*
 * Finds the two text views of a discount row, stores them in DiscountListAdapter.ViewHolder, and
 * clears them again on unbind. A binding can be unbound only once; a second unbind throws
 * IllegalStateException.
 */
package com.alsavo.yrjwash.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class DiscountListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscountListAdapter.ViewHolder target;

  @UiThread
  public DiscountListAdapter$ViewHolder_ViewBinding(DiscountListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is absent from the row or is not a TextView.
    target.discount_desc_tv = Utils.findRequiredViewAsType(source, R.id.discount_desc_tv, "field 'discount_desc_tv'", TextView.class);
    target.limitCountTextView = Utils.findRequiredViewAsType(source, R.id.limitCountTextView, "field 'limitCountTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discount_desc_tv = null;
    target.limitCountTextView = null;
  }
}
