/*
 * Tests of the house tab's order list: its in-progress, all and after-sales filters, paging, and
 * an order created by paying for a wash from the home page. LIST is the start of the server-log
 * line for user 1001's order-list request, and each check appends the type value it expects. That
 * lets the counts tell the tab's own requests apart. The second test logs in as the seed user
 * without orders, scans and pays, then returns to the tab to find the new order.
 */
package com.alsavo.yrjwash.orders;

import android.Manifest;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.mainhome.WashPayVerifyActivity;
import com.alsavo.yrjwash.activity.unuse.PayForWashingActivity;
import com.alsavo.yrjwash.threeApi.zxing.activity.CaptureActivity;
import com.alsavo.yrjwash.threeApi.zxing.camera.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrdersTabTest {
    /**
     * The brace is escaped so the string works as a regex prefix for the logged request
     * parameters.
     */
    private static final String LIST = "api/order/iotOrderList \\{m_id=1001, type=";

    /** The orders tab: the server's orders in progress, after-sales and all of them, a page at a time. */
    @Test
    public void ordersTabShowsTheUsersOrdersByStateAndPages() throws Exception {
        AppDriver app = new AppDriver();
        MainHome2Activity main = Orders.logIn(app);
        app.click(R.id.tab_house_layout);
        ListView list = main.findViewById(R.id.vc_wddd_listview);
        // The in-progress filter is shown first and holds two orders.
        app.waitUntil("the orders in progress", () -> Orders.rows(list).size() == 2);
        List<List<String>> rows = Orders.rows(list);
        assertTrue(rows.get(0).containsAll(Arrays.asList("1号楼1层洗衣机", "洗衣中", "二维码编号：30001",
                "模式：标准洗 40分钟", "金额：4.00元", "YX2024090700001")));
        assertTrue("stopped by a fault, or restarted", rows.get(1).contains("YX2024090500003"));

        // Counted before tapping the all-orders filter, so the next assertion checks that one tap
        // sends exactly one type-0 request.
        int asked = AppDriver.countInServerLog(LIST + "0");
        app.click(R.id.vc_wddd_qb);
        // Waiting for at least 10 ends the wait even if too many rows arrive, and the exact
        // assertion then fails rather than timing out.
        app.waitUntil("all orders", () -> Orders.rows(list).size() >= 10);
        assertEquals("one request for the tab", asked + 1, AppDriver.countInServerLog(LIST + "0"));
        assertEquals(10, Orders.rows(list).size());
        // Pulling up on the refresh layout asks for page 2, which carries the eleventh, oldest
        // order.
        app.pullUp((ViewGroup) main.findViewById(R.id.vc_wddd_refresh), list);
        app.waitUntil("the second page", () -> Orders.rows(list).size() == 11);
        assertTrue(Orders.rows(list).get(10).contains("YX2024082800011"));
        assertTrue(AppDriver.countInServerLog(LIST + "0, page=2") > 0);

        app.click(R.id.vc_wddd_sh);
        // The after-sales filter is awaited by the presence of its order, not by a row count.
        app.waitUntil("the after-sales orders", () -> Orders.rows(list).stream().anyMatch(r -> r.contains("YX2024090400004")));
        List<String> afterSales = Orders.rows(list).stream().filter(r -> r.contains("YX2024090400004")).findFirst().get();
        assertTrue(afterSales.contains("售后待处理"));
        // The row joins the work order's time, its state and the reported problem into one text.
        assertTrue(afterSales.contains("2024-09-04 09:00:00 工单待处理：洗不干净，衣服上有洗衣粉残留"));
    }

    /** An order the home page's wash job makes (scan a machine, pay from the balance) shows on the tab, in progress. */
    @Test
    public void aWashPaidFromTheHomePageShowsInProgress() throws Exception {
        AppDriver app = new AppDriver();
        // This user starts with no orders, so any in-progress row found at the end comes from this
        // wash.
        MainHome2Activity main = Orders.logIn(app, "13810000002");
        // Camera permission is granted up front so the scan screen can open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraManager.setPicture(AppDriver.machineQr("30001"));
        Thread.sleep(1000); // the scan button takes one tap a second (Utils.isFastClick, real time)
        app.click(R.id.scan_ImageView);
        app.followTo(CaptureActivity.class);
        app.waitUntil("the programmes", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // The programme is picked by the index of its label among the dialog's items, not by a
        // fixed position.
        shadowOf(choice).clickOnItem(Arrays.asList(shadowOf(choice).getItems()).indexOf("标准洗"));
        PayForWashingActivity pay = app.followTo(PayForWashingActivity.class);
        // The pay screen shows the balance only after the order is created.
        app.waitUntil("the order", () -> AppDriver.texts(pay).toString().contains("余额￥"));
        // Balance is chosen as the payment method before confirming.
        app.click(R.id.surplus_lin_layout);
        app.click(R.id.enterPay);
        WashPayVerifyActivity paid = app.followTo(WashPayVerifyActivity.class);
        app.waitUntil("the paid order", () -> AppDriver.texts(paid).contains("余额支付"));

        // Clicked on the main activity's own view, because the paid-order screen is now in front.
        main.findViewById(R.id.tab_house_layout).performClick();
        ListView list = main.findViewById(R.id.vc_wddd_listview);
        app.waitUntil("the new order in progress", () -> Orders.rows(list).stream()
                .anyMatch(r -> r.containsAll(Arrays.asList("1号楼1层洗衣机", "洗衣中", "二维码编号：30001", "模式：标准洗 45分钟"))));
    }
}
