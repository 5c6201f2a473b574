package com.alsavo.yrjwash.mine;

import android.content.Intent;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.wallet.MainPaswLoginActivity;

/** The app's start for the mine tests: password log-in of a seed user, main screen, mine tab. */
final class SignedIn {
    static final String PASSWORD = "wash123456";

    private SignedIn() {
    }

    /** Logs in through the app's password screen and lands on the main screen. */
    static MainHome2Activity logIn(AppDriver app, String phone) throws Exception {
        app.start(MainPaswLoginActivity.class, new Intent());
        app.click(R.id.check_agree);
        app.type(R.id.userPhone_edit, phone);
        app.type(R.id.pasw_edit, PASSWORD);
        app.click(R.id.tv_login_btn);
        return app.followTo(MainHome2Activity.class);
    }

    /** Logs in and opens the mine tab once it shows the member centre. */
    static MainHome2Activity mineTab(AppDriver app, String phone) throws Exception {
        MainHome2Activity home = logIn(app, phone);
        app.waitUntil("the home data", () -> home.getSharedPreferences("myUser", 0).contains("vcIsSg"));
        app.click(R.id.tab_my_layout);
        return home;
    }
}
