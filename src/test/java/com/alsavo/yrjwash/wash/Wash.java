/*
 * Shared helpers for the wash and web tests. They sign a seed user in, read one field of a server
 * user row, fake the device location and the city its geocoder reports, and find views by their
 * exact shown text. CityGeocoder is a Robolectric shadow for Geocoder; locateAt sets its static
 * city, so the two work together only when a test lists the shadow in its config. row and withText
 * walk the view tree depth first and skip hidden subtrees.
 */
package com.alsavo.yrjwash.wash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;

import java.util.List;

/** Shared steps of the home and washing tests: the seed users' log-in, reading the server's users, finding a text. */
final class Wash {
    /** The password of the seed users 138000000 91..96 of data.json. */
    static final String PASSWORD = "wash9pass";

    private Wash() {
    }

    /** Logs in by password through the app's log-in screen and lands on the main screen. */
    static MainHome2Activity signIn(AppDriver app, String phone) throws Exception {
        // The same password serves every seed user, so only the phone varies between tests.
        return app.logIn(phone, PASSWORD);
    }

    /** A field of the server's user with that phone. */
    static String serverUser(String phone, String field) throws Exception {
        // Takes the first user row with that account, which throws when there is none, and reads
        // the field as a string.
        return AppDriver.serverRows("users", "account", phone).get(0).get(field).getAsString();
    }

    /**
     * The device knows where it is: a GPS fix, and the city its geocoder names for it (the geocoder needs
     * {@link CityGeocoder} in the test's shadows).
     */
    static void locateAt(double lng, double lat, String city) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Both location permissions are granted so the app may read the last known fix.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLongitude(lng);
        fix.setLatitude(lat);
        // The fix is stamped with the current time.
        fix.setTime(System.currentTimeMillis());
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        org.robolectric.Shadows.shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        // The city is a static field shared by every CityGeocoder call, and it keeps its value
        // until locateAt is called again.
        CityGeocoder.city = city;
    }

    /** The device's geocoder: every position is in the city locateAt named. */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class CityGeocoder {
        static String city = "";

        @org.robolectric.annotation.Implementation
        protected static boolean isPresent() {
            // Reports that a geocoder exists, so code that checks for one goes on to call
            // getFromLocation.
            return true;
        }

        @org.robolectric.annotation.Implementation
        protected List<android.location.Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Every query returns one address whose only set field is the locality, whatever the
            // coordinates or maxResults.
            android.location.Address address = new android.location.Address(java.util.Locale.CHINA);
            address.setLocality(city);
            return java.util.Collections.singletonList(address);
        }
    }

    /** The row of a list (its direct child) that shows the text; a tap on it is a tap on that row. */
    static View row(ViewGroup list, String text) {
        // Only direct children count as rows; withText searches inside each, so the text may sit
        // deep in the row's layout.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        // The failure lists the list's texts to show what was on screen.
        throw new AssertionError("no row shows " + text + " in " + AppDriver.texts(list));
    }

    /** The shown view under root whose text is the given one, or null. */
    static View withText(View root, String text) {
        // Only views that are VISIBLE are searched, so text under an invisible or gone parent
        // never matches.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is on the whole text: 标准洗 does not match 标准洗 西8-4号洗衣机.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The search is depth first in child order, and the first match wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
