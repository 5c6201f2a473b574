/*
 * Tests helpers and library classes one by one under Robolectric, each through its public calls.
 * The tests use either a bare host activity or a proxy view and check only what the helper leaves
 * behind. That includes picker hour and minute lists, window dimming, camera and gallery intents,
 * JPEG sizes, WebView settings and interfaces, and the order handed to the view.
 */
package com.alsavo.yrjwash.library;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alsavo.yrjwash.helper.PhotoHelper;
import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.helper.PhotoManage;
import com.alsavo.yrjwash.netbase.bean.CreateOrder;
import com.alsavo.yrjwash.netbase.iview.CardOrderView;
import com.alsavo.yrjwash.netbase.netpresenter.CardOrderPresenter;
import com.alsavo.yrjwash.tools.ShowPopupWindow;
import com.alsavo.yrjwash.util.PickerTimeUtils;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.galtaria.lib_safakeyboard.JsandAndroidTools;
import com.galtaria.webview.WebViewConfigurer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers and library pieces that nothing in the app calls (util/, tools/, helper/, com.galtaria.webview, the
 * secure keyboard's page bridge and CardOrderPresenter): each runs through its own public calls.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * A plain Activity taken through setup, with an empty FrameLayout as content, so helpers
     * needing a window or decor view have one.
     */
    private static Activity host() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        return activity;
    }

    /**
     * Maps picker items to the text the picker would show.
     */
    private static List<String> texts(List<IPickerViewData> data) {
        List<String> out = new ArrayList<>();
        for (IPickerViewData item : data) {
            out.add(item.getPickerViewText());
        }
        return out;
    }

    @Test
    public void pickerTimesOfferWhatIsLeftOfTodayAndAllOfTomorrow() {
        List<String> hours = PickerTimeUtils.getTodayHourData();
        // The first entry is the current hour; at 14 the list runs 14 to 23, which is 24 - 14 = 10
        // entries.
        int hour = Integer.parseInt(hours.get(0));
        assertEquals(24 - hour, hours.size());
        assertEquals("23", hours.get(hours.size() - 1));
        List<String> minutes = texts(PickerTimeUtils.getTodayCurrentMinData());
        // Minutes likewise run from the current minute to 59; at minute 45 that is 60 - 45 = 15
        // entries.
        assertEquals(60 - Integer.parseInt(minutes.get(0)), minutes.size());
        assertEquals("59", minutes.get(minutes.size() - 1));

        List<String> tomorrow = PickerTimeUtils.getTodayAndTomorrowHourData();
        assertEquals(24, tomorrow.size());
        // Hours are zero-padded to two digits, so index 5 holds "05".
        assertEquals("05", tomorrow.get(5));
        assertEquals(24, PickerTimeUtils.getTomorrowMinData().size());
        // Tomorrow's minute data holds one list per hour, each with all 60 padded minutes.
        List<String> fullHour = texts(PickerTimeUtils.getTomorrowMinData().get(23));
        assertEquals(60, fullHour.size());
        assertEquals("07", fullHour.get(7));
    }

    @Test
    public void bottomPopupDimsTheWindowUntilItCloses() {
        Activity activity = host();
        ShowPopupWindow popup = new ShowPopupWindow(new TextView(activity), activity.getWindow());
        popup.show(activity.getWindow().getDecorView());
        assertEquals(0.8f, activity.getWindow().getAttributes().alpha, 0.001f);
        // Calling show again on the same popup closes it and restores full alpha, so show works as
        // a toggle.
        popup.show(activity.getWindow().getDecorView());
        assertEquals(1.0f, activity.getWindow().getAttributes().alpha, 0.001f);
    }

    @Test
    public void cameraPhotoGoesToAFileProviderUriAndGalleryScanIsAsked() {
        Activity activity = host();
        PhotoManage photo = PhotoManage.create(activity).openCamera();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(PhotoManage.TAKE_PHOTO, camera.requestCode);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to a content URI from the app's file provider under external/PhotoMan,
        // named after the photo file.
        assertEquals("content://com.alsavo.yrjwash/external/PhotoMan/" + photo.getPhotoFile().getName(), output.toString());

        PhotoHelper helper = new PhotoHelper();
        String external = Environment.getExternalStorageDirectory().getPath();
        assertEquals(external + "/PhotoHelperCache", helper.getCache());
        // cacheDirectoryName replaces the default PhotoHelperCache folder under external storage
        // and returns the helper for chaining.
        assertEquals(external + "/Wash", helper.cacheDirectoryName("Wash").getCache());
        assertTrue(helper.getCacheFileName().startsWith("android_up_load"));
        // Asks the media scanner to pick up the file, through a broadcast whose data is the same
        // URI.
        PhotoHelper.galleryAddPic(output, activity);
        Intent scan = shadowOf(activity).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(output, scan.getData());
    }

    @Test
    public void photoCompressionLowersQualityUntilTheFileFits() {
        Bitmap noise = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // A fixed seed makes the noise, and so the file sizes, the same on every run; random
        // opaque pixels compress poorly, giving a large top-quality file.
        Random random = new Random(19);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                noise.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
            }
        }
        File best = new File(host().getCacheDir(), "best.jpg");
        File small = new File(host().getCacheDir(), "small.jpg");
        PhotoManage.savaImg(noise, best);
        PhotoManage.compressBmpToFile(noise, small, 40);
        assertTrue(small.length() > 0);
        // The limit allows 40 * 1024 + 1023 = 41983 bytes, so any size below 41 KB passes the 40
        // KB target.
        assertTrue(small.length() <= 40 * 1024 + 1023);
        assertTrue(small.length() < best.length());
    }

    @Test
    public void webPageSettingsAndTheKeyboardBridgeLockTheWebViewDown() {
        Activity activity = host();
        WebView web = new WebView(activity);
        // Registered first, so the check after JsandAndroidTools shows that it removes this
        // interface.
        web.addJavascriptInterface(new Object(), "searchBoxJavaBridge_");
        new WebViewConfigurer(web).applyWebSettings();
        WebSettings settings = web.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.supportZoom());
        assertFalse(settings.getAllowFileAccessFromFileURLs());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.getMixedContentMode());

        // Constructing the bridge on the web view is enough to remove that interface and turn off
        // password saving.
        new JsandAndroidTools(activity, web);
        assertNull(shadowOf(web).getJavascriptInterface("searchBoxJavaBridge_"));
        assertFalse(settings.getSavePassword());
    }

    @Test
    public void aCardTopUpOrderIsMadeAndHandedToTheView() throws Exception {
        // A one-element array lets the proxy's lambda store the order it receives.
        CreateOrder.DataBean[] order = new CreateOrder.DataBean[1];
        // A dynamic proxy stands in for the view: it records the argument of updateCardOderdata
        // and returns null for every method.
        CardOrderView view = (CardOrderView) Proxy.newProxyInstance(CardOrderView.class.getClassLoader(), new Class<?>[]{CardOrderView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("updateCardOderdata")) order[0] = (CreateOrder.DataBean) args[0];
                    return null;
                });
        new CardOrderPresenter(view).createCardOreder("1304", "card1", "LC130401", "");
        // A new AppDriver serves here only to poll until the presenter's asynchronous reply has
        // reached the view.
        new AppDriver().waitUntil("the order", () -> order[0] != null);
        assertEquals("rf", order[0].getOrder_type());
        assertTrue(order[0].getWx_info().getPrepayid().startsWith("wxRF"));
    }
}
