/*
 * Connects the activity's annotated fields to views in its layout and routes the customer-service
 * button's clicks to OnViewClicked; ButterKnife.bind(activity) creates it. The constructor looks
 * up each id with a required lookup, so the layout must contain every id listed here with the
 * matching view class. It keeps the target and the one clicked view so that unbind can clear them.
 * unbind may run only once, and afterwards the activity's bound fields are null.
 */
package com.alsavo.yrjwash.activity.housekeeping;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class JzOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private JzOrderDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener installed below.
   */
  private View orderContractButtonView;

  public JzOrderDetailActivity_ViewBinding(JzOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public JzOrderDetailActivity_ViewBinding(final JzOrderDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent or the view has a different class.
    target.jz_detail_img_1 = Utils.findRequiredViewAsType(source, R.id.jz_detail_img_1, "field 'jz_detail_img_1'", ImageView.class);
    target.jz_detail_img_2 = Utils.findRequiredViewAsType(source, R.id.jz_detail_img_2, "field 'jz_detail_img_2'", ImageView.class);
    target.jz_detail_img_3 = Utils.findRequiredViewAsType(source, R.id.jz_detail_img_3, "field 'jz_detail_img_3'", ImageView.class);
    target.jz_detail_img_4 = Utils.findRequiredViewAsType(source, R.id.jz_detail_img_4, "field 'jz_detail_img_4'", ImageView.class);
    target.jz_detail_img_5 = Utils.findRequiredViewAsType(source, R.id.jz_detail_img_5, "field 'jz_detail_img_5'", ImageView.class);
    target.jz_detail_img_6 = Utils.findRequiredViewAsType(source, R.id.jz_detail_img_6, "field 'jz_detail_img_6'", ImageView.class);
    target.jz_detail_text_2 = Utils.findRequiredViewAsType(source, R.id.jz_detail_text_2, "field 'jz_detail_text_2'", TextView.class);
    target.jz_detail_text_3 = Utils.findRequiredViewAsType(source, R.id.jz_detail_text_3, "field 'jz_detail_text_3'", TextView.class);
    target.jz_detail_text_4 = Utils.findRequiredViewAsType(source, R.id.jz_detail_text_4, "field 'jz_detail_text_4'", TextView.class);
    target.jz_detail_text_5 = Utils.findRequiredViewAsType(source, R.id.jz_detail_text_5, "field 'jz_detail_text_5'", TextView.class);
    target.jz_detail_text_6 = Utils.findRequiredViewAsType(source, R.id.jz_detail_text_6, "field 'jz_detail_text_6'", TextView.class);
    target.jz_detail_text_7 = Utils.findRequiredViewAsType(source, R.id.jz_detail_text_7, "field 'jz_detail_text_7'", TextView.class);
    target.jz_detail_text_8 = Utils.findRequiredViewAsType(source, R.id.jz_detail_text_8, "field 'jz_detail_text_8'", TextView.class);
    target.jz_detail_text_9 = Utils.findRequiredViewAsType(source, R.id.jz_detail_text_9, "field 'jz_detail_text_9'", TextView.class);
    target.jz_detail_text_10 = Utils.findRequiredViewAsType(source, R.id.jz_detail_text_10, "field 'jz_detail_text_10'", TextView.class);
    target.jz_detail_text_11 = Utils.findRequiredViewAsType(source, R.id.jz_detail_text_11, "field 'jz_detail_text_11'", TextView.class);
    target.jz_detail_text_12 = Utils.findRequiredViewAsType(source, R.id.jz_detail_text_12, "field 'jz_detail_text_12'", TextView.class);
    target.order_detail_type_text = Utils.findRequiredViewAsType(source, R.id.order_detail_type_text, "field 'order_detail_type_text'", TextView.class);
    target.order_detail_phone_text = Utils.findRequiredViewAsType(source, R.id.order_detail_phone_text, "field 'order_detail_phone_text'", TextView.class);
    target.order_detail_add_text = Utils.findRequiredViewAsType(source, R.id.order_detail_add_text, "field 'order_detail_add_text'", TextView.class);
    target.order_detail_other_text = Utils.findRequiredViewAsType(source, R.id.order_detail_other_text, "field 'order_detail_other_text'", TextView.class);
    target.order_detail_state_text = Utils.findRequiredViewAsType(source, R.id.order_detail_state_text, "field 'order_detail_state_text'", TextView.class);
    target.order_detail_contract_men = Utils.findRequiredViewAsType(source, R.id.order_detail_contract_men, "field 'order_detail_contract_men'", TextView.class);
    target.order_detail_ordersn = Utils.findRequiredViewAsType(source, R.id.order_detail_ordersn, "field 'order_detail_ordersn'", TextView.class);
    target.order_detail_chooseType = Utils.findRequiredViewAsType(source, R.id.order_detail_chooseType, "field 'order_detail_chooseType'", TextView.class);
    target.order_detail_appraise_button = Utils.findRequiredViewAsType(source, R.id.order_detail_appraise_button, "field 'order_detail_appraise_button'", Button.class);
    // Found and cast in two steps so the same View both fills the field and carries the listener.
    // The description names both the field and the method, because a missing view breaks both.
    View view;
    view = Utils.findRequiredView(source, R.id.order_detail_contract_button, "field 'order_detail_contract_button' and method 'OnViewClicked'");
    target.order_detail_contract_button = Utils.castView(view, R.id.order_detail_contract_button, "field 'order_detail_contract_button'", Button.class);
    orderContractButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks after the previous one. Two taps handled in the same main-thread pass therefore call
    // OnViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, whose id OnViewClicked switches on.
        target.OnViewClicked(p0);
      }
    });
    target.order_detail_pricetext = Utils.findRequiredViewAsType(source, R.id.order_detail_pricetext, "field 'order_detail_pricetext'", TextView.class);
    target.order_detail_pricetext1 = Utils.findRequiredViewAsType(source, R.id.order_detail_pricetext1, "field 'order_detail_pricetext1'", TextView.class);
  }

  @Override
  public void unbind() {
    JzOrderDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above catches any repeat call.
    this.target = null;

    // After this the activity's bound fields are null, so code running after unbind must not touch
    // them.
    target.jz_detail_img_1 = null;
    target.jz_detail_img_2 = null;
    target.jz_detail_img_3 = null;
    target.jz_detail_img_4 = null;
    target.jz_detail_img_5 = null;
    target.jz_detail_img_6 = null;
    target.jz_detail_text_2 = null;
    target.jz_detail_text_3 = null;
    target.jz_detail_text_4 = null;
    target.jz_detail_text_5 = null;
    target.jz_detail_text_6 = null;
    target.jz_detail_text_7 = null;
    target.jz_detail_text_8 = null;
    target.jz_detail_text_9 = null;
    target.jz_detail_text_10 = null;
    target.jz_detail_text_11 = null;
    target.jz_detail_text_12 = null;
    target.order_detail_type_text = null;
    target.order_detail_phone_text = null;
    target.order_detail_add_text = null;
    target.order_detail_other_text = null;
    target.order_detail_state_text = null;
    target.order_detail_contract_men = null;
    target.order_detail_ordersn = null;
    target.order_detail_chooseType = null;
    target.order_detail_appraise_button = null;
    target.order_detail_contract_button = null;
    target.order_detail_pricetext = null;
    target.order_detail_pricetext1 = null;

    // The anonymous listener captures target, so removing it stops the button from holding a
    // reference to the activity.
    orderContractButtonView.setOnClickListener(null);
    orderContractButtonView = null;
  }
}
