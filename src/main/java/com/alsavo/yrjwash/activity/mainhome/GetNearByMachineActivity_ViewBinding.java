/*
 * Binds GetNearByMachineActivity's four views by looking each id up in the given root and
 * assigning it into the activity's fields; no listeners are set, so unbind only clears those
 * fields.
 */
package com.alsavo.yrjwash.activity.mainhome;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class GetNearByMachineActivity_ViewBinding implements Unbinder {
  private GetNearByMachineActivity target;

  @UiThread
  public GetNearByMachineActivity_ViewBinding(GetNearByMachineActivity target) {
    // Uses the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetNearByMachineActivity_ViewBinding(GetNearByMachineActivity target, View source) {
    this.target = target;

    target.siteTv = Utils.findRequiredViewAsType(source, R.id.site_tv, "field 'siteTv'", TextView.class);
    target.detailedAddress = Utils.findRequiredViewAsType(source, R.id.detailed_address, "field 'detailedAddress'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    GetNearByMachineActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siteTv = null;
    target.detailedAddress = null;
    target.distance = null;
    target.expandableListView = null;
  }
}
