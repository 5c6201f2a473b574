/*
 * Covers the wallet's coupon list, its use as a picker for a payment, and the coupon page of the
 * main screen's pager, all for the seed user WalletApp.MONEY. Pages hold ten coupons, so the list
 * fills in two pages, and a third pull-up reaches the end of the server's data. Rows are tapped
 * through WalletApp.tapRow, and pages are checked through adapter counts and shown texts.
 */
package com.alsavo.yrjwash.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.fragment.CouponFragment;
import com.alsavo.yrjwash.activity.integral.InvalidTicketActivity;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.wallet.CouponListActivity;
import com.alsavo.yrjwash.activity.wallet.MyWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupons of user 13812000001: 12 usable (two pages), one used and one expired. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * Walks from the wallet's coupon entry to the list, pages it to its end, then follows the last
     * row's link to the used and expired coupons.
     */
    @Test
    public void theCouponListPagesAndLeadsToTheExpiredOnes() throws Exception {
        AppDriver app = new AppDriver();
        WalletApp.signIn(app, WalletApp.MONEY);
        app.start(MyWalletActivity.class, new Intent());
        app.click(R.id.couponLinearLayout);
        CouponListActivity list = app.followTo(CouponListActivity.class);
        RecyclerView rows = list.findViewById(R.id.couponRecyclerView);
        // The adapter may not be set until the first answer arrives, so the wait checks it for
        // null before counting.
        app.waitUntil("the first page", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        app.pullUp((ViewGroup) rows.getParent(), rows);
        app.waitUntil("the second page", () -> rows.getAdapter().getItemCount() == 12);
        app.pullUp((ViewGroup) rows.getParent(), rows);
        // The third pull-up finds nothing more and reports this with a toast.
        app.waitUntil("the end of the list", () -> AppDriver.toast().contains("没有更多洗衣券了"));

        // Position 11, the last row, must be laid out before it can be found by position, so the
        // list scrolls there and idles first.
        rows.scrollToPosition(11);
        app.idle();
        View last = rows.findViewHolderForAdapterPosition(11).itemView;
        // The last row carries the link to the used and expired coupons.
        assertEquals(View.VISIBLE, last.findViewById(R.id.invalid_layout).getVisibility());
        WalletApp.tapRow(app, rows, 11, R.id.invalid_tv);
        InvalidTicketActivity old = app.followTo(InvalidTicketActivity.class);
        app.waitUntil("the used and expired ones", () -> AppDriver.texts(old).contains("有效期至：2024-01-31"));
        assertTrue(AppDriver.texts(old).contains("洗衣券5元"));
    }

    /**
     * Started as a picker for a payment, the list returns the tapped coupon's id and finishes.
     */
    @Test
    public void aCouponIsPickedForAPayment() throws Exception {
        AppDriver app = new AppDriver();
        WalletApp.signIn(app, WalletApp.MONEY);
        Intent intent = new Intent();
        // These extras put the list in picking mode, where a tap finishes the screen with a
        // result.
        intent.putExtra("m_r_id", "1");
        intent.putExtra("isCheckCouponToFinish", true);
        CouponListActivity list = app.start(CouponListActivity.class, intent);
        RecyclerView rows = list.findViewById(R.id.couponRecyclerView);
        app.waitUntil("the coupons", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        WalletApp.tapRow(app, rows, 1, R.id.coupon_lin_layout);
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The second row, at position 1, comes back as coupon id 2.
        assertEquals("2", shadowOf(list).getResultIntent().getStringExtra("m_c_id"));
    }

    /**
     * The coupon page in the main screen's pager loads the first page of usable coupons.
     */
    @Test
    public void theMainScreensCouponPageShowsTheUsableCoupons() throws Exception {
        AppDriver app = new AppDriver();
        MainHome2Activity main = WalletApp.signIn(app, WalletApp.MONEY);
        ViewPager pager = main.findViewById(R.id.main_viewPager);
        // Page 4 of the pager holds the coupon page. The idle lets the fragment be created before
        // it is looked up.
        pager.setCurrentItem(4);
        app.idle();
        CouponFragment page = null;
        // The fragment is found by type among the activity's fragments, and the last match is
        // kept.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponFragment) page = (CouponFragment) f;
        }
        RecyclerView rows = page.getView().findViewById(R.id.couponRecyclerView);
        app.waitUntil("the coupons", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        assertTrue(AppDriver.texts(rows).contains("有效期至：2099-12-31"));
    }
}
