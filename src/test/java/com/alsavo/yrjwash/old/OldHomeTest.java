/*
 * Robolectric tests of the earlier app's home tab: the bound machine and its wash modes, binding
 * by machine number, the fault list with its search and detail, and paying a wash from the
 * balance. Each test logs in as a different seed user, so server state changed by one test does
 * not reach another. Every step is confirmed by waiting for text that the server's answer puts on
 * screen, read through the local text helper or AppDriver.texts.
 */
package com.alsavo.yrjwash.old;

import android.view.View;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.MainAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.home.BindWashingMachineAty;
import com.alsavo.yrjwash.home.DetailsOfTheProblemAty;
import com.alsavo.yrjwash.home.MalfunctionAnalysisAty;
import com.alsavo.yrjwash.home.PayForWashingAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OldHomeTest extends OldAppTest {

    /**
     * Returns an empty string when the current screen has no view with that id, so a wait can keep
     * polling before the layout exists instead of failing on null.
     */
    private static String text(AppDriver app, int id) {
        TextView view = app.current().findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** The home tab shows the bound machine, its state and the four wash modes with their prices. */
    @Test
    public void homeShowsTheBoundMachineItsStateAndTheWashModes() throws Exception {
        MainAty main = OldApp.logIn(app, "13800000081");
        // containsAll ignores order, so the check holds whichever grid cell each mode and price
        // lands in.
        app.waitUntil("the machine and the wash modes", () -> AppDriver.texts(main).containsAll(
                Arrays.asList("滨江大学", "海尔XQB60-M1268", "待机", "空闲", "￥1.00", "单脱水", "￥5.00", "大件洗")));
    }

    /** Binding by number: an unknown number gets the server's refusal, the right one binds and the home reloads. */
    @Test
    public void bindAMachineByItsNumber() throws Exception {
        MainAty main = OldApp.logIn(app, "13800000083");
        // User 83 starts with no machine, so the title shows the unbound text; text_view is the
        // link to the binding screen.
        app.waitUntil("the unbound home", () -> "未绑定洗衣机".equals(text(app, R.id.title_tv)));
        app.click(R.id.text_view);
        app.followTo(BindWashingMachineAty.class);
        app.type(R.id.info_ev, "999999");
        app.click(R.id.bind_now_tv);
        // The first attempt uses a number the server does not know, and the screen stays open, so
        // the right number can be typed into the same field.
        app.waitUntil("the refusal", () -> AppDriver.toast().contains("洗衣机编号不存在"));
        app.type(R.id.info_ev, "810002");
        app.click(R.id.bind_now_tv);
        // Success shows only as the binding screen finishing; back(main) then returns to MainAty,
        // whose reloaded home shows the machine's school as its title.
        app.waitUntil("the binding", () -> app.current().isFinishing());
        app.back(main);
        app.waitUntil("the bound machine", () -> "滨江大学".equals(text(app, R.id.title_tv)));
    }

    /** The fault list (with its search) and a fault's detail, answered as solved. */
    @Test
    public void faultListSearchAndDetail() throws Exception {
        OldApp.logIn(app, "13800000081");
        app.click(R.id.right_title_tv);
        MalfunctionAnalysisAty faults = app.followTo(MalfunctionAnalysisAty.class);
        app.waitUntil("the faults", () -> AppDriver.texts(faults).contains("1.洗衣机无法启动"));
        app.type(R.id.search_ev, "排水");
        app.click(R.id.search_tv);
        app.waitUntil("the search", () -> AppDriver.texts(faults).contains("1.洗衣机不排水"));
        // Row 0 of the search result is the drain fault, so the detail screen must show that fault
        // as its title.
        OldApp.tapRow(app, R.id.question_lv, 0);
        DetailsOfTheProblemAty detail = app.followTo(DetailsOfTheProblemAty.class);
        app.waitUntil("the detail", () -> "洗衣机不排水".equals(text(app, R.id.problem_title_tv)));
        app.click(R.id.solve_the_problem_tv);
        app.waitUntil("the thanks", () -> detail.isFinishing());
        assertEquals("感谢您的反馈", AppDriver.toast().get(0));
    }

    /** A tap on a wash mode opens the payment; paid from the balance, the machine starts. */
    @Test
    public void payAWashFromTheBalanceAndTheMachineStarts() throws Exception {
        MainAty main = OldApp.logIn(app, "13800000084");
        app.waitUntil("the machine", () -> "空闲".equals(text(app, R.id.work_state_tv)));
        // Position 2 of the modes grid is the standard wash at 4.00; the payment screen must
        // repeat it along with the balance of 10.00.
        OldApp.tapRow(app, R.id.merchant_recharge_gv, 2);
        PayForWashingAty pay = app.followTo(PayForWashingAty.class);
        assertTrue(AppDriver.texts(pay).containsAll(Arrays.asList("标准洗", "￥4.00", "余额￥10.00")));
        app.click(R.id.enter_pay_tv);
        app.waitUntil("the payment", () -> pay.isFinishing());
        assertEquals("支付成功，洗衣机已启动", AppDriver.toast().get(0));
        app.back(main);
        app.waitUntil("the started machine", () -> "正在启动".equals(text(app, R.id.work_state_tv)));
        // After a paid start, MainAty's bottom layout is still expected to be visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_lin_layout).getVisibility());
    }
}
