/*
 * Runs the customer service chat end to end through AppDriver: log in, open the user notice list,
 * tap through to the chat screen, and wait on asynchronous loads before reading the RecyclerView.
 * The first test sends a text and an album picture, then receives a reply injected with
 * JMessageClient.receiveMessage. The second test checks that empty input sends nothing, and that a
 * session ended by a second log-in cannot open a chat. The newest message sits at adapter position
 * 0, so every check after a send reads position 0.
 */
package com.alsavo.yrjwash.message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.message.JChatServiceActivity;
import com.alsavo.yrjwash.activity.message.UserMessageListActivity;
import com.alsavo.yrjwash.adapter.JChatAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat with customer service, opened from the user notices (see UserNoticesTest), through the JMessage stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Logs in first because the notice list and the chat both work within a session. followTo
     * returns the chat activity that the tap started.
     */
    private static JChatServiceActivity openChat(AppDriver app) throws Exception {
        app.logIn("13817000004", MessageApp.PASSWORD);
        app.start(UserMessageListActivity.class, new Intent());
        app.click(R.id.gotoJchatServiceTextView);
        return app.followTo(JChatServiceActivity.class);
    }

    /** The row of the chat at the adapter position (0 is the newest, at the bottom). */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out. That
        // is why callers let the driver pass time before reading a row.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void sendsATextAndAPictureAndReceivesTheReply() throws Exception {
        AppDriver app = new AppDriver();
        JChatServiceActivity chat = openChat(app);
        // The service's display name is taken as the sign that the chat screen has loaded, before
        // anything is typed.
        app.waitUntil("the service's name", () -> AppDriver.texts(chat).contains("在线客服小洁"));
        RecyclerView list = chat.findViewById(R.id.chatWindowRecyclerView);

        app.type(R.id.msgInputEditText, "3号洗衣机不脱水");
        app.click(R.id.sendMsgTextView);
        app.waitUntil("the sent text", () -> list.getAdapter().getItemCount() == 1);
        // A short pass lets the list lay out the new row and lets the send complete, so the row
        // exists and its progress bar is already hidden.
        app.pass(java.time.Duration.ofMillis(100));
        assertEquals(JChatAdapter.MSG_TYPE_MY_TEXT, list.getAdapter().getItemViewType(0));
        assertTrue(AppDriver.texts(row(list, 0)).contains("3号洗衣机不脱水"));
        assertEquals("sent", View.GONE, row(list, 0).findViewById(R.id.sendingProgressBar).getVisibility());
        // A successful send is expected to empty the input.
        assertEquals("", ((EditText) chat.findViewById(R.id.msgInputEditText)).getText().toString());

        // a picture from the album
        app.click(R.id.sendPicImageView);
        // dialog_btn2 of the source dialog chooses the album, which starts an ACTION_PICK for a
        // result.
        app.dialog().findViewById(R.id.dialog_btn2).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(chat.getCacheDir(), "drum.png");
        // A real 300 by 400 PNG is written to the cache so that the picked file can be decoded as
        // an image.
        ImageIO.write(new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Delivers the pick result to the chat screen with a file Uri, as a gallery app would.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        app.waitUntil("the sent picture", () -> list.getAdapter().getItemCount() == 2);
        app.pass(java.time.Duration.ofMillis(100));
        assertEquals(JChatAdapter.MSG_TYPE_MY_IMG, list.getAdapter().getItemViewType(0));
        assertEquals("sent", View.GONE, row(list, 0).findViewById(R.id.sendingProgressBar).getVisibility());

        // the service answers
        JMessageClient.receiveMessage("yrj_service", new TextContent("已为您报修，请稍候"));
        app.waitUntil("the reply", () -> list.getAdapter().getItemCount() == 3);
        app.pass(java.time.Duration.ofMillis(100));
        assertEquals(JChatAdapter.MSG_TYPE_OTHER_TEXT, list.getAdapter().getItemViewType(0));
        assertTrue(AppDriver.texts(row(list, 0)).contains("已为您报修，请稍候"));
    }

    @Test
    public void anEmptyTextIsNotSentAndAnEndedSessionGetsNoChat() throws Exception {
        AppDriver app = new AppDriver();
        JChatServiceActivity chat = openChat(app);
        app.waitUntil("the service's name", () -> AppDriver.texts(chat).contains("在线客服小洁"));
        RecyclerView list = chat.findViewById(R.id.chatWindowRecyclerView);
        // Counted after the name appears, so any rows loaded when the screen opened are already
        // included.
        int before = list.getAdapter().getItemCount();
        app.type(R.id.msgInputEditText, "");
        app.click(R.id.sendMsgTextView);
        // A full second passes, so a send, if one had started, would already show in the count.
        app.pass(java.time.Duration.ofSeconds(1));
        assertEquals(before, list.getAdapter().getItemCount());

        // the same account logs in on another phone, which ends this session
        HttpURLConnection other = (HttpURLConnection) new URL("http://www.laundry-app.example/index.php/Api/ApiRegisterLog/login").openConnection();
        other.setDoOutput(true);
        other.getOutputStream().write(("type=2&account=13817000004&password=" + MessageApp.PASSWORD).getBytes(StandardCharsets.UTF_8));
        assertEquals(200, other.getResponseCode());
        app.start(UserMessageListActivity.class, new Intent());
        app.click(R.id.gotoJchatServiceTextView);
        JChatServiceActivity refused = app.followTo(JChatServiceActivity.class);
        // Waiting on isFinishing, instead of a fixed delay, catches the chat screen closing itself
        // once the chat cannot be created.
        app.waitUntil("the refusal", refused::isFinishing);
        assertEquals("无法创建聊天", AppDriver.toast().get(0));
        // The regex matches a jMessageUser request whose fields include m_id=1704 and that was
        // answered 200 with the session-expired message.
        assertTrue("the server refused the ended session",
                AppDriver.countInServerLog("jMessageUser \\{[^}]*m_id=1704[^}]*\\} -> 200 .*登录已失效，请重新登录") > 0);
    }
}
