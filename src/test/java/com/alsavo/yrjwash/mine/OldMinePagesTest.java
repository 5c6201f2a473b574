/*
 * Drives two member-centre screens that the current main screen no longer opens: MainMyActivity,
 * and the mine page of HomeActivity. Each test logs in a seed user, checks the member data the
 * screen shows, and then checks which screen each entry starts. The opens helper clicks an entry
 * and takes the next intent Robolectric recorded for the screen. It compares that intent's
 * component class with the expected class. Each test builds its own AppDriver, so no state carries
 * over between tests.
 */
package com.alsavo.yrjwash.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.activitycenter.ActivityListActivity;
import com.alsavo.yrjwash.activity.housekeeping.OrderListActivity;
import com.alsavo.yrjwash.activity.integral.MyIntegralActivity;
import com.alsavo.yrjwash.activity.integral.PersonalSignActivity;
import com.alsavo.yrjwash.activity.mainhome.MemberInfoActivity;
import com.alsavo.yrjwash.activity.message.UserMessageListActivity;
import com.alsavo.yrjwash.activity.setting.AboutUsActivity;
import com.alsavo.yrjwash.activity.setting.ContactUsActivity;
import com.alsavo.yrjwash.activity.setting.FeedbackActivity;
import com.alsavo.yrjwash.activity.setting.HelpCenterActivity;
import com.alsavo.yrjwash.activity.setting.UserSettingsActivity;
import com.alsavo.yrjwash.activity.unuse.HomeActivity;
import com.alsavo.yrjwash.activity.wallet.MainMyActivity;
import com.alsavo.yrjwash.activity.wallet.MyWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The earlier "mine" pages, which nothing in the current version opens: started as Android starts them. */
@RunWith(RobolectricTestRunner.class)
public class OldMinePagesTest {

    /**
     * Uses the resource entry name of the clicked id as the assertion message, so a failure names
     * the entry. getNextStartedActivity consumes the recorded intent, so each call sees only the
     * screen its own click started. A missing intent fails assertNotNull before getComponent is
     * reached. Afterwards, one second passes on the driver clock before the caller clicks again.
     */
    private static void opens(AppDriver app, Activity screen, int id, Class<?> type) {
        app.click(id);
        Intent started = shadowOf(screen).getNextStartedActivity();
        String name = screen.getResources().getResourceEntryName(id);
        assertNotNull(name + " opens a screen", started);
        assertEquals(name, type.getName(), started.getComponent().getClassName());
        app.pass(Duration.ofSeconds(1));
    }

    @Test
    public void mainMyActivityShowsTheMemberCentreAndOpensItsEntries() throws Exception {
        AppDriver app = new AppDriver();
        // The log-in comes before start, so the screen reads this seed user's member data.
        SignedIn.logIn(app, "13811000001");
        MainMyActivity my = app.start(MainMyActivity.class, new Intent());
        TextView name = my.findViewById(R.id.nickname_tv);
        // The nickname arrives asynchronously, so the test waits for it before reading the other
        // fields. The phone is expected masked, with only its first three and last four digits
        // kept.
        app.waitUntil("the member centre", () -> "米同学".equals(name.getText().toString()));
        assertEquals("138****0001", ((TextView) my.findViewById(R.id.phone_tv)).getText().toString());
        assertEquals("12.00 元", ((TextView) my.findViewById(R.id.balance_tv)).getText().toString());
        assertEquals("30 积分", ((TextView) my.findViewById(R.id.integral_tv)).getText().toString());
        assertEquals("签到", ((TextView) my.findViewById(R.id.personal_sign_tv)).getText().toString());

        opens(app, my, R.id.my_head_layout, MemberInfoActivity.class);
        opens(app, my, R.id.my_order_layout, OrderListActivity.class);
        opens(app, my, R.id.my_wallet_layout, MyWalletActivity.class);
        opens(app, my, R.id.my_integral_layout, MyIntegralActivity.class);
        opens(app, my, R.id.my_service_layout, ContactUsActivity.class);
        opens(app, my, R.id.personal_sign_tv, PersonalSignActivity.class);
        // Settings is followed to rather than checked with opens, because the version check then
        // runs on the settings screen and only its toast is checked.
        app.click(R.id.my_shtting_img_bt);
        app.followTo(UserSettingsActivity.class);
        app.click(R.id.setting_update_layout);
        app.waitUntil("the version check", () -> AppDriver.toast().contains("已是最新版本"));
    }

    @Test
    public void minePageOfTheEarlierHomeShowsTheMemberCentreAndOpensItsEntries() throws Exception {
        AppDriver app = new AppDriver();
        SignedIn.logIn(app, "13811000001");
        HomeActivity home = app.start(HomeActivity.class, new Intent());
        ((RadioButton) home.findViewById(R.id.minePageRadioButton)).setChecked(true);
        app.idle();
        app.waitUntil("the member centre", () -> AppDriver.texts(home).contains("米同学"));
        assertTrue(AppDriver.texts(home).contains("138****0001"));
        // The unread dot must be visible, so this seed user is expected to have unread messages.
        assertEquals("the unread dot", View.VISIBLE, home.findViewById(R.id.have_news_tv).getVisibility());

        opens(app, home, R.id.base_info_lin_layout, MemberInfoActivity.class);
        opens(app, home, R.id.news_fra_layout, UserMessageListActivity.class);
        opens(app, home, R.id.setting_iv, UserSettingsActivity.class);
        RecyclerView list = home.findViewById(R.id.RecyclerViewMine);
        // Pairs of a row label and the screen that row must start, in list order.
        Object[][] rows = {{"我的钱包", MyWalletActivity.class}, {"我的订单", OrderListActivity.class},
                {"活动中心", ActivityListActivity.class}, {"联系客服", ContactUsActivity.class}, {"意见反馈", FeedbackActivity.class},
                {"帮助中心", HelpCenterActivity.class}, {"关于我们", AboutUsActivity.class}};
        for (int i = 0; i < rows.length; i++) {
            // The loop treats the labelled rows as starting at adapter position 1. Scrolling there
            // first matters because a RecyclerView only has child views for laid-out positions.
            list.scrollToPosition(i + 1);
            app.idle();
            View row = null;
            // Searches only the attached children and stops at the first one whose texts include
            // the label.
            for (int c = 0; c < list.getChildCount() && row == null; c++) {
                if (AppDriver.texts(list.getChildAt(c)).contains((String) rows[i][0])) row = list.getChildAt(c);
            }
            assertNotNull((String) rows[i][0], row);
            row.performClick();
            // Each row's intent is consumed right after its click, so the next iteration only sees
            // its own.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals((String) rows[i][0], ((Class<?>) rows[i][1]).getName(), started.getComponent().getClassName());
        }
    }
}
