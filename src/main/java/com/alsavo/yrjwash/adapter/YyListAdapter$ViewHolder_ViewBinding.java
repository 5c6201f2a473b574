/*
 * Connects YyListAdapter.ViewHolder to its row layout. The constructor looks up the time, function
 * and reservation-time TextViews by id and stores them in the holder, and unbind clears them
 * again.
 */
package com.alsavo.yrjwash.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class YyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YyListAdapter.ViewHolder target;

  @UiThread
  public YyListAdapter$ViewHolder_ViewBinding(YyListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from the row or the view
    // is not a TextView.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.functionTv = Utils.findRequiredViewAsType(source, R.id.function_tv, "field 'functionTv'", TextView.class);
    target.yyTimeTv = Utils.findRequiredViewAsType(source, R.id.yy_time_tv, "field 'yyTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    YyListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.functionTv = null;
    target.yyTimeTv = null;
  }
}
