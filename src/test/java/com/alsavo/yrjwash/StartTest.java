/*
 * Checks a first start from HelpPageActivity. The agreement dialog stays open until its box is
 * ticked, and then the advert's skip view appears. After the countdown the app moves to
 * MainHome2Activity and on to MainLoginActivity.
 */
package com.alsavo.yrjwash;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alsavo.yrjwash.activity.mainhome.HelpPageActivity;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.mainhome.MainLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** First start: agreement dialog, the server's advert with its countdown, main screen, log-in screen. */
    @Test
    public void firstStartGoesThroughAgreementAndAdvertToLogIn() throws Exception {
        AppDriver app = new AppDriver();
        HelpPageActivity help = app.start(HelpPageActivity.class, new Intent(Intent.ACTION_MAIN));
        Dialog agreement = app.dialog();
        assertNotNull("a first start shows the agreement", agreement);

        // agree is clicked once without the tick to prove it is refused, and then again after
        // ticking.
        agreement.findViewById(R.id.agree).performClick();
        assertTrue("agreeing without the tick is refused", agreement.isShowing());
        agreement.findViewById(R.id.check_accept).performClick();
        agreement.findViewById(R.id.agree).performClick();
        assertFalse(agreement.isShowing());

        View skip = help.findViewById(R.id.second_tv);
        // The advert comes from the server, so this waits in real time until it shows.
        app.waitUntil("the advert", () -> skip.getVisibility() == View.VISIBLE);
        // Four seconds of looper time run the advert's countdown out before the start of
        // MainHome2Activity is awaited.
        app.pass(Duration.ofSeconds(4));
        app.followTo(MainHome2Activity.class);
        app.followTo(MainLoginActivity.class);
    }
}
