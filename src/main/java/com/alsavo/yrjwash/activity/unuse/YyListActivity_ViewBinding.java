// Generated code from Butter Knife. Do not modify!
package com.alsavo.yrjwash.activity.unuse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alsavo.yrjwash.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up six views of YyListActivity's layout and stores them in its fields. No clicks are
 * bound, so unbind() only nulls fields.
 */
public class YyListActivity_ViewBinding implements Unbinder {
  private YyListActivity target;

  @UiThread
  public YyListActivity_ViewBinding(YyListActivity target) {
    // Uses the window's decor view as the search root, which needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YyListActivity_ViewBinding(YyListActivity target, View source) {
    this.target = target;

    // Each lookup is required. An absent id, or a view of another type, throws
    // IllegalStateException naming the field in the quoted description instead of leaving a null
    // field.
    target.goodsSiteTv = Utils.findRequiredViewAsType(source, R.id.goods_site_tv, "field 'goodsSiteTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.date1Tv = Utils.findRequiredViewAsType(source, R.id.date_1_tv, "field 'date1Tv'", TextView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    target.date2Tv = Utils.findRequiredViewAsType(source, R.id.date_2_tv, "field 'date2Tv'", TextView.class);
    // Typed to SmartRefreshLayout, so a layout with another widget under this id fails at bind
    // time.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YyListActivity target = this.target;
    // Throws on a second call; this.target is nulled first, so only one unbind can succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsSiteTv = null;
    target.recyclerView = null;
    target.date1Tv = null;
    target.recyclerView2 = null;
    target.date2Tv = null;
    target.smartRefreshLayout = null;
  }
}
