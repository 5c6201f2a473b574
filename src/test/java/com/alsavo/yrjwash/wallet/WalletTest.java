/*
 * Checks the wallet overview and the screens reached from it for a user whose balance must not
 * change. For that reason every payment path here ends in a failure or refusal instead of a
 * charge. The wallet helper signs in, starts the wallet and waits until both a card label and a
 * balance ending in the currency unit are shown. Tests then move on with click and followTo.
 * Payment attempts are checked by counting order-creation lines in the server log before and
 * after, and by reopening screens to see that the figures are unchanged. The payment-log test
 * pulls up on its list to load later pages.
 */
package com.alsavo.yrjwash.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.laundrycard.CardDetailActivity;
import com.alsavo.yrjwash.activity.others.RechangeActivity;
import com.alsavo.yrjwash.activity.unuse.RechangePayActivity;
import com.alsavo.yrjwash.activity.wallet.DiscountCardListActivity;
import com.alsavo.yrjwash.activity.wallet.MemberPayLogActivity;
import com.alsavo.yrjwash.activity.wallet.MyCardListActivity;
import com.alsavo.yrjwash.activity.wallet.MyWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet, recharge, monthly cards and the payment log (user 13812000001, whose balance must stay). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static MyWalletActivity wallet(AppDriver app) throws Exception {
        WalletApp.signIn(app, WalletApp.MONEY);
        MyWalletActivity wallet = app.start(MyWalletActivity.class, new Intent());
        // Both conditions are required so that the balance, and not just the card list, has
        // arrived before any test reads it.
        app.waitUntil("the wallet's figures", () -> AppDriver.texts(wallet).contains("30天洗衣月卡")
                && ((TextView) wallet.findViewById(R.id.balanceRightTextView)).getText().toString().endsWith("元"));
        return wallet;
    }

    @Test
    public void theWalletShowsTheServersFigures() throws Exception {
        AppDriver app = new AppDriver();
        MyWalletActivity wallet = wallet(app);
        assertEquals("58.00元", ((TextView) wallet.findViewById(R.id.balanceRightTextView)).getText().toString());
        assertEquals("12张", ((TextView) wallet.findViewById(R.id.couponRightTextView)).getText().toString());
        assertEquals("300积分", ((TextView) wallet.findViewById(R.id.integralRightTextView)).getText().toString());
        assertEquals("2个", ((TextView) wallet.findViewById(R.id.redPackageTv)).getText().toString());
        assertEquals("未缴纳押金", ((TextView) wallet.findViewById(R.id.cashRightTextView)).getText().toString());
        // The discount list's adapter holds the cards shown on the wallet, two for this user.
        assertEquals(2, ((RecyclerView) wallet.findViewById(R.id.discountRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aRechargeLeftUnpaidByAlipayLeavesTheBalance() throws Exception {
        AppDriver app = new AppDriver();
        MyWalletActivity wallet = wallet(app);
        app.click(R.id.balanceLinearLayout);
        RechangeActivity recharge = app.followTo(RechangeActivity.class);
        RecyclerView amounts = recharge.findViewById(R.id.rechangeAmountRecyclerView);
        app.waitUntil("the amounts", () -> amounts.getAdapter().getItemCount() == 2);
        app.click(R.id.tv_go_pay);
        // Paying with no amount chosen is refused with a toast.
        assertEquals("请选择充值金额", AppDriver.toast().get(0));
        WalletApp.tapRow(app, amounts, 0, 0);
        // The bonus voucher text shows that the tap on the first amount reached its row.
        assertTrue(AppDriver.texts(recharge).contains("洗衣券2元2张"));
        // The lookaheads match order_type=4 and pay_type=1 in any order. Counting before the click
        // makes the check a difference of one.
        int orders = AppDriver.countInServerLog("ApiOrder/createOrder \\{(?=[^}]*order_type=4)(?=[^}]*pay_type=1)");
        app.click(R.id.tv_go_pay);
        app.waitUntil("Alipay's answer", () -> AppDriver.toast().contains("支付失败"));
        assertEquals(orders + 1, AppDriver.countInServerLog("ApiOrder/createOrder \\{(?=[^}]*order_type=4)(?=[^}]*pay_type=1)"));

        app.start(MyWalletActivity.class, new Intent());
        // Reopening the wallet reads the balance again. The unchanged 58.00 shows that the unpaid
        // order added nothing.
        app.waitUntil("the balance", () -> AppDriver.texts(app.current()).contains("58.00元"));
    }

    @Test
    public void weChatPayOfARechargeIsRefusedByWeChatForAnUnknownMerchant() throws Exception {
        AppDriver app = new AppDriver();
        WalletApp.signIn(app, WalletApp.MONEY);
        Intent intent = new Intent();
        // The pay screen is started directly with an amount and an order number as extras, without
        // going through the recharge list.
        intent.putExtra("money", "50.00");
        intent.putExtra("order_sn", "2025030112000001");
        RechangePayActivity pay = app.start(RechangePayActivity.class, intent);
        app.click(R.id.RadioButtonWxPay);
        // The logged unified-order call carries the merchant-id format error. The test waits for a
        // new such line rather than for a toast.
        int asked = AppDriver.countInServerLog("api.mch.weixin.qq.com/pay/unifiedorder .*mch_id参数格式错误");
        app.click(R.id.TvEnterPay);
        app.waitUntil("WeChat Pay's answer",
                () -> AppDriver.countInServerLog("api.mch.weixin.qq.com/pay/unifiedorder .*mch_id参数格式错误") > asked);
        // One more second lets any reaction to the error run before the test checks that the
        // screen is still open.
        app.pass(Duration.ofSeconds(1));
        assertTrue("the screen stays for another try", !pay.isFinishing());
    }

    @Test
    public void aCardIsChosenAndLeftUnpaidAndMyCardsShowTheirDaysLeft() throws Exception {
        AppDriver app = new AppDriver();
        wallet(app);
        app.click(R.id.myCardLinearLayout);
        MyCardListActivity mine = app.followTo(MyCardListActivity.class);
        // The expected figure is counted from today to the end date. For example, 100 days before
        // that date the label must read 100.
        long left = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2035, 12, 31));
        app.waitUntil("my cards", () -> AppDriver.texts(mine).contains("周卡 每天免费洗衣"));
        assertEquals(String.valueOf(left), ((TextView) mine.findViewById(R.id.total_left_days_tv)).getText().toString());

        app.click(R.id.tv_buy_card);
        DiscountCardListActivity list = app.followTo(DiscountCardListActivity.class);
        RecyclerView cards = list.findViewById(R.id.lv_discount_list);
        app.waitUntil("the cards on sale", () -> cards.getAdapter().getItemCount() == 2);
        WalletApp.tapRow(app, cards, 0, 0);
        CardDetailActivity detail = app.followTo(CardDetailActivity.class);
        app.waitUntil("the card", () -> AppDriver.texts(detail).contains("有效期为30天，自购买当日起即刻生效"));
        app.click(R.id.tv_buy_card);
        // Either a pay screen or a dialog fragment may appear, and the code that follows takes the
        // first fragment of the detail screen.
        app.waitUntil("the payment choice", () -> app.current().findViewById(R.id.TvEnterPay) != null
                || detail.getSupportFragmentManager().getFragments().size() > 0);
        // Half a second lets the fragment build its dialog before getDialog is called.
        app.pass(Duration.ofMillis(500));
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment) detail.getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppDriver.texts(dialog.getDialog().getWindow().getDecorView()).contains("19.90元"));
        dialog.getDialog().findViewById(R.id.TvEnterPay).performClick();
        app.waitUntil("Alipay's answer", () -> AppDriver.toast().contains("支付失败"));

        MyCardListActivity again = app.start(MyCardListActivity.class, new Intent());
        app.waitUntil("my cards", () -> AppDriver.texts(again).contains("周卡 每天免费洗衣"));
        // After the unpaid purchase the user still has two cards.
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.RecyclerViewMycard)).getAdapter().getItemCount());
    }

    @Test
    public void thePaymentLogPagesToItsEnd() throws Exception {
        AppDriver app = new AppDriver();
        wallet(app);
        app.click(R.id.title_fun_tv);
        MemberPayLogActivity log = app.followTo(MemberPayLogActivity.class);
        RecyclerView rows = log.findViewById(R.id.RecyclerView);
        // The first page holds ten rows, and the third text on the screen is the first row's type
        // label.
        app.waitUntil("the first page", () -> rows.getAdapter().getItemCount() == 10);
        assertEquals("余额充值", AppDriver.texts(log).get(2));
        // pullUp gets the list's parent layout and the list. The second page adds two rows, for
        // twelve in total.
        app.pullUp((ViewGroup) rows.getParent(), rows);
        app.waitUntil("the second page", () -> rows.getAdapter().getItemCount() == 12);
        app.pullUp((ViewGroup) rows.getParent(), rows);
        // A further pull gives the no-more toast and leaves the count at twelve.
        app.waitUntil("the end", () -> AppDriver.toast().contains("没有更多了"));
        assertEquals(12, rows.getAdapter().getItemCount());
    }
}
