/*
 * Orders goods from the shop under Robolectric against the app's server. A good and its options
 * are chosen in the buy dialog, the confirm screen shows the address and prices, and the payment
 * popup is tapped. The confirm helper returns only after the pay-types request has been answered.
 * The pay helper checks the popup's texts before tapping its pay button. Results are read from
 * toasts and from rows of the server's tables.
 */
package com.alsavo.yrjwash.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.housekeeping.JzAddressActivity;
import com.alsavo.yrjwash.activity.shop.ConfirmActivity;
import com.alsavo.yrjwash.activity.shop.ShopDetailActivity;
import com.alsavo.yrjwash.activity.shop.ShopRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /** A good ordered with the member's coupon to another of the member's addresses; Alipay answers unpaid. */
    @Test
    public void ordersAGoodThatWaitsUnpaidWithItsCoupon() throws Exception {
        AppDriver app = new AppDriver();
        app.logIn("13800001603", "shop1603");
        ShopDetailActivity detail = Shop.detail(app, "速干运动T恤");
        Dialog buy = Shop.buyDialog(app, detail);
        app.click(Shop.row(buy.findViewById(R.id.recyclerView1), "白色"));
        app.click(Shop.row(buy.findViewById(R.id.recyclerView2), "M"));
        ConfirmActivity confirm = confirm(app, buy);
        // The confirm screen loads the member's default address from the server, so the price
        // checks wait for it.
        app.waitUntil("the default address", () -> AppDriver.texts(confirm).contains("江苏省南京市鼓楼区汉口路22号7舍"));
        // The coupon line and the total agree with the stored order below: a price of 59.00 less a
        // coupon of 10.00 gives the ¥49.0 shown.
        assertTrue(AppDriver.texts(confirm).containsAll(Arrays.asList("魏同学", "13800001603", "-¥ 10.0", "¥49.0")));

        app.click(R.id.layout1);
        JzAddressActivity addresses = app.followTo(JzAddressActivity.class);
        ListView list = addresses.findViewById(R.id.jzAddressListView);
        app.waitUntil("the addresses", () -> AppDriver.rows(list).contains("服务地址 ：江苏省南京市鼓楼区汉口路22号图书馆"));
        app.click(AppDriver.row(list, "服务地址 ：江苏省南京市鼓楼区汉口路22号图书馆"));
        // Returning to the confirm screen carries the tapped address over; the wait confirms it
        // replaced the default one.
        app.back(confirm);
        app.waitUntil("the chosen address", () -> AppDriver.texts(confirm).contains("江苏省南京市鼓楼区汉口路22号图书馆"));

        pay(app, "49.0");
        Shop.toast(app, "支付失败");
        List<JsonObject> orders = AppDriver.serverRows("mall_orders", "m_id", "1603");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        // Joining the fields into one string makes a failure print every field at once.
        assertEquals("白色 M|59.00|10.00|0|汉口路22号图书馆", order.get("attr_names").getAsString() + "|" + order.get("order_price").getAsString()
                + "|" + order.get("coupon_price").getAsString() + "|" + order.get("pay_status").getAsString() + "|" + order.get("address").getAsString());
        assertEquals("the coupon is held by the unpaid order", order.get("order_sn").getAsString(),
                AppDriver.serverRows("mall_coupon_takes", "m_id", "1603").get(0).get("order_sn").getAsString());

        // UnionPay's wallet hands back a paid order: the shop's records open
        shadowOf(confirm).callOnActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        app.followTo(ShopRecordActivity.class);
    }

    /**
     * The server refuses more than the stock (the address list left without a choice keeps an address), and an order
     * without an address; the screen shows why.
     */
    @Test
    public void anOrderBeyondTheStockOrWithoutAnAddressIsRefused() throws Exception {
        AppDriver app = new AppDriver();
        app.logIn("13800001603", "shop1603");
        // The member's order count before the attempt; the end of the test checks that the refused
        // order added no row.
        int made = AppDriver.serverRows("mall_orders", "m_id", "1603").size();
        Dialog buy = Shop.buyDialog(app, Shop.detail(app, "洗衣凝珠家庭装"));
        // Three taps on the plus button raise the quantity; the 159.6 paid below is four units of
        // the 39.9 price.
        for (int i = 0; i < 3; i++) {
            app.click(buy.findViewById(R.id.add_num_text));
        }
        ConfirmActivity confirm = confirm(app, buy);
        app.waitUntil("the address", () -> AppDriver.texts(confirm).contains("魏同学"));
        app.click(R.id.layout1);
        app.followTo(JzAddressActivity.class);
        app.back(confirm);
        AppDriver.settle();
        pay(app, "159.6");
        Shop.toast(app, "库存不足");

        // A second member is logged in so the order reaches the server with no delivery address.
        app.logIn("13800001601", "shop1601");
        buy = Shop.buyDialog(app, Shop.detail(app, "洗衣凝珠家庭装"));
        confirm(app, buy);
        pay(app, "39.9");
        Shop.toast(app, "请选择收货地址");
        // Neither refused order may leave a row in the orders table.
        assertEquals(made, AppDriver.serverRows("mall_orders", "m_id", "1603").size());
        assertEquals(0, AppDriver.serverRows("mall_orders", "m_id", "1601").size());
    }

    /** Buys from the buy dialog: the order screen, once it has the ways to pay. */
    private static ConfirmActivity confirm(AppDriver app, Dialog buy) throws Exception {
        // The pattern matches the server log line of an answered pay-types request; the count
        // taken before the tap lets the wait detect the new answer.
        String answered = "ApiIndex/payTypeCtrl .* -> 200";
        int before = AppDriver.countInServerLog(answered);
        app.click(buy.findViewById(R.id.submit_buy_button));
        ConfirmActivity confirm = app.followTo(ConfirmActivity.class);
        app.waitUntil("the ways to pay", () -> AppDriver.countInServerLog(answered) > before);
        // The sleep and idle give the screen time to apply the answer after the server has logged
        // it.
        Thread.sleep(300);
        app.idle();
        return confirm;
    }

    /** Submits the order and pays the price shown with the first way offered (Alipay). */
    private static void pay(AppDriver app, String price) throws Exception {
        app.click(R.id.button_submit_order);
        // The payment popup is the latest popup window the application showed; its texts are
        // compared in order, with the price placed inside.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("[Close, Payment, ￥" + price + "元, Discount, 支付宝支付, 微信支付, 云闪付, Pay]", AppDriver.texts(popup).toString());
        Thread.sleep(1100); // the pay button takes no second tap within a second
        app.click(popup.findViewById(R.id.btn_oay));
    }
}
