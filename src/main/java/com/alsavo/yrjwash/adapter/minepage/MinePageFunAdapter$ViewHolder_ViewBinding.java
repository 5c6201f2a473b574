/*
 * Connects a MinePageFunAdapter.ViewHolder to the two text views in its row layout and clears them
 * again on unbind. Construction is marked for the UI thread. unbind works once: it nulls the
 * target reference first, so a second call throws IllegalStateException.
 */
package com.alsavo.yrjwash.adapter.minepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class MinePageFunAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MinePageFunAdapter.ViewHolder target;

  @UiThread
  public MinePageFunAdapter$ViewHolder_ViewBinding(MinePageFunAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If the id is missing or the view is not a TextView, the lookup throws, and the message names
    // the field.
    target.tvMineFunL = Utils.findRequiredViewAsType(source, R.id.tvMineFunL, "field 'tvMineFunL'", TextView.class);
    target.tvMineFunR = Utils.findRequiredViewAsType(source, R.id.tvMineFunR, "field 'tvMineFunR'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePageFunAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, which is what makes a repeated unbind
    // detectable.
    this.target = null;

    target.tvMineFunL = null;
    target.tvMineFunR = null;
  }
}
