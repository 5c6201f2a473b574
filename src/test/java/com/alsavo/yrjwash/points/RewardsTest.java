/*
 * Drives the points screens end to end through AppDriver against the test server. In the first
 * test a fresh user signs in once and sees the reward, then today's points, then a refusal on the
 * same day. In the second, a paid order's result screen draws one card and no more. Each test
 * builds its own AppDriver and logs in through Steps.logIn first, which waits until the user's
 * data is stored. Checks go through shown texts, the dialog's decor view, toasts and the server's
 * request log rather than through the activities' fields.
 */
package com.alsavo.yrjwash.points;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.integral.MyIntegralActivity;
import com.alsavo.yrjwash.activity.integral.MyIntegralTaskActivity;
import com.alsavo.yrjwash.activity.integral.PersonalSignActivity;
import com.alsavo.yrjwash.activity.mainhome.WashPayVerifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    /**
     * Daily sign-in (PersonalSignActivity; the older 'my' page that opens it is started by nothing now): the reward
     * dialog, the points in today's tasks, and a second sign-in the same day refused with the server's message.
     */
    @Test
    public void signInOnceADayEarnsPointsAndShowsTheReward() throws Exception {
        AppDriver app = new AppDriver();
        Steps.logIn(app, Steps.SIGN_USER);
        PersonalSignActivity sign = app.start(PersonalSignActivity.class, new Intent());
        // SIGN_USER has never signed in, so the cycle must read zero days. Waiting for that text
        // also means the page's data has arrived before the tap.
        app.waitUntil("the sign-in cycle", () -> AppDriver.texts(sign).contains("已连续签到0天"));
        app.click(R.id.sign_in_tv);
        // The reward text is in the dialog's window, not in the activity, so the check waits for a
        // dialog to exist and then reads its decor view.
        app.waitUntil("the reward", () -> app.dialog() != null
                && AppDriver.texts(app.dialog().getWindow().getDecorView()).contains("签到成功，已连续签到1天"));
        TextView button = sign.findViewById(R.id.sign_in_tv);
        assertEquals("已签到", button.getText().toString());
        // After a successful sign-in the button is relabelled and disabled, so the second attempt
        // below is made from a fresh screen.
        assertFalse(button.isEnabled());

        MyIntegralTaskActivity tasks = app.start(MyIntegralTaskActivity.class, new Intent());
        app.waitUntil("today's points", () -> AppDriver.texts(tasks).contains("今日已获得5积分"));

        // A new screen on the same day starts from the server's state, so the cycle now reads one
        // day. The tap there gets the server's refusal, shown as a toast.
        PersonalSignActivity again = app.start(PersonalSignActivity.class, new Intent());
        app.waitUntil("the cycle", () -> AppDriver.texts(again).contains("已连续签到1天"));
        app.click(R.id.sign_in_tv);
        app.waitUntil("the refusal", () -> AppDriver.toast().contains("今天已经签到过了，明天再来吧"));
    }

    /**
     * The payment result of a paid order that earns a card (WashPayVerifyActivity, started with the order number):
     * the card is drawn and shown, its button opens my points; the same order draws no second card.
     */
    @Test
    public void aPaidOrdersCollectCardOpensItsTargetOnce() throws Exception {
        AppDriver app = new AppDriver();
        Steps.logIn(app, Steps.POINTS_USER);
        Intent paid = new Intent().putExtra("order_sn", "P1401001");
        WashPayVerifyActivity result = app.start(WashPayVerifyActivity.class, paid);
        // Only the presence of a dialog is awaited here; the card's text is then checked in one
        // step.
        app.waitUntil("the card", () -> app.dialog() != null);
        Dialog card = app.dialog();
        assertTrue(AppDriver.texts(card.getWindow().getDecorView()).contains("恭喜集得「洗」字卡，去看看我的积分"));
        card.findViewById(R.id.tvGo).performClick();
        // Tapping the card's go button both closes the card and starts the points page from the
        // result screen.
        assertFalse(card.isShowing());
        assertEquals(MyIntegralActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // The draw count is taken before reopening, so the check compares against the draws this
        // order has already made rather than against zero.
        int draws = AppDriver.countInServerLog("member/get_card_info ");
        WashPayVerifyActivity again = app.start(WashPayVerifyActivity.class, paid);
        // The points amount shows the order's state has loaded. Settle then lets later requests
        // finish before counting, so a late second draw would still be counted.
        app.waitUntil("the order's state", () -> AppDriver.texts(again).contains("4积分"));
        AppDriver.settle();
        assertEquals("no second draw", draws, AppDriver.countInServerLog("member/get_card_info "));
    }
}
