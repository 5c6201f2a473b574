/*
 * Tests the older mine-tab screens through the inherited app driver. Each test logs in, opens the
 * mine tab and moves by clicks and followTo or back. It checks texts, toasts, finishing screens
 * and server log lines. Together they cover editing the profile, messages, orders, coupons,
 * points, paging the balance log, adding an address, help, feedback, about, customer service, the
 * settings update check, logout, a failed update download and changing the bound phone.
 */
package com.alsavo.yrjwash.old;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.MainAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.home.BindWashingMachineAty;
import com.alsavo.yrjwash.login.LoginAty;
import com.alsavo.yrjwash.mine.AboutUsAty;
import com.alsavo.yrjwash.mine.AddAddress_aty;
import com.alsavo.yrjwash.mine.AllCityAty;
import com.alsavo.yrjwash.mine.CustomServiceAty;
import com.alsavo.yrjwash.mine.EditBindPhoneAty;
import com.alsavo.yrjwash.mine.EditBindPhoneAty2;
import com.alsavo.yrjwash.mine.FeedbackAty;
import com.alsavo.yrjwash.mine.HelpCenterAty;
import com.alsavo.yrjwash.mine.MineAddress_aty;
import com.alsavo.yrjwash.mine.MineInfoAty;
import com.alsavo.yrjwash.mine.MineNewsAty;
import com.alsavo.yrjwash.mine.Order_aty;
import com.alsavo.yrjwash.mine.SchoolListAty;
import com.alsavo.yrjwash.mine.SurplusAty;
import com.alsavo.yrjwash.mine.WashCouponAty;
import com.alsavo.yrjwash.mine.WashIntegralAty;
import com.alsavo.yrjwash.mine.setting.SettingAty;
import com.alsavo.yrjwash.mine.xieyi_aty;
import com.milatec.frame.config.WeApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OldMineTest extends OldAppTest {

    /**
     * Returns an empty string when the front screen lacks the view, so waitUntil predicates can be
     * polled while another screen is showing.
     */
    private static String text(AppDriver app, int id) {
        TextView view = app.current().findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** Logs in and opens the mine tab. */
    private static MainAty mineTab(AppDriver app, String phone) throws Exception {
        MainAty main = OldApp.logIn(app, phone);
        app.click(R.id.mine_rb);
        // The wait ends only once the masked account, starting 138******, shows the member centre
        // has loaded.
        app.waitUntil("the member centre", () -> text(app, R.id.user_account_tv).startsWith("138******"));
        return main;
    }

    /** Leaves the current screen with back and returns to the caller. */
    private static <T extends Activity> T backTo(AppDriver app, T caller) {
        // Presses back on the front screen, then hands control back to the given caller.
        app.current().onBackPressed();
        return app.back(caller);
    }

    /** Member centre, then the profile: nickname, sex (SexDialog), school (SchoolListAty) and avatar, saved. */
    @Test
    public void memberCentreAndProfile() throws Exception {
        MainAty main = mineTab(app, "13800000085");
        // 13800000085 is shown masked as 138******85.
        assertEquals("138******85", text(app, R.id.user_account_tv));
        assertEquals("老用户戊", text(app, R.id.user_nickname_tv));
        app.click(R.id.base_info_lin_layout);
        MineInfoAty info = app.followTo(MineInfoAty.class);
        app.waitUntil("the member info", () -> "未选择".equals(text(app, R.id.sex_tv)));

        app.click(R.id.mine_name_lin_layout);
        // The nickname is typed on a BindWashingMachineAty screen; right_iv confirms it and closes
        // that screen.
        app.followTo(BindWashingMachineAty.class);
        app.type(R.id.info_ev, "小戊");
        app.click(R.id.right_iv);
        app.waitUntil("the new nickname", () -> app.current().isFinishing());
        app.back(info);
        assertEquals("小戊", text(app, R.id.mine_name_tv));

        app.click(R.id.sex_lin_layout);
        Dialog sex = app.dialog();
        sex.findViewById(R.id.sex_boy_rb).performClick();
        sex.findViewById(R.id.selected_sex_tv).performClick();
        assertEquals("男生", text(app, R.id.sex_tv));

        app.click(R.id.select_school_tv);
        SchoolListAty schools = app.followTo(SchoolListAty.class);
        ListView schoolList = schools.findViewById(R.id.school_lv);
        app.waitUntil("the schools", () -> AppDriver.texts(schools).containsAll(Arrays.asList("滨江大学", "城西学院")));
        // The row index is looked up by its text, so the tap does not depend on the order the
        // server lists schools in.
        OldApp.tapRow(app, R.id.school_lv, AppDriver.rows(schoolList).indexOf("城西学院"));
        app.back(info);
        assertEquals("城西学院", text(app, R.id.user_shool_name_tv));

        app.click(R.id.mine_head_iv);
        Intent picker = shadowOf(info).getNextStartedActivity();
        File picture = new File(info.getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Five bytes starting with the JPEG start-of-image marker FF D8; the result hands the
            // file to the screen as the "file" extra.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("file", picture));
        // The Save button is found by its shown text through findText and clicked.
        for (TextView save : new TextView[]{findText(info, "Save")}) {
            save.performClick();
        }
        app.waitUntil("the saved profile", info::isFinishing);
        assertEquals("修改成功", AppDriver.toast().get(0));
        // Captures the reply body of the one expected save request, which carries m_id 85, the new
        // nickname, sex 1 and school_id 82.
        String saved = AppDriver.fromServerLog("Member/modifyMemberInfo \\{m_id=85, nickname=小戊, sex=1, school_id=82\\} -> 200 (.*)");
        assertTrue(saved, saved.contains("\"nickname\":\"小戊\"") && saved.contains("\"school\":\"城西学院\"")
                && saved.contains("/uploads/head/85_"));
        app.back(main);
        app.waitUntil("the centre's new nickname", () -> "小戊".equals(text(app, R.id.user_nickname_tv)));
    }

    /**
     * Breadth-first search over the view tree from the decor view, using a queue; returns the
     * first TextView whose text equals the given string. Throws AssertionError when none matches,
     * so a missing button fails the test at once.
     */
    private static TextView findText(Activity activity, String shown) {
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (v instanceof TextView && shown.contentEquals(((TextView) v).getText())) return (TextView) v;
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("no text " + shown);
    }

    /** Messages (then cleared), orders, coupons and points from the mine tab. */
    @Test
    public void messagesOrdersCouponsAndPoints() throws Exception {
        MainAty main = mineTab(app, "13800000081");
        app.click(R.id.news_fra_layout);
        MineNewsAty news = app.followTo(MineNewsAty.class);
        app.waitUntil("the messages", () -> AppDriver.texts(news).contains("您的洗衣订单已完成，请及时取衣。"));
        app.click(R.id.right_title_tv);
        ((AlertDialog) app.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.waitUntil("the cleared messages", news::isFinishing);
        assertEquals("消息已清除", AppDriver.toast().get(0));
        app.back(main);

        app.click(R.id.tv_mine_order);
        Order_aty orders = app.followTo(Order_aty.class);
        app.waitUntil("the orders", () -> AppDriver.texts(orders).containsAll(Arrays.asList("已完成", "订单编号：W2024030312020081")));
        backTo(app, main);

        app.click(R.id.coupon_tv);
        WashCouponAty coupons = app.followTo(WashCouponAty.class);
        app.waitUntil("the coupons", () -> AppDriver.texts(coupons).containsAll(Arrays.asList("标准洗洗衣券", "快速洗洗衣券")));
        backTo(app, main);

        app.click(R.id.integral_tv);
        WashIntegralAty points = app.followTo(WashIntegralAty.class);
        // The points view shows its label and value on two lines.
        app.waitUntil("the points", () -> "我的积分\n50分".equals(text(app, R.id.mine_integral_tv))
                && AppDriver.texts(points).contains("+4"));
    }

    /** The balance log pages: ten rows, and two more when pulled up at the end. */
    @Test
    public void balanceLogPagesWhenPulledUp() throws Exception {
        mineTab(app, "13800000081");
        app.click(R.id.surplus_tv);
        SurplusAty log = app.followTo(SurplusAty.class);
        // The ListView is the second child of the transaction_detail_lv container and is read from
        // there.
        ListView rows = (ListView) ((android.view.ViewGroup) log.findViewById(R.id.transaction_detail_lv)).getChildAt(1);
        // The adapter holds one extra entry besides the rows: 10 rows give a count of 11, and
        // after the pull 12 rows give 13.
        app.waitUntil("the first page", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1 + 10);
        OldApp.pullUp(app, R.id.transaction_detail_lv);
        app.waitUntil("the second page", () -> rows.getAdapter().getCount() == 1 + 12);
    }

    /** A new address: refused without a region, region picked in AllCityAty, then listed. */
    @Test
    public void addAnAddressWithItsRegion() throws Exception {
        mineTab(app, "13800000081");
        app.click(R.id.tv_mine_address);
        MineAddress_aty list = app.followTo(MineAddress_aty.class);
        app.click(R.id.tv_add_ads);
        AddAddress_aty add = app.followTo(AddAddress_aty.class);
        app.type(R.id.et_name, "林同学");
        app.type(R.id.et_tel, "13800000081");
        app.type(R.id.et_ads, "1号楼101室");
        app.click(R.id.right_iv);
        // Saving before a region is chosen is refused with this toast.
        assertEquals("请选择收货区域", AppDriver.toast().get(0));
        app.click(R.id.select_city_tv);
        AllCityAty regions = app.followTo(AllCityAty.class);
        // Province, city and district each fill the same list in turn; each level waits until row
        // 0 names the expected region, then taps it.
        for (String region : new String[]{"浙江省", "杭州市", "西湖区"}) {
            ListView lv = regions.findViewById(R.id.all_city_lv);
            app.waitUntil(region, () -> lv.getAdapter() != null && region.equals(((java.util.Map<?, ?>) lv.getAdapter().getItem(0)).get("region_name")));
            OldApp.tapRow(app, R.id.all_city_lv, 0);
        }
        app.back(add);
        // The three chosen levels are joined with " - ".
        assertEquals("浙江省 - 杭州市 - 西湖区", text(app, R.id.select_city_tv));
        app.click(R.id.right_iv);
        app.waitUntil("the saved address", add::isFinishing);
        app.back(list);
        app.waitUntil("the listed address", () -> AppDriver.texts(list).contains("1号楼101室"));
    }

    /** Help (a topic's page), feedback (refused when empty, then sent), about us and customer service. */
    @Test
    public void helpFeedbackAboutAndCustomerService() throws Exception {
        MainAty main = mineTab(app, "13800000081");
        app.click(R.id.help_center_tv);
        HelpCenterAty help = app.followTo(HelpCenterAty.class);
        app.waitUntil("the topics", () -> AppDriver.texts(help).contains("如何充值"));
        // Row 1 opens the 如何充值 topic, whose page title is checked next.
        OldApp.tapRow(app, R.id.help_center_lv, 1);
        app.followTo(xieyi_aty.class);
        assertEquals("如何充值", text(app, R.id.title_tv));
        backTo(app, help);
        backTo(app, main);

        app.click(R.id.feedback_tv);
        FeedbackAty feedback = app.followTo(FeedbackAty.class);
        app.click(R.id.tv_submit);
        // An empty feedback is refused before anything else is checked.
        assertEquals("请留下您的问题", AppDriver.toast().get(0));
        app.type(R.id.feed_back_content_tv, "3号机不脱水");
        app.type(R.id.feed_back_phone_tv, "13800000081");
        app.type(R.id.feed_back_name_tv, "林同学");
        app.click(R.id.tv_submit);
        app.waitUntil("the thanks", feedback::isFinishing);
        assertEquals("感谢您的反馈，我们会尽快处理", AppDriver.toast().get(0));
        app.back(main);

        app.click(R.id.about_us_tv);
        AboutUsAty about = app.followTo(AboutUsAty.class);
        app.waitUntil("the copyright", () -> AppDriver.texts(about).contains("Copyright © 校园洗衣服务 版权所有"));
        assertEquals("当前版本号： V1.0", text(app, R.id.this_version_tv));
        backTo(app, main);

        app.click(R.id.custom_service_tv);
        CustomServiceAty service = app.followTo(CustomServiceAty.class);
        app.waitUntil("the service line", () -> "400-800-8181".equals(text(app, R.id.phone_tv)));
        app.click(R.id.service_phone_lin_layout);
        // Tapping the service line shows the same number in a dialog.
        assertEquals("400-800-8181", ((TextView) app.dialog().findViewById(R.id.context_tv)).getText().toString());
    }

    /** Settings: the update check says the app is current; logging out returns to LoginAty signed out. */
    @Test
    public void settingsChecksForAnUpdateAndLogsOut() throws Exception {
        mineTab(app, "13800000081");
        app.click(R.id.setting_iv);
        SettingAty settings = app.followTo(SettingAty.class);
        app.click(R.id.updata_thi_app_layout);
        app.waitUntil("the update check", () -> AppDriver.toast().contains("已是最新版本"));
        app.click(R.id.sign_out_now_tv);
        ((AlertDialog) app.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.followTo(LoginAty.class);
        assertTrue(((WeApplication) settings.getApplication()).getUserInfo().isEmpty());
        assertTrue(settings.isFinishing());
    }

    /** An update the server names whose file can't be fetched: the progress closes and the user is told. */
    @Test
    public void anUpdateThatCannotBeDownloadedClosesItsProgress() throws Exception {
        MainAty main = mineTab(app, "13800000081");
        // Lowers the installed versionName to 0.9 so the check finds an update; its download then
        // fails.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionName = "0.9";
        app.click(R.id.setting_iv);
        app.followTo(SettingAty.class);
        app.click(R.id.updata_thi_app_layout);
        app.waitUntil("the failed download", () -> AppDriver.toast().contains("下载失败"));
        // Once the download has failed, no progress dialog is left showing.
        assertTrue(app.dialog() == null);
    }

    /** Changing the bound phone: the old phone's SMS code, then the new phone's. */
    @Test
    public void changeTheBoundPhone() throws Exception {
        String old = "13800000086";
        String phone = "13800000186";
        mineTab(app, old);
        app.click(R.id.base_info_lin_layout);
        app.followTo(MineInfoAty.class);
        app.click(R.id.edit_bind_phone_lin_layout);
        app.followTo(EditBindPhoneAty.class);
        assertEquals(old, text(app, R.id.test_phone_ev));
        // Each phone's last code is recorded before asking, and newCode is handed it to wait for
        // the code sent after it.
        String before = OldApp.lastCode(old);
        app.click(R.id.test_get_code_tv);
        app.type(R.id.test_get_code_ev, OldApp.newCode(app, old, before));
        app.click(R.id.set_pwd_tv);
        EditBindPhoneAty2 second = app.followTo(EditBindPhoneAty2.class);
        app.type(R.id.test_phone_ev, phone);
        before = OldApp.lastCode(phone);
        app.click(R.id.test_get_code_tv);
        app.type(R.id.test_get_code_ev, OldApp.newCode(app, phone, before));
        app.click(R.id.set_pwd_tv);
        app.waitUntil("the new phone", second::isFinishing);
        assertEquals("手机号修改成功", AppDriver.toast().get(0));
        // The signed-in user info now holds the new phone as its account.
        assertEquals(phone, ((WeApplication) second.getApplication()).getUserInfo().get("account"));
    }
}
