/*
 * Binds the view fields of ShopDetailActivity to views looked up by id under one root view, and
 * sends clicks on four of them to the activity's OnViewClicked. The constructor does every lookup
 * and listener assignment in one pass. It keeps the four clickable views in its own fields so that
 * unbind can detach their listeners later. unbind reverses the constructor by nulling every bound
 * field on the activity. A second call to unbind fails instead of repeating the work.
 */
package com.alsavo.yrjwash.activity.shop;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

/**
 * Each bound field on the activity is written here, so a field renamed or retyped there must
 * change here too; the id and description strings must stay in step with it.
 */
public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; set to null by unbind, which also marks the bindings as
   * cleared.
   */
  private ShopDetailActivity target;

  /**
   * This and the next three fields keep the views that got click listeners, so unbind can remove
   * those listeners without looking the views up again.
   */
  private View view2131296867;

  private View view2131298005;

  private View view2131296376;

  private View view2131296841;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window; the content view must already be set when this runs.
   */
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception carrying this description when the id is absent,
    // and castView fails if the view is not a ConstraintLayout, so a layout change shows up here
    // at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.head_add_detail_layout, "field 'head_add_detail_layout' and method 'OnViewClicked'");
    target.head_add_detail_layout = Utils.castView(view, R.id.head_add_detail_layout, "field 'head_add_detail_layout'", ConstraintLayout.class);
    view2131296867 = view;
    // The debouncing listener drops a click that comes in right after an accepted one, so a quick
    // double tap reaches OnViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.address_three = Utils.findRequiredViewAsType(source, R.id.address_three, "field 'address_three'", ImageView.class);
    // Field names need not match layout ids: getCoupon_text is bound to textView5, and likewise
    // textViewTitle, textViewNowPrice and textViewOldPrice to textView1 to textView3 below.
    target.getCoupon_text = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'getCoupon_text'", TextView.class);
    target.has_coupon_layout = Utils.findRequiredViewAsType(source, R.id.has_coupon_layout, "field 'has_coupon_layout'", ConstraintLayout.class);
    target.get_coupon_layout = Utils.findRequiredViewAsType(source, R.id.get_coupon_layout, "field 'get_coupon_layout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.appraise_recycleView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_buy_button, "field 'submit_buy_button' and method 'OnViewClicked'");
    target.submit_buy_button = Utils.castView(view, R.id.submit_buy_button, "field 'submit_buy_button'", Button.class);
    view2131298005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.add_show_phone_text = Utils.findRequiredViewAsType(source, R.id.add_show_phone_text, "field 'add_show_phone_text'", TextView.class);
    target.name_address_text = Utils.findRequiredViewAsType(source, R.id.name_address_text, "field 'name_address_text'", TextView.class);
    target.add_show_info_text = Utils.findRequiredViewAsType(source, R.id.add_show_info_text, "field 'add_show_info_text'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textViewTitle'", TextView.class);
    target.textViewNowPrice = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textViewNowPrice'", TextView.class);
    target.textViewOldPrice = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textViewOldPrice'", TextView.class);
    target.content_image = Utils.findRequiredViewAsType(source, R.id.content_image, "field 'content_image'", ImageView.class);
    target.top_imageView = Utils.findRequiredViewAsType(source, R.id.top_imageView, "field 'top_imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.adv_text, "field 'adv_text' and method 'OnViewClicked'");
    target.adv_text = Utils.castView(view, R.id.adv_text, "field 'adv_text'", TextView.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goto_appraise_layout, "field 'goto_appraise_layout' and method 'OnViewClicked'");
    target.goto_appraise_layout = Utils.castView(view, R.id.goto_appraise_layout, "field 'goto_appraise_layout'", LinearLayout.class);
    view2131296841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Reads and clears target before anything else, so a repeated call hits the null check and
   * throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_add_detail_layout = null;
    target.address_three = null;
    target.getCoupon_text = null;
    target.has_coupon_layout = null;
    target.get_coupon_layout = null;
    target.recyclerView = null;
    target.submit_buy_button = null;
    target.add_show_phone_text = null;
    target.name_address_text = null;
    target.add_show_info_text = null;
    target.textViewTitle = null;
    target.textViewNowPrice = null;
    target.textViewOldPrice = null;
    target.content_image = null;
    target.top_imageView = null;
    target.adv_text = null;
    target.textView6 = null;
    target.goto_appraise_layout = null;

    // Clearing each listener drops the anonymous listener, which holds the activity as target, so
    // the views no longer keep the activity reachable after unbind.
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131298005.setOnClickListener(null);
    view2131298005 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
  }
}
