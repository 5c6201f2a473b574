/*
 * Binds ActivityListAdapter.ViewHolder's two image fields to views in an item layout and clears
 * them again. ButterKnife.bind in the holder's constructor creates it, and unbind may run only
 * once.
 */
package com.alsavo.yrjwash.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class ActivityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityListAdapter.ViewHolder target;

  @UiThread
  public ActivityListAdapter$ViewHolder_ViewBinding(ActivityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or holds a view
    // of another type.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.activityStateImgView = Utils.findRequiredViewAsType(source, R.id.activity_state_imgView, "field 'activityStateImgView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityListAdapter.ViewHolder target = this.target;
    // A null target marks an earlier unbind, so clearing twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.activityStateImgView = null;
  }
}
