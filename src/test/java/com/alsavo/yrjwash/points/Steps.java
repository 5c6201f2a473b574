/*
 * Shared helpers for the points tests. logIn signs in and waits until the home page has stored the
 * user's data. read returns a server page as a UTF-8 string.
 */
package com.alsavo.yrjwash.points;

import android.content.Context;
import android.content.SharedPreferences;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What the points tests share: a password log-in as a user does, a pull up at the end of a list, a page read. */
final class Steps {
    /** The seed users of this part (data.json): 1401 has a points history, 1402 has never signed in. */
    static final String POINTS_USER = "13800001401";
    static final String SIGN_USER = "13800001402";

    private Steps() {
    }

    static MainHome2Activity logIn(AppDriver app, String phone) throws Exception {
        MainHome2Activity main = app.logIn(phone, "jifen1401");
        // the home page has loaded the user's data (the mine tab reads what it stored)
        SharedPreferences stored = main.getSharedPreferences("myUser", Context.MODE_PRIVATE);
        // The wait is on a stored key rather than on a view, so screens that read this store are
        // started only after the key has been written.
        app.waitUntil("the home page", () -> stored.contains("vcIsSg"));
        return main;
    }

    /** The text of a page of the server, as a WebView loads it. */
    static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies in 4096-byte chunks until read reports no more bytes, then decodes the whole
            // body at once, so multi-byte characters split across chunks stay whole.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
