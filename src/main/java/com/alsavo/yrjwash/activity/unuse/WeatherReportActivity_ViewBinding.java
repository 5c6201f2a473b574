/*
 * Connects `WeatherReportActivity`'s root layout and recycler view fields to the views with those
 * ids under a root view, and clears them on `unbind`. The one-argument constructor searches the
 * window's decor view, so it needs the content view to be set already.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class WeatherReportActivity_ViewBinding implements Unbinder {
  private WeatherReportActivity target;

  @UiThread
  public WeatherReportActivity_ViewBinding(WeatherReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherReportActivity_ViewBinding(WeatherReportActivity target, View source) {
    this.target = target;

    // A required lookup: a missing id, or a view that is not a `ConstraintLayout` or
    // `RecyclerView`, fails here instead of leaving the field null.
    target.weatherReportLayout = Utils.findRequiredViewAsType(source, R.id.weatherReportLayout, "field 'weatherReportLayout'", ConstraintLayout.class);
    target.weatherReportRecyclerView = Utils.findRequiredViewAsType(source, R.id.weatherReportRecyclerView, "field 'weatherReportRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherReportActivity target = this.target;
    // Nulling `target` before clearing the fields turns a second `unbind` call into an
    // `IllegalStateException`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weatherReportLayout = null;
    target.weatherReportRecyclerView = null;
  }
}
