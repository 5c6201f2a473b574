// Generated code from Butter Knife. Do not modify!
package com.alsavo.yrjwash.activity.unuse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alsavo.yrjwash.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds HistoryMachineActivity's three view fields by id from a layout, and clears them again in
 * unbind().
 */
public class HistoryMachineActivity_ViewBinding implements Unbinder {
  private HistoryMachineActivity target;

  @UiThread
  public HistoryMachineActivity_ViewBinding(HistoryMachineActivity target) {
    // Without a given root, views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryMachineActivity_ViewBinding(HistoryMachineActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is missing or of another
    // type.
    target.RecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'RecyclerView'", RecyclerView.class);
    target.noDateimg = Utils.findRequiredViewAsType(source, R.id.no_dateimg, "field 'noDateimg'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryMachineActivity target = this.target;
    // A second unbind() throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.RecyclerView = null;
    target.noDateimg = null;
    target.smartRefreshLayout = null;
  }
}
