/*
 * Wires RedPacketListActivity's views by id into its fields and routes clicks on the ll_not_used
 * row to onViewClicked through a debounced listener. The single-argument constructor binds against
 * the window's decor view. unbind clears the fields and detaches the listener, and may run only
 * once.
 */
package com.alsavo.yrjwash.activity.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class RedPacketListActivity_ViewBinding implements Unbinder {
  private RedPacketListActivity target;

  private View llNotUsedView;

  public RedPacketListActivity_ViewBinding(RedPacketListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedPacketListActivity_ViewBinding(final RedPacketListActivity target, View source) {
    this.target = target;

    View view;
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_not_used, "field 'llNotUsed' and method 'onViewClicked'");
    target.llNotUsed = Utils.castView(view, R.id.ll_not_used, "field 'llNotUsed'", LinearLayout.class);
    // Kept so unbind can remove the click listener from the same view.
    llNotUsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerRedPacket = Utils.findRequiredViewAsType(source, R.id.recyclerRedPacket, "field 'recyclerRedPacket'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RedPacketListActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.llNotUsed = null;
    target.recyclerRedPacket = null;

    llNotUsedView.setOnClickListener(null);
    llNotUsedView = null;
  }
}
