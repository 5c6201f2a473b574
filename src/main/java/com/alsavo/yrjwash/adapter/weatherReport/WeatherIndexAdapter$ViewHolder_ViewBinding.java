/*
 * Looks up the name-and-value and detail text views of a weather index row by id, stores them in
 * the holder's fields, and nulls them again on unbind.
 */
package com.alsavo.yrjwash.adapter.weatherReport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class WeatherIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeatherIndexAdapter.ViewHolder target;

  public WeatherIndexAdapter$ViewHolder_ViewBinding(WeatherIndexAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if either view is not found or is not a TextView.
    target.inameAndIvalueTextView = Utils.findRequiredViewAsType(source, R.id.inameAndIvalueTextView, "field 'inameAndIvalueTextView'", TextView.class);
    target.detailTextView = Utils.findRequiredViewAsType(source, R.id.detailTextView, "field 'detailTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WeatherIndexAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inameAndIvalueTextView = null;
    target.detailTextView = null;
  }
}
