/*
 * Binds the single image view of a SignDiscountListAdapter row holder to the view with id
 * sign_imgv, and nulls it on unbind. A missing or non-ImageView child throws during binding.
 * Unbinding twice throws.
 */
package com.alsavo.yrjwash.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class SignDiscountListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignDiscountListAdapter.ViewHolder target;

  @UiThread
  public SignDiscountListAdapter$ViewHolder_ViewBinding(SignDiscountListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.signImgv = Utils.findRequiredViewAsType(source, R.id.sign_imgv, "field 'signImgv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran.
    SignDiscountListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signImgv = null;
  }
}
