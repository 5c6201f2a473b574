/*
 * Drives the card screens through AppDriver and checks what they show against the server's data.
 * The first test reads the balance list, goes back to the mine tab to open the card manager,
 * swipes the banner to the older card and opens its history, whose three pager tabs are read
 * through page. The second recharges from the card manager, first with the default method, which
 * leaves the order unpaid, then from the balance, and checks the server row, the card's balance
 * and its history. Each test builds its own AppDriver, so no screen or state carries over from one
 * test to the other.
 */
package com.alsavo.yrjwash.card;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.cloudcard.BalanceActivity;
import com.alsavo.yrjwash.activity.cloudcard.CloudCardMainActivity;
import com.alsavo.yrjwash.activity.cloudcard.RechageHistoryActivity;
import com.alsavo.yrjwash.activity.others.RechangeActivity;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The balances of all the user's cards, and one card's recharge and spending records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class CardHistoryTest {
    @Test
    public void balancesThenTheRecordsOfOneCardByKind() throws Exception {
        AppDriver app = new AppDriver();
        Activity main = CardApp.mineTab(app, "13800001301");
        CardApp.openSection(app, R.id.yunshuaka_layout, R.id.yunshuaka_balance_layout);
        BalanceActivity balances = app.followTo(BalanceActivity.class);
        // Only the larger balance is waited for. The smaller one is asserted at once, which relies
        // on both rows being filled together.
        app.waitUntil("the balances", () -> AppDriver.texts(balances).contains("36.50元"));
        assertTrue(AppDriver.texts(balances).contains("5.00元"));

        // Going back to the mine tab that mineTab returned lets the next click find the manage row
        // on that screen.
        app.back(main);
        app.click(R.id.yunshuaka_manage_layout);
        CloudCardMainActivity cards = app.followTo(CloudCardMainActivity.class);
        app.waitUntil("the cards", () -> AppDriver.texts(cards).contains("卡号：13010001"));
        // the banner shows the cards newest first: swipe to the older one
        ((XBanner) cards.findViewById(R.id.card_banner)).setBannerCurrentItem(1);
        app.idle();
        // After the swipe, the balance field holds the older card's 36.50, the same amount as on
        // the balance screen.
        assertEquals("36.50", AppDriver.texts(cards.findViewById(R.id.balance_text)).get(0));
        ((RecyclerView) cards.findViewById(R.id.yunshuaka_recycleView)).getChildAt(0).performClick();
        RechageHistoryActivity history = app.followTo(RechageHistoryActivity.class);
        // Tab 0 is the page of all records. Its fragment's view may not exist yet, and page then
        // returns an empty list, so the wait simply tries again.
        app.waitUntil("the records", () -> page(history, 0).contains("+50.00"));
        List<String> all = page(history, 0);
        // Texts come in screen order, so a smaller index is a row higher up: -10.00 above -3.50
        // above +50.00.
        assertTrue("newest first", all.indexOf("-10.00") < all.indexOf("-3.50") && all.indexOf("-3.50") < all.indexOf("+50.00"));
        // A record's balance after it sits two texts past its amount. 46.50 after the -3.50, less
        // the newer -10.00, gives the card's 36.50.
        assertEquals("the balance after it", "46.50", all.get(all.indexOf("-3.50") + 2));
        // This switches the pager to tab 1, the spending. follow_order_linner later picks tab 2,
        // the recharges. Each tab is checked for one kind being present and the other absent.
        app.click(R.id.move_tab_linner);
        app.waitUntil("the spending", () -> page(history, 1).contains("-3.50"));
        assertFalse(page(history, 1).contains("+50.00"));
        app.click(R.id.follow_order_linner);
        app.waitUntil("the recharges", () -> page(history, 2).contains("+50.00"));
        assertFalse(page(history, 2).contains("-3.50"));
    }

    /** The card manager's recharge: Alipay's stand-in leaves it unpaid, the balance pays it; the card and its history show it. */
    @Test
    public void aRechargeFromTheBalanceShowsOnTheCardAndInItsHistory() throws Exception {
        AppDriver app = new AppDriver();
        CloudCardMainActivity cards = CardApp.cardManager(app, "13800001306", "13060001");
        app.click(R.id.recharge_button);
        RechangeActivity recharge = app.followTo(RechangeActivity.class);
        RecyclerView amounts = recharge.findViewById(R.id.rechangeAmountRecyclerView);
        app.waitUntil("the amounts", () -> AppDriver.texts(amounts).contains("50.00元"));
        // Child 1 is the second amount tile. The +50.00 records checked below show that it is the
        // 50.00 amount.
        app.click(amounts.getChildAt(1).findViewById(R.id.recharge_item));
        app.click(R.id.tv_go_pay);
        // The first attempt uses the method selected by default and ends with the 支付失败 toast. The
        // history check at the end shows that this order left no record.
        app.waitUntil("Alipay's answer", () -> AppDriver.toast().contains("支付失败"));
        app.click(R.id.RadioButtonBalancePay);
        app.click(R.id.tv_go_pay);
        // The recharge screen finishing marks the balance payment as done.
        app.waitUntil("the recharge", recharge::isFinishing);
        assertEquals("充值成功", AppDriver.toast().get(0));
        // After 50.00 is paid from it, the server's users row for member 1306 must hold 12.00.
        assertEquals("12.00", AppDriver.serverRows("users", "m_id", "1306").get(0).get("balance").getAsString());

        app.back(cards);
        // The recharge lifts the card to 55.00, which means it held 5.00 before.
        app.waitUntil("the card's new balance", () -> AppDriver.texts(cards.findViewById(R.id.balance_text)).contains("55.00"));
        ((RecyclerView) cards.findViewById(R.id.yunshuaka_recycleView)).getChildAt(0).performClick();
        RechageHistoryActivity history = app.followTo(RechageHistoryActivity.class);
        app.waitUntil("the records", () -> page(history, 0).contains("+50.00"));
        // indexOf equals lastIndexOf only when +50.00 occurs once, so the unpaid attempt must not
        // be listed.
        assertEquals("only the paid recharge", page(history, 0).indexOf("+50.00"), page(history, 0).lastIndexOf("+50.00"));
        // As in the first test, the balance after a record is two texts past its amount.
        assertEquals("the balance after it", "55.00", page(history, 0).get(page(history, 0).indexOf("+50.00") + 2));
    }

    /** The texts of a tab's page (all, spending, recharges). */
    private static List<String> page(RechageHistoryActivity history, int tab) {
        // The history screen's pager has the id detail_recycle_view.
        ViewPager pager = history.findViewById(R.id.detail_recycle_view);
        // The adapter's getItem gives the tab's fragment. getView is null until that fragment's
        // view has been created.
        View view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        // An empty list, rather than null, lets callers that are waiting keep polling with
        // contains.
        return view == null ? new ArrayList<String>() : AppDriver.texts(view);
    }
}
