/*
 * Tests the earlier home screen and what it leads to. That covers machine state and programmes,
 * paying from the balance, the countdown, unbinding, the weather and the older payment result. The
 * main flow keeps the home's state text across screens and moves the clock by just over a minute,
 * so that the home shows new machine state. The weather test installs Wash.CityGeocoder as a
 * shadow so that the set position resolves to a city. The test without a position expects a
 * failure dialog instead. Figures such as balance, price and start code come from the server data
 * for this test's user.
 */
package com.alsavo.yrjwash.wash;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.WashPayVerifyActivity;
import com.alsavo.yrjwash.activity.unuse.HomeActivity;
import com.alsavo.yrjwash.activity.unuse.PayForWashingActivity;
import com.alsavo.yrjwash.activity.unuse.PayVerifyActivity;
import com.alsavo.yrjwash.activity.unuse.WeatherReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EarlierHomeTest {
    private static final String PHONE = "13800000095";

    /** The earlier home: the bound machine's state, a programme paid for, the countdown, then unbinding. */
    @Test
    public void boundMachineIsPaidForCountsDownAndIsUnbound() throws Exception {
        AppDriver app = new AppDriver();
        Wash.signIn(app, PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = app.start(HomeActivity.class, new Intent());
        TextView state = home.findViewById(R.id.machineStateTv);
        // The state text joins the status and the machine name with a line break, and this exact
        // string means the bound machine is idle.
        app.waitUntil("the machine's state", () -> state.getText().toString().equals("空闲\n西8-3号洗衣机"));
        RecyclerView types = home.findViewById(R.id.machineTypeRecyclerView);
        app.waitUntil("the programmes", () -> AppDriver.texts(types).contains("标准洗"));
        // Tapping a programme row opens the pay screen for that programme.
        Wash.row(types, "标准洗").performClick();
        PayForWashingActivity pay = app.followTo(PayForWashingActivity.class);
        app.waitUntil("the order's details", () -> AppDriver.texts(pay).contains("余额￥20.00"));
        // The balance option is picked before confirming, and the verify screen must then name
        // balance payment.
        app.click(R.id.surplus_lin_layout);
        app.click(R.id.enterPay);
        WashPayVerifyActivity verify = app.followTo(WashPayVerifyActivity.class);
        app.waitUntil("the paid order", () -> AppDriver.texts(verify).contains("余额支付"));

        // 61 seconds is just over a minute. The minutes pattern accepts 44 or 45 because the
        // reading depends on when the countdown was taken.
        app.pass(Duration.ofSeconds(61));
        app.waitUntil("the countdown", () -> state.getText().toString().matches("剩余\n4[45]Min\n\n西8-3号洗衣机"));
        // left_tv unbinds the bound machine, and the unbinding is confirmed by a toast.
        home.findViewById(R.id.left_tv).performClick();
        app.waitUntil("the unbinding", () -> AppDriver.toast().contains("已解除绑定"));
        // Another minute passes so that the home shows the unbound prompt, and the server's
        // goods_id must then be empty.
        app.pass(Duration.ofSeconds(61));
        app.waitUntil("no machine", () -> state.getText().toString().equals("点击绑定洗衣机"));
        assertEquals("", Wash.serverUser(PHONE, "goods_id"));
    }

    /** The weather of the located city on the machine page, and its forecast on the weather screen. */
    @Test
    @Config(shadows = Wash.CityGeocoder.class)
    public void weatherOfTheLocatedCity() throws Exception {
        AppDriver app = new AppDriver();
        Wash.signIn(app, PHONE);
        Wash.locateAt(113.3191, 23.1011, "广州市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = app.start(HomeActivity.class, new Intent());
        TextView weather = home.findViewById(R.id.weatherTextView);
        // The home shows the located city's temperature once its weather has loaded. The report
        // screen then shows the city, the condition and its own temperature.
        app.waitUntil("the temperature", () -> weather.getText().toString().equals("26°"));
        home.findViewById(R.id.weatherLinearLayout).performClick();
        WeatherReportActivity report = app.followTo(WeatherReportActivity.class);
        app.waitUntil("today's weather", () -> AppDriver.texts(report).containsAll(java.util.Arrays.asList("广州市", "多云", "27°")));
        RecyclerView forecast = report.findViewById(R.id.weatherReportRecyclerView);
        // Scrolling to the last forecast row makes its views exist so that their texts can be
        // read.
        forecast.scrollToPosition(forecast.getAdapter().getItemCount() - 1);
        app.waitUntil("the forecast", () -> AppDriver.texts(report).containsAll(java.util.Arrays.asList("星期四", "晾晒指数:不宜")));
    }

    /** Without a city and without a position the weather screen says so. */
    @Test
    public void weatherWithoutAPositionIsRefused() throws Exception {
        AppDriver app = new AppDriver();
        Wash.signIn(app, PHONE);
        app.start(WeatherReportActivity.class, new Intent());
        // With no city extra and no position set, the screen opens a dialog with the
        // location-failure message. app.dialog() is polled because the dialog appears later.
        app.waitUntil("the refusal", () -> app.dialog() != null
                && AppDriver.texts(app.dialog().getWindow().getDecorView()).contains("获取位置信息失败"));
    }

    /** The older payment result: the start code and price of a paid order; an unknown order closes the screen. */
    @Test
    public void payVerifyShowsTheStartCodeOrCloses() throws Exception {
        AppDriver app = new AppDriver();
        Wash.signIn(app, PHONE);
        PayVerifyActivity verify = app.start(PayVerifyActivity.class, new Intent().putExtra("order_sn", "202601050930120001"));
        app.waitUntil("the start code", () -> AppDriver.texts(verify).containsAll(java.util.Arrays.asList("5821", "3.00")));
        // An unknown order number makes the screen finish itself and toast that the order does not
        // exist.
        PayVerifyActivity unknown = app.start(PayVerifyActivity.class, new Intent().putExtra("order_sn", "1"));
        app.waitUntil("the refusal", unknown::isFinishing);
        assertTrue(AppDriver.toast().contains("订单不存在"));
    }
}
