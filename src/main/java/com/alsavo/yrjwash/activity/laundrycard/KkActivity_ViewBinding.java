/*
 * Connects the views in KkActivity's layout to its fields and routes clicks on record_text,
 * kk_submit_button and card_scan_button to onViewClicked through debouncing listeners. The
 * constructor looks up each view under the given source view and fails with the given message when
 * a view is missing or has the wrong type. unbind clears the fields and listeners, and it can run
 * only once.
 */
package com.alsavo.yrjwash.activity.laundrycard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class KkActivity_ViewBinding implements Unbinder {
  private KkActivity target;

  /**
   * Holds the record_text view so unbind can detach its listener; the next two fields do the same
   * for kk_submit_button and card_scan_button.
   */
  private View view2131297809;

  private View view2131297321;

  private View view2131296524;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public KkActivity_ViewBinding(KkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KkActivity_ViewBinding(final KkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and castView checks the type; the view is kept
    // so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.record_text, "field 'record_text' and method 'onViewClicked'");
    target.record_text = Utils.castView(view, R.id.record_text, "field 'record_text'", TextView.class);
    view2131297809 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a burst of rapid
    // taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.card_state_text = Utils.findRequiredViewAsType(source, R.id.card_state_text, "field 'card_state_text'", TextView.class);
    target.card_title = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'card_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kk_submit_button, "field 'kk_submit_button' and method 'onViewClicked'");
    target.kk_submit_button = Utils.castView(view, R.id.kk_submit_button, "field 'kk_submit_button'", Button.class);
    view2131297321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardId_text = Utils.findRequiredViewAsType(source, R.id.cardId_text, "field 'cardId_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_scan_button, "field 'card_scan_button' and method 'onViewClicked'");
    target.card_scan_button = Utils.castView(view, R.id.card_scan_button, "field 'card_scan_button'", ImageView.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardInfo_layout = Utils.findRequiredViewAsType(source, R.id.cardInfo_layout, "field 'cardInfo_layout'", LinearLayout.class);
    target.school_text = Utils.findRequiredViewAsType(source, R.id.school_text, "field 'school_text'", TextView.class);
    target.name_text = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'name_text'", TextView.class);
    target.cardCode_text = Utils.findRequiredViewAsType(source, R.id.cardCode_text, "field 'cardCode_text'", TextView.class);
    target.left_cash_text = Utils.findRequiredViewAsType(source, R.id.left_cash_text, "field 'left_cash_text'", TextView.class);
    target.card_status_text = Utils.findRequiredViewAsType(source, R.id.card_status_text, "field 'card_status_text'", TextView.class);
    target.card_phone_text = Utils.findRequiredViewAsType(source, R.id.card_phone_text, "field 'card_phone_text'", TextView.class);
    target.class_text = Utils.findRequiredViewAsType(source, R.id.class_text, "field 'class_text'", TextView.class);
    target.yy_tips_text = Utils.findRequiredViewAsType(source, R.id.yy_tips_text, "field 'yy_tips_text'", TextView.class);
  }

  @Override
  public void unbind() {
    KkActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.record_text = null;
    target.card_state_text = null;
    target.card_title = null;
    target.kk_submit_button = null;
    target.cardId_text = null;
    target.card_scan_button = null;
    target.cardInfo_layout = null;
    target.school_text = null;
    target.name_text = null;
    target.cardCode_text = null;
    target.left_cash_text = null;
    target.card_status_text = null;
    target.card_phone_text = null;
    target.class_text = null;
    target.yy_tips_text = null;

    // Removing the listeners stops the kept views from calling back into the activity.
    view2131297809.setOnClickListener(null);
    view2131297809 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
  }
}
