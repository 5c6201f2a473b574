/*
 * Tests the signed-in home screen under Robolectric through AppDriver. A seed user signs in, and
 * the test waits for the machine, goods and banner lists to fill. It then switches the machine
 * type by tapping rows of the title list and finally taps the shop entry. Every check on loaded
 * content is preceded by a waitUntil on the rendered texts, so the exact assertions run only after
 * the data has arrived.
 */
package com.alsavo.yrjwash.wash;

import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The home page lists the user's machines of the chosen type, the banners and the goods. */
    @Test
    public void homePageShowsTheUsersMachinesByTypeBannersAndGoods() throws Exception {
        AppDriver app = new AppDriver();
        MainHome2Activity home = Wash.signIn(app, "13800000091");
        RecyclerView machines = home.findViewById(R.id.machine_recycleView);
        // Waiting for one washer's text first means the asserts below read a filled list, not an
        // empty adapter.
        app.waitUntil("the washers", () -> AppDriver.texts(machines).contains("东3-2号洗衣机"));
        List<String> washers = AppDriver.texts(machines);
        // The list's texts are the failure message, so a mismatch shows what the list actually
        // held.
        assertTrue(washers.toString(), washers.contains("东3-1号洗衣机") && washers.contains("使用中 剩余00:20"));
        assertFalse(washers.contains("东3-烘干机"));
        app.waitUntil("the goods", () -> AppDriver.texts(home.findViewById(R.id.shop_recycleView)).contains("洗衣凝珠 52颗"));
        ViewGroup banner = home.findViewById(R.id.banner_adv);
        app.waitUntil("the banners", () -> banner.getChildCount() > 0);
        // The banner's first child is cast to a ViewPager, and its adapter must hold exactly two
        // pages.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        Wash.row(home.findViewById(R.id.titleRecycleView), "烘干机").performClick();
        app.waitUntil("the dryers", () -> AppDriver.texts(machines).contains("东3-烘干机"));
        // The whole list is compared as text, so any extra row or leftover washer fails the check.
        assertEquals("[东3-烘干机, 空闲, 南方大学, 空闲]", AppDriver.texts(machines).toString());
        Wash.row(home.findViewById(R.id.titleRecycleView), "洗鞋机").performClick();
        app.waitUntil("the shoe machines", () -> AppDriver.texts(machines).contains("东3-洗鞋机"));
        assertFalse(AppDriver.texts(machines).contains("东3-烘干机"));

        app.click(R.id.goto_shopMain_layout);
        // settle is called so the click's effects are applied before the tab colour is read.
        AppDriver.settle();
        assertEquals("the goods tab is highlighted", home.getResources().getColor(R.color.blue13),
                ((TextView) home.findViewById(R.id.tab_shop_layout).findViewById(R.id.textView2)).getCurrentTextColor());
    }
}
