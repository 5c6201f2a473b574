// Generated code from Butter Knife. Do not modify!
package com.alsavo.yrjwash.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alsavo.yrjwash.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds fourteen MyWalletActivity fields (balance, coupon, points and cash labels, a refresh
 * layout, an empty-state image, two recycler views, the buy-card layout) and nine click targets.
 * Eight targets forward the tapped view to onViewClicked(View); buyCardLayout calls the activity's
 * no-argument onViewClicked().
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * One field per click target, kept so unbind() can remove each listener in turn.
   */
  private View view2131296798;

  private View view2131296813;

  private View view2131296799;

  private View view2131296796;

  private View view2131296802;

  private View view2131296808;

  private View view2131296804;

  private View view2131296806;

  private View view2131296533;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Plain field bindings: each throws IllegalStateException naming the quoted field if the id is
    // absent or holds another type.
    target.redPackageTv = Utils.findRequiredViewAsType(source, R.id.redPackageTv, "field 'redPackageTv'", TextView.class);
    target.balanceRightTextView = Utils.findRequiredViewAsType(source, R.id.balanceRightTextView, "field 'balanceRightTextView'", TextView.class);
    target.couponRightTextView = Utils.findRequiredViewAsType(source, R.id.couponRightTextView, "field 'couponRightTextView'", TextView.class);
    target.integralRightTextView = Utils.findRequiredViewAsType(source, R.id.integralRightTextView, "field 'integralRightTextView'", TextView.class);
    target.cashRightTextView = Utils.findRequiredViewAsType(source, R.id.cashRightTextView, "field 'cashRightTextView'", TextView.class);
    target.cashFunTextView = Utils.findRequiredViewAsType(source, R.id.cashFunTextView, "field 'cashFunTextView'", TextView.class);
    target.cardDescribeTextView = Utils.findRequiredViewAsType(source, R.id.cardDescribeTextView, "field 'cardDescribeTextView'", TextView.class);
    // balanceFunTextView is both a field and a click target, so it is fetched once, cast and kept
    // for its listener.
    view = Utils.findRequiredView(source, R.id.balanceFunTextView, "field 'balanceFunTextView' and method 'onViewClicked'");
    target.balanceFunTextView = Utils.castView(view, R.id.balanceFunTextView, "field 'balanceFunTextView'", TextView.class);
    view2131296798 = view;
    // Debounced so that taps arriving before the main thread resets the listener collapse into one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlefun = Utils.findRequiredViewAsType(source, R.id.titlefun, "field 'titlefun'", TextView.class);
    // Typed to SmartRefreshLayout, ImageView and RecyclerView, so the layout must use those
    // classes or subclasses at these ids.
    target.walletSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.walletSmartRefreshLayout, "field 'walletSmartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyImageView = Utils.findRequiredViewAsType(source, R.id.emptyImageView, "field 'emptyImageView'", ImageView.class);
    target.discountRecyclerView = Utils.findRequiredViewAsType(source, R.id.discountRecyclerView, "field 'discountRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buyCardLayout, "field 'buyCardLayout' and method 'onViewClicked'");
    // Cast to ConstraintLayout; a different container at buyCardLayout fails here at bind time.
    target.buyCardLayout = Utils.castView(view, R.id.buyCardLayout, "field 'buyCardLayout'", ConstraintLayout.class);
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike every other listener here, this one passes no view and calls a separate
        // no-argument onViewClicked(). A case for buyCardLayout inside onViewClicked(View) would
        // therefore not be reached from this tap.
        target.onViewClicked();
      }
    });
    target.signRecyclerView = Utils.findRequiredViewAsType(source, R.id.signRecyclerView, "field 'signRecyclerView'", RecyclerView.class);
    // The remaining seven views are click targets only and never reach an activity field.
    view = Utils.findRequiredView(source, R.id.cashLinearLayout, "method 'onViewClicked'");
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balanceLinearLayout, "method 'onViewClicked'");
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_package_layout, "method 'onViewClicked'");
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myCardLinearLayout, "method 'onViewClicked'");
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.couponLinearLayout, "method 'onViewClicked'");
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integralLinearLayout, "method 'onViewClicked'");
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_fun_tv is a different id from the titlefun bound above; only this one receives clicks.
    view = Utils.findRequiredView(source, R.id.title_fun_tv, "method 'onViewClicked'");
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A repeat unbind throws, because this.target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen activity fields are cleared; the seven click-only views have no field on the
    // activity.
    target.redPackageTv = null;
    target.balanceRightTextView = null;
    target.couponRightTextView = null;
    target.integralRightTextView = null;
    target.cashRightTextView = null;
    target.cashFunTextView = null;
    target.cardDescribeTextView = null;
    target.balanceFunTextView = null;
    target.titlefun = null;
    target.walletSmartRefreshLayout = null;
    target.emptyImageView = null;
    target.discountRecyclerView = null;
    target.buyCardLayout = null;
    target.signRecyclerView = null;

    // Listeners are removed in binding order, and each removal drops the activity held by that
    // listener.
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
  }
}
