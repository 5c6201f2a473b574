/*
 * Connects a MainMyMsgActivity to its layout. The constructor looks up nine text views by resource
 * id and stores them in the activity's fields. It then puts click listeners on three container
 * views, and all three forward to the one onViewClicked(View); the clicked view is passed along so
 * the handler can tell them apart. unbind reverses this: it clears the activity's fields and
 * removes each listener through the stored container views. It may run only once per binding.
 */
package com.alsavo.yrjwash.activity.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.view.RedTipTextView;

public class MainMyMsgActivity_ViewBinding implements Unbinder {
  private MainMyMsgActivity target;

  /**
   * These three View fields keep the clickable containers so that unbind can still detach their
   * listeners after the activity's own references are nulled.
   */
  private View view2131297665;

  private View view2131297807;

  private View view2131298020;

  public MainMyMsgActivity_ViewBinding(MainMyMsgActivity target) {
    // The ids are searched across the whole window's decor view, so the layout must already be
    // inflated when this constructor runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainMyMsgActivity_ViewBinding(final MainMyMsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the requested class.
    // The quoted string only names the field in that error message.
    target.orderMsgTv = Utils.findRequiredViewAsType(source, R.id.order_msg_tv, "field 'orderMsgTv'", TextView.class);
    target.recoActivTv = Utils.findRequiredViewAsType(source, R.id.reco_activ_tv, "field 'recoActivTv'", TextView.class);
    target.systemMsgTv = Utils.findRequiredViewAsType(source, R.id.system_msg_tv, "field 'systemMsgTv'", TextView.class);
    target.mSysRed = Utils.findRequiredViewAsType(source, R.id.tv_sys_red, "field 'mSysRed'", RedTipTextView.class);
    target.mActivityRed = Utils.findRequiredViewAsType(source, R.id.tv_activity_red, "field 'mActivityRed'", RedTipTextView.class);
    target.mOrderRed = Utils.findRequiredViewAsType(source, R.id.tv_order_red, "field 'mOrderRed'", RedTipTextView.class);
    target.mTVSysTime = Utils.findRequiredViewAsType(source, R.id.tv_sys_time, "field 'mTVSysTime'", TextView.class);
    target.mTVActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'mTVActivityTime'", TextView.class);
    target.mTVOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTVOrderTime'", TextView.class);
    // All three containers route to the same handler, so onViewClicked has to branch on the id of
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.order_msg_layout, "method 'onViewClicked'");
    view2131297665 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reco_activ_layout, "method 'onViewClicked'");
    view2131297807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_msg_layout, "method 'onViewClicked'");
    view2131298020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainMyMsgActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of writing
    // to a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderMsgTv = null;
    target.recoActivTv = null;
    target.systemMsgTv = null;
    target.mSysRed = null;
    target.mActivityRed = null;
    target.mOrderRed = null;
    target.mTVSysTime = null;
    target.mTVActivityTime = null;
    target.mTVOrderTime = null;

    // Removing the listeners releases the anonymous classes, each of which holds the activity as
    // target.
    view2131297665.setOnClickListener(null);
    view2131297665 = null;
    view2131297807.setOnClickListener(null);
    view2131297807 = null;
    view2131298020.setOnClickListener(null);
    view2131298020 = null;
  }
}
