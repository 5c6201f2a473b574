/*
 * Tests the list of machines this user has bound: showing it, rebinding by a tap, paging five at a
 * time, and unbinding by a confirmed long press. Each test reads the server's data afterwards
 * through Wash.serverUser or AppDriver.serverRows to prove the change was stored.
 */
package com.alsavo.yrjwash.wash;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.unuse.HistoryMachineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private static final String PHONE = "13800000094";

    /** The bound machines of the user, latest first; tapping one makes it the current machine again. */
    @Test
    public void historyMachinesListAndATapRebinds() throws Exception {
        AppDriver app = new AppDriver();
        Wash.signIn(app, PHONE);
        HistoryMachineActivity history = app.start(HistoryMachineActivity.class, new Intent());
        RecyclerView list = history.findViewById(R.id.RecyclerView);
        app.waitUntil("the machines", () -> AppDriver.texts(list).contains("东3-烘干机"));
        // A machine in use shows its remaining time inside the row text.
        assertTrue(AppDriver.texts(list).contains("使用中 剩余00:20"));
        Wash.row(list, "东3-烘干机").performClick();
        // A tap rebinds and closes the screen, after which the server's goods_id names that
        // machine.
        app.waitUntil("the rebinding", history::isFinishing);
        assertEquals("3", Wash.serverUser(PHONE, "goods_id"));
    }

    /** The list pages by five; a long press unbinds a machine after a confirmation. */
    @Test
    public void historyPagesAndALongPressUnbinds() throws Exception {
        AppDriver app = new AppDriver();
        Wash.signIn(app, PHONE);
        HistoryMachineActivity history = app.start(HistoryMachineActivity.class, new Intent());
        RecyclerView list = history.findViewById(R.id.RecyclerView);
        app.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 5);
        // The sixth machine is absent from the first page, which shows that the list is paged.
        assertFalse(AppDriver.texts(list).contains("西8-4号洗衣机"));
        app.pullUp((ViewGroup) history.findViewById(R.id.smartRefreshLayout), list);
        app.waitUntil("the second page", () -> list.getAdapter().getItemCount() == 6);

        app.pullUp((ViewGroup) history.findViewById(R.id.smartRefreshLayout), list);
        app.waitUntil("the end of the list", () -> AppDriver.toast().contains("没有更多咯"));

        // A short pass lets the end-of-list handling finish before the long press.
        app.pass(java.time.Duration.ofMillis(300));
        Wash.row(list, "西8-4号洗衣机").performLongClick();
        app.idle();
        Dialog confirm = app.dialog();
        Wash.withText(confirm.getWindow().getDecorView(), "确定").performClick();
        app.waitUntil("the list without it", () -> AppDriver.toast().contains("解绑成功")
                && list.getAdapter().getItemCount() == 5 && !AppDriver.texts(list).contains("西8-4号洗衣机"));
        // Once unbound, no binding row for goods_id 9 may still belong to m_id 94.
        assertTrue(AppDriver.serverRows("bindings", "goods_id", "9").stream().noneMatch(b -> b.get("m_id").getAsString().equals("94")));
    }
}
