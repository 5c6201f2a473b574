/*
 * Robolectric tests of the order detail screen, driven through AppDriver against a server whose
 * request log the tests count. openFromList walks from log-in to a chosen row of the "my orders"
 * list. It returns only once the detail shows the seed user's masked phone, so each test starts on
 * a loaded order. rate fakes a tap on the star bar. Log checks compare a count taken before an
 * action with one taken after, so entries already in the log never decide a result. Waits poll
 * toasts, dialogs or adapter counts instead of sleeping for fixed times.
 */
package com.alsavo.yrjwash.orders;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.housekeeping.OrderDetailActivity;
import com.alsavo.yrjwash.activity.housekeeping.OrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /** Log-in, the mine tab's "my orders" (with its pages when asked), and the detail of the order in the given row. */
    private static OrderDetailActivity openFromList(AppDriver app, int row, boolean allPages) throws Exception {
        Orders.logIn(app);
        app.click(R.id.tab_my_layout);
        app.click(R.id.dd_layout);
        OrderListActivity orders = app.followTo(OrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // The list fills asynchronously; the first page holds ten rows, so a count of exactly 10
        // means the first response has been bound.
        app.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        if (allPages) {
            app.pullUp((ViewGroup) orders.findViewById(R.id.smartRefreshLayout), list);
            // Pulling up asks for the next page; the seed user has eleven orders, so the second
            // page adds one row and index 10 is the oldest order.
            app.waitUntil("the second page", () -> list.getAdapter().getItemCount() == 11);
            assertTrue(Orders.rows(list).get(10).contains("订单编号：YX2024082800011"));
        }
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the list
        // is scrolled first and idle lets the layout pass run.
        list.scrollToPosition(row);
        app.idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        OrderDetailActivity detail = app.followTo(OrderDetailActivity.class);
        TextView phone = detail.findViewById(R.id.tv_order_sn_m_phone);
        // The masked phone is filled in only from the detail response, so it marks the order as
        // loaded before the caller reads the screen.
        app.waitUntil("the order", () -> phone.getText().toString().equals("138******01"));
        return detail;
    }

    private static void rate(View stars, int count) {
        // Five equal stars put the middle of star n at (n - 0.5) / 5 of the width; for a 200 px
        // bar and count 4, x = 200 * 3.5 / 5 = 140, inside the fourth star.
        float x = stars.getWidth() * (count - 0.5f) / 5;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share one time and point at the bar's vertical middle, with no move
            // between them, so the bar sees a tap at x; each event is recycled once dispatched.
            MotionEvent e = MotionEvent.obtain(t, t, action, x, stars.getHeight() / 2f, 0);
            stars.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** A finished order: share its red packet (the prize goes to the user), then rate and comment on it. */
    @Test
    public void commentOnAnOrderAndReceiveItsRedPacket() throws Exception {
        AppDriver app = new AppDriver();
        // Row 1 needs all pages loaded; the assertion below checks it is the expected finished
        // order before the test acts on it.
        OrderDetailActivity detail = openFromList(app, 1, true);
        List<String> shown = AppDriver.texts(detail);
        assertTrue(shown.containsAll(java.util.Arrays.asList("示例大学", "快速洗", "25分钟", "3.00", "YX2024090600002")));

        app.click(R.id.tv_comment);
        Dialog comment = app.dialog();
        assertTrue(AppDriver.texts(comment.getWindow().getDecorView()).contains("亲,评价一下吧"));
        // Matches the server's log line for sharing this order together with its red-packet
        // result; the brace is escaped because a bare { opens a quantifier in a Java regex.
        String prize = "RedShare/shareAct \\{.*order_sn=YX2024090600002.*红包1.50元已放入您的账户";
        // Counted before the share, so the wait below asks for exactly one new matching entry.
        int prizes = AppDriver.countInServerLog(prize);
        comment.findViewById(R.id.tv_share).performClick();
        app.idle();
        Dialog share = app.dialog();
        RecyclerView targets = share.findViewById(R.id.shareRecyclerView);
        targets.getChildAt(2).performClick();
        app.waitUntil("the red packet", () -> AppDriver.countInServerLog(prize) == prizes + 1);

        // Four stars, then a note, so the submit carries both.
        rate(comment.findViewById(R.id.ratingBar), 4);
        ((TextView) comment.findViewById(R.id.et_note)).setText("很方便");
        // A new detail request after submitting shows the screen reloaded the order; the count
        // taken here is the baseline.
        int loads = AppDriver.countInServerLog("ApiOrder/orderDetail \\{");
        comment.findViewById(R.id.btn_submit).performClick();
        app.waitUntil("the server's answer", () -> AppDriver.toast().contains("评价成功"));
        app.waitUntil("the stored comment", () -> {
            // Returning false until the reload has been logged makes waitUntil try again instead
            // of opening the dialog too early.
            if (AppDriver.countInServerLog("ApiOrder/orderDetail \\{") == loads) return false;
            Thread.sleep(900); // the dialog opens again only after 800 ms (CommonUtil.isFastDoubleClick)
            // Moves the driver's time on by a second as well, so the reopened dialog is not
            // treated as a double tap.
            app.pass(Duration.ofSeconds(1));
            app.click(R.id.tv_comment);
            List<String> again = AppDriver.texts(app.dialog().getWindow().getDecorView());
            // Dismissed on every attempt, so a failed check leaves no dialog behind and the next
            // attempt finds the newly opened one.
            app.dialog().dismiss();
            return again.contains("亲,已经评价过了哦") && again.contains("很方便");
        });
    }

    /** A machine stopped by a fault: restart it from the order's detail; a second restart is refused. */
    @Test
    public void restartTheFaultyMachineOfAnOrder() throws Exception {
        AppDriver app = new AppDriver();
        // Row 2 sits on the first page, so no paging is needed.
        OrderDetailActivity detail = openFromList(app, 2, false);
        TextView restart = detail.findViewById(R.id.title_fun_tv);
        // The title's function text reads the restart label for this order before it is tapped.
        assertEquals("故障重启", restart.getText().toString());
        app.click(R.id.title_fun_tv);
        app.waitUntil("the restart", () -> AppDriver.toast().contains("故障重启成功，洗衣机已重新启动"));
        // The same button a second time; the server now answers that no restart is needed.
        app.click(R.id.title_fun_tv);
        app.waitUntil("the refusal", () -> AppDriver.toast().contains("该订单无需故障重启"));
    }

    /** The detail's rules: a comment needs stars; an order that is not the user's is refused with the server's message. */
    @Test
    public void aCommentNeedsStarsAndOnlyTheUsersOrdersOpen() throws Exception {
        AppDriver app = new AppDriver();
        Orders.logIn(app);
        // Started directly with order_sn and two further extras, skipping the list, so the test
        // does not depend on where this order sits in it.
        OrderDetailActivity detail = app.start(OrderDetailActivity.class,
                new Intent().putExtra("order_sn", "YX2024090400004").putExtra("trouble", "0").putExtra("my_num", "0"));
        TextView phone = detail.findViewById(R.id.tv_order_sn_m_phone);
        app.waitUntil("the order", () -> phone.getText().toString().equals("138******01"));
        app.click(R.id.tv_comment);
        Dialog comment = app.dialog();
        View submit = comment.findViewById(R.id.btn_submit);
        // Before any rating the submit button stays disabled; one rating enables it.
        assertFalse("no stars, no submit", submit.isEnabled());
        rate(comment.findViewById(R.id.ratingBar), 3);
        assertTrue(submit.isEnabled());
        comment.dismiss();

        // Only order_sn is given; the server's refusal reaches the user as a toast.
        app.start(OrderDetailActivity.class, new Intent().putExtra("order_sn", "YX2024090100001"));
        app.waitUntil("the server's message", () -> AppDriver.toast().contains("订单不存在"));
    }
}
