/*
 * Wires YyListAdapter2.ViewHolder to its row. The constructor finds the three TextViews by their
 * ids and assigns them to the holder's fields, and unbind sets those fields back to null.
 */
package com.alsavo.yrjwash.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class YyListAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private YyListAdapter2.ViewHolder target;

  @UiThread
  public YyListAdapter2$ViewHolder_ViewBinding(YyListAdapter2.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the row has no view with this id or the view is not a TextView, so the
    // layout and the holder must agree.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.functionTv = Utils.findRequiredViewAsType(source, R.id.function_tv, "field 'functionTv'", TextView.class);
    target.yyTimeTv = Utils.findRequiredViewAsType(source, R.id.yy_time_tv, "field 'yyTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    YyListAdapter2.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.functionTv = null;
    target.yyTimeTv = null;
  }
}
