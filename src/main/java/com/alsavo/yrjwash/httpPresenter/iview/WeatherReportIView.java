/*
 * Adds to BaseIView a callback for weather and temperature strings and an argumentless error
 * signal.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface WeatherReportIView extends BaseIView {
    void updataWeatherReport(String weather, String temperature);

    void errorWeatherReport();
}
