/*
 * Books, lists and cancels a wash reservation end to end, checking both the screens and the
 * server's rows. chooseAndBook drives the programme list and the time picker popup on
 * SelectWashActivity. The test first books today (refused as past), then tomorrow, which leads to
 * WashPayVerifyActivity. The order_sn read there links the booking to the cancel screen and to the
 * final server checks. The free-use count falls from 2 to 1 on booking and is expected back at 2
 * after the cancel.
 */
package com.alsavo.yrjwash.wash;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.WashPayVerifyActivity;
import com.alsavo.yrjwash.activity.unuse.CancelReasonActivity;
import com.alsavo.yrjwash.activity.unuse.YyListActivity;
import com.alsavo.yrjwash.activity.wallet.SelectWashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReservationTest {
    private static final String PHONE = "13800000096";

    /** Picks the programme and a time in the picker ("今天"/"明天" wheel at 0/1, the hour left as it is). */
    private static void chooseAndBook(AppDriver app, SelectWashActivity select, int day) {
        ExpandableListView programmes = select.findViewById(R.id.expandableListView);
        View row = Wash.row(programmes, "标准洗");
        // The row's position is taken from the list itself, so the click selects the programme a
        // user would tap.
        programmes.performItemClick(row, programmes.getPositionForView(row), 0);
        app.click(R.id.subscribe_layout);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        NumberPicker days = (NumberPicker) ((ViewGroup) picker.getContentView().findViewById(R.id.pickValueView)).getChildAt(0);
        // NumberPicker.setValue does not notify its listener, so the shadow's listener is fired by
        // hand when the wheel actually changes. The old value is passed as 0.
        if (day != days.getValue()) {
            days.setValue(day);
            shadowOf(days).getOnValueChangeListener().onValueChange(days, 0, day);
        }
        // OK closes the popup with the chosen day, and the pay_type click then submits the
        // booking.
        picker.getContentView().findViewById(R.id.btn_ok).performClick();
        app.click(R.id.pay_type);
    }

    /** A month-card reservation for tomorrow is booked, listed, then cancelled with a reason: the free use comes back. */
    @Test
    public void aReservationIsBookedListedAndCancelled() throws Exception {
        AppDriver app = new AppDriver();
        Wash.signIn(app, PHONE);
        SelectWashActivity select = app.start(SelectWashActivity.class, new Intent());
        app.waitUntil("the programmes", () -> AppDriver.texts(select).containsAll(java.util.Arrays.asList("标准洗", "免费启动(今日剩余2次)")));
        // Day 0 is today with the hour left unchanged, which the app refuses as not later than
        // now; only the toast is checked.
        chooseAndBook(app, select, 0);
        app.waitUntil("the refusal of a time gone by", () -> AppDriver.toast().contains("预约时间需晚于当前时间"));

        // Day 1 is tomorrow, which passes the time check and opens the payment verify screen.
        chooseAndBook(app, select, 1);
        WashPayVerifyActivity verify = app.followTo(WashPayVerifyActivity.class);
        app.waitUntil("the booked order", () -> AppDriver.texts(verify).contains("月卡套餐"));
        // This order_sn identifies the order on the server and is handed to the cancel screen
        // below.
        String orderSn = verify.getIntent().getStringExtra("order_sn");

        // A fresh select screen reloads the counts: one reservation, and one free use left because
        // the booking consumed one.
        SelectWashActivity again = app.start(SelectWashActivity.class, new Intent());
        app.waitUntil("the count", () -> AppDriver.texts(again).containsAll(java.util.Arrays.asList("我的预约(1)", "免费启动(今日剩余1次)")));
        app.click(R.id.yy_number_tv);
        YyListActivity list = app.followTo(YyListActivity.class);
        app.waitUntil("tomorrow's reservation", () -> AppDriver.texts(list.findViewById(R.id.recycler_view2)).contains("标准洗 西8-4号洗衣机"));
        assertTrue(AppDriver.texts(list).contains("南方大学 西8-4号洗衣机"));

        // The cancel screen is started directly with the order_sn rather than from the list.
        CancelReasonActivity cancel = app.start(CancelReasonActivity.class, new Intent().putExtra("order_sn", orderSn));
        ListView reasons = cancel.findViewById(R.id.base_list_view);
        app.waitUntil("the reasons", () -> reasons.getCount() == 3);
        app.pass(java.time.Duration.ofMillis(100));
        View other = Wash.row(reasons, "其他");
        reasons.performItemClick(other, reasons.getPositionForView(other), 0);
        app.click(R.id.submit);
        // With 其他 picked and no reason typed, submit is refused with a toast.
        assertEquals("请填写原因!", AppDriver.toast().get(0));
        View busy = Wash.row(reasons, "临时有事");
        reasons.performItemClick(busy, reasons.getPositionForView(busy), 0);
        app.click(R.id.submit);
        // The confirm dialog's 确定 button is found by its text in the dialog's decor view.
        Wash.withText(app.dialog().getWindow().getDecorView(), "确定").performClick();
        app.waitUntil("the cancelling", cancel::isFinishing);
        assertTrue(AppDriver.toast().contains("取消预约成功"));
        // These three rows are the server's view of the cancel: the order status, the user's
        // left_count back at 2, and machine 20009's State.
        assertEquals("2", AppDriver.serverRows("orders", "order_sn", orderSn).get(0).get("status").getAsString());
        assertEquals(2, AppDriver.serverRows("users", "account", PHONE).get(0).getAsJsonObject("dis_info").get("left_count").getAsInt());
        assertEquals("1", AppDriver.serverRows("machines", "number", "20009").get(0).get("State").getAsString());
    }
}
