/*
 * Drives the deposit screens through AppDriver, with each test signing in one of WalletApp's users
 * and then starting or following to a wallet activity. Each test waits for server-loaded text
 * before it clicks, ticks or types. Server effects are proven by counting matching request lines
 * in the server log just before and just after an action, so a difference of exactly one shows
 * that one request was sent. The tests share no state: each builds its own AppDriver and relies on
 * the server data for its user.
 */
package com.alsavo.yrjwash.wallet;

import android.content.Intent;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.wallet.CashRefundActivity;
import com.alsavo.yrjwash.activity.wallet.CashStatusActivity;
import com.alsavo.yrjwash.activity.wallet.MyWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The deposit: paying it (left unpaid by the stand-ins), asking its refund, the refund form's rules. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {

    /**
     * The lookup goes through app.current() and is re-run on every call, so it finds the submit
     * view of whichever screen is in front, including a newly started one.
     */
    private static TextView submit(AppDriver app) {
        return app.current().findViewById(R.id.tv_submit);
    }

    @Test
    public void theDepositNeedsTheAgreementAndStaysUnpaidWhenAlipayIsCancelled() throws Exception {
        AppDriver app = new AppDriver();
        WalletApp.signIn(app, WalletApp.MONEY);
        app.start(MyWalletActivity.class, new Intent());
        app.click(R.id.cashLinearLayout);
        CashStatusActivity cash = app.followTo(CashStatusActivity.class);
        // The button label only changes once the deposit state has loaded, so the amount is never
        // asserted against an empty screen.
        app.waitUntil("the deposit", () -> "确认支付".contentEquals(submit(app).getText()));
        assertTrue(AppDriver.texts(cash).contains("￥99.00"));
        app.click(R.id.tv_submit);
        // Paying with the agreement box unticked gives only a toast, and get(0) expects it to be
        // the first toast of this test.
        assertEquals("请同意押金协议", AppDriver.toast().get(0));
        app.click(R.id.reg_accede_cb);
        // The two lookaheads inside the braces match order_type=1 and m_id=1201 in any order
        // within the logged parameters. Counting right before the paying click makes the later
        // check a difference of one.
        int orders = AppDriver.countInServerLog("ApiOrder/createOrder \\{(?=[^}]*order_type=1)(?=[^}]*m_id=1201)");
        app.click(R.id.tv_submit);
        app.waitUntil("Alipay's answer", () -> AppDriver.toast().contains("支付失败"));
        assertEquals(orders + 1, AppDriver.countInServerLog("ApiOrder/createOrder \\{(?=[^}]*order_type=1)(?=[^}]*m_id=1201)"));
        // A failed payment leaves the status screen open, whereas the refund path below closes it.
        assertFalse(cash.isFinishing());
    }

    @Test
    public void aPaidDepositsRefundIsAskedFromTheStatusScreen() throws Exception {
        AppDriver app = new AppDriver();
        WalletApp.signIn(app, WalletApp.DEPOSIT_PAID);
        CashStatusActivity cash = app.start(CashStatusActivity.class, new Intent());
        app.waitUntil("the deposit", () -> "申请退款".contentEquals(submit(app).getText()));
        app.click(R.id.tv_submit);
        // The clock moves 300 ms so that the confirmation dialog exists before getLatestDialog is
        // read. Its dialog_btn1 sends the refund request.
        app.pass(Duration.ofMillis(300));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn1).performClick();
        app.waitUntil("the server's answer", () -> AppDriver.toast().contains("押金退款申请已提交，将在1-7个工作日内退回"));
        assertTrue(cash.isFinishing());

        // A fresh status screen reads the deposit state again, which shows that the refund was
        // stored by the server. The in-progress label must then not be clickable.
        app.start(CashStatusActivity.class, new Intent());
        app.waitUntil("the refund under way", () -> "退款中".contentEquals(submit(app).getText()));
        assertFalse(submit(app).isClickable());
    }

    @Test
    public void theRefundFormRefusesAnEmptyAccountAndSendsAccountAndChannel() throws Exception {
        AppDriver app = new AppDriver();
        WalletApp.signIn(app, WalletApp.RAIN);
        CashRefundActivity form = app.start(CashRefundActivity.class, new Intent());
        // The count has no parameter filter, so any refund request at all would raise it.
        int sent = AppDriver.countInServerLog("CashPledge/cashRefund ");
        app.click(R.id.TvEnter);
        assertEquals("请输入退款账号", AppDriver.toast().get(0));
        // One second passes so that a request, had one been sent, would reach the log before the
        // counts are compared.
        app.pass(Duration.ofSeconds(1));
        assertEquals(sent, AppDriver.countInServerLog("CashPledge/cashRefund "));

        ((android.widget.Spinner) form.findViewById(R.id.spinner)).setSelection(1);
        // idle() lets the spinner's selection run. Position 1 switches the hint to the WeChat
        // account prompt, and the request below must carry reback_type=2.
        app.idle();
        assertTrue(AppDriver.texts(form).contains("请输入微信退款账号"));
        app.type(R.id.EditText, "wx_refund_1203");
        String asked = "CashPledge/cashRefund \\{(?=[^}]*reback_type=2)(?=[^}]*reback_account=wx_refund_1203)(?=[^}]*m_id=1203)";
        int before = AppDriver.countInServerLog(asked);
        app.click(R.id.TvEnter);
        app.pass(Duration.ofMillis(300));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn1).performClick();
        app.waitUntil("the server's answer", () -> AppDriver.toast().contains("退款申请已提交，押金将在1-7个工作日内退回"));
        assertTrue(form.isFinishing());
        // The regex ties channel, typed account and user together in one logged request, so a
        // difference of one proves that all three were sent together.
        assertEquals(before + 1, AppDriver.countInServerLog(asked));
    }
}
