/*
 * Static helpers for the wallet tests. signIn logs in through AppDriver with the password that
 * belongs to the given user. tapRow clicks a RecyclerView row or a view inside it, then calls idle
 * so that the click's effects run before the caller asserts.
 */
package com.alsavo.yrjwash.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;

/** What the wallet tests share: a log-in through the app, a tap on a list row, a pull up to load more. */
final class WalletApp {
    /** The wallet's own users in the server's data file (password log-in). */
    static final String MONEY = "13812000001", DEPOSIT_PAID = "13812000002", RAIN = "13812000003";

    private WalletApp() {
    }

    /** Logs in by password through the app and lands on the main screen. */
    static MainHome2Activity signIn(AppDriver app, String phone) throws Exception {
        // Only DEPOSIT_PAID uses the second password; every other phone, listed here or not, gets
        // wallet1234.
        return app.logIn(phone, phone.equals(DEPOSIT_PAID) ? "wallet5678" : "wallet1234");
    }

    /** Taps the row at the position (or the view of that id inside it). */
    static void tapRow(AppDriver app, RecyclerView list, int position, int innerId) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // wait until the row exists. An innerId of 0 means the row itself is tapped.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (innerId == 0 ? row : row.findViewById(innerId)).performClick();
        app.idle();
    }
}
