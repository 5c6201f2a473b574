/*
 * Drives the earlier account screens through the app shared from OldAppTest: registration with an
 * SMS code and the agreement, a forgotten-password reset followed by a log-in, and a phone binding
 * after a third-party sign-in. SMS codes come from OldApp. lastCode records the code already sent
 * to the phone before the send click, and newCode waits for a different one, so an older code is
 * never typed. Each flow ends by following to MainAty, and where asserted, by checking the account
 * the application object keeps.
 */
package com.alsavo.yrjwash.old;

import android.content.Intent;
import android.webkit.WebView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.MainAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.http.RegisterLog;
import com.alsavo.yrjwash.login.EditPwdStatusAty;
import com.alsavo.yrjwash.login.ForgetPwdAty;
import com.alsavo.yrjwash.login.LoginAty;
import com.alsavo.yrjwash.login.RegisterAty;
import com.alsavo.yrjwash.login.SettingNewPwdAty;
import com.alsavo.yrjwash.login.UserAgreementAty;
import com.alsavo.yrjwash.login.bind.BindPhoneByThirdAty;
import com.alsavo.yrjwash.login.bind.SettingPwdForThirdAty;
import com.milatec.frame.config.WeApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OldAccountTest extends OldAppTest {

    /** Registration with an SMS code and the agreement (its page from the server); not ticked, it is refused. */
    @Test
    public void registerWithAnSmsCodeAndTheAgreement() throws Exception {
        String phone = "13800000180";
        app.start(LoginAty.class, new Intent());
        app.click(R.id.register_tv);
        RegisterAty register = app.followTo(RegisterAty.class);
        app.click(R.id.reg_agreement_tv);
        UserAgreementAty agreement = app.followTo(UserAgreementAty.class);
        ShadowWebView page = shadowOf((WebView) agreement.findViewById(R.id.article_web_view));
        app.waitUntil("the agreement", () -> page.getLastLoadDataWithBaseURL() != null
                && page.getLastLoadDataWithBaseURL().data.contains("用户协议"));
        // onBackPressed closes the agreement screen, and back returns the driver to the
        // registration screen.
        agreement.onBackPressed();
        app.back(register);
        app.type(R.id.phone_ev, phone);
        // Read before the send click, so newCode can tell the fresh code from an earlier one.
        String before = OldApp.lastCode(phone);
        app.click(R.id.get_code_tv);
        app.type(R.id.get_code_ev, OldApp.newCode(app, phone, before));
        app.type(R.id.pwd_ev, "reg123456");
        app.click(R.id.register_now_tv);
        // Without the ticked box, registration stops at a toast; the same code and password are
        // reused for the second click.
        assertEquals("请同意协议", AppDriver.toast().get(0));
        app.click(R.id.reg_accede_cb);
        app.click(R.id.register_now_tv);
        MainAty main = app.followTo(MainAty.class);
        // The registered phone must be the account the application now keeps for the user.
        assertEquals(phone, ((WeApplication) main.getApplication()).getUserInfo().get("account"));
    }

    /** Forgotten password: phone and SMS code, a new password, then a log-in with it. */
    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() throws Exception {
        String phone = "13800000082";
        app.start(LoginAty.class, new Intent());
        app.click(R.id.forget_pwd_tv);
        app.followTo(ForgetPwdAty.class);
        app.type(R.id.test_phone_ev, phone);
        String before = OldApp.lastCode(phone);
        app.click(R.id.test_get_code_tv);
        app.type(R.id.test_get_code_ev, OldApp.newCode(app, phone, before));
        app.click(R.id.set_pwd_tv);
        app.followTo(SettingNewPwdAty.class);
        app.type(R.id.new_pwd_ev, "new123456");
        app.type(R.id.re_new_pwd_ev, "new123456");
        app.click(R.id.edit_pwd_tv);
        // The status screen confirms the change, and go_login_tv leads back to LoginAty for the
        // log-in with the new password.
        app.followTo(EditPwdStatusAty.class);
        app.click(R.id.go_login_tv);
        app.followTo(LoginAty.class);
        app.type(R.id.login_account_ev, phone);
        app.type(R.id.login_pwd_ev, "new123456");
        app.click(R.id.login_tv);
        assertNotNull(app.followTo(MainAty.class));
    }

    /**
     * After a third-party sign-in (the platform stand-in signs no one in, so the test sends LoginAty's threeLogin
     * itself, as LoginAty does with the platform's user): bind a phone, set a password, reach MainAty.
     */
    @Test
    public void thirdPartyUserBindsAPhoneAndSetsAPassword() throws Exception {
        String phone = "13800000188";
        LoginAty login = app.start(LoginAty.class, new Intent());
        // A three-byte file in the cache serves as the head picture that threeLogin takes.
        File head = new File(login.getCacheDir(), "heard.png");
        try (FileOutputStream out = new FileOutputStream(head)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Passes an open id, a type value, a display name, the head file and the login screen. The
        // test then expects the phone binding screen to open.
        new RegisterLog().threeLogin("wx-open-8801", "1", "微信用户", head, login);
        app.followTo(BindPhoneByThirdAty.class);
        app.type(R.id.test_phone_ev, phone);
        String before = OldApp.lastCode(phone);
        app.click(R.id.test_get_code_tv);
        app.type(R.id.test_get_code_ev, OldApp.newCode(app, phone, before));
        app.click(R.id.set_pwd_tv);
        app.followTo(SettingPwdForThirdAty.class);
        app.type(R.id.new_pwd_ev, "third1234");
        app.type(R.id.re_new_pwd_ev, "third1234");
        app.click(R.id.edit_pwd_tv);
        MainAty main = app.followTo(MainAty.class);
        // After binding and setting a password, the application keeps the bound phone as the
        // account.
        assertEquals(phone, ((WeApplication) main.getApplication()).getUserInfo().get("account"));
    }
}
