/*
 * Registers a new phone through LoginActivity and RegisterActivity, then logs it in on the log-in
 * tab of UserLoginActivity. It checks that UserSp holds the account and a token that differs from
 * the one registration left.
 */
package com.alsavo.yrjwash.account;

import android.content.Intent;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.unuse.HomeActivity;
import com.alsavo.yrjwash.activity.unuse.LoginActivity;
import com.alsavo.yrjwash.activity.unuse.RegisterActivity;
import com.alsavo.yrjwash.activity.unuse.UserLoginActivity;
import com.alsavo.yrjwash.model.sp.UserSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    /** LoginActivity -> RegisterActivity registers; the log-in tab of UserLoginActivity (LoginFragment) logs in. */
    @Test
    public void registersOnLoginActivityAndLogsInOnTheLoginTab() throws Exception {
        // A phone of its own, separate from LoginTest's.
        String phone = "13800000717";
        AppDriver app = new AppDriver();
        app.start(LoginActivity.class, new Intent());
        app.click(R.id.register_tv);
        app.followTo(RegisterActivity.class);
        app.type(R.id.phone_ev, phone);
        // smsCode clicks get_code_tv and returns the code the server logged for this phone.
        app.type(R.id.code_ev, app.smsCode(R.id.get_code_tv, phone));
        app.type(R.id.pwd_ev, "older717");
        app.click(R.id.reg_accede_cb);
        app.click(R.id.register_now_tv);
        app.followTo(HomeActivity.class);
        // The token registration stored, compared below to show that the log-in started a new
        // session.
        String registered = UserSp.getInstance().getToken();

        // A new UserLoginActivity becomes current, and the registration screens are left as they
        // are.
        app.start(UserLoginActivity.class, new Intent());
        // loginTextView switches to the log-in tab before its fields are filled.
        app.click(R.id.loginTextView);
        app.type(R.id.login_account_ev, phone);
        app.type(R.id.login_pwd_ev, "older717");
        app.click(R.id.login_tv);
        app.followTo(MainHome2Activity.class);
        assertEquals(phone, UserSp.getInstance().getKEY_USER_ACCOUNT());
        assertNotEquals("a new session", registered, UserSp.getInstance().getToken());
    }
}
