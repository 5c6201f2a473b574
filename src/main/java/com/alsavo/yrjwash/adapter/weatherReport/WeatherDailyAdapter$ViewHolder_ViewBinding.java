/*
 * Connects the three view fields of a WeatherDailyAdapter.ViewHolder to views found by ID in the
 * inflated row, and disconnects them on unbind. Binding happens once in the constructor, and
 * unbind may run only once after it.
 */
package com.alsavo.yrjwash.adapter.weatherReport;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class WeatherDailyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeatherDailyAdapter.ViewHolder target;

  @UiThread
  public WeatherDailyAdapter$ViewHolder_ViewBinding(WeatherDailyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the ID is absent or the view has another type, naming the quoted
    // field in the message.
    target.weekTextView = Utils.findRequiredViewAsType(source, R.id.weekTextView, "field 'weekTextView'", TextView.class);
    target.weatherImageView = Utils.findRequiredViewAsType(source, R.id.weatherImageView, "field 'weatherImageView'", ImageView.class);
    target.lowAndHighTempTextView = Utils.findRequiredViewAsType(source, R.id.lowAndHighTempTextView, "field 'lowAndHighTempTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WeatherDailyAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekTextView = null;
    target.weatherImageView = null;
    target.lowAndHighTempTextView = null;
  }
}
