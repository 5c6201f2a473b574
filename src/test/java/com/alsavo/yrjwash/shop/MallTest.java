/*
 * Covers a good's detail screen in the mall: its texts, its review list, taking its coupon, and
 * buying by colour and size. A second test checks that buying is refused until both are chosen.
 * Screens are reached through Shop.detail and Shop.buyDialog, which wait for the good's data. The
 * order screen is checked through its shown texts, and the coupon take through the server's rows.
 */
package com.alsavo.yrjwash.shop;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.shop.ConfirmActivity;
import com.alsavo.yrjwash.activity.shop.ShopAppraiseListActivity;
import com.alsavo.yrjwash.activity.shop.ShopDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MallTest {

    /** The mall lists its goods; a good shows its detail and reviews, gives its coupon, and is bought by colour and size. */
    @Test
    public void aGoodsDetailItsReviewsItsCouponAndItsColourAndSize() throws Exception {
        AppDriver app = new AppDriver();
        app.logIn("13800001601", "shop1601");
        ShopDetailActivity detail = Shop.detail(app, "速干运动T恤");
        // A count of one in the review header means the reviews request has been answered, so the
        // texts read next already include the review.
        app.waitUntil("the reviews", () -> AppDriver.texts(detail).contains("用户评价(1)"));
        List<String> shown = AppDriver.texts(detail);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("洗护商城·速干运动T恤", "49.00", "59.00",
                "下单立减10.0", "韩同学", "面料透气，跑步穿很舒服")));
        app.click(R.id.goto_appraise_layout);
        ShopAppraiseListActivity reviews = app.followTo(ShopAppraiseListActivity.class);
        RecyclerView reviewList = reviews.findViewById(R.id.appraise_recycler_view);
        app.waitUntil("all reviews", () -> reviewList.getAdapter().getItemCount() == 1);
        assertTrue(Shop.rows(reviewList).contains("面料透气，跑步穿很舒服"));
        app.back(detail);

        app.click(R.id.adv_text);
        Dialog coupons = app.dialog();
        RecyclerView couponList = coupons.findViewById(R.id.couponRecyclerView);
        // The list holds one coupon row: its amount, its take button and its validity label.
        assertEquals("[10.0, Get, Valid until]", Shop.rows(couponList).toString());
        app.click(Shop.row(couponList, "Get").findViewById(R.id.text_get_coupon));
        View getCoupon = detail.findViewById(R.id.textView5);
        // The detail's coupon hint hides once the take succeeds, and the server then holds exactly
        // one take for member 1601.
        app.waitUntil("the coupon taken", () -> getCoupon.getVisibility() == View.GONE);
        assertEquals(1, AppDriver.serverRows("mall_coupon_takes", "m_id", "1601").size());
        // The coupon dialog is closed before the buy dialog is opened.
        app.click(coupons.findViewById(R.id.submit_coupon_button));

        Dialog buy = Shop.buyDialog(app, detail);
        assertEquals("颜色配图", ((TextView) buy.findViewById(R.id.text_title)).getText().toString());
        app.click(Shop.row(buy.findViewById(R.id.recyclerView1), "黑色"));
        // Choosing black changes the shown price from the detail's 49.00 to that colour's 65.00.
        assertEquals("¥ 65.00", ((TextView) buy.findViewById(R.id.title_price)).getText().toString());
        app.click(Shop.row(buy.findViewById(R.id.recyclerView2), "L"));
        // One tap on plus makes the quantity two.
        app.click(buy.findViewById(R.id.add_num_text));
        app.click(buy.findViewById(R.id.submit_buy_button));
        ConfirmActivity confirm = app.followTo(ConfirmActivity.class);
        shown = AppDriver.texts(confirm);
        // Trace: 65.00 × 2 = 130.0, less the 10.0 coupon taken above, gives 120.0 for two items.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("颜色分类黑色；尺码L；性别", "65.00", "X2",
                "-¥ 10.0", "¥130.0", "共2件", "¥120.0")));
    }

    /** A good with colours and sizes is not bought before both are chosen. */
    @Test
    public void aGoodNeedsItsSizeAndColourChosen() throws Exception {
        AppDriver app = new AppDriver();
        app.logIn("13800001601", "shop1601");
        ShopDetailActivity detail = Shop.detail(app, "速干运动T恤");
        Dialog buy = Shop.buyDialog(app, detail);
        app.click(buy.findViewById(R.id.submit_buy_button));
        // With neither option chosen, size is checked first. Choosing M then leaves only colour
        // missing, and no order screen is started.
        assertEquals("请选择尺寸", AppDriver.toast().get(0));
        app.click(Shop.row(buy.findViewById(R.id.recyclerView2), "M"));
        app.click(buy.findViewById(R.id.submit_buy_button));
        assertEquals("请选择颜色", AppDriver.toast().get(0));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
