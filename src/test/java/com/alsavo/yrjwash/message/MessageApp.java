/*
 * Shared steps for the message tests: a log-in that ends on the mine tab once the home data is in,
 * and a pixel test for the red unread dot.
 */
package com.alsavo.yrjwash.message;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;

/** The app's start for the message tests (log in, main screen, mine tab) and what the user does on the lists. */
final class MessageApp {
    /**
     * Every test account uses this password, and ChatTest also posts it straight to the server.
     */
    static final String PASSWORD = "wash123456";

    private MessageApp() {
    }

    /** Logs in through the password screen and opens the mine tab once the home data is in. */
    static MainHome2Activity mineTab(AppDriver app, String phone) throws Exception {
        MainHome2Activity home = app.logIn(phone, PASSWORD);
        // The vcIsSg key in the myUser preferences is awaited as the sign that home data has
        // arrived, before the tab is tapped.
        app.waitUntil("the home data", () -> home.getSharedPreferences("myUser", 0).contains("vcIsSg"));
        app.click(R.id.tab_my_layout);
        return home;
    }

    /** Whether the view draws the red unread dot in its top right corner (needs native graphics). */
    static boolean redDot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The dot is looked for 3.5 dp in from the top right corner, which is 7 px at density 2.
        // The view must already be laid out, because createBitmap throws for a zero width or
        // height.
        int r = Math.round(3.5f * view.getResources().getDisplayMetrics().density);
        return bitmap.getPixel(view.getWidth() - r, r) == Color.RED;
    }
}
