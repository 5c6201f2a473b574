/*
 * Wires the seven view fields of WeatherHeadAdapter.ViewHolder, including the nested hourly
 * RecyclerView, to views in the header layout by ID. unbind releases them so the holder keeps no
 * view references afterward. Binding happens once in the constructor, and unbind is allowed only
 * once.
 */
package com.alsavo.yrjwash.adapter.weatherReport;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class WeatherHeadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeatherHeadAdapter.ViewHolder target;

  @UiThread
  public WeatherHeadAdapter$ViewHolder_ViewBinding(WeatherHeadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its ID is missing or the view cannot be cast, naming the field in the
    // message. The fields are independent, so their order does not matter.
    target.tempTextView = Utils.findRequiredViewAsType(source, R.id.tempTextView, "field 'tempTextView'", TextView.class);
    target.cityTextView = Utils.findRequiredViewAsType(source, R.id.cityTextView, "field 'cityTextView'", TextView.class);
    target.weatherTextView = Utils.findRequiredViewAsType(source, R.id.weatherTextView, "field 'weatherTextView'", TextView.class);
    target.qualityTextView = Utils.findRequiredViewAsType(source, R.id.qualityTextView, "field 'qualityTextView'", TextView.class);
    target.weekTextView = Utils.findRequiredViewAsType(source, R.id.weekTextView, "field 'weekTextView'", TextView.class);
    target.lowAndHighTempTextView = Utils.findRequiredViewAsType(source, R.id.lowAndHighTempTextView, "field 'lowAndHighTempTextView'", TextView.class);
    target.hourlyRecyclerView = Utils.findRequiredViewAsType(source, R.id.hourlyRecyclerView, "field 'hourlyRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WeatherHeadAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the header views, including the hourly
    // list.
    target.tempTextView = null;
    target.cityTextView = null;
    target.weatherTextView = null;
    target.qualityTextView = null;
    target.weekTextView = null;
    target.lowAndHighTempTextView = null;
    target.hourlyRecyclerView = null;
  }
}
