package com.alsavo.yrjwash.wash;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.wallet.MainPaswLoginActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Shared steps of the home and washing tests: the seed users' log-in, a machine's QR picture, finding a text. */
final class Wash {
    /** The password of the seed users 138000000 91..96 of data.json. */
    static final String PASSWORD = "wash9pass";

    private Wash() {
    }

    /** Logs in by password through the app's log-in screen and lands on the main screen. */
    static MainHome2Activity signIn(AppDriver app, String phone) throws Exception {
        app.start(MainPaswLoginActivity.class, new Intent());
        app.click(R.id.check_agree);
        app.type(R.id.userPhone_edit, phone);
        app.type(R.id.pasw_edit, PASSWORD);
        app.click(R.id.tv_login_btn);
        return app.followTo(MainHome2Activity.class);
    }

    /** The QR code a machine carries: its scan address ending in its number. */
    static Bitmap qr(String number) throws Exception {
        BitMatrix m = new QRCodeWriter().encode("https://www.washapp.example/scan?number=" + number, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bmp = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                bmp.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bmp;
    }

    /** The server's rows of a table whose field has the value, as the server holds them now. */
    static List<JsonObject> serverRows(String table, String field, String value) throws Exception {
        Request request = new Request.Builder().url("http://www.washapp.example/stubserver/state").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonArray(table)) {
                JsonElement v = e.getAsJsonObject().get(field);
                if (v != null && v.getAsString().equals(value)) {
                    rows.add(e.getAsJsonObject());
                }
            }
            return rows;
        }
    }

    /** A field of the server's user with that phone. */
    static String serverUser(String phone, String field) throws Exception {
        return serverRows("users", "account", phone).get(0).get(field).getAsString();
    }

    /**
     * The device knows where it is: a GPS fix, and the city its geocoder names for it (the geocoder needs
     * {@link CityGeocoder} in the test's shadows).
     */
    static void locateAt(double lng, double lat, String city) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLongitude(lng);
        fix.setLatitude(lat);
        fix.setTime(System.currentTimeMillis());
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        org.robolectric.Shadows.shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        CityGeocoder.city = city;
    }

    /** The device's geocoder: every position is in the city locateAt named. */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class CityGeocoder {
        static String city = "";

        @org.robolectric.annotation.Implementation
        protected static boolean isPresent() {
            return true;
        }

        @org.robolectric.annotation.Implementation
        protected List<android.location.Address> getFromLocation(double latitude, double longitude, int maxResults) {
            android.location.Address address = new android.location.Address(java.util.Locale.CHINA);
            address.setLocality(city);
            return java.util.Collections.singletonList(address);
        }
    }

    /** The user scrolls the list to its end and drags further up: the refresh layout loads more. */
    static void pullUp(AppDriver app, ViewGroup refreshLayout, android.support.v7.widget.RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.pass(java.time.Duration.ofMillis(100));
        long t = android.os.SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f;
        float y = refreshLayout.getHeight() * 0.8f;
        refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i,
                    android.view.MotionEvent.ACTION_MOVE, x, y - 40 * i, 0));
        }
        refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, x, y - 400, 0));
        app.idle();
    }

    /** The row of a list (its direct child) that shows the text; a tap on it is a tap on that row. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + AppDriver.texts(list));
    }

    /** The shown view under root whose text is the given one, or null. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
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
