/*
 * Log-in steps shared by the mine tests, which all use one seed password. mineTab waits for the
 * home data before it switches to the mine tab.
 */
package com.alsavo.yrjwash.mine;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;

/** The app's start for the mine tests: password log-in of a seed user, main screen, mine tab. */
final class SignedIn {
    static final String PASSWORD = "wash123456";

    private SignedIn() {
    }

    /** Logs in through the app's password screen and lands on the main screen. */
    static MainHome2Activity logIn(AppDriver app, String phone) throws Exception {
        return app.logIn(phone, PASSWORD);
    }

    /** Logs in and opens the mine tab once it shows the member centre. */
    static MainHome2Activity mineTab(AppDriver app, String phone) throws Exception {
        MainHome2Activity home = logIn(app, phone);
        // The home screen's data counts as loaded once the myUser preferences hold the vcIsSg key,
        // and the tab is clicked only after that.
        app.waitUntil("the home data", () -> home.getSharedPreferences("myUser", 0).contains("vcIsSg"));
        app.click(R.id.tab_my_layout);
        return home;
    }
}
