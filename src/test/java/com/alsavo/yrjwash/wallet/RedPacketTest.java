/*
 * Exercises the red-packet screens through AppDriver. These are the list reached from the wallet,
 * the picker that returns a chosen packet to its caller as an activity result, and the rain game.
 * Each test signs in its own user and waits on server-loaded text or adapter counts before acting.
 * The rain test pauses Robolectric's choreographer so that falling packets move only as the test
 * advances the clock. It plays a round with playRound, reads the prize from the server log and
 * finally looks for that amount among the stored packets.
 */
package com.alsavo.yrjwash.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.wallet.MyWalletActivity;
import com.alsavo.yrjwash.activity.wallet.RedPackRainActivity;
import com.alsavo.yrjwash.activity.wallet.RedPackageActivity;
import com.alsavo.yrjwash.activity.wallet.RedPacketListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Red packets: the list, picking one, and the red-packet rain. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    @Test
    public void myRedPacketsShowWhichAreUsable() throws Exception {
        AppDriver app = new AppDriver();
        WalletApp.signIn(app, WalletApp.MONEY);
        app.start(MyWalletActivity.class, new Intent());
        app.click(R.id.red_package_layout);
        RedPackageActivity reds = app.followTo(RedPackageActivity.class);
        app.waitUntil("the red packets", () -> AppDriver.texts(reds).contains("已过期"));
        // Waiting for the expired label first ensures the list is filled. Two rows must then read
        // usable.
        assertEquals(2, java.util.Collections.frequency(AppDriver.texts(reds), "可使用"));
    }

    @Test
    public void anExpiredRedPacketIsRefusedAndAUsableOneIsPicked() throws Exception {
        AppDriver app = new AppDriver();
        WalletApp.signIn(app, WalletApp.MONEY);
        Intent intent = new Intent();
        // receive_id is set to an empty string, and the chosen id comes back under the same key in
        // the result intent.
        intent.putExtra("receive_id", "");
        RedPacketListActivity pick = app.start(RedPacketListActivity.class, intent);
        RecyclerView rows = pick.findViewById(R.id.recyclerRedPacket);
        // Three rows are expected: the tap below relies on row 2 being expired and row 0 being
        // usable.
        app.waitUntil("the red packets", () -> rows.getAdapter().getItemCount() == 3);
        WalletApp.tapRow(app, rows, 2, 0);
        assertEquals("您选择的红包已过期,请重新选择!", AppDriver.toast().get(0));
        // An expired pick keeps the picker open so that another row can be chosen.
        assertFalse(pick.isFinishing());
        WalletApp.tapRow(app, rows, 0, 0);
        // A valid pick sets RESULT_OK with the packet's id and amount as string extras taken from
        // the first row.
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("1", shadowOf(pick).getResultIntent().getStringExtra("receive_id"));
        assertEquals("2.00", shadowOf(pick).getResultIntent().getStringExtra("receive_money"));
    }

    /** Plays one round: start, count-down, catch what falls (a tap on each packet in view), the server's answer. */
    private static void playRound(AppDriver app, RedPackRainActivity rain) throws Exception {
        // Waiting for a positive remaining time ensures the round is running before any tap. The
        // pattern rejects 0 and leading zeros.
        TextView time = rain.findViewById(R.id.tvTime);
        app.waitUntil("the round", () -> time.getText().toString().matches("剩余时间: [1-9]\\d*"));
        ViewGroup field = rain.findViewById(R.id.fallingLayout);
        // Each pass moves the clock 100 ms so that more packets fall, then taps every child. The
        // loop ends only when the timer text reads exactly zero.
        while (!AppDriver.texts(rain).contains("剩余时间: 0")) {
            app.pass(Duration.ofMillis(100));
            // Walking from the last child down keeps the indices valid if a tapped packet leaves
            // the layout during its click.
            for (int i = field.getChildCount() - 1; i >= 0; i--) field.getChildAt(i).performClick();
        }
    }

    @Test
    public void theRedPacketRainStoresItsRewardAndLimitsTheRounds() throws Exception {
        AppDriver app = new AppDriver();
        WalletApp.signIn(app, WalletApp.RAIN);
        RedPackRainActivity rain = app.start(RedPackRainActivity.class, new Intent());
        // Waits until the screen has asked the server for this user's rain data, so that play is
        // pressed only after that request.
        app.waitUntil("the rules", () -> AppDriver.countInServerLog("Event/rainList \\{[^}]*m_id=1203") > 0);
        // the falling packets are animations: let their frames run only as the test moves the clock
        ShadowChoreographer.setPaused(true);
        app.click(R.id.play_tv);
        playRound(app, rain);
        // The prize dialog is found by its text. The decor view's text list is turned into one
        // string so that the substring matches inside a longer label.
        app.waitUntil("the prize", () -> ShadowDialog.getLatestDialog() != null
                && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("元红包"));
        // The amount comes from the logged 200 response of rainFinish for this user, so the later
        // list check uses the server's own figure.
        String prize = AppDriver.fromServerLog("rainFinish \\{[^}]*m_id=1203[^}]*\\} -> 200 .*恭喜获得([0-9.]+)元红包");
        assertTrue(Double.parseDouble(prize) > 0);

        Thread.sleep(1000); // at a person's pace: the app's dialogs ignore a second call within 800 ms
        // Play-again after this single round must show the refusal saying that today's rounds are
        // used up.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPlayAgain).performClick();
        app.waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() != null
                && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("今天的红包雨次数已用完，明天再来吧"));

        RedPackageActivity reds = app.start(RedPackageActivity.class, new Intent());
        // A freshly opened packet list must show the same amount after the currency sign, which
        // shows that the reward was stored.
        app.waitUntil("the stored reward", () -> AppDriver.texts(reds).contains("￥" + prize));
    }
}
