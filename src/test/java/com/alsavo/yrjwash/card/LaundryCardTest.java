/*
 * Covers the laundry card services of the campus card section, all on KkActivity or screens
 * reached from it. scanInService opens a service and scans a card. holdersCards searches the
 * lost-card service by school, name and phone. sendAddress fills the address form. Server effects
 * are checked by counting regular-expression matches in the server log before and after an action,
 * so lines from earlier steps don't count.
 */
package com.alsavo.yrjwash.card;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.laundrycard.AddAddressActivity;
import com.alsavo.yrjwash.activity.laundrycard.AddressActivity;
import com.alsavo.yrjwash.activity.laundrycard.BudengActivity;
import com.alsavo.yrjwash.activity.laundrycard.GSActivity;
import com.alsavo.yrjwash.activity.laundrycard.GSCardActivity;
import com.alsavo.yrjwash.activity.laundrycard.KkActivity;
import com.alsavo.yrjwash.activity.laundrycard.ModeifyKKActivity;
import com.alsavo.yrjwash.activity.others.RechangeActivity;
import com.alsavo.yrjwash.threeApi.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The laundry (water) card services of the mine tab: query, open, replace, pending credits, report lost. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class LaundryCardTest {
    /**
     * Used both as the login and as the phone typed into the forms. The card info also lists it as
     * the holder's phone.
     */
    private static final String USER = "13800001304";

    /** Opens a service of the campus card section and scans a card's QR code there. */
    private static KkActivity scanInService(AppDriver app, int service, String cardCode) throws Exception {
        CardApp.mineTab(app, USER);
        CardApp.openSection(app, R.id.xyk_layout, service);
        KkActivity kk = app.followTo(KkActivity.class);
        // The code is set before the scan click, because the capture screen is left at once with
        // back to return to kk.
        CardApp.cameraSees("https://www.laundry-app.example/card?code=" + cardCode);
        app.click(R.id.card_scan_button);
        app.followTo(CaptureActivity.class);
        app.back(kk);
        return kk;
    }

    @Test
    public void aScannedCardIsShownWithItsPendingCredits() throws Exception {
        AppDriver app = new AppDriver();
        KkActivity kk = scanInService(app, R.id.cx_service_layout, "LC130401");
        app.waitUntil("the card", () -> kk.findViewById(R.id.cardInfo_layout).getVisibility() == View.VISIBLE);
        // Card info texts in screen order: school, holder, code, balance, state, phone, class.
        assertEquals(Arrays.asList("青禾中学", "周小洗", "LC130401", "20.00", "正常状态", "13800001304", "初一3班"),
                AppDriver.texts(kk.findViewById(R.id.cardInfo_layout)));
        app.click(R.id.record_text);
        BudengActivity credits = app.followTo(BudengActivity.class);
        app.waitUntil("the credits", () -> AppDriver.texts(credits).contains("充值30.00元"));
        List<String> rows = AppDriver.texts(credits);
        // A credit's state is two texts past its amount: the 30.00 is pending, the 20.00 already
        // credited.
        assertEquals("未卟噔", rows.get(rows.indexOf("充值30.00元") + 2));
        assertEquals("已卟噔", rows.get(rows.indexOf("充值20.00元") + 2));
    }

    @Test
    public void aCardWaitingToBeOpenedIsActivatedWithTheHoldersDetails() throws Exception {
        AppDriver app = new AppDriver();
        KkActivity kk = scanInService(app, R.id.kk_service_layout, "LC130402");
        // The scan fills the card code field at once, with no wait.
        assertEquals("LC130402", AppDriver.texts(kk.findViewById(R.id.cardId_text)).get(0));
        app.click(R.id.kk_submit_button);
        // The submit click asks for the card's state first, and a dialog opens with the answer.
        // Its dialog_btn2 leads to the form.
        app.waitUntil("the card's state", () -> app.dialog() != null);
        app.dialog().findViewById(R.id.dialog_btn2).performClick();
        ModeifyKKActivity form = app.followTo(ModeifyKKActivity.class);
        app.type(R.id.school_edit_text, "青禾中学");
        app.type(R.id.name_edit_text, "周小洗");
        app.type(R.id.student_id_edit_text, "2024001");
        app.type(R.id.phone_number_edit_text, "13800001304");
        // Braces are escaped for the regex, and .* skips the other fields. Only a 200 reply whose
        // body starts with code 1 matches.
        String opened = "member/activate_card \\{card_code=LC130402.*name=周小洗.* -> 200 \\{\"code\":1";
        // Counting before and after makes the assertion mean exactly one new activation.
        int before = AppDriver.countInServerLog(opened);
        app.click(R.id.mo_button_submit);
        app.waitUntil("the opening", () -> AppDriver.toast().contains("开卡成功"));
        assertEquals(before + 1, AppDriver.countInServerLog(opened));
        Intent next = shadowOf(form).getNextStartedActivity();
        // After opening, the form starts the recharge screen with the card code as the cardCode
        // extra.
        assertEquals(RechangeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("LC130402", next.getStringExtra("cardCode"));
    }

    @Test
    public void aLostCardsPaidOrderMovesItsBalanceToANewCard() throws Exception {
        AppDriver app = new AppDriver();
        KkActivity kk = scanInService(app, R.id.bk_service_layout, "LC130404");
        app.waitUntil("the loss order", () -> AppDriver.texts(kk).contains("最近订单：LO130401"));
        // The new card's lookup must be answered, and settle and idle run, before the submit
        // button is pressed.
        app.waitUntil("the new card", () -> AppDriver.countInServerLog("member/get_card_info \\{card_code=LC130404\\}") > 0);
        AppDriver.settle();
        app.idle();
        app.click(R.id.kk_submit_button);
        ModeifyKKActivity form = app.followTo(ModeifyKKActivity.class);
        app.type(R.id.school_edit_text, "青禾中学");
        app.type(R.id.name_edit_text, "周小洗");
        app.type(R.id.phone_number_edit_text, "13800001304");
        app.click(R.id.mo_button_submit);
        app.waitUntil("the replacement", () -> AppDriver.toast().contains("补卡成功"));
        // back on the service screen, the new card is looked up again: opened, with the lost card's balance
        String opened = "member/get_card_info \\{card_code=LC130404\\} -> 200 .*\"balance\":\"8.00\".*\"status\":\"1\"";
        int before = AppDriver.countInServerLog(opened);
        app.back(kk);
        // Only a lookup made after returning to the screen raises the count above before.
        app.waitUntil("the new card's state", () -> AppDriver.countInServerLog(opened) > before);
    }

    /** The lost-card service of the campus card section: the holder's cards, found by school, name and phone. */
    private static GSCardActivity holdersCards(AppDriver app) throws Exception {
        CardApp.mineTab(app, USER);
        CardApp.openSection(app, R.id.xyk_layout, R.id.gs_service_layout);
        app.followTo(GSActivity.class);
        app.type(R.id.school_edit_text, "青禾中学");
        app.type(R.id.name_edit_text, "周小洗");
        app.type(R.id.phone_number_edit_text, "13800001304");
        app.click(R.id.gs_search_button);
        return app.followTo(GSCardActivity.class);
    }

    /** Fills in and sends the delivery address form; district is a row of the region picker's district wheel, -1 none. */
    private static void sendAddress(AppDriver app, int district, String phone, String detail) {
        // A district of -1 skips the picker, so no area is chosen; this is the refused case.
        if (district >= 0) {
            app.click(R.id.address_selector);
            AlertDialog picker = (AlertDialog) app.dialog();
            // The custom view's first child holds the region wheels. Child 2 is the district
            // wheel.
            ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
            ((NumberPicker) wheels.getChildAt(2)).setValue(district);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling lets the chosen area reach the form before the other fields are typed.
            app.idle();
        }
        app.type(R.id.add_name_edit, "周小洗");
        app.type(R.id.add_phone_edit, phone);
        app.type(R.id.add_detail_edit, detail);
        app.click(R.id.address_submit);
    }

    /** Delivery addresses for a lost card: saved with the area picked, refused without one or with a wrong phone. */
    @Test
    public void deliveryAddressesAreSavedWithThePickedAreaAndHandedToTheLostCard() throws Exception {
        AppDriver app = new AppDriver();
        GSCardActivity lost = holdersCards(app);
        app.click(R.id.add_gs_button);
        AddressActivity addresses = app.followTo(AddressActivity.class);
        ListView rows = addresses.findViewById(R.id.address_listView);
        // Each saved row is area plus detail. substring(9) drops the nine characters of 北京市北京市东城区,
        // leaving 青禾中学3号楼. Loop index 0 then picks district row 0 and index 1 picks row 1,
        // matching the two areas.
        String[] saved = {"北京市北京市东城区青禾中学3号楼", "北京市北京市西城区青禾中学5号楼"};
        for (int i = 0; i < saved.length; i++) {
            app.click(R.id.address_button);
            app.followTo(AddAddressActivity.class);
            sendAddress(app, i, USER, saved[i].substring(9));
            app.back(addresses);
            // An effectively final copy of i + 1, so the lambda can use it.
            int listed = i + 1;
            app.waitUntil("the saved address", () -> rows.getCount() == listed);
        }
        assertTrue(AppDriver.rows(rows).containsAll(Arrays.asList(saved)));

        app.click(R.id.address_button);
        AddAddressActivity form = app.followTo(AddAddressActivity.class);
        sendAddress(app, -1, USER, "青禾中学7号楼");
        // With no area, the form refuses locally and stays open.
        assertEquals("请输入完整信息", AppDriver.toast().get(0));
        assertFalse(form.isFinishing());
        // Area and detail are present but the phone is too short. The refusal comes from the
        // server and is seen after going back.
        sendAddress(app, 0, "12345", "青禾中学7号楼");
        app.back(addresses);
        app.waitUntil("the server's refusal", () -> AppDriver.toast().contains("请输入正确的手机号"));
        // The refused address adds no row, so the list still holds two.
        assertEquals(2, rows.getCount());

        // Picking row 1 hands that address back to the lost card screen.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        app.back(lost);
        assertEquals(saved[1], AppDriver.texts(lost.findViewById(R.id.spinner_gs_detail)).get(0));
    }

    @Test
    public void aCardFoundByItsHolderIsReportedLostAndItsFeeLeftUnpaid() throws Exception {
        AppDriver app = new AppDriver();
        GSCardActivity lost = holdersCards(app);
        ListView cards = lost.findViewById(R.id.gs_listView);
        app.waitUntil("the holder's cards", () -> cards.getCount() > 0);
        assertTrue(AppDriver.texts(lost).contains("余额：20.00元"));
        cards.performItemClick(cards.getChildAt(0), 0, 0);
        app.click(R.id.add_gs_button);
        Activity addresses = app.followTo(AddressActivity.class);
        // Result code 6 with an address extra is how the address screen's choice reaches the lost
        // card screen, which shows it in its detail field.
        addresses.setResult(6, new Intent().putExtra("address", "青禾中学3号楼"));
        addresses.finish();
        app.back(lost);
        // Waiting for the fee request, then settling, ensures the fee is known before submitting.
        app.waitUntil("the fee", () -> AppDriver.countInServerLog("member/rechangepage2 \\{card_code=LC130401\\}") > 0);
        AppDriver.settle();
        assertEquals("青禾中学3号楼", AppDriver.texts(lost.findViewById(R.id.spinner_gs_detail)).get(0));
        app.click(R.id.submit_gs_button);
        // The confirmation dialog shows the 10.00 fee; dialog_btn2 confirms.
        assertEquals(Arrays.asList("确定挂失", "10.00元", "取消", "确定"), AppDriver.texts(app.dialog().getWindow().getDecorView()));
        app.dialog().findViewById(R.id.dialog_btn2).performClick();
        app.waitUntil("the payment", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // balance and coupons are not offered for a loss fee; Alipay is chosen first
        assertEquals(Arrays.asList("¥10.00元", "支付宝支付", "微信支付", "云闪付"), AppDriver.texts(pay.getContentView()).subList(2, 6));
        // The order must be created for this card with an lo order head and pay_type 1, and be
        // accepted.
        String ordered = "ApiOrder/createOrder_card \\{card_code=LC130401, order_head=lo.*pay_type=1.* -> 200 \\{\"code\":1";
        int before = AppDriver.countInServerLog(ordered);
        // The list size is taken before paying. It must not change, because an unpaid fee leaves
        // the card's listing as it was.
        int holderCards = cards.getCount();
        pay.getContentView().findViewById(R.id.btn_oay).performClick();
        app.waitUntil("the payment's answer", () -> AppDriver.toast().contains("支付失败"));
        assertEquals(before + 1, AppDriver.countInServerLog(ordered));
        assertEquals("the card is not lost while its fee is unpaid", holderCards, cards.getCount());
    }
}
