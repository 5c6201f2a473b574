/*
 * Tests the scan-to-pay flow. scanToPayment signs in, grants the camera permission, feeds the
 * scanner a machine's QR image, picks a programme in the choice dialog and returns the loaded
 * PayForWashingActivity. Each test then pays by balance, coupon, Alipay or WeChat, or hits a
 * refusal. It checks the screens, the toasts, and the server's users, orders, coupons and machines
 * rows read through AppDriver.serverRows. lastOrder reads the newest order row for an m_id.
 */
package com.alsavo.yrjwash.wash;

import android.Manifest;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.mainhome.WashPayVerifyActivity;
import com.alsavo.yrjwash.activity.unuse.PayForWashingActivity;
import com.alsavo.yrjwash.activity.wallet.CouponListActivity;
import com.alsavo.yrjwash.threeApi.zxing.activity.CaptureActivity;
import com.alsavo.yrjwash.threeApi.zxing.camera.CameraManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanPayTest {
    /**
     * The seed user for the first three tests; the orders these tests read through lastOrder("92")
     * are taken to be this user's.
     */
    private static final String PAYER = "13800000092";

    /** From the main screen's scan button with the camera seeing the machine's QR code, up to the wash payment. */
    private static PayForWashingActivity scanToPayment(AppDriver app, String phone, String number, String programme) throws Exception {
        MainHome2Activity home = Wash.signIn(app, phone);
        // The camera permission is granted first so the scanner opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera is given the QR image for that machine number, so the scanner decodes it as
        // if it had been filmed.
        CameraManager.setPicture(AppDriver.machineQr(number));
        app.click(R.id.scan_ImageView);
        app.followTo(CaptureActivity.class);
        // Waits for either the programme dialog or a started activity. The dialog is then read, so
        // a run without one fails there.
        app.waitUntil("the programmes", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                || shadowOf(app.current()).getNextStartedActivity() != null);
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        List<CharSequence> items = java.util.Arrays.asList(shadowOf(choice).getItems());
        // The item is picked by its shown label, so the programme string must match the dialog's
        // text exactly.
        shadowOf(choice).clickOnItem(items.indexOf(programme));
        PayForWashingActivity pay = app.followTo(PayForWashingActivity.class);
        // The balance line appears only once the order details have loaded.
        app.waitUntil("the order's details", () -> AppDriver.texts(pay).toString().contains("余额￥"));
        return pay;
    }

    /**
     * Takes the last row serverRows returns for that m_id. With no rows, get(-1) throws.
     */
    private static JsonObject lastOrder(String mId) throws Exception {
        List<JsonObject> orders = AppDriver.serverRows("orders", "m_id", mId);
        return orders.get(orders.size() - 1);
    }

    /** Scan, pick a programme, pay from the balance: the machine starts, the balance drops, the result shows. */
    @Test
    public void scannedMachineIsPaidFromTheBalanceAndTheResultShows() throws Exception {
        AppDriver app = new AppDriver();
        PayForWashingActivity pay = scanToPayment(app, PAYER, "20006", "标准洗");
        // The balance is read before paying, as the reference for the drop.
        String before = Wash.serverUser(PAYER, "balance");
        assertTrue(AppDriver.texts(pay).toString(), AppDriver.texts(pay).containsAll(java.util.Arrays.asList("标准洗", "￥4.00", "45分钟", "余额￥" + before)));
        // Tapping the balance row selects balance payment, and enterPay then pays.
        app.click(R.id.surplus_lin_layout);
        app.click(R.id.enterPay);
        WashPayVerifyActivity verify = app.followTo(WashPayVerifyActivity.class);
        app.waitUntil("the paid order", () -> AppDriver.texts(verify).contains("余额支付"));
        assertTrue(AppDriver.texts(verify).containsAll(java.util.Arrays.asList("4.00", "4积分")));
        // BigDecimal keeps the two-decimal text exact: for example, a balance of 10.00 must read
        // 6.00 after the 4.00 wash, compared as plain text.
        assertEquals(new java.math.BigDecimal(before).subtract(new java.math.BigDecimal("4.00")).toPlainString(),
                Wash.serverUser(PAYER, "balance"));
        // Machine 20006's State must be 2 after payment; the unpaid tests expect 1 for their
        // machine.
        assertEquals("2", AppDriver.serverRows("machines", "number", "20006").get(0).get("State").getAsString());
    }

    /** A wash coupon picked in the coupon list pays the wash; the balance stays. */
    @Test
    public void aWashCouponPaysTheWashAndLeavesTheBalance() throws Exception {
        AppDriver app = new AppDriver();
        PayForWashingActivity pay = scanToPayment(app, PAYER, "20007", "快速洗");
        String before = Wash.serverUser(PAYER, "balance");
        // 1张可用 means one usable coupon is shown before any coupon is chosen.
        assertTrue(AppDriver.texts(pay).contains("1张可用"));
        app.click(R.id.coupon_for_wash_lin_layout);
        CouponListActivity list = app.followTo(CouponListActivity.class);
        RecyclerView coupons = list.findViewById(R.id.couponRecyclerView);
        // Waits until the adapter exists and holds the single coupon, so the view holder at
        // position 0 is not null.
        app.waitUntil("the coupon", () -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() == 1);
        app.click(coupons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.coupon_lin_layout));
        // back returns to the same payment screen, which must now carry the chosen coupon.
        app.back(pay);
        app.click(R.id.enterPay);
        WashPayVerifyActivity verify = app.followTo(WashPayVerifyActivity.class);
        app.waitUntil("the paid order", () -> AppDriver.texts(verify).contains("洗衣券"));
        assertEquals(before, Wash.serverUser(PAYER, "balance"));
        // Coupon 921's status must read 1 once it has paid for the wash.
        assertEquals("1", AppDriver.serverRows("coupons", "m_c_id", "921").get(0).get("status").getAsString());
    }

    /** Alipay and WeChat: the payment stand-ins answer unpaid, the screen says so and the orders stay unpaid. */
    @Test
    public void alipayAndWeChatLeaveTheOrderUnpaid() throws Exception {
        AppDriver app = new AppDriver();
        PayForWashingActivity pay = scanToPayment(app, PAYER, "20001", "快速洗");
        String before = Wash.serverUser(PAYER, "balance");
        app.click(R.id.pay_by_ali_lin_layout);
        app.click(R.id.enterPay);
        // Alipay answers with a failure here, so the order it created stays unpaid with pay_type
        // 1.
        app.waitUntil("Alipay's answer", () -> AppDriver.toast().contains("支付失败"));
        assertEquals("0", lastOrder("92").get("pay_status").getAsString());
        assertEquals("1", lastOrder("92").get("pay_type").getAsString());

        app.click(R.id.pay_by_wx_lin_layout);
        app.click(R.id.enterPay);
        // lastOrder re-reads the newest order, which must now show pay_type 2 and still be unpaid.
        app.waitUntil("WeChat's answer", () -> AppDriver.toast().contains("您的手机还没有安装微信哦!"));
        assertEquals("0", lastOrder("92").get("pay_status").getAsString());
        assertEquals("2", lastOrder("92").get("pay_type").getAsString());
        // Neither attempt started an activity, the balance is unchanged and machine 20001 stays at
        // State 1.
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(before, Wash.serverUser(PAYER, "balance"));
        assertEquals("1", AppDriver.serverRows("machines", "number", "20001").get(0).get("State").getAsString());
    }

    /** A code that is no machine's is refused with the server's message; the scanner stays open. */
    @Test
    public void anUnknownCodeIsRefusedByTheServer() throws Exception {
        AppDriver app = new AppDriver();
        Wash.signIn(app, "13800000093");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Number 99999 belongs to no machine, so the server refuses the scanned code.
        CameraManager.setPicture(AppDriver.machineQr("99999"));
        app.click(R.id.scan_ImageView);
        CaptureActivity capture = app.followTo(CaptureActivity.class);
        app.waitUntil("the refusal", () -> AppDriver.toast().contains("无法识别该二维码，请扫描洗衣机上的二维码"));
        assertNull(shadowOf(capture).getNextStartedActivity());
    }

    /** Too little balance is refused by the screen; a machine in use is refused by the server. */
    @Test
    public void tooLittleBalanceAndABusyMachineAreRefused() throws Exception {
        AppDriver app = new AppDriver();
        // Machine 20002 is in use, and this user's balance is too low for the wash.
        PayForWashingActivity pay = scanToPayment(app, "13800000093", "20002", "快速洗");
        app.click(R.id.surplus_lin_layout);
        // Choosing the balance is refused at once on the screen, before anything reaches the
        // server.
        assertEquals("余额不足", AppDriver.toast().get(0));
        app.click(R.id.enterPay);
        // The refused balance choice leaves no payment method selected, so enterPay asks for one.
        assertEquals("请选择支付方式", AppDriver.toast().get(0));
        app.click(R.id.pay_by_ali_lin_layout);
        app.click(R.id.enterPay);
        app.waitUntil("the server's refusal", () -> AppDriver.toast().contains("设备使用中，请稍后再试"));
        // The server's refusal leaves no order row for m_id 93.
        assertTrue(AppDriver.serverRows("orders", "m_id", "93").isEmpty());
    }
}
