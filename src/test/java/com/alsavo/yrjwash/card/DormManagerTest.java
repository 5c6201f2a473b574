/*
 * Follows the dorm manager through the school's card list and the monthly statistics. The list is
 * searched by class and its first row opens that card in the card manager. The user then goes back
 * to the mine tab to open the statistics. There a year and month are set on the date dialog's
 * wheels, found with find, and both the recharge tab and the binding tab are checked. The text
 * helper reads single values by view id.
 */
package com.alsavo.yrjwash.card;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.cloudcard.CloudCardMainActivity;
import com.alsavo.yrjwash.activity.cloudcard.ysk_sgkgl;
import com.alsavo.yrjwash.activity.cloudcard.ysk_sgtj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The dorm manager's cards of the school, searched and opened, and the month's statistics. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class DormManagerTest {
    @Test
    public void theSchoolsCardsAreSearchedAndOpenedAndAMonthIsCounted() throws Exception {
        AppDriver app = new AppDriver();
        Activity main = CardApp.mineTab(app, "13800001303");
        CardApp.openSection(app, R.id.yunshuaka_layout, R.id.ysk_sgkgl);
        ysk_sgkgl manage = app.followTo(ysk_sgkgl.class);
        app.waitUntil("the cards", () -> AppDriver.texts(manage).contains("13010003"));
        // Each row shows holder with class, and its state; 挂失中 marks a lost card.
        assertTrue(AppDriver.texts(manage).contains("王同学 初三2班"));
        assertTrue(AppDriver.texts(manage).contains("挂失中"));
        // Searching 初一 must drop the 初三 card 13010003, and the wait is on that disappearance.
        app.type(R.id.ysk_sgkgl_editText, "初一");
        app.click(R.id.ysk_sgkgl_searchBut);
        app.waitUntil("the search", () -> !AppDriver.texts(manage).contains("13010003"));
        // A row shows the available and the refundable balance separately.
        assertTrue(AppDriver.texts(manage).contains("可用余额36.50元 可退余额34.50元"));
        ListView list = manage.findViewById(R.id.ysk_sgkgl_listView);
        // Position 0 of the filtered list is card 13010001, which opens in the card manager.
        list.performItemClick(list.getChildAt(0), 0, 0);
        CloudCardMainActivity card = app.followTo(CloudCardMainActivity.class);
        app.waitUntil("the card", () -> AppDriver.texts(card).contains("卡号：13010001"));

        // Back to the mine tab opened at the start, where the statistics row is.
        app.back(main);
        app.click(R.id.ysk_sgtj);
        ysk_sgtj stats = app.followTo(ysk_sgtj.class);
        app.waitUntil("the date control", () -> stats.findViewById(R.id.sgtj_date).getVisibility() == View.VISIBLE);
        app.click(R.id.sgtj_date);
        AlertDialog picker = (AlertDialog) app.dialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected in tree order: 0 is the year and 1 the month.
        find(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(2024);
        wheels.get(1).setValue(5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The paid total of 53.00 over 2 recharges, with one 50.00 recharge paid at 48.00, leaves
        // 5.00 paid by the other.
        app.waitUntil("the month's recharges", () -> text(stats, R.id.cztj_sfje).equals("53.00"));
        assertEquals("2", text(stats, R.id.cztj_czbs));
        assertTrue(AppDriver.texts(stats).contains("充值金额50.00元 实付金额48.00元"));
        app.click(R.id.sgtj_bktj);
        app.waitUntil("the month's bindings", () -> AppDriver.texts(stats).contains("王同学"));
        // The binding tab's header counts bound and lost cards.
        assertEquals("2 bound", "2", text(stats, R.id.bktj_head_num1));
        assertEquals("1 lost", "1", text(stats, R.id.bktj_head_num2));
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * A depth-first walk that collects NumberPickers.
     */
    private static void find(View view, List<NumberPicker> out) {
        // A NumberPicker is itself a ViewGroup, so testing it first stops the walk from descending
        // into its inner views.
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
