/*
 * Fills BudengActivity's list view and refresh layout fields from the given root view, and fails
 * if either id is missing. unbind nulls both fields. No listeners are attached here, because the
 * refresh listener is set in the activity's own onCreate.
 */
package com.alsavo.yrjwash.activity.laundrycard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.yrjwash.R;

public class BudengActivity_ViewBinding implements Unbinder {
  private BudengActivity target;

  @UiThread
  public BudengActivity_ViewBinding(BudengActivity target) {
    // Searches from the window's decor view, so both views must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BudengActivity_ViewBinding(BudengActivity target, View source) {
    this.target = target;

    // The list and the refresh layout are only assigned. Nothing else has to be undone at unbind.
    target.listView = Utils.findRequiredViewAsType(source, R.id.bd_list_view, "field 'listView'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.listRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BudengActivity target = this.target;
    // A repeat unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.smartRefreshLayout = null;
  }
}
