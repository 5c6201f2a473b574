/*
 * Binds the deposit-status activity's views to its fields by id and routes clicks on four of them
 * to onViewClicked. The two-argument constructor does the work against a given root view; the
 * one-argument form passes the window decor view. unbind clears every field and listener, and a
 * second call throws IllegalStateException.
 */
package com.alsavo.yrjwash.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.view.ThreePayView;

public class CashStatusActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private CashStatusActivity target;

  /**
   * Clickable views are kept here as well as in the activity's fields, so unbind can still remove
   * their listeners after nulling those fields.
   */
  private View refundTipView;

  private View regAgreementTvView;

  private View serviceTelView;

  private View tvSubmitView;

  @UiThread
  public CashStatusActivity_ViewBinding(CashStatusActivity target) {
    // Searches the whole window, so the layout must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashStatusActivity_ViewBinding(final CashStatusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.cashDesc = Utils.findRequiredViewAsType(source, R.id.cash_desc, "field 'cashDesc'", TextView.class);
    // A clickable view is found once, cast for the field, and then kept for unbinding.
    view = Utils.findRequiredView(source, R.id.refundTip, "field 'refundTip' and method 'onViewClicked'");
    target.refundTip = Utils.castView(view, R.id.refundTip, "field 'refundTip'", TextView.class);
    refundTipView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread frame, which limits double taps on these views to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ThreePayView = Utils.findRequiredViewAsType(source, R.id.ThreePayView, "field 'ThreePayView'", ThreePayView.class);
    target.regAccedeCb = Utils.findRequiredViewAsType(source, R.id.reg_accede_cb, "field 'regAccedeCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.reg_agreement_tv, "field 'regAgreementTv' and method 'onViewClicked'");
    target.regAgreementTv = Utils.castView(view, R.id.reg_agreement_tv, "field 'regAgreementTv'", TextView.class);
    regAgreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceTel, "field 'serviceTel' and method 'onViewClicked'");
    target.serviceTel = Utils.castView(view, R.id.serviceTel, "field 'serviceTel'", TextView.class);
    serviceTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.CashStatusLayout = Utils.findRequiredViewAsType(source, R.id.CashStatusLayout, "field 'CashStatusLayout'", LinearLayout.class);
    target.emptyNotCashImageView = Utils.findRequiredViewAsType(source, R.id.emptyNotCashImageView, "field 'emptyNotCashImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the field can be cleared before the activity's own fields are.
    CashStatusActivity target = this.target;
    // A second unbind fails loudly instead of touching views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payPrice = null;
    target.cashDesc = null;
    target.refundTip = null;
    target.ThreePayView = null;
    target.regAccedeCb = null;
    target.regAgreementTv = null;
    target.serviceTel = null;
    target.tvSubmit = null;
    target.CashStatusLayout = null;
    target.emptyNotCashImageView = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    refundTipView.setOnClickListener(null);
    refundTipView = null;
    regAgreementTvView.setOnClickListener(null);
    regAgreementTvView = null;
    serviceTelView.setOnClickListener(null);
    serviceTelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
