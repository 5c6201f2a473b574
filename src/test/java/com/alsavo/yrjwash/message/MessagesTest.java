/*
 * Checks the message groups in two places. On the mine tab, each row shows its group's newest
 * title and opens a system or order list that can be cleared. On the message centre screen, unread
 * dots are read from rendered pixels. Native graphics mode is on because MessageApp.redDot draws a
 * view into a bitmap and samples one pixel. Each test logs in its own account, so each sees its
 * own messages.
 */
package com.alsavo.yrjwash.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.message.MainMyMsgActivity;
import com.alsavo.yrjwash.activity.message.OrderMessageActivity;
import com.alsavo.yrjwash.activity.message.SystemMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The message groups: the mine tab's system and order messages, and the message centre's unread dots. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagesTest {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabListsSystemAndOrderMessagesAndClearsThem() throws Exception {
        AppDriver app = new AppDriver();
        MainHome2Activity home = MessageApp.mineTab(app, "13817000001");
        View systemRow = home.findViewById(R.id.systemMsgTv);
        // The tab fills its rows after loading, so the wait is on the system title and the order
        // title is read only afterwards.
        app.waitUntil("the newest messages", () -> "洗衣房开放时间调整".equals(text(home, R.id.mSysRed)));
        assertEquals("订单已开始洗涤", text(home, R.id.mOrderRed));
        // A background on the system row marks it unread. It is expected to be null once both
        // groups are empty.
        assertNotNull("unread system messages", systemRow.getBackground());

        app.click(R.id.system_msg_layout);
        SystemMessageActivity system = app.followTo(SystemMessageActivity.class);
        RecyclerView systemList = system.findViewById(R.id.recyclerViewSysMessage);
        app.waitUntil("the system messages", () -> systemList.getAdapter().getItemCount() == 2);
        assertTrue(AppDriver.texts(systemList).containsAll(Arrays.asList("洗衣房开放时间调整", "本周起洗衣房开放至晚上十一点。", "新用户福利")));
        // title_fun_tv clears the list. The list empties, the empty image shows and a toast
        // confirms.
        app.click(R.id.title_fun_tv);
        app.waitUntil("the cleared list", () -> systemList.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, system.findViewById(R.id.emptySysMessageImageView).getVisibility());
        assertEquals("清空完成", AppDriver.toast().get(0));

        // Returns to the mine tab so that the next click reaches the order row on home.
        app.back(home);
        app.click(R.id.order_msg_layout);
        OrderMessageActivity orders = app.followTo(OrderMessageActivity.class);
        RecyclerView orderList = orders.findViewById(R.id.recyclerViewOrderMessage);
        app.waitUntil("the order messages", () -> orderList.getAdapter().getItemCount() == 1);
        assertTrue(AppDriver.texts(orderList).contains("您的快速洗订单已开始，约30分钟完成。"));
        app.click(R.id.title_fun_tv);
        app.waitUntil("the cleared list", () -> orderList.getAdapter().getItemCount() == 0);

        // back on the mine tab, which reads the groups again: nothing left, nothing unread
        app.back(home);
        // Both titles fall back to the no-message text once the server holds nothing for either
        // group.
        app.waitUntil("the empty groups", () -> "暂无消息".equals(text(home, R.id.mSysRed)) && "暂无消息".equals(text(home, R.id.mOrderRed)));
        assertNull(systemRow.getBackground());
    }

    @Test
    public void messageCentreDotsTheUnreadGroupsAndReadingClearsTheDot() throws Exception {
        AppDriver app = new AppDriver();
        app.logIn("13817000002", MessageApp.PASSWORD);
        MainMyMsgActivity centre = app.start(MainMyMsgActivity.class, new Intent());
        // Waiting on the system title means the groups have loaded, so the other texts are read at
        // once.
        app.waitUntil("the groups", () -> "系统升级通知".equals(text(centre, R.id.tv_sys_red)));
        assertEquals("今晚零点系统升级半小时。", text(centre, R.id.system_msg_tv));
        assertEquals("订单已完成", text(centre, R.id.tv_order_red));
        assertEquals("暂无最新消息", text(centre, R.id.reco_activ_tv));
        // The system group is unread and the order group is read, so only the system title draws
        // the red dot.
        assertTrue("system messages unread", MessageApp.redDot(centre.findViewById(R.id.tv_sys_red)));
        assertFalse("order messages read", MessageApp.redDot(centre.findViewById(R.id.tv_order_red)));

        app.click(R.id.system_msg_layout);
        SystemMessageActivity system = app.followTo(SystemMessageActivity.class);
        app.waitUntil("the system messages", () -> AppDriver.texts(system).contains("今晚零点系统升级半小时。"));
        app.back(centre);
        // Opening the system list marks it read. The dot is polled because it only disappears once
        // the centre has updated after the return.
        app.waitUntil("the read group without its dot", () -> !MessageApp.redDot(centre.findViewById(R.id.tv_sys_red)));
        // The title stays after reading; only the dot goes.
        assertEquals("系统升级通知", text(centre, R.id.tv_sys_red));
    }
}
