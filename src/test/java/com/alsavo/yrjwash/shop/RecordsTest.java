/*
 * Reads member 1602's mall orders through the mall's order list: the list itself, one order's
 * detail and tracking, and reviews that succeed or are refused. records logs in, opens the list
 * and waits for its three orders. rate sets the three star bars and the words, then submits.
 * Reviews are checked through toasts, through whether the review screen finishes, and through the
 * server's comment rows for the order.
 */
package com.alsavo.yrjwash.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.shop.LogisticsActivity;
import com.alsavo.yrjwash.activity.shop.ShopAppraiseActivity;
import com.alsavo.yrjwash.activity.shop.ShopMainActivity;
import com.alsavo.yrjwash.activity.shop.ShopOrderDetailActivity;
import com.alsavo.yrjwash.activity.shop.ShopRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /** The mall's orders, newest first; an order's detail and its tracking; a review of a paid order. */
    @Test
    public void ordersTheirDetailTrackingAndAReview() throws Exception {
        AppDriver app = new AppDriver();
        RecyclerView list = records(app);
        // Three rows, newest first. Only the T-shirt row shows its colour, its size and a
        // logistics link.
        assertEquals("[洗衣凝珠家庭装, Review, ¥ 39.90, X1, 洗衣凝珠家庭装, Review, ¥ 39.90, X2, 速干运动T恤, 黑色 L, Review, ¥ 65.00, X1, Logistics]",
                Shop.rows(list).toString());
        // The list screen is kept so the test can return to it after the detail and the tracking.
        ShopRecordActivity records = (ShopRecordActivity) app.current();

        // The colour and size text picks out the T-shirt order.
        app.click(Shop.row(list, "黑色 L"));
        ShopOrderDetailActivity detail = app.followTo(ShopOrderDetailActivity.class);
        app.waitUntil("the order", () -> AppDriver.texts(detail).contains("韩同学"));
        // The totals trace as ¥65.0 less the ¥10.00 coupon, giving ¥55.0.
        assertTrue(AppDriver.texts(detail).toString(), AppDriver.texts(detail).containsAll(Arrays.asList("13800001602",
                "广东省广州市天河区五山路483号", "65.00", "X1", "¥65.0", "¥10.00", "¥55.0", "订单编号：  MO20250301100000001",
                "Logistics", "Review")));
        app.click(R.id.check_translation_text);
        LogisticsActivity tracking = app.followTo(LogisticsActivity.class);
        RecyclerView steps = tracking.findViewById(R.id.logistics_recycler_view);
        app.waitUntil("the tracking", () -> steps.getAdapter().getItemCount() == 3);
        // Three tracking steps, newest first, each given as a time followed by a place and an
        // event.
        assertEquals("[2025-03-02 14:36:00, 【广州市】已签收，签收人：本人, 2025-03-02 09:10:00, 【广州市】快件已到达 天河营业点, "
                + "2025-03-01 18:20:00, 【广州市】顺丰速运 已揽收]", Shop.rows(steps).toString());
        app.back(detail);
        app.back(records);

        // Shop.row returns the first row containing X2, the second order, whose review the server
        // accepts. Its review button opens the review screen.
        app.click(Shop.row(list, "X2").findViewById(R.id.select_shop_text));
        ShopAppraiseActivity review = app.followTo(ShopAppraiseActivity.class);
        rate(app, review, 5, 4, 5, "一次买两盒，很划算");
        Shop.toast(app, "评价成功");
        assertTrue(review.isFinishing());
        List<JsonObject> comments = AppDriver.serverRows("mall_comments", "order_sn", "MO20250305100000002");
        // The stored row keeps the three scores in bar order, followed by the words.
        assertEquals("[5, 4, 5, 一次买两盒，很划算]", Arrays.asList(comments.get(0).get("score_one").getAsInt(),
                comments.get(0).get("score_two").getAsInt(), comments.get(0).get("score_three").getAsInt(),
                comments.get(0).get("content").getAsString()).toString());
    }

    /** A review needs stars and words, and the server takes none for an unpaid order. */
    @Test
    public void aReviewNeedsStarsWordsAndAPaidOrder() throws Exception {
        AppDriver app = new AppDriver();
        RecyclerView list = records(app);
        // The first row containing X1 is the newest order, which is unpaid. The T-shirt row also
        // shows X1 but comes later.
        app.click(Shop.row(list, "X1").findViewById(R.id.select_shop_text));
        ShopAppraiseActivity review = app.followTo(ShopAppraiseActivity.class);
        // Each refusal is checked in turn on the same screen: first a zero on the first bar, then
        // words of a single space, then the server's answer for an unpaid order.
        rate(app, review, 0, 4, 5, "还没收到");
        Shop.toast(app, "请为商品打分");
        rate(app, review, 3, 4, 5, " ");
        Shop.toast(app, "请输入评价内容");
        rate(app, review, 3, 4, 5, "还没收到");
        Shop.toast(app, "订单未支付，无法评价");
        // After every refusal the screen stays open and the server holds no comment for this
        // order.
        assertFalse(review.isFinishing());
        assertTrue(AppDriver.serverRows("mall_comments", "order_sn", "MO20250306100000003").isEmpty());
    }

    /** Member 1602's orders, from the mall's 我的订单 (the mall is started as Android starts it). */
    private static RecyclerView records(AppDriver app) throws Exception {
        app.logIn("13800001602", "shop1602");
        app.start(ShopMainActivity.class, new Intent());
        app.click(R.id.buy_record_text);
        ShopRecordActivity records = app.followTo(ShopRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Waiting for all three orders keeps the row lookups from running against a partly loaded
        // list.
        app.waitUntil("the orders", () -> list.getAdapter().getItemCount() == 3);
        return list;
    }

    /**
     * Stars are set on the bars directly rather than by touch, so whole values such as 0 or 5 land
     * exactly. The words are typed into the edit field before the submit tap.
     */
    private static void rate(AppDriver app, ShopAppraiseActivity review, int one, int two, int three, String words) throws Exception {
        ((RatingBar) review.findViewById(R.id.appraise_score_one_bar)).setRating(one);
        ((RatingBar) review.findViewById(R.id.appraise_score_two_bar)).setRating(two);
        ((RatingBar) review.findViewById(R.id.appraise_score_three_bar)).setRating(three);
        app.type(R.id.appraise_content_edit, words);
        Thread.sleep(1100); // the button takes no second tap within a second
        app.click(R.id.appraise_submit_text);
    }
}
