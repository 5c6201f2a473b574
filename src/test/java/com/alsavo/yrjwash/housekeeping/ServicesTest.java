/*
 * Browses the housekeeping services. It goes from the service list to a service page with its
 * content picture and its reviews tab. It also checks MainCFragment, hosted in a bare
 * FragmentActivity, and the message for an unknown service id. The last test goes from the list to
 * the member's 'my' page with its masked phone, then to the help page. Waits rest on screen texts
 * and on the server log.
 */
package com.alsavo.yrjwash.housekeeping;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.fragment.MainCFragment;
import com.alsavo.yrjwash.activity.housekeeping.JzActivity;
import com.alsavo.yrjwash.activity.housekeeping.JzHelpActivity;
import com.alsavo.yrjwash.activity.housekeeping.JzMyActivity;
import com.alsavo.yrjwash.activity.housekeeping.JzServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /** The service list (JzActivity, started as the orders' "book" button starts it) -> a service -> its reviews. */
    @Test
    public void browsesTheServicesAndAServiceWithItsReviews() throws Exception {
        AppDriver app = new AppDriver();
        app.logIn("13800000151", "house151");
        JzActivity services = app.start(JzActivity.class, new Intent());
        app.waitUntil("the services", () -> AppDriver.texts(services).containsAll(Arrays.asList("日常保洁", "家电清洗")));
        ListView list = services.findViewById(R.id.jz_ListView);
        // Taps the first row, the service with id 1, whose page shows the texts checked next.
        list.performItemClick(list.getChildAt(0), 0, 0);
        JzServiceActivity service = app.followTo(JzServiceActivity.class);
        app.waitUntil("the service", () -> AppDriver.texts(service).containsAll(Arrays.asList("赠送除螨一次", "99.00", "月成交36笔")));
        // The content picture is proven loaded by its GET in the server log, not by the image
        // view.
        app.waitUntil("its content picture", () -> AppDriver.countInServerLog("GET service.example/Api/upload/hk/content_1.png") > 0);
        app.click(R.id.pingjia_tab_linner);
        app.waitUntil("its reviews", () -> AppDriver.texts(service).contains("阿姨很细心，厨房擦得很干净"));
    }

    /** MainCFragment, the same list as a tab (no screen of the current version hosts it): a row opens the service. */
    @Test
    public void theServicesTabListsTheServicesToo() throws Exception {
        AppDriver app = new AppDriver();
        // A bare FragmentActivity serves as host because, per the test's own note, no screen hosts
        // the fragment.
        FragmentActivity host = app.start(FragmentActivity.class, new Intent());
        // commitNow attaches the fragment at once, so its ListView can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainCFragment()).commitNow();
        ListView list = host.findViewById(R.id.jz_ListView);
        app.waitUntil("the services", () -> AppDriver.rows(list).containsAll(Arrays.asList("日常保洁", "家电清洗")));
        // Position 1 with no view: the started intent must carry id 2.
        list.performItemClick(null, 1, 0);
        assertEquals(2, shadowOf(host).getNextStartedActivity().getIntExtra("id", 0));
    }

    /** A service the server does not have: its message is shown. */
    @Test
    public void anUnknownServiceShowsTheServersMessage() throws Exception {
        AppDriver app = new AppDriver();
        // No login is needed for an unknown id; the server's message comes back as a toast.
        app.start(JzServiceActivity.class, new Intent().putExtra("id", 99));
        app.waitUntil("the refusal", () -> AppDriver.toast().contains("该服务不存在"));
    }

    /** The service list's 服务记录 -> the 'my' page (the member's masked phone) -> help. */
    @Test
    public void theMyPageShowsTheMemberAndOpensTheHelp() throws Exception {
        AppDriver app = new AppDriver();
        app.logIn("13800000152", "house152");
        app.start(JzActivity.class, new Intent());
        app.click(R.id.jz_record_text);
        JzMyActivity my = app.followTo(JzMyActivity.class);
        // The phone shows its first three and last four digits with the rest masked. The full text
        // list is the failure message.
        assertTrue(AppDriver.texts(my).toString(), AppDriver.texts(my).contains("138****0152"));
        app.click(R.id.jzMy_layout_2);
        JzHelpActivity help = app.followTo(JzHelpActivity.class);
        assertTrue(AppDriver.texts(help).size() > 1);
    }
}
