package com.alsavo.yrjwash.web;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.others.AllH5Activity;
import com.alsavo.yrjwash.util.CommonUtil;
import com.othershe.nicedialog.BaseNiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing an H5 page: the page's share JSON opens the share panel, whose targets go to the share stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private static final String PAGE = "https://www.laundry-app.example/h5/share/1";
    private static final String RECORD = "h5/share/back/1 \\{m_id=1801, type=(\\d)\\} -> 200";

    /**
     * The share page (opened as pushes and dialogs open H5 pages: title and URL with the user's id): WeChat is not on
     * the phone and nothing is shared; QQ's stand-in answers that nothing was shared, and the page's share is
     * recorded as a QQ share; the page's other button opens the screen it names.
     */
    @Test
    public void aPageIsSharedThroughThePanelAndItsButtonOpensItsScreen() throws Exception {
        AppDriver app = new AppDriver();
        Web.logIn(app);
        List<String> loaded = new ArrayList<>();
        AllH5Activity page = Web.h5(new Intent().putExtra("title", "邀请好友一起洗").putExtra("url", PAGE + "/mop/" + Web.ID), loaded);
        String html = Web.read(loaded.get(0));
        assertTrue(html.contains("<p>网页同学，新用户首单洗衣立减2元，快来试试校园洗衣。</p>"));
        Matcher share = Pattern.compile("var SHARE = (\\{.*?\\});").matcher(html);
        assertTrue(share.find());
        WebView web = page.findViewById(R.id.articleWebView);
        int before = AppDriver.countInServerLog(RECORD);

        Web.call(web, "vitamio", "openSpecifiedPage", "", share.group(1));
        tap(app, page, "微信");
        assertEquals("未找到微信应用", AppDriver.toast().get(0));
        Web.call(web, "vitamio", "openSpecifiedPage", "", share.group(1));
        tap(app, page, "QQ");
        app.waitUntil("the share's record", () -> AppDriver.countInServerLog(RECORD) > before);
        assertEquals(before + 1, AppDriver.countInServerLog(RECORD));
        assertEquals("3", AppDriver.fromServerLog(RECORD));

        Matcher open = Pattern.compile("openSpecifiedPage\\('(\\d+)', ''\\)").matcher(html);
        assertTrue(open.find());
        Web.call(web, "vitamio", "openSpecifiedPage", open.group(1), "");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainHome2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("appId"));
        assertTrue(page.isFinishing());
    }

    /** The page's WeChat share (sign "2") offers friend or Moments; Moments is recorded, and no WeChat takes it. */
    @Test
    public void aWeChatShareOffersFriendOrMomentsAndRecordsTheChoice() throws Exception {
        AppDriver app = new AppDriver();
        Web.logIn(app);
        List<String> loaded = new ArrayList<>();
        AllH5Activity page = Web.h5(new Intent().putExtra("url", PAGE + "/mop/" + Web.ID), loaded);
        Matcher wechat = Pattern.compile("var WECHAT = (\\{.*?\\});").matcher(Web.read(loaded.get(0)));
        assertTrue(wechat.find());
        int before = AppDriver.countInServerLog(RECORD);
        Web.call(page.findViewById(R.id.articleWebView), "vitamio", "openSpecifiedPage", "", wechat.group(1));
        app.idle();
        Dialog choice = app.dialog();
        choice.findViewById(R.id.shareWXCircle).performClick();
        assertFalse(choice.isShowing());
        app.waitUntil("the share's record", () -> AppDriver.countInServerLog(RECORD) > before);
        assertEquals("2", AppDriver.fromServerLog(RECORD));
        assertFalse(page.isFinishing());
    }

    /** Each WeChat choice hands its caller the server's answer to that share: "0" for a page that has ended, then "1". */
    @Test
    public void eachWeChatChoiceHandsItsCallerTheAnswerToThatShare() throws Exception {
        AppDriver app = new AppDriver();
        MainHome2Activity home = Web.logIn(app);
        String image = "https://www.laundry-app.example/uploads/share/1.png";
        List<String> answers = new ArrayList<>();
        CommonUtil.shareWXFriendAndCircle(home, image, "https://www.laundry-app.example/h5/share/back/9",
                (v, back) -> answers.add("friend " + back), (v, back) -> answers.add("moments " + back));
        app.dialog().findViewById(R.id.shareWXFriend).performClick();
        app.waitUntil("the friend share's answer", () -> answers.size() == 1);
        Thread.sleep(800); // the share dialog takes no second opening within 800 ms
        CommonUtil.shareWXFriendAndCircle(home, image, "https://www.laundry-app.example/h5/share/back/1",
                (v, back) -> answers.add("friend " + back), (v, back) -> answers.add("moments " + back));
        app.dialog().findViewById(R.id.shareWXCircle).performClick();
        app.waitUntil("the Moments share's answer", () -> answers.size() == 2);
        assertEquals("[friend 0, moments 1]", answers.toString());
    }

    /** Taps a target of the share panel the page opened. */
    private static void tap(AppDriver app, AllH5Activity page, String target) {
        app.idle();
        RecyclerView targets = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseNiceDialog && f.isVisible()) targets = ((BaseNiceDialog) f).getDialog().findViewById(R.id.shareRecyclerView);
        }
        for (int i = 0; i < targets.getChildCount(); i++) {
            if (AppDriver.texts(targets.getChildAt(i)).contains(target)) targets.getChildAt(i).performClick();
        }
        app.idle();
    }
}
