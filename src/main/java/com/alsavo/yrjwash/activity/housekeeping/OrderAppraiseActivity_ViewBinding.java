/*
 * Wires OrderAppraiseActivity's view fields to the layout and routes taps on jz_record_text to
 * OnViewClicked through a debouncing listener. The constructor looks up each required view under
 * the given root and fails if one is missing or of the wrong type. unbind reverses this by
 * clearing the fields and the click listener.
 */
package com.alsavo.yrjwash.activity.housekeeping;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class OrderAppraiseActivity_ViewBinding implements Unbinder {
  private OrderAppraiseActivity target;

  private View jzRecordTextView;

  public OrderAppraiseActivity_ViewBinding(OrderAppraiseActivity target) {
    // Given only an activity, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public OrderAppraiseActivity_ViewBinding(final OrderAppraiseActivity target, View source) {
    this.target = target;

    View view;
    target.appraise_stars1 = Utils.findRequiredViewAsType(source, R.id.appraise_stars1, "field 'appraise_stars1'", RatingBar.class);
    target.appraise_stars2 = Utils.findRequiredViewAsType(source, R.id.appraise_stars2, "field 'appraise_stars2'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.jz_record_text, "field 'jz_record_text' and method 'OnViewClicked'");
    target.jz_record_text = Utils.castView(view, R.id.jz_record_text, "field 'jz_record_text'", TextView.class);
    // The view is kept so that unbind can remove the click listener attached just below.
    jzRecordTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.pingjia_text = Utils.findRequiredViewAsType(source, R.id.pingjia_text, "field 'pingjia_text'", EditText.class);
  }

  @Override
  public void unbind() {
    OrderAppraiseActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appraise_stars1 = null;
    target.appraise_stars2 = null;
    target.jz_record_text = null;
    target.pingjia_text = null;

    jzRecordTextView.setOnClickListener(null);
    jzRecordTextView = null;
  }
}
