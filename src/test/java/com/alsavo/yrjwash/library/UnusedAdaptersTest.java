/*
 * Builds adapters directly on a Robolectric activity, using beans parsed by Gson, then checks what
 * each row binds and which listener call a tap makes. ListView and GridView adapters are checked
 * by calling getView on them directly. RecyclerView adapters go through shown, which lays out a
 * fixed-size list so that the rows exist as children. Clicks records each listener call as a
 * string, so one list comparison checks both which overload ran and with what arguments.
 */
package com.alsavo.yrjwash.library;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.AppraiseAdpter;
import com.alsavo.yrjwash.adapter.GridDaysAdpter;
import com.alsavo.yrjwash.adapter.JzDayAdpter;
import com.alsavo.yrjwash.adapter.mainhome.WashItemAdapter;
import com.alsavo.yrjwash.adapter.shop.ShopDialogDetailAdapterCopy;
import com.alsavo.yrjwash.netbase.bean.JzEvaluateBean;
import com.alsavo.yrjwash.netbase.bean.SelectWashBean;
import com.alsavo.yrjwash.netbase.bean.ShopGoodsInfoBean;
import com.alsavo.yrjwash.util.OnItemRecycleListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Adapters of adapter/ that no screen uses: each binds its rows from its beans. */
@RunWith(RobolectricTestRunner.class)
public class UnusedAdaptersTest {
    /**
     * Shared by every test and used only to turn test JSON into beans.
     */
    private static final Gson GSON = new Gson();

    /**
     * setup runs the activity through create, start and resume. This gives the adapters a themed
     * context and gives setContentView a window.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The TypeToken keeps the element type that erasure would drop. Without it Gson would fill the
     * list with maps instead of the bean class.
     */
    private static <T> List<T> beans(String json, TypeToken<List<T>> type) {
        return GSON.fromJson(json, type.getType());
    }

    /** A RecyclerView with the adapter, laid out so that its rows are bound. */
    private static RecyclerView shown(Activity activity, RecyclerView.Adapter<?> adapter) {
        // A RecyclerView with no layout manager lays out no children, and getChildAt would then
        // return null. So the manager is set before anything else.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        FrameLayout root = new FrameLayout(activity);
        // Attaching the list to the activity's content gives it a window. The fixed 1080 by 1920
        // size leaves room for every row these tests add.
        root.addView(list, new FrameLayout.LayoutParams(1080, 1920));
        activity.setContentView(root);
        // Measuring and laying out by hand makes the adapter create and bind its visible rows now,
        // rather than on a frame the test would have to pump.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Records a one-argument call as the position alone, for example "1". A two-argument call is
     * recorded as "position/p", for example "1/3". A test can therefore tell which overload ran.
     */
    private static class Clicks implements OnItemRecycleListener {
        final List<String> seen = new ArrayList<>();

        @Override
        public void onItemClick(View view, int position) {
            seen.add("" + position);
        }

        @Override
        public void onItemClick(View view, int position, int p) {
            seen.add(position + "/" + p);
        }
    }

    @Test
    public void appraisalRowShowsOrderStarsTextAndTime() {
        Activity activity = host();
        // The imgs field holds a JSON array encoded inside a string, here three names, and
        // create_time is in seconds. The checks below expect three image cells and that time
        // converted to milliseconds.
        List<JzEvaluateBean.DataBean> rows = beans("[{\"order_sn\":\"JZ1901\",\"score_effect\":4,\"score_person\":5,"
                + "\"content\":\"Tidy work\",\"create_time\":1546300800,\"imgs\":\"[\\\"a.jpg\\\",\\\"b.jpg\\\",\\\"c.jpg\\\"]\"}]",
                new TypeToken<List<JzEvaluateBean.DataBean>>() {});
        // A null convertView makes the adapter inflate a fresh row. The ListView only serves as
        // the parent for that inflation.
        View row = new AppraiseAdpter(activity, rows).getView(0, null, new ListView(activity));
        assertEquals("JZ1901", ((TextView) row.findViewById(R.id.order_sn)).getText().toString());
        assertEquals(4f, ((RatingBar) row.findViewById(R.id.star_text_1)).getRating(), 0.01f);
        assertEquals(5f, ((RatingBar) row.findViewById(R.id.star_text_2)).getRating(), 0.01f);
        assertEquals("Tidy work", ((TextView) row.findViewById(R.id.content_text)).getText().toString());
        // The expected text uses the same pattern in the default time zone. It is built from
        // 1546300800 seconds, that is 1546300800000 milliseconds.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1546300800000L)),
                ((TextView) row.findViewById(R.id.evaluate_time_text)).getText().toString());
        // Three cells in the inner grid show that the three names inside imgs were parsed out of
        // the string.
        assertEquals(3, ((GridView) row.findViewById(R.id.appraise_image_listView)).getAdapter().getCount());
    }

