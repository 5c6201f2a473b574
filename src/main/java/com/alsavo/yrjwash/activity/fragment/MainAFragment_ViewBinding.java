/*
 * Looks up seven views in a MainAFragment's inflated layout and stores them in that fragment's
 * fields, then clears the same fields on unbind. The constructor has to run before the fragment
 * reads any of those fields. unbind can succeed only once, because it nulls the stored target.
 */
package com.alsavo.yrjwash.activity.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.alsavo.yrjwash.R;

public class MainAFragment_ViewBinding implements Unbinder {
  private MainAFragment target;

  public MainAFragment_ViewBinding(MainAFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the named class,
    // and the quoted text names the field in that error.
    target.banner_adv = Utils.findRequiredViewAsType(source, R.id.banner_adv, "field 'banner_adv'", XBanner.class);
    target.shop_recycleView = Utils.findRequiredViewAsType(source, R.id.shop_recycleView, "field 'shop_recycleView'", RecyclerView.class);
    target.titleRecycleView = Utils.findRequiredViewAsType(source, R.id.titleRecycleView, "field 'titleRecycleView'", RecyclerView.class);
    target.machine_recycleView = Utils.findRequiredViewAsType(source, R.id.machine_recycleView, "field 'machine_recycleView'", RecyclerView.class);
    target.goto_shopMain_layout = Utils.findRequiredViewAsType(source, R.id.goto_shopMain_layout, "field 'goto_shopMain_layout'", LinearLayout.class);
    target.no_machine_layout = Utils.findRequiredViewAsType(source, R.id.no_machine_layout, "field 'no_machine_layout'", LinearLayout.class);
    target.shop_layout = Utils.findRequiredViewAsType(source, R.id.shop_layout, "field 'shop_layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MainAFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing fields
    // that may belong to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_adv = null;
    target.shop_recycleView = null;
    target.titleRecycleView = null;
    target.machine_recycleView = null;
    target.goto_shopMain_layout = null;
    target.no_machine_layout = null;
    target.shop_layout = null;
  }
}
