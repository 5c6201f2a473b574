package com.alsavo.yrjwash.message;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;

/** The app's start for the message tests (log in, main screen, mine tab) and what the user does on the lists. */
final class MessageApp {
    static final String PASSWORD = "wash123456";

    private MessageApp() {
    }

    /** Logs in through the password screen and opens the mine tab once the home data is in. */
    static MainHome2Activity mineTab(AppDriver app, String phone) throws Exception {
        MainHome2Activity home = app.logIn(phone, PASSWORD);
        app.waitUntil("the home data", () -> home.getSharedPreferences("myUser", 0).contains("vcIsSg"));
        app.click(R.id.tab_my_layout);
        return home;
    }

    /** Scrolls the list to its end and drags its refresh layout up, as a user asks for the next page. */
    static void pullUp(AppDriver app, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.idle();
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 0, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, 0, 0));
        app.idle();
    }

    /** Whether the view draws the red unread dot in its top right corner (needs native graphics). */
    static boolean redDot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int r = Math.round(3.5f * view.getResources().getDisplayMetrics().density);
        return bitmap.getPixel(view.getWidth() - r, r) == Color.RED;
    }
}
