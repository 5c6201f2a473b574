/*
 * Covers the mine tab of the home screen for one signed-in member, reached through
 * SignedIn.mineTab. It checks the member details shown, that no row's text is cut short, and which
 * screen each entry opens. It then checks log-out from the settings panel. The entry table pairs
 * each view id with the activity its tap should start. The loop taps them in turn and reads each
 * started intent from the shadow activity.
 */
package com.alsavo.yrjwash.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.activitycenter.ActivityListActivity;
import com.alsavo.yrjwash.activity.cloudcard.BalanceActivity;
import com.alsavo.yrjwash.activity.cloudcard.BindScanCardActivity;
import com.alsavo.yrjwash.activity.cloudcard.CloudCardMainActivity;
import com.alsavo.yrjwash.activity.cloudcard.ysk_sgkgl;
import com.alsavo.yrjwash.activity.cloudcard.ysk_sgtj;
import com.alsavo.yrjwash.activity.housekeeping.OrderListActivity;
import com.alsavo.yrjwash.activity.integral.MyIntegralDetailActivity;
import com.alsavo.yrjwash.activity.integral.MyIntegralTaskActivity;
import com.alsavo.yrjwash.activity.laundrycard.GSActivity;
import com.alsavo.yrjwash.activity.laundrycard.KkActivity;
import com.alsavo.yrjwash.activity.mainhome.ComplainActivity;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.mainhome.MainLoginActivity;
import com.alsavo.yrjwash.activity.mainhome.MemberInfoActivity;
import com.alsavo.yrjwash.activity.mainhome.SecurityActivity;
import com.alsavo.yrjwash.activity.message.OrderMessageActivity;
import com.alsavo.yrjwash.activity.message.SystemMessageActivity;
import com.alsavo.yrjwash.activity.others.RechangeActivity;
import com.alsavo.yrjwash.activity.others.WebActivity;
import com.alsavo.yrjwash.activity.setting.AboutUsActivity;
import com.alsavo.yrjwash.activity.setting.ContactUsActivity;
import com.alsavo.yrjwash.activity.setting.FeedbackActivity;
import com.alsavo.yrjwash.activity.setting.HelpCenterActivity;
import com.alsavo.yrjwash.activity.unuse.ForgetPaswActivity;
import com.alsavo.yrjwash.activity.wallet.CashStatusActivity;
import com.alsavo.yrjwash.activity.wallet.CouponListActivity;
import com.alsavo.yrjwash.activity.wallet.MemberPayLogActivity;
import com.alsavo.yrjwash.activity.wallet.MyCardListActivity;
import com.alsavo.yrjwash.activity.wallet.RedPackageActivity;
import com.alsavo.yrjwash.model.sp.UserSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void mineTabShowsTheMemberCentreAndOpensEachEntry() throws Exception {
        AppDriver app = new AppDriver();
        MainHome2Activity home = SignedIn.mineTab(app, "13811000001");
        TextView name = home.findViewById(R.id.userName_text);
        TextView sysTitle = home.findViewById(R.id.mSysRed);
        TextView phone = home.findViewById(R.id.userPhone_text);
        // The three texts come from different loads, so the test waits for all of them before
        // reading anything else.
        app.waitUntil("the member centre, the tab's home data and messages", () -> "米同学".equals(name.getText().toString())
                && "系统维护通知".equals(sysTitle.getText().toString()) && "138****0001".equals(phone.getText().toString()));
        // A member who manages no dorm gets the dorm card rows hidden.
        assertEquals("no dorm rows for a member who is no dorm manager", View.GONE, home.findViewById(R.id.vc_sgkgl).getVisibility());
        assertEquals("¥12.00", ((TextView) home.findViewById(R.id.balanceTv)).getText().toString());
        assertEquals("30 积分", ((TextView) home.findViewById(R.id.jf_text)).getText().toString());
        ImageView dot = home.findViewById(R.id.Img_xx);
        // getCreatedFromResId tells which resource the image view's drawable was made from, here
        // the red message icon.
        assertEquals("the unread message dot", R.mipmap.icon_message_red, shadowOf(dot.getDrawable()).getCreatedFromResId());
        assertEquals("订单已完成", ((TextView) home.findViewById(R.id.mOrderRed)).getText().toString());
        TextView logOut = home.findViewById(R.id.btn_unLogin);
        assertEquals("Log out of this account", logOut.getText().toString());
        // Comparing against an empty list makes a failure print the texts that were cut.
        assertEquals("every row's text shows whole", new ArrayList<String>(), cutTexts((View) logOut.getParent()));

        // Opening the settings panel shows its rows, and several entries below are taps on those
        // rows.
        app.click(R.id.sz_layout);
        assertEquals(View.VISIBLE, home.findViewById(R.id.setting_detail_layout).getVisibility());

        // Several ids share a target. For example, three card service rows all open KkActivity,
        // and two rows open the recharge screen.
        Object[][] entries = {
                {R.id.head_imageView, MemberInfoActivity.class}, {R.id.left_money_layout, RechangeActivity.class},
                {R.id.invest_t_button, RechangeActivity.class}, {R.id.text_trade_info, MemberPayLogActivity.class},
                {R.id.left_redpacket_layout, RedPackageActivity.class}, {R.id.coupon_layout_text, CouponListActivity.class},
                {R.id.dd_layout, OrderListActivity.class}, {R.id.yunshuaka_balance_layout, BalanceActivity.class},
                {R.id.yunshuaka_service_layout, BindScanCardActivity.class},
                {R.id.yunshuaka_manage_layout, CloudCardMainActivity.class}, {R.id.ysk_sgkgl, ysk_sgkgl.class},
                {R.id.ysk_sgtj, ysk_sgtj.class}, {R.id.cz_service_layout, RechangeActivity.class},
                {R.id.bk_service_layout, KkActivity.class}, {R.id.kk_service_layout, KkActivity.class},
                {R.id.cx_service_layout, KkActivity.class}, {R.id.gs_service_layout, GSActivity.class},
                {R.id.kb_layout, MyCardListActivity.class}, {R.id.qb_layout, MyCardListActivity.class},
                {R.id.hb_layout, RedPackageActivity.class}, {R.id.yhq_layout, CouponListActivity.class},
                {R.id.mx_layout, MemberPayLogActivity.class}, {R.id.jf_mission_text, MyIntegralTaskActivity.class},
                {R.id.jf_detail_text, MyIntegralDetailActivity.class}, {R.id.jf_explain, WebActivity.class},
                {R.id.system_msg_layout, SystemMessageActivity.class},
                {R.id.reco_activ_layout, ActivityListActivity.class}, {R.id.order_msg_layout, OrderMessageActivity.class},
                {R.id.psd_layout, ForgetPaswActivity.class}, {R.id.ys_layout, WebActivity.class},
                {R.id.safe_Button, SecurityActivity.class}, {R.id.help_button, HelpCenterActivity.class},
                {R.id.kf_layout, ContactUsActivity.class}, {R.id.complain_button, ComplainActivity.class},
                {R.id.yj_button, FeedbackActivity.class}, {R.id.yj_layout, CashStatusActivity.class},
                {R.id.about_us_Button, AboutUsActivity.class},
        };
        for (Object[] entry : entries) {
            app.click((Integer) entry[0]);
            // getNextStartedActivity consumes the intent. Each entry therefore sees only what its
            // own tap started, or null if the tap started nothing.
            Intent started = shadowOf(home).getNextStartedActivity();
            // The resource entry name lets a failure message name the row that failed.
            String id = home.getResources().getResourceEntryName((Integer) entry[0]);
            assertNotNull(id + " opens a screen", started);
            assertEquals(id, ((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            // Time passes between taps so that the next tap is not made while the previous one's
            // work is still pending.
            app.pass(Duration.ofSeconds(1));
        }
        app.click(R.id.privacy_button);
        // The privacy button opens the system's app details settings, an intent identified by its
        // action rather than by a component.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(home).getNextStartedActivity().getAction());
    }

    /** The texts of the visible text views under a view that are laid out lower than their text needs. */
    private static List<String> cutTexts(View view) {
        List<String> cut = new ArrayList<>();
        // A hidden or gone view is skipped along with everything under it, since none of it is on
        // screen.
        if (view.getVisibility() != View.VISIBLE) {
            return cut;
        }
        // Requiring a width skips text views that were never laid out, which would otherwise be
        // measured at zero width.
        if (view instanceof TextView && view.getWidth() > 0) {
            int height = view.getHeight();
            // Measuring again at the laid out width with unbounded height gives the height the
            // text needs. For example, a row laid out 40 px high whose text wraps to two 30 px
            // lines measures 60 and is listed. The walk continues depth-first into every child.
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if (view.getMeasuredHeight() > height) {
                cut.add(((TextView) view).getText().toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                cut.addAll(cutTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return cut;
    }

    @Test
    public void logOutFromTheMineTabClearsTheSessionAndShowsLogIn() throws Exception {
        AppDriver app = new AppDriver();
        MainHome2Activity home = SignedIn.mineTab(app, "13811000001");
        app.click(R.id.sz_layout);
        app.click(R.id.exit_Button);
        // dialog_btn2 confirms the log-out dialog, and idle runs the posted work before the
        // checks.
        app.dialog().findViewById(R.id.dialog_btn2).performClick();
        app.idle();
        // The stored session is cleared: the logged-in flag is off and the token is empty.
        assertFalse(UserSp.getInstance().getKEY_IS_LOGIN());
        assertEquals("", UserSp.getInstance().getToken());
        assertTrue(home.isFinishing());
        // followTo returns the log-in screen that the log-out started, while home finishes.
        Activity login = app.followTo(MainLoginActivity.class);
        assertNotNull(login);
    }
}
