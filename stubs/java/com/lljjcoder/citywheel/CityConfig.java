// Stand-in for the lljjcoder citypicker (com.lljjcoder.citywheel.CityConfig): the settings of a CityPickerView;
// the app uses the defaults (three wheels: province, city, district, starting at the first of each).
package com.lljjcoder.citywheel;

public class CityConfig {

    private CityConfig() {
    }

    public static class Builder {

        public Builder() {
        }

        /**
         * The Builder has no setters and build returns an empty config in this stub. The library's
         * CityConfig carries the picker's settings.
         */
        public CityConfig build() {
            return new CityConfig();
        }
    }
}
