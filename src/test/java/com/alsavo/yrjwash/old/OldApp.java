/*
 * Helpers that the earlier app's tests use to drive screens through AppDriver. logIn starts
 * LoginAty, types the account and the shared seed password, and follows to MainAty; the other
 * helpers then act on whatever app.current() shows. tapRow and pullUp reach into list views,
 * including the inner ListView that a pull-to-refresh wrapper holds as its second child. newCode
 * and lastCode read SMS codes out of the server log, so a test can type a code it never saw on
 * screen.
 */
package com.alsavo.yrjwash.old;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.MainAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.login.LoginAty;

import java.time.Duration;

/** What the earlier app's tests share: a seed user's log-in through LoginAty, list taps and pulls. */
final class OldApp {
    /** The password of the seed users 13800000081..86. */
    static final String PASSWORD = "old123456";

    private OldApp() {
    }

    static MainAty logIn(AppDriver app, String phone) throws Exception {
        app.start(LoginAty.class, new Intent());
        app.type(R.id.login_account_ev, phone);
        // Both fields are filled before the click, because the click on login_tv is what submits
        // them.
        app.type(R.id.login_pwd_ev, PASSWORD);
        app.click(R.id.login_tv);
        return app.followTo(MainAty.class);
    }

    /** Taps the row at position of a list or grid of the current screen. */
    static void tapRow(AppDriver app, int id, int position) {
        View view = app.current().findViewById(id);
        // A pull-to-refresh wrapper is not an AdapterView itself, so its list is taken as the
        // child at index 1. The position is passed as both position and id with no row view, so
        // the item click listener gets a null view.
        AdapterView<?> list = view instanceof AdapterView ? (AdapterView<?>) view : (ListView) ((ViewGroup) view).getChildAt(1);
        list.performItemClick(null, position, position);
        app.idle();
    }

    /** The SMS code the server last sent to the phone, waiting for a new one after before. */
    static String newCode(AppDriver app, String phone, String before) throws Exception {
        // Group 1 of the pattern is the digits of the code; lastCode below uses the same text.
        String pattern = "SMS to " + phone + ": verification code (\\d+)";
        app.waitUntil("an SMS code to " + phone, () -> {
            String code = AppDriver.fromServerLog(pattern);
            // A code equal to before was already logged before the request, so the wait ends only
            // when a different code appears; with before null, any logged code ends it.
            return code != null && !code.equals(before);
        });
        return AppDriver.fromServerLog(pattern);
    }

    static String lastCode(String phone) throws Exception {
        return AppDriver.fromServerLog("SMS to " + phone + ": verification code (\\d+)");
    }

    /** Pulls a PullToRefreshListView up at its end (the next page), as a finger does. */
    static void pullUp(AppDriver app, int id) {
        ViewGroup view = app.current().findViewById(id);
        ListView list = (ListView) view.getChildAt(1);
        // Selecting the last row first puts the list at its end, where an upward drag asks for the
        // next page; the 100 ms pass lets that scroll settle before the touch.
        list.setSelection(list.getCount() - 1);
        app.pass(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        // The touch lands on the horizontal middle of the view, and never below x 1, so a view
        // that is still 0 wide gets a touch inside it.
        float x = Math.max(1, view.getWidth() / 2f);
        // The finger goes down at y 400, moves to y 100 after 50 ms and lifts at y 50 after 100
        // ms: a 350-pixel upward drag, fed to the wrapper as one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 50, 0));
        app.idle();
    }
}
