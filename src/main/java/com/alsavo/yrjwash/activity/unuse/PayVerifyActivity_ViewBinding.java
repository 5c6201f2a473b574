/*
 * Connects PayVerifyActivity's fields and click handling to views under a root view, following
 * ButterKnife's Unbinder contract. The constructor finds three text views and assigns them to the
 * activity. It gives the go-back and contact-us views debouncing listeners that both call
 * onViewClicked, so that method must tell them apart by view id. unbind reverses all of this and
 * can run only once.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class PayVerifyActivity_ViewBinding implements Unbinder {
  private PayVerifyActivity target;

  private View view2131296835;

  private View view2131296620;

  /**
   * Uses the activity window's decor view as the search root, so the content layout must already
   * be set or the required lookups throw.
   */
  public PayVerifyActivity_ViewBinding(PayVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayVerifyActivity_ViewBinding(final PayVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'payMoneyTv'", TextView.class);
    target.startCodeTv = Utils.findRequiredViewAsType(source, R.id.start_code_tv, "field 'startCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back_tv, "field 'goBackTv' and method 'onViewClicked'");
    target.goBackTv = Utils.castView(view, R.id.go_back_tv, "field 'goBackTv'", TextView.class);
    view2131296835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a listener but no activity field, so this class's stored view field is its
    // only reference, kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.contact_us_tv, "method 'onViewClicked'");
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payMoneyTv = null;
    target.startCodeTv = null;
    target.goBackTv = null;

    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
  }
}
