/*
 * Pages through the user notice list ten at a time with pull-up loading, then clears every notice
 * and reopens the screen to check that the server deleted them too. The account has eleven
 * notices, so the first page holds the newest ten and the second page adds one.
 */
package com.alsavo.yrjwash.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.message.UserMessageListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * User notices (UserMessageListActivity): only the earlier version's mine page opens it, so it is started as Android
 * starts it, after the log-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserNoticesTest {

    @Test
    public void noticesPageByTenAndAreDeleted() throws Exception {
        AppDriver app = new AppDriver();
        app.logIn("13817000003", MessageApp.PASSWORD);
        // Started directly with an empty intent once the log-in has set up the session.
        UserMessageListActivity notices = app.start(UserMessageListActivity.class, new Intent());
        RecyclerView list = notices.findViewById(R.id.RecyclerViewUserMessage);
        app.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        List<String> shown = AppDriver.texts(list);
        assertEquals("newest first", "通知11", shown.get(0));
        // With eleven notices and ten per page, the oldest one is not on the first page.
        assertFalse(shown.contains("通知1"));

        // pullUp is given the list's parent and the list, and it asks for the next page.
        app.pullUp((ViewGroup) list.getParent(), list);
        app.waitUntil("the second page", () -> list.getAdapter().getItemCount() == 11);
        // The eleventh row is scrolled into view so that its text is bound before it is read.
        list.scrollToPosition(10);
        app.idle();
        assertTrue(AppDriver.texts(list).contains("第1条通知的内容。"));
        app.pullUp((ViewGroup) list.getParent(), list);
        // A third pull finds nothing more: a toast says so and the count stays at 11.
        app.waitUntil("the end of the list", () -> AppDriver.toast().contains("没有更多了"));
        assertEquals(11, list.getAdapter().getItemCount());

        app.click(R.id.title_fun_tv);
        app.waitUntil("the deleted notices", () -> list.getAdapter().getItemCount() == 0);
        assertEquals("清空完成", AppDriver.toast().get(0));
        assertEquals(View.VISIBLE, notices.findViewById(R.id.emptyUserMessageImageView).getVisibility());

        // they are gone on the server too
        UserMessageListActivity again = app.start(UserMessageListActivity.class, new Intent());
        app.waitUntil("no notices", () -> AppDriver.toast().contains("没有新消息"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.emptyUserMessageImageView).getVisibility());
    }
}
