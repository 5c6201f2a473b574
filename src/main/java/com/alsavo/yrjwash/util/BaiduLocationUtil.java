/*
 * getCity replaces any pending request with a new LocationClient and starts it. start posts one
 * Runnable to the main looper. When that Runnable runs, it picks the newest last-known fix across
 * all providers, turns it into a city name and calls the callback once. The started flag is shared
 * by start, stop and the Runnable: it blocks a second post and keeps a stopped request silent.
 * mLocationClient is static, so requests from every instance of this class replace each other.
 */
package com.alsavo.yrjwash.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 定位: tells the caller the city and coordinates of the device. The Baidu location SDK is not in
 * the build, so the position is the newest last known fix of Android's LocationManager and the city
 * is found from it with Android's Geocoder.
 * <p>
 * As with the SDK, the answer comes once and later, on the main thread, through the static
 * {@link #mLocationClient}; stop() on that client drops an answer not yet given. Without a fix
 * (none known, or no location permission) the callback gets an empty city and 0, 0.
 */
public class BaiduLocationUtil {

    private static final String TAG = "BaiduLocationUtil";

    /**
     * The client of the newest request; a new request stops the one before it.
     */
    public static LocationClient mLocationClient;

    public interface BaiduLocationCallback {
        /**
         * @param city city name, empty when it could not be found
         * @param lon  longitude
         * @param lat  latitude
         */
        void city(String city, double lon, double lat);
    }

    /**
     * The application context keeps the queued Runnable from holding the calling screen. Stopping
     * the old client first means its callback is never called if it has not run yet.
     */
    public void getCity(BaiduLocationCallback callback, Context context) {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(context.getApplicationContext(), callback);
        mLocationClient.start();
    }

    /**
     * One location request.
     */
    public static class LocationClient {
        private final Context context;
        private final BaiduLocationCallback callback;
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * True from start until the Runnable runs or stop is called. The Runnable clears it before
         * working, so each start gives at most one callback.
         */
        private boolean started;

        private final Runnable locate = new Runnable() {
            @Override
            public void run() {
                // A second guard beside removeCallbacks: a cleared flag means the request was
                // stopped, so no answer is given.
                if (!started) {
                    return;
                }
                started = false;
                Location location = lastKnownLocation(context);
                if (location == null) {
                    Log.e(TAG, "no location known");
                    callback.city("", 0, 0);
                    return;
                }
                callback.city(cityOf(context, location), location.getLongitude(), location.getLatitude());
            }
        };

        LocationClient(Context context, BaiduLocationCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        public void start() {
            if (started) {
                return;
            }
            started = true;
            // Posting, rather than calling directly, makes the answer always arrive after start
            // has returned, even when start is called on the main thread.
            handler.post(locate);
        }

        public void stop() {
            started = false;
            // removeCallbacks drops the Runnable if it is still queued. Once it has run, stop only
            // clears the flag.
            handler.removeCallbacks(locate);
        }

        public boolean isStarted() {
            return started;
        }
    }

    /**
     * The newest fix any provider already holds; null when there is none or the permission is
     * missing.
     */
    static Location lastKnownLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        // getAllProviders lists every known provider. A provider with no fix gives null and is
        // skipped, and one the app may not read throws and is logged, so the loop always finishes.
        for (String provider : locationManager.getAllProviders()) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                // The newest fix by time wins: a ten-minute-old GPS fix loses to a network fix
                // from one minute ago, whatever their accuracy.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                Log.e(TAG, "lastKnownLocation " + provider + ": " + e);
            }
        }
        return best;
    }

    /**
     * The city of a position, or "" when the Geocoder has none.
     */
    static String cityOf(Context context, Location location) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return "";
            }
            Address address = addresses.get(0);
            // Municipalities have no separate locality, their name is the admin area.
            if (!TextUtils.isEmpty(address.getLocality())) {
                return address.getLocality();
            }
            if (!TextUtils.isEmpty(address.getSubAdminArea())) {
                return address.getSubAdminArea();
            }
            return address.getAdminArea() == null ? "" : address.getAdminArea();
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "cityOf: " + e);
            return "";
        }
    }
}
