/*
 * Exercises the order problem report screen against the app's server: reaching it from an order
 * row, ticking fault types, typing a note, adding a camera photo through the photo picker and
 * submitting. The tick helper waits for the fault list to load before clicking matching cells. The
 * takePhoto helper carries the picker's result back into the report by hand, as the platform
 * would. Outcomes are read from the server log, the answer dialog, the loading overlay and the
 * order list.
 */
package com.alsavo.yrjwash.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.mainhome.vc_ddwtfk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProblemReportTest {
    /**
     * The trailing space is part of the text counted in the server log; tests compare the count
     * before and after a tap to tell whether a submission went out.
     */
    private static final String SUBMIT = "api/order/createWorkOrder ";

    /** Waits for the fault types and ticks the one of the given title. */
    private static void tick(AppDriver app, vc_ddwtfk report, String title) throws Exception {
        ListView types = report.findViewById(R.id.vc_ddwtfk_listView);
        // Three rows mean the server's fault types have arrived; tick is called once per type, and
        // each later call's wait returns at once.
        app.waitUntil("the fault types", () -> types.getChildCount() == 3);
        for (int i = 0; i < types.getChildCount(); i++) {
            for (View cell : types.getChildAt(i).getTouchables()) {
                // Every touchable cell of every row is checked, so a title found in several cells
                // clicks each of them, and a title found nowhere clicks nothing.
                if (AppDriver.texts(cell).contains(title)) cell.performClick();
            }
        }
    }

    /** The picture picker: the user takes one photo with the camera; gives the photo's file. */
    private static File takePhoto(AppDriver app, vc_ddwtfk report) {
        app.click(R.id.vc_ddwtfk_addImg);
        // Robolectric only records the picker intent, so the picker activity is started by hand
        // from that recorded intent.
        ShadowActivity.IntentForResult toPicker = shadowOf(report).getNextStartedActivityForResult();
        PhotoPickerActivity picker = new AppDriver().start(PhotoPickerActivity.class, toPicker.intent);
        ShadowActivity.IntentForResult toCamera = shadowOf(picker).getNextStartedActivityForResult();
        // The camera's answer carries a 64 by 48 bitmap under "data"; the picker turns it into a
        // file and sets its own result.
        shadowOf(picker).receiveResult(toCamera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        // Passing the picker's result code and intent to the report completes the round trip its
        // onActivityResult would receive.
        shadowOf(report).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        app.idle();
        // The returned file is the first path in the picker's SELECTED_PHOTOS list, so a caller
        // can delete it before submitting.
        return new File(shadowOf(picker).getResultIntent().getStringArrayListExtra("SELECTED_PHOTOS").get(0));
    }

    /** From the orders tab: report a problem with faults, text and a photo; the stored work order shows on the tab. */
    @Test
    public void aReportedProblemIsStoredAndShownUnderAfterSales() throws Exception {
        AppDriver app = new AppDriver();
        MainHome2Activity main = Orders.logIn(app);
        app.click(R.id.tab_house_layout);
        ListView list = main.findViewById(R.id.vc_wddd_listview);
        // Both counts are checked because the adapter can hold its rows before the ListView lays
        // out its children; the tap below needs a second child.
        app.waitUntil("the orders in progress", () -> Orders.rows(list).size() == 2 && list.getChildCount() > 1);
        list.getChildAt(1).findViewById(R.id.vc_dd_gzfk).performClick();
        vc_ddwtfk report = app.followTo(vc_ddwtfk.class);
        List<String> shown = AppDriver.texts(report);
        assertTrue(shown.contains("1号楼1层洗衣机") && shown.contains("YX2024090700001"));

        tick(app, report, "无法启动");
        tick(app, report, "漏水");
        app.type(R.id.vc_ddwtfk_bcsmEdit, "投币后不转");
        takePhoto(app, report);
        // One child in the image strip shows the photo reached the report through the result path.
        assertEquals(1, ((ViewGroup) report.findViewById(R.id.vc_ddwtfk_addImgScr)).getChildCount());
        app.click(R.id.vc_ddwtfk_tjText);
        app.waitUntil("the server's answer", () -> app.dialog() != null);
        Dialog answer = app.dialog();
        assertTrue(AppDriver.texts(answer.getWindow().getDecorView()).contains("提交成功，客服会尽快处理"));
        answer.findViewById(R.id.dialog_btn1).performClick();
        app.idle();
        // Confirming the success dialog closes the report screen.
        assertTrue(report.isFinishing());

        // The after-sales tab reloads the list; the awaited row joins the faults in the order
        // ticked, the note and the photo count.
        main.findViewById(R.id.vc_wddd_sh).performClick();
        app.waitUntil("the new work order", () -> Orders.rows(list).stream().anyMatch(r -> r.contains("YX2024090700001")
                && r.stream().anyMatch(t -> t.endsWith("工单待处理：无法启动、漏水，投币后不转（照片1张）"))));
    }

    /** The report's rules: a fault type and a text are required; the server refuses a second open work order. */
    @Test
    public void aReportNeedsFaultAndTextAndOnlyOneOpenWorkOrder() throws Exception {
        AppDriver app = new AppDriver();
        Orders.logIn(app);
        vc_ddwtfk report = app.start(vc_ddwtfk.class, new Intent().putExtra("order_sn", "YX2024090400004"));
        // Counting submissions before the invalid taps lets the check below prove that neither
        // refused tap reached the server.
        int sent = AppDriver.countInServerLog(SUBMIT);
        app.click(R.id.vc_ddwtfk_tjText);
        assertEquals("请选择问题类型！", AppDriver.toast().get(0));
        tick(app, report, "洗不干净");
        app.click(R.id.vc_ddwtfk_tjText);
        assertEquals("请输入补充说明！", AppDriver.toast().get(0));
        assertEquals("nothing was sent", sent, AppDriver.countInServerLog(SUBMIT));

        app.type(R.id.vc_ddwtfk_bcsmEdit, "还是洗不干净");
        app.click(R.id.vc_ddwtfk_tjText);
        app.waitUntil("the server's answer", () -> app.dialog() != null);
        assertTrue(AppDriver.texts(app.dialog().getWindow().getDecorView()).contains("该订单已有工单在处理中，请耐心等待"));
    }

    /** A report that can't be sent (its photo is gone by then) takes the loading overlay away again. */
    @Test
    public void aReportThatCannotBeSentLeavesTheFormUsable() throws Exception {
        AppDriver app = new AppDriver();
        Orders.logIn(app);
        vc_ddwtfk report = app.start(vc_ddwtfk.class, new Intent().putExtra("order_sn", "YX2024090400004"));
        tick(app, report, "洗不干净");
        app.type(R.id.vc_ddwtfk_bcsmEdit, "还是洗不干净");
        // Deleting the photo file before submitting makes the send fail inside the app, which must
        // still hide the loading overlay.
        assertTrue(takePhoto(app, report).delete());
        app.click(R.id.vc_ddwtfk_tjText);
        View loading = report.findViewById(R.id.vc_ddwtfk_loadingRel);
        // The overlay shows right after the tap, so the wait below proves it is hidden again
        // rather than never shown.
        assertEquals(View.VISIBLE, loading.getVisibility());
        app.waitUntil("the overlay gone", () -> loading.getVisibility() == View.GONE);
    }
}
