/*
 * Covers the account security screen: a password change by SMS code followed by log-ins, the
 * password screen's local and server refusals, and account deletion. security reaches
 * SecurityActivity through the mine tab and settings. smsCode reads the code that the stub server
 * logs as sent. logInBy drives the password log-in screen and returns the refusal toast, or null
 * on success. Waits and assertions both rest on the server log: entries are counted before an
 * action, and the test waits for the count to rise.
 */
package com.alsavo.yrjwash.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.mainhome.MainLoginActivity;
import com.alsavo.yrjwash.activity.mainhome.SecurityActivity;
import com.alsavo.yrjwash.activity.unuse.ForgetPaswActivity;
import com.alsavo.yrjwash.activity.wallet.MainPaswLoginActivity;
import com.alsavo.yrjwash.model.sp.UserSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    /** Mine tab (once it shows the member centre's nickname), settings, account security. */
    private static SecurityActivity security(AppDriver app, String phone, String nickname) throws Exception {
        // Waiting for the nickname makes sure the member centre has loaded before settings is
        // clicked.
        MainHome2Activity home = SignedIn.mineTab(app, phone);
        TextView name = home.findViewById(R.id.userName_text);
        app.waitUntil("the member centre", () -> nickname.equals(name.getText().toString()));
        app.click(R.id.sz_layout);
        app.click(R.id.safe_Button);
        return app.followTo(SecurityActivity.class);
    }

    /** Asks for the SMS code on the password screen and returns it. */
    private static String smsCode(AppDriver app, String phone) throws Exception {
        // The last code already logged for this phone, or null if none was sent. The wait below
        // only ends on a different, newly sent code, and equals is called on the new code, so a
        // null here is handled.
        String before = AppDriver.fromServerLog("SMS to " + phone + ": verification code (\\d+)");
        app.click(R.id.gain_code_tv);
        app.waitUntil("the SMS code", () -> {
            String code = AppDriver.fromServerLog("SMS to " + phone + ": verification code (\\d+)");
            return code != null && !code.equals(before);
        });
        TextView gain = app.current().findViewById(R.id.gain_code_tv);
        // A countdown ending in the seconds unit shows that the app accepted the send.
        app.waitUntil("the resend countdown", () -> gain.getText().toString().endsWith("秒"));
        return AppDriver.fromServerLog("SMS to " + phone + ": verification code (\\d+)");
    }

    /** The password log-in screen: the server's refusal, or null when the log-in went through. */
    private static String logInBy(AppDriver app, String phone, String password) throws Exception {
        app.start(MainPaswLoginActivity.class, new Intent());
        // The request pattern ends with a comma so that account matches the whole phone number,
        // not just a prefix of a longer one.
        app.click(R.id.check_agree);
        app.type(R.id.userPhone_edit, phone);
        app.type(R.id.pasw_edit, password);
        String request = "ApiRegisterLog/login \\{account=" + phone + ",";
        int before = AppDriver.countInServerLog(request);
        app.click(R.id.tv_login_btn);
        app.waitUntil("the log-in answer", () -> AppDriver.countInServerLog(request) > before);
        // settle lets the app act on the answer before the next started activity is read.
        AppDriver.settle();
        Intent next = shadowOf(app.current()).getNextStartedActivity();
        // Only a started MainHome2Activity counts as success. Anything else, including no intent
        // at all, returns the first toast.
        if (next != null && next.getComponent().getClassName().equals(MainHome2Activity.class.getName())) return null;
        return AppDriver.toast().get(0);
    }

    @Test
    public void passwordChangedThroughSecurityIsTheOneThatLogsIn() throws Exception {
        String phone = "13811000004";
        AppDriver app = new AppDriver();
        security(app, phone, "吴同学");
        app.click(R.id.text_modify_psd);
        ForgetPaswActivity reset = app.followTo(ForgetPaswActivity.class);
        // The reset screen arrives with the signed-in phone already filled in.
        assertEquals(phone, ((TextView) reset.findViewById(R.id.phone_tv)).getText().toString());
        String code = smsCode(app, phone);
        app.type(R.id.editText_code, code);
        app.type(R.id.new_pasw_edit, "newpass2024");
        app.type(R.id.affirm_new_pasw_edit, "newpass2024");
        app.click(R.id.tv_accomplish_btn);
        // The reset screen finishing is taken as the server having accepted the new password.
        app.waitUntil("the screen closed", reset::isFinishing);

        // The old password must now be refused and the new one accepted.
        assertEquals("密码错误", logInBy(app, phone, SignedIn.PASSWORD));
        assertNull(logInBy(app, phone, "newpass2024"));
    }

    @Test
    public void passwordScreenRefusesUnequalPasswordsAndShowsAWrongCode() throws Exception {
        String phone = "13811000001";
        AppDriver app = new AppDriver();
        SignedIn.logIn(app, phone);
        // Started directly, with the phone extra the security screen would otherwise pass.
        app.start(ForgetPaswActivity.class, new Intent().putExtra("phone", phone));
        String code = smsCode(app, phone);
        app.type(R.id.editText_code, code);
        app.type(R.id.new_pasw_edit, "another123");
        app.type(R.id.affirm_new_pasw_edit, "another124");
        int resets = AppDriver.countInServerLog("resetPassword ");
        app.click(R.id.tv_accomplish_btn);
        // The mismatch is refused before any request is sent; the later count checks that only the
        // second click sent one.
        assertEquals("新密码确认不一致", AppDriver.toast().get(0));
        // Picks a code sure to differ from the real one: if the real code is 000000, 111111 is
        // typed instead.
        app.type(R.id.editText_code, code.equals("000000") ? "111111" : "000000");
        app.type(R.id.affirm_new_pasw_edit, "another123");
        app.click(R.id.tv_accomplish_btn);
        app.waitUntil("the server's refusal", () -> AppDriver.toast().contains("验证码错误或已过期"));
        assertEquals(resets + 1, AppDriver.countInServerLog("resetPassword "));
        assertFalse(app.current().isFinishing());
    }

    @Test
    public void deletedAccountIsGoneFromTheServerAndTheAppReturnsToLogIn() throws Exception {
        String phone = "13811000003";
        AppDriver app = new AppDriver();
        SecurityActivity security = security(app, phone, "郑同学");

        int requests = AppDriver.countInServerLog("cancellation \\{[^}]*m_id=1103");
        app.click(R.id.text_delete_account);
        // dialog_btn2 cancels the dialog, and a second of waiting shows that no cancellation
        // request followed.
        app.dialog().findViewById(R.id.dialog_btn2).performClick();
        app.idle();
        app.pass(Duration.ofSeconds(1));
        assertEquals("cancelled: nothing sent", requests, AppDriver.countInServerLog("cancellation \\{[^}]*m_id=1103"));

        app.click(R.id.text_delete_account);
        // Confirming takes two dialogs: dialog_btn1 on the first opens the second, whose
        // dialog_btn1 sends the request.
        app.dialog().findViewById(R.id.dialog_btn1).performClick();
        app.idle();
        app.dialog().findViewById(R.id.dialog_btn1).performClick();
        app.idle();
        Activity login = app.followTo(MainLoginActivity.class);
        assertEquals("注销账户成功", AppDriver.toast().get(0));
        assertTrue(security.isFinishing());
        // The local log-in flag is cleared, and the server no longer knows the phone.
        assertFalse(UserSp.getInstance().getKEY_IS_LOGIN());
        assertEquals("该账号未注册", logInBy(app, phone, SignedIn.PASSWORD));
    }
}
