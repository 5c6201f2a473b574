/*
 * Butter Knife view binding for the day list holder: it looks up the two day text views in the
 * inflated item, failing if either id is missing, and unbind nulls them so the holder lets go of
 * the views.
 */
package com.alsavo.yrjwash.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class JzDayAdpter$DayViewHolder_ViewBinding implements Unbinder {
  private JzDayAdpter.DayViewHolder target;

  @UiThread
  public JzDayAdpter$DayViewHolder_ViewBinding(JzDayAdpter.DayViewHolder target, View source) {
    this.target = target;

    target.day_one_text = Utils.findRequiredViewAsType(source, R.id.day_one_text, "field 'day_one_text'", TextView.class);
    target.day_two_text = Utils.findRequiredViewAsType(source, R.id.day_two_text, "field 'day_two_text'", TextView.class);
  }

  @Override
  public void unbind() {
    JzDayAdpter.DayViewHolder target = this.target;
    // Unbinding a second time throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.day_one_text = null;
    target.day_two_text = null;
  }
}
