/*
 * Checks the SMS and password log-in screens against the server. Captchas and SMS codes are read
 * from the server's log, as a user would read them from the screen and the phone. Each test uses
 * its own AppDriver and checks UserSp afterwards: the logged-in flag, the account and the token.
 * askSmsCode is the set-up both SMS tests share.
 */
package com.alsavo.yrjwash.account;

import android.content.Intent;
import android.widget.ImageView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.mainhome.MainLoginActivity;
import com.alsavo.yrjwash.activity.wallet.MainPaswLoginActivity;
import com.alsavo.yrjwash.model.sp.UserSp;

import org.junit.Test;

import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800000001";

    /** Fills in the SMS log-in screen up to the code: captcha read from the server's log, SMS code asked for. */
    private static String askSmsCode(AppDriver app, String phone) throws Exception {
        // The captcha image loads from the server, so its drawable is awaited before the log is
        // read.
        MainLoginActivity login = app.start(MainLoginActivity.class, new Intent());
        ImageView captcha = login.findViewById(R.id.yzm_image);
        app.waitUntil("the captcha", () -> captcha.getDrawable() != null);
        // The newest captcha line gives its key, and the second lookup finds that key's answer, so
        // the answer belongs to the captcha just shown.
        String key = AppDriver.fromServerLog("captcha (\\w+): ");
        app.type(R.id.userPhone_edit, phone);
        app.type(R.id.edit_yzm, AppDriver.fromServerLog("captcha " + key + ": (\\w+)"));
        // The code from before the click lets the wait tell a new SMS from one sent earlier to
        // this phone.
        String before = AppDriver.fromServerLog("SMS to " + phone + ": verification code (\\d+)");
        app.click(R.id.tv_send_btn);
        app.waitUntil("the SMS code", () -> {
            String code = AppDriver.fromServerLog("SMS to " + phone + ": verification code (\\d+)");
            return code != null && !code.equals(before);
        });
        return AppDriver.fromServerLog("SMS to " + phone + ": verification code (\\d+)");
    }

    @Test
    public void smsCodeLogInLandsOnTheMainScreenWithTheServersUser() throws Exception {
        AppDriver app = new AppDriver();
        String code = askSmsCode(app, PHONE);
        // The code goes in and the agreement box is ticked before the log-in button is clicked.
        app.type(R.id.code_edit, code);
        app.click(R.id.check_agree);
        app.click(R.id.vc_login_but);
        app.followTo(MainHome2Activity.class);
        assertTrue(UserSp.getInstance().getKEY_IS_LOGIN());
        assertEquals(PHONE, UserSp.getInstance().getKEY_USER_ACCOUNT());
        assertFalse(UserSp.getInstance().getToken().isEmpty());
    }

    @Test
    public void aWrongSmsCodeShowsTheServersMessageAndStays() throws Exception {
        AppDriver app = new AppDriver();
        String code = askSmsCode(app, PHONE);
        // Types any code other than the real one: 111111 when the real code happens to be 000000.
        app.type(R.id.code_edit, code.equals("000000") ? "111111" : "000000");
        app.click(R.id.check_agree);
        app.click(R.id.vc_login_but);
        // The toast shows the server's message, passed through by the screen.
        app.waitUntil("the server's answer", () -> AppDriver.toast().contains("验证码错误或已过期"));
        // No started activity means the screen stayed.
        assertNull(shadowOf(app.current()).getNextStartedActivity());
        assertFalse(UserSp.getInstance().getKEY_IS_LOGIN());
    }

    @Test
    public void passwordLogInRefusesAnEmptyFieldAndThenLogsIn() throws Exception {
        AppDriver app = new AppDriver();
        app.start(MainPaswLoginActivity.class, new Intent());
        app.click(R.id.check_agree);
        app.type(R.id.userPhone_edit, PHONE);
        // Counting log-in requests before the click shows whether the empty-password click sent
        // one.
        int logIns = AppDriver.countInServerLog("ApiRegisterLog/login ");
        app.click(R.id.tv_login_btn);
        // The refusal comes at once, as a toast raised during the click.
        assertEquals("密码不能为空", AppDriver.toast().get(0));
        // Lets a second of delayed main-thread work run before the log is counted again.
        app.pass(Duration.ofSeconds(1));
        assertEquals("nothing was sent", logIns, AppDriver.countInServerLog("ApiRegisterLog/login "));

        app.type(R.id.pasw_edit, "wash123456");
        app.click(R.id.tv_login_btn);
        assertNotNull(app.followTo(MainHome2Activity.class));
        // The account saved is the phone typed in, the same outcome the SMS log-in gives.
        assertEquals(PHONE, UserSp.getInstance().getKEY_USER_ACCOUNT());
    }
}
