// Generated code from Butter Knife. Do not modify!
package com.alsavo.yrjwash.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alsavo.yrjwash.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds RedPackageActivity's recycler view and its noDateimg image. Nothing is clickable, so
 * unbind() only clears the two fields.
 */
public class RedPackageActivity_ViewBinding implements Unbinder {
  private RedPackageActivity target;

  @UiThread
  public RedPackageActivity_ViewBinding(RedPackageActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPackageActivity_ViewBinding(RedPackageActivity target, View source) {
    this.target = target;

    // Required lookups: a missing id or a wrong type throws at bind time rather than leaving a
    // null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noDateimg = Utils.findRequiredViewAsType(source, R.id.noDateimg, "field 'noDateimg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackageActivity target = this.target;
    // A second call throws, since the first one already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDateimg = null;
  }
}