    @Test
    public void dayStripNamesWeekdaysFromTodayAndMarksTheChosenDay() {
        Activity activity = host();
        GridDaysAdpter days = new GridDaysAdpter(Arrays.asList("today", "tomorrow"), activity);
        String[] names = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 gives an index into names,
        // which starts at Sunday. On a Saturday this gives 6, and the next day wraps to (6 + 1) %
        // 7 = 0, which is Sunday.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // The chosen index is set before the row is bound, so position 1 comes out in the orange
        // text colour.
        days.setIndex(1);
        View second = days.getView(1, null, new GridView(activity));
        assertEquals(names[(today + 1) % 7], ((TextView) second.findViewById(R.id.id_index_gallery_item_image)).getText().toString());
        assertEquals("tomorrow", ((TextView) second.findViewById(R.id.id_index_gallery_item_text)).getText().toString());
        assertEquals(activity.getResources().getColor(R.color.timeorange),
                ((TextView) second.findViewById(R.id.id_index_gallery_item_text)).getCurrentTextColor());
        // judgeDays(0) is expected to name today's weekday, the same offset rule as the second row
        // with an offset of 0.
        assertEquals(names[today], days.judgeDays(0));
    }

    @Test
    public void recyclerAdaptersBindTheirRowsAndReportTaps() {
        Activity activity = host();
        // JzDayAdpter uses its strings as rows, so the second laid out child carries the second
        // string.
        RecyclerView dayList = shown(activity, new JzDayAdpter(Arrays.asList("Mon 9:00", "Tue 10:00")));
        assertEquals("Tue 10:00", ((TextView) dayList.getChildAt(1).findViewById(R.id.day_one_text)).getText().toString());

        Clicks washClicks = new Clicks();
        List<SelectWashBean.DataBean.MerchantRechargeBean> programmes = beans(
                "[{\"recharge_title\":\"Quick\"},{\"recharge_title\":\"Heavy\"}]",
                new TypeToken<List<SelectWashBean.DataBean.MerchantRechargeBean>>() {});
        RecyclerView washList = shown(activity, new WashItemAdapter(programmes, washClicks));
        View heavy = washList.getChildAt(1);
        assertEquals("Heavy", ((TextView) heavy.findViewById(R.id.id_index_gallery_item_text)).getText().toString());
        // Each wash row is expected to be a quarter of the display width in pixels; a 1080 px
        // width gives 270.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 4, heavy.getLayoutParams().width);
        // performClick runs the row's listener synchronously, so the call is already recorded on
        // the next line. The one-argument call at position 1 gives "1".
        heavy.performClick();
        assertEquals(Arrays.asList("1"), washClicks.seen);

        Clicks optionClicks = new Clicks();
        // The attribute bean carries two prices and two images, one for each of the two colour
        // values passed beside it.
        ShopGoodsInfoBean.AttrBean attr = GSON.fromJson("{\"price\":[{\"price\":\"89.00\"},{\"price\":\"79.00\"}],"
                + "\"img\":[{\"address\":\"/picture/blue.jpg\"},{\"address\":\"/picture/red.jpg\"}]}", ShopGoodsInfoBean.AttrBean.class);
        List<ShopGoodsInfoBean.SubBean> colours = beans("[{\"val\":\"Blue\"},{\"val\":\"Red\"}]",
                new TypeToken<List<ShopGoodsInfoBean.SubBean>>() {});
        // setCurrentPosition returns an adapter, and that is what shown receives. Position 1 is
        // therefore set before any row is bound.
        RecyclerView options = shown(activity, new ShopDialogDetailAdapterCopy(activity, optionClicks, 3, attr.getImg(), colours,
                attr.getPrice()).setCurrentPosition(1));
        assertEquals(2, options.getChildCount());
        assertEquals("Red", ((TextView) options.getChildAt(1).findViewById(R.id.textView)).getText().toString());
        // A tap here makes the two-argument call. It passes the tapped position 1 and the 3 given
        // to the constructor, which is recorded as "1/3".
        options.getChildAt(1).performClick();
        assertEquals(Arrays.asList("1/3"), optionClicks.seen);
    }
}
