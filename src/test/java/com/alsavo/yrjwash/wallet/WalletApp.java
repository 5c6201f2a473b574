package com.alsavo.yrjwash.wallet;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.wallet.MainPaswLoginActivity;

/** What the wallet tests share: a log-in through the app, a tap on a list row, a pull up to load more. */
final class WalletApp {
    /** The wallet's own users in the server's data file (password log-in). */
    static final String MONEY = "13812000001", DEPOSIT_PAID = "13812000002", RAIN = "13812000003";

    private WalletApp() {
    }

    /** Logs in by password through the app and lands on the main screen. */
    static MainHome2Activity signIn(AppDriver app, String phone, String password) throws Exception {
        app.start(MainPaswLoginActivity.class, new Intent());
        app.click(R.id.check_agree);
        app.type(R.id.userPhone_edit, phone);
        app.type(R.id.pasw_edit, password);
        app.click(R.id.tv_login_btn);
        return app.followTo(MainHome2Activity.class);
    }

    static MainHome2Activity signIn(AppDriver app, String phone) throws Exception {
        return signIn(app, phone, phone.equals(DEPOSIT_PAID) ? "wallet5678" : "wallet1234");
    }

    /** Taps the row at the position (or the view of that id inside it). */
    static void tapRow(AppDriver app, RecyclerView list, int position, int innerId) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (innerId == 0 ? row : row.findViewById(innerId)).performClick();
        app.idle();
    }

    /** Scrolls the list to its end and drags its refresh layout up by a finger, as a user asks for the next page. */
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
}
