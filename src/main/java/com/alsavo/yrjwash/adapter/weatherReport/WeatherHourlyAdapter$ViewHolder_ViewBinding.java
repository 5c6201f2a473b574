/*
 * Looks up the time, icon and temperature views of an hourly weather row by id, stores them in the
 * holder's fields, and nulls them again on unbind.
 */
package com.alsavo.yrjwash.adapter.weatherReport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class WeatherHourlyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeatherHourlyAdapter.ViewHolder target;

  public WeatherHourlyAdapter$ViewHolder_ViewBinding(WeatherHourlyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view is not of the given type; the quoted
    // field name is used in that error message.
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.imgpathImageView = Utils.findRequiredViewAsType(source, R.id.imgpathImageView, "field 'imgpathImageView'", ImageView.class);
    target.tempTextView = Utils.findRequiredViewAsType(source, R.id.tempTextView, "field 'tempTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WeatherHourlyAdapter.ViewHolder target = this.target;
    // A second unbind fails at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTextView = null;
    target.imgpathImageView = null;
    target.tempTextView = null;
  }
}
