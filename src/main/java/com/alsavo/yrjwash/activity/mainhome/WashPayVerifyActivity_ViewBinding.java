/*
 * Connects WashPayVerifyActivity's annotated view fields and its click handler to the inflated
 * layout. The constructor finds each view by id, writes it into the matching field of the
 * activity, and routes five clickable views to onViewClicked through DebouncingOnClickListener. It
 * keeps those five views so unbind can detach their listeners. unbind clears the target reference,
 * every bound field and each listener, leaving the activity's view fields null.
 */
package com.alsavo.yrjwash.activity.mainhome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class WashPayVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a non-null value means the bindings are still live.
   */
  private WashPayVerifyActivity target;

  private View viewShareImage;

  private View viewContactUs;

  private View viewOrderDetail;

  private View viewFaultRestart;

  private View viewAccomplish;

  public WashPayVerifyActivity_ViewBinding(WashPayVerifyActivity target) {
    // Using the window's decor view as the root lets the lookups search the whole window. The
    // activity's content view must therefore already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WashPayVerifyActivity_ViewBinding(WashPayVerifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted description in the message, if the id is
    // missing or the view has another type. A mismatched layout therefore fails at bind time
    // rather than at first use.
    target.olkeyTextView = Utils.findRequiredViewAsType(source, R.id.olkey_textView, "field 'olkeyTextView'", TextView.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'payMoneyTv'", TextView.class);
    target.washPayMethod = Utils.findRequiredViewAsType(source, R.id.wash_pay_method, "field 'washPayMethod'", TextView.class);
    target.washIntegral = Utils.findRequiredViewAsType(source, R.id.wash_integral, "field 'washIntegral'", TextView.class);
    // A view that is both a field and a click target is found once and then cast. This way the
    // field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.shareImageView, "field 'shareImageView' and method 'onViewClicked'");
    target.shareImageView = Utils.castView(view, R.id.shareImageView, "field 'shareImageView'", ImageView.class);
    viewShareImage = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap cannot start two activities or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_tv, "field 'orderDetailTv' and method 'onViewClicked'");
    target.orderDetailTv = Utils.castView(view, R.id.order_detail_tv, "field 'orderDetailTv'", TextView.class);
    viewOrderDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView70 = Utils.findRequiredViewAsType(source, R.id.textView70, "field 'textView70'", TextView.class);
    target.icYinlian = Utils.findRequiredViewAsType(source, R.id.ic_yinlian, "field 'icYinlian'", ImageView.class);
    target.icHeandtype = Utils.findRequiredViewAsType(source, R.id.ic_heand_type, "field 'icHeandtype'", ImageView.class);
    target.formerPriceTv = Utils.findRequiredViewAsType(source, R.id.former_price_tv, "field 'formerPriceTv'", TextView.class);
    target.formerPriceWiheTv = Utils.findRequiredViewAsType(source, R.id.former_price_wihe_tv, "field 'formerPriceWiheTv'", TextView.class);
    target.discountNameTv = Utils.findRequiredViewAsType(source, R.id.discount_name_tv, "field 'discountNameTv'", TextView.class);
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'discountTv'", TextView.class);
    target.yunshanfuLayout = Utils.findRequiredViewAsType(source, R.id.yunshanfu_layout, "field 'yunshanfuLayout'", LinearLayout.class);
    target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
    target.textView61 = Utils.findRequiredViewAsType(source, R.id.textView61, "field 'textView61'", TextView.class);
    // These three click targets have no field in the activity. They are kept here only so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.contact_us_tv, "method 'onViewClicked'");
    viewContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faultRestartTextView, "method 'onViewClicked'");
    viewFaultRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accomplish_yv_bt, "method 'onViewClicked'");
    viewAccomplish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WashPayVerifyActivity target = this.target;
    // A second unbind call throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.olkeyTextView = null;
    target.payMoneyTv = null;
    target.washPayMethod = null;
    target.washIntegral = null;
    target.shareImageView = null;
    target.orderDetailTv = null;
    target.textView70 = null;
    target.icYinlian = null;
    target.icHeandtype = null;
    target.formerPriceTv = null;
    target.formerPriceWiheTv = null;
    target.discountNameTv = null;
    target.discountTv = null;
    target.yunshanfuLayout = null;
    target.textView23 = null;
    target.textView61 = null;

    // Removing each listener releases the anonymous listener's reference to the activity held by
    // the view.
    viewShareImage.setOnClickListener(null);
    viewShareImage = null;
    viewOrderDetail.setOnClickListener(null);
    viewOrderDetail = null;
    viewContactUs.setOnClickListener(null);
    viewContactUs = null;
    viewFaultRestart.setOnClickListener(null);
    viewFaultRestart = null;
    viewAccomplish.setOnClickListener(null);
    viewAccomplish = null;
  }
}
