/*
 * Connects the views of a coupon row to a CouponAdapter.ViewHolder, and later disconnects them.
 * The constructor finds each view by id inside the row's root view and stores it in the matching
 * holder field. unbind drops the holder and sets those fields to null, and it can run only once
 * per binding.
 */
package com.alsavo.yrjwash.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CouponAdapter.ViewHolder target;

  @UiThread
  public CouponAdapter$ViewHolder_ViewBinding(CouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view is not
    // of the given class. The quoted field name goes into that error message.
    target.rechargeTitleTv = Utils.findRequiredViewAsType(source, R.id.recharge_title_tv, "field 'rechargeTitleTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.couponLinLayout = Utils.findRequiredViewAsType(source, R.id.coupon_lin_layout, "field 'couponLinLayout'", ConstraintLayout.class);
    target.invalidTv = Utils.findRequiredViewAsType(source, R.id.invalid_tv, "field 'invalidTv'", TextView.class);
    target.invalidLayout = Utils.findRequiredViewAsType(source, R.id.invalid_layout, "field 'invalidLayout'", LinearLayout.class);
    target.haveUsedImg = Utils.findRequiredViewAsType(source, R.id.have_used_img, "field 'haveUsedImg'", ImageView.class);
    target.haveExpiredImg = Utils.findRequiredViewAsType(source, R.id.have_expired_img, "field 'haveExpiredImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeTitleTv = null;
    target.endTimeTv = null;
    target.couponLinLayout = null;
    target.invalidTv = null;
    target.invalidLayout = null;
    target.haveUsedImg = null;
    target.haveExpiredImg = null;
  }
}
