/*
 * Robolectric tests for resetting a forgotten password through three screen paths, each driven end
 * to end by AppDriver. AppDriver starts a screen, types into views by id, taps, follows the screen
 * that opens, and fetches the SMS code that a tap sends to a phone. Each test uses its own phone
 * number, so a password changed in one test never affects another. A reset counts as done only
 * when a later log-in with the new password stores the phone as the signed-in account.
 */
package com.alsavo.yrjwash.account;

import android.content.Intent;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.unuse.ForgetPaswActivity;
import com.alsavo.yrjwash.activity.unuse.ForgetPswActivity;
import com.alsavo.yrjwash.activity.unuse.HomeActivity;
import com.alsavo.yrjwash.activity.unuse.LoginActivity;
import com.alsavo.yrjwash.activity.unuse.ResetPasswordActivity;
import com.alsavo.yrjwash.activity.wallet.MainPaswLoginActivity;
import com.alsavo.yrjwash.model.sp.UserSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    /** Forgot password on the password log-in screen: SMS code to the phone, new password, log-in with it. */
    @Test
    public void forgotPasswordSetsANewOneThatLogsIn() throws Exception {
        String phone = "13800000701";
        AppDriver app = new AppDriver();
        app.start(MainPaswLoginActivity.class, new Intent());
        app.type(R.id.userPhone_edit, phone);
        app.click(R.id.tv_send_btn);
        // The screen is kept because its finishing is the only sign that the reset went through.
        ForgetPaswActivity forget = app.followTo(ForgetPaswActivity.class);
        String code = app.smsCode(R.id.gain_code_tv, phone);
        app.type(R.id.editText_code, code);
        app.type(R.id.new_pasw_edit, "renewed701");
        app.type(R.id.affirm_new_pasw_edit, "renewed701");
        app.click(R.id.tv_accomplish_btn);
        // The screen finishes only after the server accepts the code and the new password, so this
        // waits for the round trip.
        app.waitUntil("the new password", forget::isFinishing);
        assertEquals("密码修改成功", AppDriver.toast().get(0));

        // Logging in with the new password is what proves the server stored it, not just that the
        // screen closed.
        app.logIn(phone, "renewed701");
        assertEquals(phone, UserSp.getInstance().getKEY_USER_ACCOUNT());
    }

    /** ForgetPaswActivity as the password log-in opens it: unequal passwords and a wrong SMS code are refused. */
    @Test
    public void aWrongCodeOrUnequalPasswordsAreRefused() throws Exception {
        String phone = "13800000701";
        AppDriver app = new AppDriver();
        // The phone arrives as an extra, as the password log-in passes it, so no log-in screen is
        // needed first.
        ForgetPaswActivity forget = app.start(ForgetPaswActivity.class, new Intent().putExtra("phone", phone));
        String code = app.smsCode(R.id.gain_code_tv, phone);
        // This always types a code that differs from the real one: if the real code is 000000,
        // 111111 is typed; otherwise 000000 is typed.
        app.type(R.id.editText_code, code.equals("000000") ? "111111" : "000000");
        app.type(R.id.new_pasw_edit, "other701");
        // The confirmation has one extra trailing 0, so the mismatch is caught. The assertion
        // follows the click without a wait, so the mismatch is refused before any request is sent.
        app.type(R.id.affirm_new_pasw_edit, "other7010");
        app.click(R.id.tv_accomplish_btn);
        assertEquals("新密码确认不一致", AppDriver.toast().get(0));

        // Now the two passwords match, so only the wrong SMS code is left to be refused, and that
        // refusal comes from the server.
        app.type(R.id.affirm_new_pasw_edit, "other701");
        app.click(R.id.tv_accomplish_btn);
        app.waitUntil("the refusal", () -> AppDriver.toast().contains("验证码错误或已过期"));
        // The screen stays open after a refusal, so the user can correct the code.
        assertFalse(forget.isFinishing());
    }

    /** The older way: LoginActivity -> ForgetPswActivity (SMS code) -> ResetPasswordActivity, then log in there. */
    @Test
    public void olderScreensResetThePasswordThroughTheVerifiedPhone() throws Exception {
        String phone = "13800000702";
        AppDriver app = new AppDriver();
        app.start(LoginActivity.class, new Intent());
        app.click(R.id.forget_pwd_tv);
        app.followTo(ForgetPswActivity.class);
        app.type(R.id.phone_et, phone);
        // The code is fetched for the phone typed just above, so the phone field must be filled
        // before the code button is tapped.
        app.type(R.id.code_et, app.smsCode(R.id.get_code_tv, phone));
        app.click(R.id.next_tv);
        ResetPasswordActivity reset = app.followTo(ResetPasswordActivity.class);
        app.type(R.id.psw_et, "renewed702");
        app.type(R.id.psw_again_et, "renewed702");
        app.click(R.id.enter_tv);
        app.waitUntil("the new password", reset::isFinishing);

        // A new LoginActivity is started rather than reusing the one left behind, so the log-in
        // starts from empty fields.
        app.start(LoginActivity.class, new Intent());
        app.type(R.id.login_account_ev, phone);
        app.type(R.id.login_pwd_ev, "renewed702");
        app.click(R.id.login_tv);
        app.followTo(HomeActivity.class);
        assertEquals(phone, UserSp.getInstance().getKEY_USER_ACCOUNT());
    }
}
