/*
 * Takes cards through the manager's actions. In the first test every step acts on the same card,
 * so each depends on the one before: the remark and the edit show on it, the loss changes its
 * buttons, and unbinding removes it. The second test swipes the banner until a lost card's replace
 * button shows. It then replaces that card through manual number entry and checks that the new
 * number keeps the holder's details and the balance.
 */
package com.alsavo.yrjwash.card;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.cloudcard.BindScanCardActivity;
import com.alsavo.yrjwash.activity.cloudcard.CloudCardMainActivity;
import com.alsavo.yrjwash.activity.cloudcard.StudentBindCardActivity;
import com.alsavo.yrjwash.activity.cloudcard.UpDateActivity;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cloud card manager: the user's cards with balances, remark, edit, report lost, unbind, replace a lost card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class CloudCardManagerTest {
    @Test
    public void cardsShowTheirBalancesAndTakeARemarkAnEditALossAndAnUnbinding() throws Exception {
        AppDriver app = new AppDriver();
        CloudCardMainActivity cards = CardApp.cardManager(app, "13800001305", "13050001");
        // This 5.00 is the amount the unbind dialog later offers to refund.
        assertEquals("5.00", AppDriver.texts(cards.findViewById(R.id.balance_text)).get(0));

        // a remark on the card
        app.click(R.id.addOthers_text);
        // app.dialog gives the dialog opened by the last click; here it is the remark form.
        Dialog remark = app.dialog();
        ((EditText) remark.findViewById(R.id.title_text)).setText("小米的卡");
        remark.findViewById(R.id.submit_text).performClick();
        app.waitUntil("the remark", () -> AppDriver.texts(cards).contains("小米的卡"));

        // edit its card end number
        RecyclerView menu = cards.findViewById(R.id.yunshuaka_recycleView);
        // Menu rows by position: 0 history, 1 report lost, 2 edit.
        menu.getChildAt(2).performClick();
        UpDateActivity edit = app.followTo(UpDateActivity.class);
        app.type(R.id.update_card_no_edit, "4321");
        app.click(R.id.update_submit_tv);
        app.waitUntil("the save", edit::isFinishing);
        app.back(cards);
        // The card shows only its typed end digits behind the mask.
        app.waitUntil("the edited card", () -> AppDriver.texts(cards).contains("e卡通*****4321"));

        // report it lost: only replacing is offered then
        menu.getChildAt(1).performClick();
        app.dialog().findViewById(R.id.submit_text).performClick();
        // A lost card shows the replace button and hides the recharge layout, so recharging is no
        // longer offered.
        app.waitUntil("the loss", () -> cards.findViewById(R.id.buka_button).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cards.findViewById(R.id.recharge_layout).getVisibility());

        // unbind it: the dialog shows its balances, then the card is gone
        app.click(R.id.unbind_text);
        Dialog unbind = app.dialog();
        // The refundable amount equals the balance read at the start.
        assertTrue(AppDriver.texts(unbind.getWindow().getDecorView()).contains("可退回余额（元）：5.00"));
        unbind.findViewById(R.id.submit_text).performClick();
        // The wait is on the card number disappearing. The toast is read only after that.
        app.waitUntil("the unbinding", () -> !AppDriver.texts(cards).contains("卡号：13050001"));
        assertEquals("解绑成功", AppDriver.toast().get(0));
        assertFalse(AppDriver.texts(cards).contains("卡号：13050001"));
    }

    @Test
    public void aLostCardIsReplacedByANewNumberKeepingItsHolderAndBalance() throws Exception {
        AppDriver app = new AppDriver();
        CloudCardMainActivity cards = CardApp.cardManager(app, "13800001305", "13050002");
        XBanner banner = cards.findViewById(R.id.card_banner);
        // Banner items are tried from 0 upward. Idling after each setBannerCurrentItem lets the
        // buttons update before visibility is read again.
        for (int i = 0; cards.findViewById(R.id.buka_button).getVisibility() != View.VISIBLE; i++) {
            banner.setBannerCurrentItem(i);
            app.idle();
        }
        app.click(R.id.buka_button);
        app.followTo(BindScanCardActivity.class);
        app.click(R.id.icon_enter_number);
        StudentBindCardActivity form = app.followTo(StudentBindCardActivity.class);
        // The form arrives filled with the lost card's holder, school, grade, class and card type.
        app.waitUntil("the lost card's details", () -> AppDriver.texts(form).contains("郑小禾"));
        assertTrue(AppDriver.texts(form).containsAll(Arrays.asList("青禾中学", "初二", "1班", "校园卡")));
        app.type(R.id.number_edit, "13059999");
        app.click(R.id.submit_card_recharge);
        app.waitUntil("the replacement", () -> AppDriver.toast().contains("补卡成功"));
        // Success opens a new manager screen, and the checks read that screen rather than the old
        // one.
        CloudCardMainActivity replaced = app.followTo(CloudCardMainActivity.class);
        app.waitUntil("the new card", () -> AppDriver.texts(replaced).contains("卡号：13059999"));
        assertFalse(AppDriver.texts(replaced).contains("卡号：13050002"));
        // 7.50 is the lost card's balance, now shown on the new number.
        assertEquals("the lost card's balance", "7.50", AppDriver.texts(replaced.findViewById(R.id.balance_text)).get(0));
    }
}
