/*
 * Opens each article page from the screen that links to it and compares the page's title and body,
 * as Web.article returns them, with the server's article. The first test runs the first-start
 * path: the agreement dialog, the advert skip, the home screen and then the log-in screen, where
 * the privacy link is tapped. The second signs in and reaches the coupon and deposit rules from
 * the mine tab, returning to home in between.
 */
package com.alsavo.yrjwash.web;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.HelpPageActivity;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.mainhome.MainLoginActivity;
import com.alsavo.yrjwash.activity.others.WebActivity;
import com.alsavo.yrjwash.activity.wallet.CashStatusActivity;
import com.alsavo.yrjwash.activity.wallet.CouponListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The article pages (WebActivity by its showWhat extra): each shows the server's article. (Points rules: MyPointsTest.) */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    /** First start: the agreement dialog's user agreement; then the log-in screen's privacy policy. */
    @Test
    public void agreementAndPrivacyFromTheFirstStart() throws Exception {
        AppDriver app = new AppDriver();
        // ACTION_MAIN starts the launcher screen as on a first start, which shows the agreement
        // dialog.
        HelpPageActivity help = app.start(HelpPageActivity.class, new Intent(Intent.ACTION_MAIN));
        Dialog agreement = app.dialog();
        agreement.findViewById(R.id.service_text).performClick();
        WebActivity terms = app.followTo(WebActivity.class);
        assertEquals(Arrays.asList("用户协议", "<h3>用户协议</h3><p>使用本应用即表示您同意按洗衣模式付费使用洗衣机。</p>"),
                Web.article(app, terms));

        // Back from the terms page returns to the start screen, where the agreement dialog is
        // still open.
        app.back(help);
        agreement.findViewById(R.id.check_accept).performClick();
        agreement.findViewById(R.id.agree).performClick();
        // The skip text is waited on because it becomes visible only once the advert shows.
        View skip = help.findViewById(R.id.second_tv);
        app.waitUntil("the advert", () -> skip.getVisibility() == View.VISIBLE);
        app.click(R.id.second_tv);
        // With no one signed in, the home screen goes on to the log-in screen.
        app.followTo(MainHome2Activity.class);
        app.followTo(MainLoginActivity.class);
        Thread.sleep(800); // the links take no tap within 0.8 s (of the wall clock) of the last one
        app.click(R.id.tv_user_private);
        WebActivity privacy = app.followTo(WebActivity.class);
        assertEquals(Arrays.asList("隐私政策", "<h3>隐私政策</h3><p>我们只收集提供洗衣服务所需的手机号、订单和支付记录，不向第三方出售您的信息。</p>"),
                Web.article(app, privacy));
    }

    /** Signed in, from the mine tab: the coupon list's rules and the deposit screen's rules. */
    @Test
    public void couponAndDepositRulesFromTheMineTab() throws Exception {
        AppDriver app = new AppDriver();
        // logIn returns the home screen, which the back further down returns to.
        MainHome2Activity home = Web.logIn(app);
        app.click(R.id.tab_my_layout);
        app.click(R.id.yhq_layout);
        app.followTo(CouponListActivity.class);
        app.click(R.id.title_fun_tv);
        WebActivity coupons = app.followTo(WebActivity.class);
        assertEquals(Arrays.asList("洗衣券使用规则", "<p>洗衣券限对应洗衣模式使用，每单限用一张，过期作废。</p>"), Web.article(app, coupons));

        app.back(home);
        app.click(R.id.yj_layout);
        app.followTo(CashStatusActivity.class);
        app.click(R.id.reg_agreement_tv);
        WebActivity deposit = app.followTo(WebActivity.class);
        assertEquals(Arrays.asList("押金说明", "<h3>押金说明</h3><p>使用本校洗衣机需缴纳押金99元；不再使用时可在押金页面申请退款，1-7个工作日内原路退回。</p>"),
                Web.article(app, deposit));
    }
}
