/*
 * Checks the H5 and advert screens: the URL each one loads and the JavaScript bridges their pages
 * call. The first test taps the start screen's advert twice, signed out and then signed in,
 * collecting every loaded URL in one list. It expects the second URL to end with the user's id.
 * The second test starts AdvertisingUrlActivity and WebURLActivity directly with their extras. It
 * then drives the 'Notice' and 'vitamio' bridges through Web.call and checks the toasts, the back
 * key and the next started activity. advert waits for the start screen's advert image, taps it and
 * builds the H5 screen that the tap starts.
 */
package com.alsavo.yrjwash.web;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.HelpPageActivity;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.mainhome.MainLoginActivity;
import com.alsavo.yrjwash.activity.others.AdvertisingUrlActivity;
import com.alsavo.yrjwash.activity.others.AllH5Activity;
import com.alsavo.yrjwash.activity.others.WebURLActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H5 and advert pages: the URL each screen loads (with the user's id as the code builds it) and their JS bridges. */
@RunWith(RobolectricTestRunner.class)
public class H5Test {

    /** The start screen's advert opens its page without an id when signed out, with the user's id once signed in. */
    @Test
    public void startAdvertPageCarriesTheUsersIdOnceSignedIn() throws Exception {
        AppDriver app = new AppDriver();
        HelpPageActivity help = app.start(HelpPageActivity.class, new Intent(Intent.ACTION_MAIN));
        Dialog agreement = app.dialog();
        agreement.findViewById(R.id.check_accept).performClick();
        agreement.findViewById(R.id.agree).performClick();
        // loaded gathers every URL the H5 screens load across both visits, so the list must end
        // with exactly two URLs, in order.
        List<String> loaded = new ArrayList<>();
        AllH5Activity page = advert(app, help, loaded);
        // The title bar's back finishes the page, after which the flow goes on to the home screen
        // and then the log-in screen.
        page.findViewById(R.id.title_back_tv).performClick();
        assertTrue(page.isFinishing());
        app.followTo(MainHome2Activity.class);
        app.followTo(MainLoginActivity.class);

        Web.logIn(app);
        // A second launcher start, now signed in, opens the same advert, and its URL must end with
        // the user's id.
        page = advert(app, app.start(HelpPageActivity.class, new Intent(Intent.ACTION_MAIN)), loaded);
        assertEquals(Arrays.asList(Web.ADVERT + "/mop/", Web.ADVERT + "/mop/" + Web.ID), loaded);
        assertEquals("开学季洗衣优惠", ((TextView) page.findViewById(R.id.title_name_tv)).getText().toString());
        // The page body is read from the second URL to check what the advert page serves.
        assertTrue(Web.read(loaded.get(1)).contains("<p>新学期首单洗衣立减2元。</p>"));
    }

    /**
     * The advert screen and the URL screen (started by nothing in the current version: as their callers started them):
     * each loads its URL and answers its page's 'Notice' toasts; the advert page's 'vitamio' opens the given screen.
     */
    @Test
    public void advertAndUrlScreensLoadTheirPageAndAnswerTheirBridges() throws Exception {
        AppDriver app = new AppDriver();
        AdvertisingUrlActivity advert = app.start(AdvertisingUrlActivity.class,
                new Intent().putExtra("title", "开学季洗衣优惠").putExtra("url", Web.ADVERT + "/mop/"));
        WebView web = advert.findViewById(R.id.articleWebView);
        assertEquals(Web.ADVERT + "/mop/", shadowOf(web).getLastLoadedUrl());
        // Calls the page's 'Notice' bridge as the page's script would, and the screen must show
        // its text as a toast.
        Web.call(web, "Notice", "showToast", "领取成功");
        assertEquals("领取成功", AppDriver.toast().get(0));
        // onBackPressed is called directly, and the advert screen stays open.
        advert.onBackPressed();
        assertFalse("the advert keeps the back key", advert.isFinishing());
        // 'vitamio' with 2 must start the home screen with appId 2 and finish the advert screen.
        Web.call(web, "vitamio", "openSpecifiedPage", "2");
        Intent next = shadowOf(advert).getNextStartedActivity();
        assertEquals(MainHome2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("appId"));
        assertTrue(advert.isFinishing());

        WebURLActivity url = app.start(WebURLActivity.class, new Intent().putExtra("url", Web.ADVERT));
        web = url.findViewById(R.id.articleWebView);
        assertEquals(Web.ADVERT, shadowOf(web).getLastLoadedUrl());
        // This call passes an extra argument. The toast is read from the end of the list because
        // earlier toasts remain in it.
        Web.call(web, "Notice", "showToast", "名额已满", 2);
        assertEquals("名额已满", AppDriver.toast().get(AppDriver.toast().size() - 1));
    }

    /** Waits for the start screen's advert, taps it and builds the H5 screen it opens. */
    private static AllH5Activity advert(AppDriver app, HelpPageActivity help, List<String> loaded) throws Exception {
        View advert = help.findViewById(R.id.img_url);
        app.waitUntil("the advert", () -> advert.getVisibility() == View.VISIBLE);
        app.click(R.id.img_url);
        // Web.started takes the activity the tap started, and Web.h5 builds it as an H5 screen,
        // adding its loaded URLs to loaded.
        return Web.h5(Web.started(app, AllH5Activity.class), loaded);
    }
}
