// Generated code from Butter Knife. Do not modify!
package com.alsavo.yrjwash.activity.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alsavo.yrjwash.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MyIntegralTaskActivity's recharge, wash and invite rows, plus a total-points text. Each
 * row has a clickable text, which becomes both a field and a click source, and a layout field; all
 * three clicks reach one onViewClicked.
 */
public class MyIntegralTaskActivity_ViewBinding implements Unbinder {
  private MyIntegralTaskActivity target;

  /**
   * Holds the recharge text for unbind; view2131296791 holds the wash text and view2131296793 the
   * invite text.
   */
  private View view2131296789;

  private View view2131296791;

  private View view2131296793;

  @UiThread
  public MyIntegralTaskActivity_ViewBinding(MyIntegralTaskActivity target) {
    // Searches from the decor view, so binding has to follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralTaskActivity_ViewBinding(final MyIntegralTaskActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id reports everything that
    // depended on it.
    view = Utils.findRequiredView(source, R.id.tvGoRecharge, "field 'tvGoRecharge' and method 'onViewClicked'");
    target.tvGoRecharge = Utils.castView(view, R.id.tvGoRecharge, "field 'tvGoRecharge'", TextView.class);
    view2131296789 = view;
    // All three listeners call the same target method, so the view passed in is the only thing
    // that tells the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id throws here and leaves the fields assigned before it in place while later ones
    // stay unset.
    target.tvGoRechargeLayout = Utils.findRequiredViewAsType(source, R.id.tvGoRechargeLayout, "field 'tvGoRechargeLayout'", LinearLayout.class);
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tvTotalIntegral, "field 'tvTotalIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvGoWash, "field 'tvGoWash' and method 'onViewClicked'");
    target.tvGoWash = Utils.castView(view, R.id.tvGoWash, "field 'tvGoWash'", TextView.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoWashLayout = Utils.findRequiredViewAsType(source, R.id.tvGoWashLayout, "field 'tvGoWashLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvGoInvite, "field 'tvGoInvite' and method 'onViewClicked'");
    target.tvGoInvite = Utils.castView(view, R.id.tvGoInvite, "field 'tvGoInvite'", TextView.class);
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoInviteLayout = Utils.findRequiredViewAsType(source, R.id.tvGoInviteLayout, "field 'tvGoInviteLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralTaskActivity target = this.target;
    // target is copied and nulled first, so a repeat call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are nulled, so the activity must not touch them after unbind.
    target.tvGoRecharge = null;
    target.tvGoRechargeLayout = null;
    target.tvTotalIntegral = null;
    target.tvGoWash = null;
    target.tvGoWashLayout = null;
    target.tvGoInvite = null;
    target.tvGoInviteLayout = null;

    // Each listener captures target, so it is detached before the view reference is dropped.
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
  }
}
