/*
 * Checks that the system message screen shows a notice dialog when its server answer carries
 * notices. A page opens a web screen only if it has a link, and a notice shows only once. A second
 * test resolves the push SDK's service action within the app's own package to find the service
 * that answers it.
 */
package com.alsavo.yrjwash.message;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.fragment.MyJCommonService;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.message.SystemMessageActivity;
import com.alsavo.yrjwash.activity.others.AllH5Activity;
import com.alsavo.yrjwash.util.MyFuncDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push notices: a server answer that carries one brings up the notice dialog of the screen that asked. */
@RunWith(RobolectricTestRunner.class)
public class PushNoticeTest {

    @Test
    public void theNoticeDialogPagesThroughTheNoticesAndOpensOne() throws Exception {
        AppDriver app = new AppDriver();
        MainHome2Activity home = MessageApp.mineTab(app, "13817000005");
        app.click(R.id.system_msg_layout);
        SystemMessageActivity system = app.followTo(SystemMessageActivity.class);
        // The dialog comes up after the system list's request returns, so the test waits for it
        // rather than expecting it at once.
        app.waitUntil("the notice dialog", () -> app.dialog() instanceof MyFuncDialog);
        MyFuncDialog notices = (MyFuncDialog) app.dialog();
        ViewPager pager = notices.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());

        // the last notice has no page to open: a tap leaves the dialog up
        pager.setCurrentItem(2);
        // A one-second pass lets the page change finish before its image is tapped.
        app.pass(Duration.ofSeconds(1));
        pager.getChildAt(2).findViewById(R.id.imageView).performClick();
        app.idle();
        assertTrue(notices.isShowing());
        // The dialog stays up and no activity was started, so a tap on a notice without a link
        // does nothing.
        assertNull(shadowOf(system).getNextStartedActivity());

        pager.setCurrentItem(1);
        app.pass(Duration.ofSeconds(1));
        pager.getChildAt(1).findViewById(R.id.imageView).performClick();
        app.idle();
        assertFalse(notices.isShowing());
        // The second notice opens AllH5Activity with its title and link as extras, and the dialog
        // closes.
        Intent opened = shadowOf(system).getNextStartedActivity();
        assertEquals(AllH5Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("新烘干机上线", opened.getStringExtra("title"));
        assertEquals("https://www.laundry-app.example/Home/Event/newDryer/mop/MTcwNQ==", opened.getStringExtra("url"));

        // a notice comes once
        app.back(home);
        app.click(R.id.system_msg_layout);
        SystemMessageActivity again = app.followTo(SystemMessageActivity.class);
        app.waitUntil("the messages", () -> AppDriver.texts(again).contains("周三上午宿舍区停水。"));
        // Waiting on a message text and then a further second gives the dialog time to appear, if
        // it were going to.
        app.pass(Duration.ofSeconds(1));
        assertFalse(app.dialog() instanceof MyFuncDialog);
    }

    @Test
    public void thePushServiceAnswersTheJPushSdksAction() {
        // The intent names both the action and the app's own package, so resolveService can only
        // find a service declared by this app for that action.
        Intent sdk = new Intent("cn.jiguang.user.service.action").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveService(sdk, 0);
        assertEquals(MyJCommonService.class.getName(), found.serviceInfo.name);
    }
}
