/*
 * Looks up each view the order detail screen needs in a root view and stores it in the activity's
 * fields. It also wires the comment view and the title function view so that their clicks reach
 * the activity's onViewClicked. The two clickable views are kept in fields so unbind can detach
 * their listeners later. unbind may run once per instance: it clears the activity's view fields
 * and the listeners, and a second call throws.
 */
package com.alsavo.yrjwash.activity.housekeeping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private OrderDetailActivity target;

  /**
   * Holds the comment view only so unbind can remove its click listener.
   */
  private View view2131298290;

  private View view2131298217;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type, so a layout change that drops or retypes one of these views breaks
    // binding here.
    target.myHeadIv = Utils.findRequiredViewAsType(source, R.id.my_head_iv, "field 'myHeadIv'", ImageView.class);
    target.tvOrderSnMPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_sn_m_phone, "field 'tvOrderSnMPhone'", TextView.class);
    target.tvOrderSnSchool = Utils.findRequiredViewAsType(source, R.id.tv_order_sn_school, "field 'tvOrderSnSchool'", TextView.class);
    target.tvOrderSnWorktype = Utils.findRequiredViewAsType(source, R.id.tv_order_sn_worktype, "field 'tvOrderSnWorktype'", TextView.class);
    target.tvOrderSnWorktime = Utils.findRequiredViewAsType(source, R.id.tv_order_sn_worktime, "field 'tvOrderSnWorktime'", TextView.class);
    target.tvOrderSnPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_sn_pay_type, "field 'tvOrderSnPayType'", TextView.class);
    target.tvOrderSnRealPay = Utils.findRequiredViewAsType(source, R.id.tv_order_sn_real_pay, "field 'tvOrderSnRealPay'", TextView.class);
    target.tvOrderSnIntegral = Utils.findRequiredViewAsType(source, R.id.tv_order_sn_integral, "field 'tvOrderSnIntegral'", TextView.class);
    target.tvOrderSnOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn_order_sn, "field 'tvOrderSnOrderSn'", TextView.class);
    target.tvOrderSnCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_sn_create_time, "field 'tvOrderSnCreateTime'", TextView.class);
    // Fetched as a plain View first so the same reference can be cast for the field and also given
    // a listener; the description names both uses so an error message can point to either.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTVComment' and method 'onViewClicked'");
    target.mTVComment = Utils.castView(view, R.id.tv_comment, "field 'mTVComment'", TextView.class);
    view2131298290 = view;
    // The debouncing listener ignores a click that comes too soon after one it has just passed on,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same handler, which must tell them apart by the view it is
        // passed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_fun_tv, "field 'titleFunTv' and method 'onViewClicked'");
    target.titleFunTv = Utils.castView(view, R.id.title_fun_tv, "field 'titleFunTv'", TextView.class);
    view2131298217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.canceledPictv = Utils.findRequiredViewAsType(source, R.id.canceled_pic_tv, "field 'canceledPictv'", ImageView.class);
    target.expiredImgpic = Utils.findRequiredViewAsType(source, R.id.expired_img_pic, "field 'expiredImgpic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Reading the target before nulling it lets this check reject a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myHeadIv = null;
    target.tvOrderSnMPhone = null;
    target.tvOrderSnSchool = null;
    target.tvOrderSnWorktype = null;
    target.tvOrderSnWorktime = null;
    target.tvOrderSnPayType = null;
    target.tvOrderSnRealPay = null;
    target.tvOrderSnIntegral = null;
    target.tvOrderSnOrderSn = null;
    target.tvOrderSnCreateTime = null;
    target.mTVComment = null;
    target.titleFunTv = null;
    target.canceledPictv = null;
    target.expiredImgpic = null;

    // Removing the listeners releases the anonymous listener objects, which hold a reference to
    // the activity.
    view2131298290.setOnClickListener(null);
    view2131298290 = null;
    view2131298217.setOnClickListener(null);
    view2131298217 = null;
  }
}
