/*
 * Books a housekeeping service through the screens. The flow goes from the service page to the
 * booking form, then the address list, the time picker popup and the payment dialog. It ends by
 * checking the new order in the order list. The created order is proved by counting matching
 * createOrder_house entries in the server log before and after the tap. A second test checks that
 * a member with no address is stopped before any dialog opens.
 */
package com.alsavo.yrjwash.housekeeping;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.housekeeping.JzAddressActivity;
import com.alsavo.yrjwash.activity.housekeeping.JzOrderActivity;
import com.alsavo.yrjwash.activity.housekeeping.JzOrderListActivity;
import com.alsavo.yrjwash.activity.housekeeping.JzServiceActivity;
import com.alsavo.yrjwash.view.PickValueView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    /** Turns a wheel as a finger does, so that its listener hears of it. */
    private static void turn(NumberPicker wheel, int value) throws Exception {
        // setValueInternal(int, boolean) is NumberPicker's private setter. Passing true makes it
        // notify the value-change listener, which the public setValue does not do.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, value, true);
    }

    /** A service -> 预约 -> another of the member's addresses, tomorrow -> Alipay: the order is made and waits unpaid. */
    @Test
    public void booksAServiceForTomorrowAndTheOrderWaitsUnpaid() throws Exception {
        AppDriver app = new AppDriver();
        app.logIn("13800000151", "house151");
        // The id extra picks the service, as a row of the service list would.
        JzServiceActivity service = app.start(JzServiceActivity.class, new Intent().putExtra("id", 1)); // as a row of JzActivity
        app.waitUntil("the service", () -> AppDriver.texts(service).contains("日常保洁"));
        app.click(R.id.bottom_submit_now);
        JzOrderActivity booking = app.followTo(JzOrderActivity.class);
        app.waitUntil("the price and the default address",
                () -> AppDriver.texts(booking).containsAll(Arrays.asList("¥99.00", "北京市北京市海淀区学院路1号5号楼302")));
        app.click(R.id.reservation_bottom);
        // No time is chosen yet, so the first tap is refused with the time message before anything
        // else is sent.
        assertEquals("请选择预约时间", AppDriver.toast().get(0));

        app.click(R.id.address_layout);
        JzAddressActivity addresses = app.followTo(JzAddressActivity.class);
        ListView list = addresses.findViewById(R.id.jzAddressListView);
        app.waitUntil("the addresses", () -> AppDriver.rows(list).contains("服务地址 ：北京市北京市海淀区学院路1号图书馆"));
        // Tapping a row chooses that address for the booking. back(booking) then returns to the
        // same booking screen, whose text must show the chosen street.
        app.click(AppDriver.row(list, "服务地址 ：北京市北京市海淀区学院路1号图书馆"));
        app.back(booking);
        assertTrue(AppDriver.texts(booking).contains("北京市北京市海淀区学院路1号图书馆"));

        app.click(R.id.time_layout);
        // The time picker is a popup window, so it is reached through the application's latest
        // popup rather than the activity's views.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Index 1 of the first wheel is the one the booking shows as "明天 ", as checked below.
        turn((NumberPicker) ((PickValueView) picker.findViewById(R.id.pickValueView)).getChildAt(0), 1);
        picker.findViewById(R.id.btn_ok).performClick();
        assertTrue(((TextView) booking.findViewById(R.id.time_four)).getText().toString().startsWith("明天 "));
        Thread.sleep(1100); // the button ignores a second tap within a second
        // Matches a createOrder_house call whose parameters include addr_id=2 and m_id=151, with
        // any other parameters around them, answered 200 with code 1. Counting before and after
        // makes earlier log entries irrelevant.
        String made = "createOrder_house \\{[^}]*addr_id=2, m_id=151[^}]*\\} -> 200 \\{\"code\":1";
        int before = AppDriver.countInServerLog(made);
        app.click(R.id.reservation_bottom);
        app.dialog().findViewById(R.id.TvEnterPay).performClick(); // Alipay, checked at first
        // The order is created before payment is tried. After the failure toast, exactly one new
        // matching log entry must exist.
        app.waitUntil("Alipay's answer", () -> AppDriver.toast().contains("支付失败"));
        assertEquals(before + 1, AppDriver.countInServerLog(made));

        // orderId 0 opens the list on the tab that holds all orders.
        app.start(JzOrderListActivity.class, new Intent().putExtra("orderId", 0)); // as JzMyActivity's 全部订单
        app.waitUntil("the unpaid order", () -> AppDriver.texts(app.current()).containsAll(Arrays.asList("日常保洁", "未支付")));
    }

    /** A member without a service address (13800000002) cannot book. */
    @Test
    public void aBookingWithoutAnAddressIsRefused() throws Exception {
        AppDriver app = new AppDriver();
        app.logIn("13800000002", "clean654321");
        // Service 2 is booked directly; its price shows once the page has loaded.
        JzOrderActivity booking = app.start(JzOrderActivity.class, new Intent().putExtra("id", 2)); // as JzServiceActivity's 预约
        app.waitUntil("the price", () -> AppDriver.texts(booking).contains("¥128.00"));
        Thread.sleep(1100); // the button ignores a second tap within a second
        app.click(R.id.reservation_bottom);
        assertEquals("请选择服务地址", AppDriver.toast().get(0));
        // A null dialog shows that the payment dialog never opened after the address refusal.
        assertEquals(null, app.dialog());
    }
}
