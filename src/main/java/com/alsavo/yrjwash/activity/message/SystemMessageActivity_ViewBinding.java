/*
 * Binds SystemMessageActivity's four view fields to its layout and sends taps on the title action
 * text to onViewClicked(). The title view is found once, stored as a field, and kept as the click
 * source. unbind then nulls the fields and detaches that listener through the stored view; a
 * second unbind throws.
 */
package com.alsavo.yrjwash.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.yrjwash.R;

public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  private View view2131298217;

  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemMessageActivity_ViewBinding(final SystemMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_fun_tv, "field 'titleFunTv' and method 'onViewClicked'");
    // The one lookup feeds both the field and the click binding. castView throws, naming the
    // field, if the view is not a TextView.
    target.titleFunTv = Utils.castView(view, R.id.title_fun_tv, "field 'titleFunTv'", TextView.class);
    view2131298217 = view;
    // Debouncing keeps a rapid double tap from calling onViewClicked twice, which would show the
    // loader and send the clear request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.emptySysMessageImageView = Utils.findRequiredViewAsType(source, R.id.emptySysMessageImageView, "field 'emptySysMessageImageView'", ImageView.class);
    target.recyclerViewSysMessage = Utils.findRequiredViewAsType(source, R.id.recyclerViewSysMessage, "field 'recyclerViewSysMessage'", RecyclerView.class);
    target.SmartRefreshLayoutSysMessage = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayoutSysMessage, "field 'SmartRefreshLayoutSysMessage'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SystemMessageActivity target = this.target;
    // A null target shows unbind already ran, so a repeat call fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleFunTv = null;
    target.emptySysMessageImageView = null;
    target.recyclerViewSysMessage = null;
    target.SmartRefreshLayoutSysMessage = null;

    // Detaching the listener releases its hold on the activity.
    view2131298217.setOnClickListener(null);
    view2131298217 = null;
  }
}
