/*
 * Robolectric tests that bind a cloud card through the app's screens while it talks to a test
 * server. The tests check results through screen texts, toasts, started intents and counts of
 * matching lines in the server log, always counting before an action and comparing after. One test
 * binds a card read by the washer whose code was scanned. One checks a typed number: a short
 * number, a number already bound, and a free one that is then recharged. One makes sure a
 * destroyed bind screen ignores a later card read. The helpers read a view's text, collect a
 * dialog's texts, and tap picker rows by index.
 */
package com.alsavo.yrjwash.card;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.cloudcard.BindCardActivity;
import com.alsavo.yrjwash.activity.cloudcard.BindScanCardActivity;
import com.alsavo.yrjwash.activity.cloudcard.CloudCardMainActivity;
import com.alsavo.yrjwash.activity.cloudcard.StudentBindCardActivity;
import com.alsavo.yrjwash.activity.others.RechangeActivity;
import com.alsavo.yrjwash.threeApi.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Binding a cloud card: read by the washer whose code was scanned, or typed in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class BindCloudCardTest {
    @Test
    public void aCardReadByTheScannedWasherIsBoundWithTheServersSchoolGradeAndClass() throws Exception {
        AppDriver app = new AppDriver();
        CardApp.mineTab(app, "13800001302");
        BindScanCardActivity scan = CardApp.bindScreen(app);
        // Nothing proceeds until the log holds at least two user-centre reads for m_id 1302, so
        // the scan does not race the screens' startup requests.
        app.waitUntil("the user centre", () -> AppDriver.countInServerLog("Member/userCenter .*m_id=1302") >= 2);
        // Sets what the capture screen will decode; its ercode Y13001 is the washer code that the
        // third test passes directly as vcEwmbhStr.
        CardApp.cameraSees("https://www.laundry-app.example/yun?ercode=Y13001");
        app.click(R.id.image_scan);
        app.followTo(CaptureActivity.class);
        // Back on the scan screen after the capture screen returns, which then opens
        // BindCardActivity.
        app.back(scan);
        BindCardActivity bind = app.followTo(BindCardActivity.class);

        // The school filled in from the server below is what shows the screen has handled this
        // read of card 88020001 on device 860013001.
        CardApp.deviceReadsCard("860013001", "88020001");
        app.waitUntil("the card read", () -> "青禾中学".equals(text(bind, R.id.school_text)));
        assertEquals("88020001", text(bind, R.id.number_edit));
        app.type(R.id.name_edit, "吴小桐");
        app.click(R.id.edit_grade);
        // Rows are zero-based: grade row 1 shows 初二 and class row 2 is its third class, which the
        // bind request below carries as classname=初二3班.
        pick(app, 1);
        app.click(R.id.edit_class);
        pick(app, 2);
        assertEquals("初二", text(bind, R.id.edit_grade));
        app.click(R.id.card_type_image);
        app.dialog().findViewById(R.id.text3).performClick();
        // Counted just before submitting; the final assertion expects exactly one more bind
        // request with a status 1 reply.
        String bound = "Yun/band \\{.*classname=初二3班.*\\} -> 200 \\{\"status\":1";
        int before = AppDriver.countInServerLog(bound);
        app.click(R.id.submit_card_recharge);
        app.waitUntil("the binding", () -> AppDriver.toast().contains("绑定成功"));
        // The recharge screen is started with the bound card's code as the cloudCardCode extra.
        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals(RechangeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("88020001", next.getStringExtra("cloudCardCode"));
        assertEquals(before + 1, AppDriver.countInServerLog(bound));
    }

    @Test
    public void aTypedNumberIsCheckedAnExistingCardIsReportedAndAFreeNumberIsBound() throws Exception {
        AppDriver app = new AppDriver();
        CardApp.mineTab(app, "13800001302");
        // Opens the cloud-card section from the mine tab by clicking the two given layouts.
        CardApp.openSection(app, R.id.yunshuaka_layout, R.id.yunshuaka_service_layout);
        app.followTo(BindScanCardActivity.class);
        app.click(R.id.icon_enter_number);
        StudentBindCardActivity bind = app.followTo(StudentBindCardActivity.class);
        app.type(R.id.name_edit, "吴小溪");
        app.click(R.id.school_text);
        // The school picker fills its list after a server reply, so the row taps wait until both
        // rows exist.
        app.waitUntil("the schools", () -> ((RecyclerView) app.dialog().findViewById(R.id.school_recycle_view)).getChildCount() == 2);
        pick(app, 0);
        app.click(R.id.edit_grade);
        pick(app, 0);
        app.click(R.id.edit_class);
        pick(app, 0);
        // Seven digits, one short of the eight the toast asks for.
        app.type(R.id.number_edit, "1302000");
        app.click(R.id.submit_card_recharge);
        assertEquals("请输入8位云刷卡编号", AppDriver.toast().get(0));

        // a card another user has bound: reported, and offered to bind as family
        app.type(R.id.number_edit, "13010001");
        app.waitUntil("the check", () -> dialogTexts(app).contains("该卡已被其他用户绑定，是否作为家长绑定该卡？"));
        ((AlertDialog) app.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitUntil("the family binding", () -> dialogTexts(app).contains("绑定成功，可在云卡管理中查看该卡"));
        ((AlertDialog) app.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted work so the screen started by the confirmation is recorded before it is
        // read.
        app.idle();
        assertEquals(CloudCardMainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());

        // a free number: its school comes from the server, and it is bound
        String checked = "Yun/cardExsitsRecord \\{.*card_code=13020002.* -> 200 \\{\"status\":1,\"code\":0";
        int checks = AppDriver.countInServerLog(checked);
        app.type(R.id.number_edit, "13020002");
        // Typing the free number starts a cardExsitsRecord check; the wait ends when one more
        // successful reply is logged.
        app.waitUntil("the check", () -> AppDriver.countInServerLog(checked) > checks);
        // Gives the main looper time to apply the reply before the school text is read.
        app.pass(java.time.Duration.ofMillis(100));
        assertEquals("青禾中学", text(bind, R.id.school_text));
        // Row 0 in each of grade and class picks the first class of the first grade, hence
        // classname=初一1班 in the family bind request.
        String bound = "Yun/homeBand \\{.*classname=初一1班.*\\} -> 200 \\{\"status\":1";
        int before = AppDriver.countInServerLog(bound);
        app.click(R.id.submit_card_recharge);
        app.waitUntil("the binding", () -> AppDriver.toast().contains("绑定成功"));
        RechangeActivity recharge = app.followTo(RechangeActivity.class);
        assertEquals(before + 1, AppDriver.countInServerLog(bound));
        // the new card's recharge: the amounts of its school
        app.waitUntil("the amounts", () -> AppDriver.texts(recharge).contains("50.00元"));
        // Two amounts, each followed by its sale price: 20.00 sells for 20.00 and 50.00 for 48.00.
        assertEquals(Arrays.asList("20.00元", "售价:20.00元", "50.00元", "售价:48.00元"),
                AppDriver.texts(recharge.findViewById(R.id.rechangeAmountRecyclerView)));
        assertEquals("云卡编号：13020002", text(recharge, R.id.cardId_text));
    }

    /**
     * Returns an empty list while no dialog is showing, so waitUntil can poll this before the
     * dialog appears.
     */
    private static List<String> dialogTexts(AppDriver app) {
        return app.dialog() == null ? new ArrayList<>() : AppDriver.texts(app.dialog().getWindow().getDecorView());
    }

    /** A card laid on the washer after the bind screen has closed is not checked by that screen. */
    @Test
    public void aCardReadAfterTheBindScreenHasClosedIsLeftAlone() throws Exception {
        AppDriver app = new AppDriver();
        CardApp.mineTab(app, "13800001302");
        // Lets earlier startup work finish before the short-lived screen is built.
        AppDriver.settle();
        // The bind screen goes through its whole lifecycle, from setup to destroy, before the card
        // is read.
        Robolectric.buildActivity(BindCardActivity.class, new Intent().putExtra("vcEwmbhStr", "Y13001").putExtra("vcSbbhStr", "860013001"))
                .setup().pause().stop().destroy();
        // handedOut matches the long poll's reply carrying card 88020009; checked matches a
        // cardExsits request for that card.
        String handedOut = "pullnewstatus .*\"card_id\":\"88020009\"", checked = "cardExsits \\{card_code=88020009";
        int polls = AppDriver.countInServerLog(handedOut), checks = AppDriver.countInServerLog(checked);
        CardApp.deviceReadsCard("860013001", "88020009");
        app.waitUntil("the long poll's answer", () -> AppDriver.countInServerLog(handedOut) > polls);
        // Fifty rounds of 20 ms move both the looper clock and the real clock on by about one
        // second, so any late handler has a chance to send a check.
        for (int i = 0; i < 50; i++) {
            app.pass(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals(checks, AppDriver.countInServerLog(checked));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a row of the picker dialog shown last. */
    private static void pick(AppDriver app, int row) {
        // Grade, class and school pickers all use the school_recycle_view list id, so one helper
        // serves them all.
        Dialog picker = app.dialog();
        RecyclerView list = picker.findViewById(R.id.school_recycle_view);
        list.getChildAt(row).performClick();
        // Runs the work the tap posted, so the chosen value is set before the next step reads it.
        app.idle();
    }
}
