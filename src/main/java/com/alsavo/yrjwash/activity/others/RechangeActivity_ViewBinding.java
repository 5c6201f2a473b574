/*
 * Wires a RechangeActivity's view fields to the views in its layout, and later clears them. The
 * constructor looks up each view by id under a root view, casts it to the field's type and stores
 * it on the activity. It also attaches a debounced click listener that sends taps on tv_go_pay to
 * onViewClicked. unbind undoes this once: it nulls every field and detaches the listener, and a
 * second call throws.
 */
package com.alsavo.yrjwash.activity.others;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.view.ThreePayView;

public class RechangeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private RechangeActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View tvGopayView;

  /**
   * Uses the window's decor view as the root, so every id below is searched across the whole
   * activity window.
   */
  public RechangeActivity_ViewBinding(RechangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechangeActivity_ViewBinding(final RechangeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type, so the
    // layout must contain every id below; the quoted text names the field in that failure.
    target.middle_handle_layout = Utils.findRequiredViewAsType(source, R.id.middle_handle_layout, "field 'middle_handle_layout'", ConstraintLayout.class);
    target.rechangeAmountRecyclerView = Utils.findRequiredViewAsType(source, R.id.rechangeAmountRecyclerView, "field 'rechangeAmountRecyclerView'", RecyclerView.class);
    target.giveAwayRecyclerView = Utils.findRequiredViewAsType(source, R.id.giveAwayRecyclerView, "field 'giveAwayRecyclerView'", RecyclerView.class);
    target.rechangeThreePayView = Utils.findRequiredViewAsType(source, R.id.rechangeThreePayView, "field 'rechangeThreePayView'", ThreePayView.class);
    target.giveAwayTextView = Utils.findRequiredViewAsType(source, R.id.giveAwayTextView, "field 'giveAwayTextView'", TextView.class);
    // Looked up untyped first because the same view feeds both the tvGopay field and the click
    // handler.
    View view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGopay' and method 'onViewClicked'");
    target.tvGopay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGopay'", TextView.class);
    tvGopayView = view;
    // The debouncing listener ignores clicks that follow one just handled, so a quick double tap
    // on the pay view calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cardId_text = Utils.findRequiredViewAsType(source, R.id.cardId_text, "field 'cardId_text'", TextView.class);
    target.card_scan_button = Utils.findRequiredViewAsType(source, R.id.card_scan_button, "field 'card_scan_button'", ImageView.class);
    target.balancePay = Utils.findRequiredViewAsType(source, R.id.RadioButtonBalancePay, "field 'balancePay'", RadioButton.class);
    target.title_back_tv = Utils.findRequiredViewAsType(source, R.id.title_back_tv, "field 'title_back_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the activity's fields can still be reached
    // below.
    RechangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.middle_handle_layout = null;
    target.rechangeAmountRecyclerView = null;
    target.giveAwayRecyclerView = null;
    target.rechangeThreePayView = null;
    target.giveAwayTextView = null;
    target.tvGopay = null;
    target.cardId_text = null;
    target.card_scan_button = null;
    target.balancePay = null;
    target.title_back_tv = null;

    // Detaching the listener drops the anonymous class's hold on target, which would otherwise
    // keep the activity reachable from the view.
    tvGopayView.setOnClickListener(null);
    tvGopayView = null;
  }
}
