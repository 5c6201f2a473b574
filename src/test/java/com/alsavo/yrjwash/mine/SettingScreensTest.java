/*
 * Walks the settings entries on the mine tab: about, contact, help and feedback. It then checks
 * feedback's local refusal of blank text and the server's refusal once the session has ended. row
 * finds a list item by its exact text. serverState reads the stub server's whole store over HTTP,
 * so stored feedback can be checked directly. After each screen, back returns the driver to the
 * home activity before the next entry is clicked.
 */
package com.alsavo.yrjwash.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.setting.AboutUsActivity;
import com.alsavo.yrjwash.activity.setting.ContactUsActivity;
import com.alsavo.yrjwash.activity.setting.FeedbackActivity;
import com.alsavo.yrjwash.activity.setting.HelpCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    /** The row of a list that shows the text. */
    private static View row(View view, String text) {
        // Searches depth-first for a TextView whose text equals text exactly. From the match it
        // climbs parents until the next parent is a RecyclerView, so it returns the list item that
        // carries the click. Returns null when nothing matches; the matching text must lie inside
        // a RecyclerView.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The server's store, as its debug path shows it. */
    private static String serverState() throws Exception {
        try (InputStream in = new URL("http://www.laundry-app.example/stubserver/state").openStream()) {
            // The \A delimiter makes next() return the whole stream as a single token.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    @Test
    public void aboutContactHelpAndFeedbackFromTheMineTab() throws Exception {
        AppDriver app = new AppDriver();
        MainHome2Activity home = SignedIn.mineTab(app, "13811000001");
        app.click(R.id.sz_layout);

        app.click(R.id.about_us_Button);
        Activity about = app.followTo(AboutUsActivity.class);
        TextView copyright = about.findViewById(R.id.about_copyright_tv);
        app.waitUntil("the copyright", () -> copyright.getText().toString().equals("Copyright © 校园洗衣服务 版权所有"));
        app.back(home);

        app.click(R.id.kf_layout);
        Activity contact = app.followTo(ContactUsActivity.class);
        app.waitUntil("the contact rows", () -> AppDriver.texts(contact).contains("4000000000"));
        assertTrue(AppDriver.texts(contact).containsAll(java.util.Arrays.asList("客服QQ", "10000", "微信公众号")));
        // Clicking the phone row asks for confirmation, and dialog_btn1 then starts the call
        // intent checked below.
        row(contact.getWindow().getDecorView(), "4000000000").performClick();
        app.idle();
        app.dialog().findViewById(R.id.dialog_btn1).performClick();
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals("tel:4000000000", call.getData().toString());
        app.back(home);

        app.click(R.id.help_button);
        Activity help = app.followTo(HelpCenterActivity.class);
        app.waitUntil("the questions", () -> AppDriver.texts(help).contains("如何申请退款？"));
        row(help.getWindow().getDecorView(), "如何申请退款？").performClick();
        // The answer comes in an AlertDialog; waiting on the type skips any other dialog shown
        // before it.
        app.waitUntil("the answer", () -> app.dialog() instanceof android.app.AlertDialog);
        Dialog answer = app.dialog();
        assertTrue(AppDriver.texts(answer.getWindow().getDecorView()).toString().contains("在订单详情中点击申请退款，1-3个工作日内退回余额。"));
        answer.dismiss();
        app.back(home);

        app.click(R.id.yj_button);
        Activity feedback = app.followTo(FeedbackActivity.class);
        app.type(R.id.feedback_content_et, "烘干机3号门锁坏了");
        app.click(R.id.feedback_submit_tv);
        app.waitUntil("the feedback sent", feedback::isFinishing);
        // Checks the stored record itself, including the signed-in member's id, rather than only
        // the request log.
        assertTrue(serverState().contains("\"m_id\":\"1101\",\"content\":\"烘干机3号门锁坏了\""));
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndShowsTheServersRefusalOfAnEndedSession() throws Exception {
        AppDriver app = new AppDriver();
        SignedIn.logIn(app, "13811000001");
        Activity feedback = app.start(FeedbackActivity.class, new Intent());
        int sent = AppDriver.countInServerLog("memberFeedback ");
        // Whitespace alone counts as empty: it is refused with a toast and sends no request.
        app.type(R.id.feedback_content_et, "   ");
        app.click(R.id.feedback_submit_tv);
        assertEquals("请留下您的问题", AppDriver.toast().get(0));
        app.pass(Duration.ofSeconds(1));
        assertEquals("nothing was sent", sent, AppDriver.countInServerLog("memberFeedback "));

        // the same account logs in on another phone, which ends this session
        HttpURLConnection other = (HttpURLConnection) new URL("http://www.laundry-app.example/index.php/Api/ApiRegisterLog/login").openConnection();
        // Logging the same account in through a direct form post makes the server end the app's
        // session, so the next feedback request is refused.
        other.setDoOutput(true);
        other.getOutputStream().write(("type=2&account=13811000001&password=" + SignedIn.PASSWORD).getBytes(StandardCharsets.UTF_8));
        assertEquals(200, other.getResponseCode());
        app.type(R.id.feedback_content_et, "洗衣机很好用");
        app.click(R.id.feedback_submit_tv);
        app.waitUntil("the server's refusal", () -> AppDriver.toast().contains("登录已失效，请重新登录"));
        // The screen stays open after the refusal.
        assertFalse(feedback.isFinishing());
    }
}
