/*
 * Binds the three view fields of MemberPayLogActivity by id and clears them on unbind.
 * findRequiredViewAsType fails at bind time if a view is absent or of the wrong type.
 */
package com.alsavo.yrjwash.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.yrjwash.R;

public class MemberPayLogActivity_ViewBinding implements Unbinder {
  private MemberPayLogActivity target;

  @UiThread
  public MemberPayLogActivity_ViewBinding(MemberPayLogActivity target) {
    // With no root view given, the lookup runs against the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberPayLogActivity_ViewBinding(MemberPayLogActivity target, View source) {
    this.target = target;

    target.RecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'RecyclerView'", RecyclerView.class);
    target.noDateimg = Utils.findRequiredViewAsType(source, R.id.no_dateimg, "field 'noDateimg'", ImageView.class);
    target.SmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'SmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPayLogActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecyclerView = null;
    target.noDateimg = null;
    target.SmartRefreshLayout = null;
  }
}
