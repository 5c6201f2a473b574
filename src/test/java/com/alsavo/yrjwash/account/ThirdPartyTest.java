/*
 * Robolectric tests for signing in with QQ. The first test taps the QQ button with no QQ account
 * available. The QQ screen then reports a cancel and closes without signing anyone in. The second
 * test calls ThreeLoginPresenter.QQLogin itself with a seeded open id. The app then opens
 * BindAccountActivity for the account that has no phone, where a phone is bound by SMS code.
 */
package com.alsavo.yrjwash.account;

import android.content.Intent;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.mainhome.MainLoginActivity;
import com.alsavo.yrjwash.activity.others.BindAccountActivity;
import com.alsavo.yrjwash.httpPresenter.ThreeLoginPresenter;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.threeApi.qq.QQLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyTest {
    /** The seeded QQ account (m_id 75) that has no phone yet. */
    private static final String QQ_OPEN_ID = "9C1F7A20B3D44E5F8A6B7C8D9E0F1A75";

    @Test
    public void qqLogInWithoutAQqAccountSaysSoAndReturns() throws Exception {
        AppDriver app = new AppDriver();
        app.start(MainLoginActivity.class, new Intent());
        app.click(R.id.iv_tencnt_login);
        QQLoginActivity qq = app.followTo(QQLoginActivity.class);
        // The QQ screen closes with a cancel message and starts nothing, and no one is left signed
        // in.
        assertEquals("取消QQ登录", AppDriver.toast().get(0));
        assertTrue(qq.isFinishing());
        assertNull(shadowOf(qq).getNextStartedActivity());
        assertFalse(UserSp.getInstance().getKEY_IS_LOGIN());
    }

    /**
     * A QQ account without a phone: the QQ screen's log-in (the call its listener makes once QQ answers; the QQ
     * stand-in never answers with an account) leads to BindAccountActivity, which binds a phone by SMS code.
     */
    @Test
    public void aQqAccountWithoutAPhoneBindsOneBySmsCode() throws Exception {
        String phone = "13800000715";
        AppDriver app = new AppDriver();
        QQLoginActivity qq = app.start(QQLoginActivity.class, new Intent());
        // The arguments are the open id, a nickname and an empty third value. The call signs in
        // the seeded account and opens the bind screen.
        new ThreeLoginPresenter(qq).QQLogin(QQ_OPEN_ID, "QQ用户", "");
        app.followTo(BindAccountActivity.class);
        // The account is already signed in before a phone is bound.
        assertEquals("75", UserSp.getInstance().getKEY_USER_ID());

        // This phone already belongs to a seeded account, so asking for a code is refused.
        app.type(R.id.phone_ev, "13800000001");
        app.click(R.id.get_code_tv);
        app.waitUntil("the refusal", () -> AppDriver.toast().contains("该手机号已被其他账号绑定"));

        app.type(R.id.phone_ev, phone);
        app.type(R.id.code_ev, app.smsCode(R.id.get_code_tv, phone));
        app.click(R.id.register_now_tv);
        app.followTo(MainHome2Activity.class);
        assertEquals(phone, UserSp.getInstance().getKEY_USER_ACCOUNT());
        // The bound account keeps account style 1 after the phone is bound.
        assertEquals(1, UserSp.getInstance().getACCOUNT_STYLE());
    }
}
