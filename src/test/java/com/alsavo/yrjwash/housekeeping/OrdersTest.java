/*
 * Exercises the member's housekeeping order screens. The order list is a set of fragment tabs, and
 * tab() finds a tab's ListView by the fragment's exact class. The first test cancels a waiting
 * order, opens a dispatched order's detail and sees the cancel on the all-orders tab. The second
 * rates a served order with stars, text and a picture fed through a faked gallery result, then
 * finds the review on the service page. The third shows the server refusing a rating without
 * stars.
 */
package com.alsavo.yrjwash.housekeeping;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.fragment.JzAllFragment;
import com.alsavo.yrjwash.activity.fragment.JzAppraiseFragment;
import com.alsavo.yrjwash.activity.fragment.JzWaitServiceFragment;
import com.alsavo.yrjwash.activity.housekeeping.JzMyActivity;
import com.alsavo.yrjwash.activity.housekeeping.JzOrderDetailActivity;
import com.alsavo.yrjwash.activity.housekeeping.JzOrderListActivity;
import com.alsavo.yrjwash.activity.housekeeping.JzServiceActivity;
import com.alsavo.yrjwash.activity.housekeeping.OrderAppraiseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Row prefix for order numbers. Appending "1", "2" or "3" gives the row texts, e.g. SN + "2"
     * shows number HK20250101090000002 in the detail.
     */
    private static final String SN = "订单编号 ：HK2025010109000000";

    /** The list of the tab of that class (exactly that class: the tabs extend JzAllFragment). */
    private static ListView tab(Activity orders, Class<? extends Fragment> type) {
        // Compares classes exactly, because the tabs extend JzAllFragment: an instanceof test for
        // JzAllFragment would match every tab.
        for (Fragment f : ((JzOrderListActivity) orders).getSupportFragmentManager().getFragments()) {
            // getView() is only non-null once the fragment's view has been created, so this must
            // run after the list screen is up.
            if (f.getClass() == type) return f.getView().findViewById(R.id.jz_all_listView);
        }
        // Reached only when no attached fragment has exactly that class.
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** 'my' page -> 待服务 tab: cancel the waiting order; a dispatched one's detail; the 全部 tab shows the cancel. */
    @Test
    public void listsTheOrdersByStateCancelsOneAndShowsOnesDetail() throws Exception {
        AppDriver app = new AppDriver();
        app.logIn("13800000152", "house152");
        app.start(JzMyActivity.class, new Intent()); // as the service list's 服务记录 opens it
        app.click(R.id.jz_my_service_layout);
        JzOrderListActivity orders = app.followTo(JzOrderListActivity.class);
        ListView waiting = tab(orders, JzWaitServiceFragment.class);
        app.waitUntil("the orders waiting for service", () -> AppDriver.rows(waiting).containsAll(Arrays.asList(SN + "1", SN + "2")));
        // Order 3 is not waiting for service; it is the one in the 待评价 tab of the next test.
        assertFalse(AppDriver.rows(waiting).contains(SN + "3"));

        // In a waiting row this button cancels the order, after the common dialog's positive
        // button confirms it.
        app.click(AppDriver.row(waiting, SN + "1").findViewById(R.id.item_order_to_pay));
        app.dialog().findViewById(R.id.common_dialog_positive_tv).performClick();
        app.waitUntil("the cancelled order gone from the tab", () -> !AppDriver.rows(waiting).contains(SN + "1"));

        // Tapping the row itself, not a button, opens the order's detail screen.
        app.click(AppDriver.row(waiting, SN + "2"));
        JzOrderDetailActivity detail = app.followTo(JzOrderDetailActivity.class);
        assertTrue(AppDriver.texts(detail).containsAll(Arrays.asList("已派单", "HK20250101090000002", "家电清洗", "上海市上海市徐汇区漕溪北路8号1201")));
        app.back(orders);
        // The all-orders tab is looked up after switching to it, so its fragment and list exist.
        app.click(R.id.jz_my_all_layout);
        ListView all = tab(orders, JzAllFragment.class);
        app.waitUntil("the cancel in the 全部 tab", () -> AppDriver.texts(AppDriver.row(all, SN + "1")).contains("已取消"));
    }

    /** 待评价 tab -> 评价: stars, words and a picture from the gallery; the review then shows on the service. */
    @Test
    public void ratesAServedOrderWithAPicture() throws Exception {
        AppDriver app = new AppDriver();
        app.logIn("13800000152", "house152");
        // orderId 2 opens the list on the 待评价 tab.
        JzOrderListActivity orders = app.start(JzOrderListActivity.class, new Intent().putExtra("orderId", 2)); // as 'my' page's 待评价
        ListView rate = tab(orders, JzAppraiseFragment.class);
        app.waitUntil("the orders to rate", () -> AppDriver.rows(rate).contains(SN + "3"));
        app.click(AppDriver.row(rate, SN + "3").findViewById(R.id.item_order_appraise));
        OrderAppraiseActivity appraise = app.followTo(OrderAppraiseActivity.class);

        GridView pictures = appraise.findViewById(R.id.gridView);
        // Position 0 of the picture grid is the add cell that opens the photo picker.
        pictures.performItemClick(pictures.getChildAt(0), 0, 0); // the add cell
        PhotoPickerActivity picker = app.followTo(PhotoPickerActivity.class);
        Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 120, 40));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A1503");
        // A real PNG is encoded and registered with the picker's content resolver under the
        // content URI. Reading the returned URI then yields these bytes.
        shadowOf(picker.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // The picker has started a gallery activity for a result. That request is answered as
        // RESULT_OK with the URI, as a chosen picture would be.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        app.back(appraise);

        ((RatingBar) appraise.findViewById(R.id.appraise_stars1)).setRating(5);
        ((RatingBar) appraise.findViewById(R.id.appraise_stars2)).setRating(4);
        app.type(R.id.pingjia_text, "很满意，下次还约");
        Thread.sleep(1100); // the button ignores a tap within a second of the last one
        app.click(R.id.jz_record_text);
        app.waitUntil("the rating", () -> AppDriver.toast().contains("评价成功"));
        assertTrue(appraise.isFinishing());

        JzServiceActivity service = app.start(JzServiceActivity.class, new Intent().putExtra("id", 1));
        app.waitUntil("the service", () -> AppDriver.texts(service).contains("日常保洁"));
        app.click(R.id.pingjia_tab_linner);
        app.waitUntil("the new review", () -> AppDriver.texts(service).contains("很满意，下次还约"));
        // The uploaded picture must have been stored under upload/hk/evaluate with the member id
        // 152 and a word-character name, and fetched back as an image.
        assertTrue(AppDriver.countInServerLog("GET [^ ]*/upload/hk/evaluate/152_\\w+\\.png \\{\\} -> 200 image") > 0);
    }

    /** A rating without stars: the server's refusal is shown and the screen stays. */
    @Test
    public void aRatingWithoutStarsIsRefused() throws Exception {
        AppDriver app = new AppDriver();
        app.logIn("13800000152", "house152");
        // Here the order id extra is a String ("1507"), unlike the int ids given to the list and
        // service screens.
        OrderAppraiseActivity appraise = app.start(OrderAppraiseActivity.class, new Intent().putExtra("orderId", "1507")); // as a 待评价 row's 评价
        app.type(R.id.pingjia_text, "还行");
        Thread.sleep(1100); // the button ignores a tap within a second of the last one
        app.click(R.id.jz_record_text);
        app.waitUntil("the refusal", () -> AppDriver.toast().contains("评价失败:请为服务打分"));
        // After the refusal the rating screen stays open.
        assertFalse(appraise.isFinishing());
    }
}
