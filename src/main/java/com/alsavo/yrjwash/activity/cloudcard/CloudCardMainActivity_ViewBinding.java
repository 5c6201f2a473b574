/*
 * Connects CloudCardMainActivity's view fields to the views in its layout, sends clicks on five of
 * those views to the activity's single OnViewClicked handler, and undoes both on unbind. The
 * constructor looks up each id in the source view, casts it to the field's type and stores it on
 * the target. unbind clears those fields and detaches the listeners. The binding must be
 * constructed after the layout is set. unbind may run only once, because a second call finds the
 * target already cleared and throws.
 */
package com.alsavo.yrjwash.activity.cloudcard;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.alsavo.yrjwash.R;

public class CloudCardMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CloudCardMainActivity target;

  /**
   * Kept only so unbind can detach the click listener; the typed field on the activity is cleared
   * separately.
   */
  private View rechargeButtonView;
  private View unbindTextView;
  private View bukaButtonView;
  private View addOthersTextView;
  private View bangkaButtonView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's current content.
   */
  public CloudCardMainActivity_ViewBinding(CloudCardMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CloudCardMainActivity_ViewBinding(final CloudCardMainActivity target, View source) {
    this.target = target;

    target.yunshuaka_recycleView = Utils.findRequiredViewAsType(source, R.id.yunshuaka_recycleView, "field 'yunshuaka_recycleView'", RecyclerView.class);
    // The description string is used only in the error raised when the id is missing or the view
    // has the wrong type.
    View view = Utils.findRequiredView(source, R.id.recharge_button, "field 'recharge_button' and method 'OnViewClicked'");
    target.recharge_button = Utils.castView(view, R.id.recharge_button, "field 'recharge_button'", Button.class);
    rechargeButtonView = view;
    // The debouncing listener drops further clicks until the main thread has processed the current
    // one, so a double tap produces one OnViewClicked call. The clicked view is passed through so
    // the shared handler receives the actual source.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.balance_text = Utils.findRequiredViewAsType(source, R.id.balance_text, "field 'balance_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unbind_text, "field 'unbind_text' and method 'OnViewClicked'");
    target.unbind_text = Utils.castView(view, R.id.unbind_text, "field 'unbind_text'", TextView.class);
    unbindTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // The field and the id differ here: the field banner is filled from the id card_banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.card_banner, "field 'banner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.buka_button, "field 'buka_button' and method 'OnViewClicked'");
    target.buka_button = Utils.castView(view, R.id.buka_button, "field 'buka_button'", Button.class);
    bukaButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.no_card_imageView = Utils.findRequiredViewAsType(source, R.id.no_card_imageView, "field 'no_card_imageView'", ImageView.class);
    target.recharge_layout = Utils.findRequiredViewAsType(source, R.id.recharge_layout, "field 'recharge_layout'", ConstraintLayout.class);
    target.banner_card_name = Utils.findRequiredViewAsType(source, R.id.banner_card_name, "field 'banner_card_name'", TextView.class);
    target.card_type_text = Utils.findRequiredViewAsType(source, R.id.card_type_text, "field 'card_type_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addOthers_text, "field 'addOthers_text' and method 'OnViewClicked'");
    target.addOthers_text = Utils.castView(view, R.id.addOthers_text, "field 'addOthers_text'", TextView.class);
    addOthersTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bangka_button, "field 'bangka_button' and method 'OnViewClicked'");
    target.bangka_button = Utils.castView(view, R.id.bangka_button, "field 'bangka_button'", Button.class);
    bangkaButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.card_main_info_text = Utils.findRequiredViewAsType(source, R.id.card_main_info_text, "field 'card_main_info_text'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads into a local first so the activity's fields can still be reached after this.target is
    // cleared.
    CloudCardMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yunshuaka_recycleView = null;
    target.recharge_button = null;
    target.balance_text = null;
    target.unbind_text = null;
    target.banner = null;
    target.buka_button = null;
    target.no_card_imageView = null;
    target.recharge_layout = null;
    target.banner_card_name = null;
    target.card_type_text = null;
    target.addOthers_text = null;
    target.bangka_button = null;
    target.smartRefreshLayout = null;
    target.card_main_info_text = null;

    // Removing the listeners drops the anonymous listeners' references back to the activity held
    // by these views.
    rechargeButtonView.setOnClickListener(null);
    rechargeButtonView = null;
    unbindTextView.setOnClickListener(null);
    unbindTextView = null;
    bukaButtonView.setOnClickListener(null);
    bukaButtonView = null;
    addOthersTextView.setOnClickListener(null);
    addOthersTextView = null;
    bangkaButtonView.setOnClickListener(null);
    bangkaButtonView = null;
  }
}
