/*
 * Robolectric tests of how the earlier app starts and logs in. They cover the help pages on the
 * first start, skipped on later starts, and the log-in form's checks for empty fields. They also
 * cover the three tabs after log-in, the double back that leaves the app, and a wrong password.
 * Server traffic is checked by counting log lines, which proves that a refused form sent nothing.
 */
package com.alsavo.yrjwash.old;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.MainAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.appstart.AppStartAty;
import com.alsavo.yrjwash.helppage.HelpPageAty;
import com.alsavo.yrjwash.login.LoginAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OldStartTest extends OldAppTest {

    /** First start: help pages, 'go' on the last one; a later start goes straight to log-in, which refuses empty fields. */
    @Test
    public void firstStartShowsTheHelpPagesAndALaterStartGoesToLogIn() throws Exception {
        app.start(AppStartAty.class, new Intent(Intent.ACTION_MAIN));
        HelpPageAty help = app.followTo(HelpPageAty.class);
        View go = help.findViewById(R.id.go);
        // The go button stays hidden until the last help page; index 5 is that page, so after
        // setCurrentItem(5) and an idle the button must show.
        assertEquals(View.GONE, go.getVisibility());
        ((ViewPager) help.findViewById(R.id.help_page)).setCurrentItem(5);
        app.idle();
        assertEquals(View.VISIBLE, go.getVisibility());
        app.click(R.id.go);
        app.followTo(LoginAty.class);

        // Started again in the same test, after the help pages have been passed once, the app goes
        // straight to LoginAty.
        app.start(AppStartAty.class, new Intent(Intent.ACTION_MAIN));
        app.followTo(LoginAty.class);
        // Log-in requests logged so far; this count must not change while the form refuses missing
        // fields.
        int logIns = AppDriver.countInServerLog("RegisterLog/Login ");
        app.click(R.id.login_tv);
        assertEquals("请输入手机号", AppDriver.toast().get(0));
        app.type(R.id.login_account_ev, "13800000081");
        app.click(R.id.login_tv);
        assertEquals("请输入密码", AppDriver.toast().get(0));
        // A second of clock passes so that any request the clicks had sent would have reached the
        // log before it is counted again.
        app.pass(Duration.ofSeconds(1));
        assertEquals("nothing was sent", logIns, AppDriver.countInServerLog("RegisterLog/Login "));
    }

    /** Log-in reaches MainAty with its three tabs; back twice within 1.5 s leaves the app. */
    @Test
    public void logInReachesTheTabsAndBackTwiceLeaves() throws Exception {
        MainAty main = OldApp.logIn(app, "13800000081");
        app.waitUntil("the home tab's machine", () -> AppDriver.texts(main).contains("滨江大学"));
        app.click(R.id.mine_rb);
        app.waitUntil("the mine tab", () -> AppDriver.texts(main).contains("老用户甲"));
        app.click(R.id.shop_rb);
        app.waitUntil("the shop tab's amounts", () -> AppDriver.texts(main).contains("￥48.00"));

        // The first back only warns with a toast and keeps MainAty open; the second comes with no
        // time passed, well within 1.5 s, and finishes it.
        main.onBackPressed();
        assertEquals("再按一次返回桌面", AppDriver.toast().get(0));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** A wrong password: the server's message is shown and the screen stays. */
    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        LoginAty login = app.start(LoginAty.class, new Intent());
        app.type(R.id.login_account_ev, "13800000081");
        app.type(R.id.login_pwd_ev, "wrong-password");
        app.click(R.id.login_tv);
        app.waitUntil("the server's answer", () -> AppDriver.toast().contains("密码错误"));
        // The server's password message shows as a toast, and LoginAty stays open rather than
        // moving on.
        assertFalse(login.isFinishing());
    }
}
