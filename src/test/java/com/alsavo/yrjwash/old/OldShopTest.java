/*
 * Drives the older main screen's shop tab under Robolectric through the OldAppTest base, whose
 * driver and OldApp helpers log a phone number in and wait on server answers. One test picks the
 * second recharge amount and follows it through the payment screen to the result screen. The other
 * logs in a user the server refuses and checks that the refusal comes back when the recharge
 * button is tapped.
 */
package com.alsavo.yrjwash.old;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.MainAty;
import com.alsavo.yrjwash.PayForFrigmentAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.mine.ChongzhiRes_aty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OldShopTest extends OldAppTest {

    /** Recharge amounts and their coupons from the server; Alipay (the stand-in) is not paid: the failure page. */
    @Test
    public void rechargeThroughAlipayUnpaidShowsTheFailure() throws Exception {
        MainAty main = OldApp.logIn(app, "13800000081");
        app.click(R.id.shop_rb);
        // The amounts and their coupon lines appear only after the server's list has loaded, so
        // the row is tapped after this wait.
        app.waitUntil("the amounts", () -> AppDriver.texts(main).containsAll(Arrays.asList("￥48.00", "·标准洗 1张")));
        OldApp.tapRow(app, R.id.recharge_amount_gv, 1);
        // A short pass of time lets the chosen row's coupon list redraw before the screen's texts
        // are read.
        app.pass(java.time.Duration.ofMillis(100));
        assertTrue(AppDriver.texts(main).containsAll(Arrays.asList("￥95.00", "·标准洗 2张", "·大件洗 1张")));
        app.click(R.id.tv_submit);
        PayForFrigmentAty pay = app.followTo(PayForFrigmentAty.class);
        assertTrue(AppDriver.texts(pay).containsAll(Arrays.asList("13800000081", "￥95.00")));
        app.click(R.id.pay_submit_tv);
        ChongzhiRes_aty result = app.followTo(ChongzhiRes_aty.class);
        assertTrue(AppDriver.texts(result).contains("充值失败"));
    }

    /** Without a bound machine the shop tab shows the server's refusal, and its recharge button opens no payment. */
    @Test
    public void anUnboundUserIsToldWhyTheShopIsClosed() throws Exception {
        MainAty main = OldApp.logIn(app, "13800000085");
        app.click(R.id.shop_rb);
        app.waitUntil("the refusal", () -> AppDriver.toast().contains("请先绑定洗衣机后再充值"));
        // Clearing the recorded toasts makes the next assertion prove that the button shows the
        // refusal again, rather than matching the toast from opening the tab.
        ShadowToast.reset();
        app.click(R.id.tv_submit);
        assertTrue(AppDriver.toast().contains("请先绑定洗衣机后再充值"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
