/*
 * Tests of the points screens: the details list with paging and its earned/spent switch, the tasks
 * page, the points total with its links, and the older points centre. next reads Robolectric's
 * record of the activity a screen asked to start without running it, so link checks compare only
 * class names and extras. followTo is used where the test goes on to work on the opened screen.
 */
package com.alsavo.yrjwash.points;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.integral.IntegralCenterActivity;
import com.alsavo.yrjwash.activity.integral.IntegralDetailActivity;
import com.alsavo.yrjwash.activity.integral.MyIntegralActivity;
import com.alsavo.yrjwash.activity.integral.MyIntegralDetailActivity;
import com.alsavo.yrjwash.activity.integral.MyIntegralTaskActivity;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.others.AllH5Activity;
import com.alsavo.yrjwash.activity.others.RechangeActivity;
import com.alsavo.yrjwash.activity.others.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPointsTest {

    /** Mine tab -> points details: earned points page by page until the server has no more, then the spent ones. */
    @Test
    public void detailsFromTheMineTabPageUntilTheLastAndSwitchToSpent() throws Exception {
        AppDriver app = new AppDriver();
        Steps.logIn(app, Steps.POINTS_USER);
        app.click(R.id.tab_my_layout);
        // The total on the mine tab is awaited before opening the details.
        app.waitUntil("the user's points", () -> AppDriver.texts(app.current()).contains("86 积分"));
        app.click(R.id.jf_detail_text);
        MyIntegralDetailActivity details = app.followTo(MyIntegralDetailActivity.class);
        RecyclerView list = details.findViewById(R.id.recyclerView);
        View refresh = details.findViewById(R.id.smartRefreshLayout);
        app.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        // Each row yields three texts, title, time and amount, as the spent list below shows, so
        // index 0 is the newest row's title and index 2 its amount.
        List<String> first = AppDriver.texts(list);
        assertEquals("the newest first", "洗衣奖励", first.get(0));
        assertEquals("+10", first.get(2));

        app.pullUp((ViewGroup) refresh, list);
        // 12 = the first page's 10 plus 2 on the second page.
        app.waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);
        // The last row is scrolled into view so its texts are read.
        list.scrollToPosition(11);
        app.idle();
        List<String> end = AppDriver.texts(list);
        // The second-to-last text is the last row's time, since its amount comes last.
        assertEquals("the oldest last", "2024-03-01 09:10:00", end.get(end.size() - 2));
        app.pullUp((ViewGroup) refresh, list);
        // A third pull finds no more data and the list says so in a toast.
        app.waitUntil("the end of the list", () -> AppDriver.toast().contains("没有更多了"));
        int asked = AppDriver.countInServerLog("Event/integralDetail ");
        app.pullUp((ViewGroup) refresh, list);
        // settle lets any pending work finish before the request count is compared.
        AppDriver.settle();
        assertEquals("no request after the last page", asked, AppDriver.countInServerLog("Event/integralDetail "));

        // Switches the list to spent points.
        app.click(R.id.llPay);
        app.waitUntil("the spent points", () -> list.getAdapter().getItemCount() == 2);
        // Two rows of three texts: title, time and amount.
        assertEquals(java.util.Arrays.asList("积分兑换洗衣券", "2024-03-14 18:00:00", "-4", "积分兑换洗衣券", "2024-03-13 18:00:00", "-10"),
                AppDriver.texts(list));
    }

    /** Mine tab -> points tasks: today's points and the listed tasks, each opening its target. */
    @Test
    public void tasksFromTheMineTabOpenTheirTargets() throws Exception {
        AppDriver app = new AppDriver();
        Steps.logIn(app, Steps.POINTS_USER);
        app.click(R.id.tab_my_layout);
        app.click(R.id.jf_mission_text);
        MyIntegralTaskActivity tasks = app.followTo(MyIntegralTaskActivity.class);
        app.waitUntil("the tasks", () -> AppDriver.texts(tasks).contains("今日已获得0积分"));
        // All three task rows must be visible before their buttons are tapped.
        for (int row : new int[]{R.id.tvGoWashLayout, R.id.tvGoRechargeLayout, R.id.tvGoInviteLayout}) {
            assertEquals(View.VISIBLE, tasks.findViewById(row).getVisibility());
        }
        app.click(R.id.tvGoWash);
        assertEquals(MainHome2Activity.class.getName(), next(tasks).getComponent().getClassName());
        app.click(R.id.tvGoRecharge);
        assertEquals(RechangeActivity.class.getName(), next(tasks).getComponent().getClassName());
        app.click(R.id.tvGoInvite);
        // The invite page's address is passed as the url extra; Steps.read fetches it so the
        // page's content is checked too.
        Intent invite = next(tasks);
        assertEquals(AllH5Activity.class.getName(), invite.getComponent().getClassName());
        assertEquals("https://www.laundry-app.example/h5/invite/mop/MTQwMQ==", invite.getStringExtra("url"));
        assertTrue(Steps.read(invite.getStringExtra("url")).contains("积分同学 邀请你"));
    }

    /** My points (opened by the wallet, the collect card and the red-packet rain, without extras): total and links. */
    @Test
    public void myPointsShowsTheTotalAndOpensDetailsTasksAndRules() throws Exception {
        AppDriver app = new AppDriver();
        Steps.logIn(app, Steps.POINTS_USER);
        // An empty intent, matching the callers named above.
        MyIntegralActivity mine = app.start(MyIntegralActivity.class, new Intent());
        app.waitUntil("the total", () -> AppDriver.texts(mine).contains("86"));
        assertEquals("the points mall is closed", View.GONE, mine.findViewById(R.id.llShopping).getVisibility());
        app.click(R.id.llDetails);
        assertEquals(MyIntegralDetailActivity.class.getName(), next(mine).getComponent().getClassName());
        app.click(R.id.llMyTask);
        assertEquals(MyIntegralTaskActivity.class.getName(), next(mine).getComponent().getClassName());
        app.click(R.id.title_fun_tv);
        WebActivity rules = app.followTo(WebActivity.class);
        WebView page = rules.findViewById(R.id.article_web_view);
        // The rules arrive through loadDataWithBaseURL, so the wait is for a recorded call of that
        // kind.
        app.waitUntil("the rules", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("每日签到可得5积分"));
    }

    /** The older points centre (started by nothing now; callers passed the points as "Integral") and its history. */
    @Test
    public void pointsCentreListsBothKindsOfEntries() throws Exception {
        AppDriver app = new AppDriver();
        Steps.logIn(app, Steps.POINTS_USER);
        // The total shown comes from the Integral extra.
        IntegralCenterActivity centre = app.start(IntegralCenterActivity.class, new Intent().putExtra("Integral", "86"));
        assertTrue(AppDriver.texts(centre).contains("86"));
        app.click(R.id.integralDetailTextView);
        IntegralDetailActivity detail = app.followTo(IntegralDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.RecyclerView);
        app.waitUntil("the history", () -> list.getAdapter().getItemCount() == 10);
        List<String> rows = AppDriver.texts(list);
        // The newest entry, a spent one, comes first.
        assertEquals(java.util.Arrays.asList("积分兑换洗衣券", "2024-03-14 18:00:00", "-4"), rows.subList(0, 3));
        // Index 8 is the third row's amount, an earned entry, so both kinds appear in one list.
        assertEquals("+10", rows.get(8));
    }

    private static Intent next(android.app.Activity activity) {
        // Each call removes the record it returns, so it gives the activity started since the
        // previous call.
        return shadowOf(activity).getNextStartedActivity();
    }
}
