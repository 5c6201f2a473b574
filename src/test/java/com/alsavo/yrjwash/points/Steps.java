package com.alsavo.yrjwash.points;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.wallet.MainPaswLoginActivity;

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
        app.start(MainPaswLoginActivity.class, new Intent());
        app.click(R.id.check_agree);
        app.type(R.id.userPhone_edit, phone);
        app.type(R.id.pasw_edit, "jifen1401");
        app.click(R.id.tv_login_btn);
        MainHome2Activity main = app.followTo(MainHome2Activity.class);
        // the home page has loaded the user's data (the mine tab reads what it stored)
        SharedPreferences stored = main.getSharedPreferences("myUser", Context.MODE_PRIVATE);
        app.waitUntil("the home page", () -> stored.contains("vcIsSg"));
        return main;
    }

    /** Scrolls the list to its end and drags the refresh layout up, as a user asks for the next page. */
    static void pullUp(AppDriver app, View refreshLayout, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.idle();
        float x = refreshLayout.getWidth() / 2f;
        float y = refreshLayout.getHeight() * 0.8f;
        long t = SystemClock.uptimeMillis();
        float[] ys = {y, y - 100, y - 400, y - 800};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, x, ys[i], 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
        app.idle();
    }

    /** The text of a page of the server, as a WebView loads it. */
    static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
