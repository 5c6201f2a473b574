/*
 * Generated ButterKnife binding that fills MinePageFragment's refresh layout and recycler view
 * fields from the inflated layout. Each lookup fails if the view is missing or of another type.
 * unbind clears both fields and throws if it is called a second time.
 */
package com.alsavo.yrjwash.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.yrjwash.R;

public class MinePageFragment_ViewBinding implements Unbinder {
  private MinePageFragment target;

  public MinePageFragment_ViewBinding(MinePageFragment target, View source) {
    this.target = target;

    target.SmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'SmartRefreshLayout'", SmartRefreshLayout.class);
    target.RecyclerViewMine = Utils.findRequiredViewAsType(source, R.id.RecyclerViewMine, "field 'RecyclerViewMine'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MinePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SmartRefreshLayout = null;
    target.RecyclerViewMine = null;
  }
}
