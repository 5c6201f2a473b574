/*
 * Robolectric tests for registering a phone on the two register screens. The first test registers
 * a new phone on the register tab. It then logs in with the new password to show the account
 * exists. The second test shows that a phone that is already registered is refused twice by the
 * server. It is refused first when asking for a code, then when registering. Between the two, the
 * agreement box is checked locally.
 */
package com.alsavo.yrjwash.account;

import android.content.Intent;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.unuse.HomeActivity;
import com.alsavo.yrjwash.activity.unuse.RegisterActivity;
import com.alsavo.yrjwash.activity.unuse.UserLoginActivity;
import com.alsavo.yrjwash.model.sp.UserSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /** The register tab of UserLoginActivity (RegisterFragment): phone, SMS code, password; then the password log-in. */
    @Test
    public void registersOnTheRegisterTabThenLogsInWithTheNewAccount() throws Exception {
        String phone = "13800000711";
        AppDriver app = new AppDriver();
        app.start(UserLoginActivity.class, new Intent());
        app.type(R.id.phone_ev, phone);
        String code = app.smsCode(R.id.get_code_tv, phone);
        app.type(R.id.code_ev, code);
        app.type(R.id.pwd_ev, "fresh711");
        // The agreement box must be ticked, or registering is refused before any request.
        app.click(R.id.reg_accede_cb);
        app.click(R.id.register_now_tv);
        app.followTo(HomeActivity.class);
        assertEquals(phone, UserSp.getInstance().getKEY_USER_ACCOUNT());

        // Logging in again with the password proves the server made the account with it.
        app.logIn(phone, "fresh711");
        assertEquals(phone, UserSp.getInstance().getKEY_USER_ACCOUNT());
    }

    /** RegisterActivity (opened by LoginActivity): a registered phone gets no code and cannot register again. */
    @Test
    public void aRegisteredPhoneIsRefusedWithTheServersMessages() throws Exception {
        String phone = "13800000001";
        AppDriver app = new AppDriver();
        RegisterActivity screen = app.start(RegisterActivity.class, new Intent());
        // The count is taken before the tap, so any SMS sent to this phone by an earlier test does
        // not count.
        int codes = AppDriver.countInServerLog("SMS to " + phone);
        app.type(R.id.phone_ev, phone);
        app.click(R.id.get_code_tv);
        app.waitUntil("the refusal", () -> AppDriver.toast().contains("该手机号已注册"));
        // An unchanged count means the server refused before sending an SMS.
        assertEquals("no code was sent", codes, AppDriver.countInServerLog("SMS to " + phone));

        app.type(R.id.code_ev, "123456");
        app.type(R.id.pwd_ev, "again001");
        app.click(R.id.register_now_tv);
        // No wait is needed: the unticked agreement is refused on the screen itself.
        assertEquals("请同意协议", AppDriver.toast().get(0));
        app.click(R.id.reg_accede_cb);
        app.click(R.id.register_now_tv);
        // With the agreement ticked, the request reaches the server, which refuses the registered
        // phone.
        app.waitUntil("the refusal", () -> AppDriver.toast().contains("该手机号已注册，请直接登录"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
