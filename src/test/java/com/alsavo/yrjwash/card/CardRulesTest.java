/*
 * Checks what the card screens refuse: a scanned code naming no washer, a replacement with no loss
 * order, and the static unsupported page. The first two check the server's or the screen's message
 * in a toast. They then read the next started activity from Robolectric's shadow to prove that no
 * screen was opened. The third starts its screen directly with an empty intent and reads its
 * texts.
 */
package com.alsavo.yrjwash.card;

import android.content.Intent;
import android.view.View;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.cloudcard.BindScanCardActivity;
import com.alsavo.yrjwash.activity.cloudcard.UnSupportActivity;
import com.alsavo.yrjwash.activity.laundrycard.KkActivity;
import com.alsavo.yrjwash.threeApi.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the card screens refuse, and the messages of the server they show. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class CardRulesTest {
    @Test
    public void aCodeOfNoWasherShowsTheServersMessageAndStays() throws Exception {
        AppDriver app = new AppDriver();
        CardApp.mineTab(app, "13800001305");
        BindScanCardActivity scan = CardApp.bindScreen(app);
        // The code is set before the scan click, because the capture screen that the click opens
        // is left at once with back.
        CardApp.cameraSees("https://www.laundry-app.example/yun?ercode=NOWASHER");
        app.click(R.id.image_scan);
        app.followTo(CaptureActivity.class);
        app.back(scan);
        app.waitUntil("the server's answer", () -> AppDriver.toast().contains("设备不存在，请扫描洗衣机上的二维码"));
        // Letting a second pass after the toast gives any delayed navigation time to start before
        // the assertion that nothing started.
        app.pass(Duration.ofSeconds(1));
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void aReplacementWithoutAPaidLossOrderIsRefused() throws Exception {
        AppDriver app = new AppDriver();
        CardApp.mineTab(app, "13800001305");
        CardApp.openSection(app, R.id.xyk_layout, R.id.bk_service_layout);
        KkActivity kk = app.followTo(KkActivity.class);
        // The screen asks the server for a loss order as it opens. The same message then appears
        // both as a toast and on the screen.
        app.waitUntil("the server's answer", () -> AppDriver.toast().contains("您暂无挂失订单"));
        assertTrue(AppDriver.texts(kk).contains("温馨提示，您暂无挂失订单"));
        // With no order, submitting is refused by the screen itself, so the toast is read at once
        // without waiting.
        app.click(R.id.kk_submit_button);
        assertEquals("无订单消息或者卡号为空", AppDriver.toast().get(0));
        assertNull(shadowOf(kk).getNextStartedActivity());
    }

    @Test
    public void theUnsupportedDevicePageShowsAndGoesBack() {
        AppDriver app = new AppDriver();
        UnSupportActivity page = app.start(UnSupportActivity.class, new Intent());
        // Texts of the content view in screen order: back button, title, body.
        assertEquals(Arrays.asList("Back", "Not supported", "This card is not supported yet."), AppDriver.texts(page.findViewById(android.R.id.content)));
        ArrayList<View> back = new ArrayList<>();
        // findViewsWithText matches on the shown text, so the back control is found without its
        // id.
        page.getWindow().getDecorView().findViewsWithText(back, "Back", View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        assertTrue(page.isFinishing());
    }
}
