/*
 * Exercises the home screen's shop tab and the authorisation page against seed members 1601 and
 * 1602. The tab's list is read through Shop.rows, which binds every adapter position, so checks
 * also see rows that are off the screen. Whether the Taobao package is installed is controlled
 * through Robolectric's shadow package manager. The authorisation page is checked through the
 * shadow of the system WebView inside the wrapped one, and through the server's request log.
 */
package com.alsavo.yrjwash.shop;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.tencent.smtt.sdk.WebView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.shop.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsTabTest {

    /** The goods tab lists the picks, finds goods by a keyword page by page, and opens a good in Taobao. */
    @Test
    public void listsSearchesPagesAndOpensAGood() throws Exception {
        AppDriver app = new AppDriver();
        MainHome2Activity home = app.logIn("13800001601", "shop1601");
        app.click(R.id.tab_shop_layout);
        RecyclerView goods = home.findViewById(R.id.recyclerView_tb);
        app.waitUntil("the picks", () -> Shop.rows(goods).contains("衣物除菌液 1L"));
        // Each pick adds five texts in order: name, label, price, old price and coupon amount. The
        // whole string therefore pins both picks and their order.
        assertEquals("[洗衣凝珠 52颗, Price, 29.9, 39.90, 10元, 衣物除菌液 1L, Price, 24.9, 29.90, 5元]", Shop.rows(goods).toString());

        app.type(R.id.search_edit, "吃货福利");
        app.click(R.id.buy_search);
        app.waitUntil("the first page", () -> Shop.rows(goods).contains("坚果礼盒 750g"));
        // A keyword search replaces the picks. Four rows make the first page, and the pull-up adds
        // the one remaining row, for five.
        assertEquals(4, goods.getAdapter().getItemCount());
        app.pullUp(home.findViewById(R.id.smartRefreshLayout), goods);
        app.waitUntil("the second page", () -> Shop.rows(goods).contains("螺蛳粉 5袋"));
        assertEquals(5, goods.getAdapter().getItemCount());

        app.click(Shop.row(goods, "芒果干 500g"));
        // While the Taobao package is absent, the tap only shows a toast and starts nothing.
        assertEquals("请安装淘宝app", AppDriver.toast().get(0));
        assertNull(shadowOf(home).getNextStartedActivity());
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // Installing a package with that name through the shadow package manager is enough to send
        // the same tap down the other branch, which starts a view intent.
        shadowOf(RuntimeEnvironment.application.getPackageManager()).installPackage(taobao);
        app.click(Shop.row(goods, "芒果干 500g"));
        assertEquals("taobao://item.taobao.com/item.htm?id=1005", shadowOf(home).getNextStartedActivity().getDataString());
    }

    /** A blank keyword is refused; a keyword that finds nothing says so; the authorisation page waits for Taobao. */
    @Test
    public void aBlankOrFruitlessSearchAndAnUnauthorisedMember() throws Exception {
        AppDriver app = new AppDriver();
        MainHome2Activity home = app.logIn("13800001601", "shop1601");
        app.click(R.id.tab_shop_layout);
        RecyclerView goods = home.findViewById(R.id.recyclerView_tb);
        app.waitUntil("the picks", () -> goods.getAdapter().getItemCount() == 2);
        // Two spaces are refused just like an empty keyword.
        app.type(R.id.search_edit, "  ");
        app.click(R.id.buy_search);
        assertEquals("请输入搜索关键字", AppDriver.toast().get(0));
        app.type(R.id.search_edit, "帐篷");
        app.click(R.id.buy_search);
        View none = home.findViewById(R.id.no_shopGoods_text);
        // A search with no results shows the empty-state text and empties the list, instead of
        // keeping the picks.
        app.waitUntil("no goods", () -> none.getVisibility() == View.VISIBLE);
        assertEquals(0, goods.getAdapter().getItemCount());

        // Counts the server's answers to this member's authorisation polls that report the member
        // as not authorised. The braces are escaped and .* spans the rest of the logged line, so
        // the text is a pattern.
        String polls = "Tbk/isAuthorization \\{m_id=1601\\} -> 200 .*未授权";
        int before = AppDriver.countInServerLog(polls);
        // The page is built with its own controller instead of app.start, so the test can pause,
        // stop and destroy it at the end.
        ActivityController<WebActivity> screen = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("sharedUrl", "https://uland.taobao.com/coupon/edetail?id=1005")).setup();
        WebActivity page = screen.get();
        assertEquals("https://container.api.taobao.com/container?appkey=YOUR_APP_KEY&m_id=1601",
                shadowOf((android.webkit.WebView) ((WebView) page.findViewById(R.id.webView)).getView()).getLastLoadedUrl());
        // Three more polls than before show that the page keeps asking while the member is
        // unauthorised, yet it neither finishes nor starts anything.
        app.waitUntil("a few polls", () -> AppDriver.countInServerLog(polls) >= before + 3);
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
        screen.pause().stop().destroy(); // the user leaves the page: it stops asking
    }

    /** For a member whose Taobao account is authorised, the page opens the good's coupon in Taobao and closes. */
    @Test
    public void theAuthorisationPageOpensTheGoodOnceAuthorised() throws Exception {
        AppDriver app = new AppDriver();
        app.logIn("13800001602", "shop1602");
        WebActivity page = app.start(WebActivity.class, new Intent().putExtra("sharedUrl", "https://uland.taobao.com/coupon/edetail?id=1005"));
        app.waitUntil("the page closing", page::isFinishing);
        Intent shop = shadowOf(page).getNextStartedActivity();
        // For an authorised member, the coupon link opens with the member's relation id appended
        // and the page closes itself, with no further input.
        assertEquals("taobao:https://uland.taobao.com/coupon/edetail?id=1005&relation_id=2718281828", shop.getDataString());
    }
}
