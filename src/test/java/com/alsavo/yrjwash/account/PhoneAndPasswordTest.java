/*
 * Robolectric tests for changing the bound phone and the password of a signed-in member. Each test
 * first signs in through AppDriver, then drives the account screens directly or from the profile
 * screen. Checks read the signed-in account that UserSp stores, and refusals are read from the
 * toasts. Changing the phone needs two SMS codes in a fixed order: first one for the old phone,
 * then one for the new phone.
 */
package com.alsavo.yrjwash.account;

import android.content.Intent;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.mainhome.MemberInfoActivity;
import com.alsavo.yrjwash.activity.unuse.ModifyAccountActivity;
import com.alsavo.yrjwash.activity.unuse.ModifyBindPhoneActivity;
import com.alsavo.yrjwash.activity.unuse.ModifypasswordActivity;
import com.alsavo.yrjwash.activity.unuse.VerificationAccountActivity;
import com.alsavo.yrjwash.model.sp.UserSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PhoneAndPasswordTest {

    /** Profile (MemberInfoActivity) -> bound phone -> SMS code to the old phone -> new phone with its SMS code; then log in with it. */
    @Test
    public void changesTheBoundPhoneAfterProvingTheOldOne() throws Exception {
        String old = "13800000703";
        String phone = "13800000713";
        AppDriver app = new AppDriver();
        // The member must be signed in before the profile screen opens, because the screen shows
        // the signed-in account.
        app.logIn(old, "phone703");
        app.start(MemberInfoActivity.class, new Intent()); // as the "my" tab's avatar opens it
        // The profile masks the phone: 13800000703 keeps its first three and last two digits and
        // becomes 138******03, which shows that the member's data has loaded.
        app.waitUntil("the bound phone", () -> AppDriver.texts(app.current()).contains("138******03"));
        app.click(R.id.edit_bind_phone_lin_layout);
        app.followTo(ModifyBindPhoneActivity.class);
        app.click(R.id.next_tv);
        app.followTo(VerificationAccountActivity.class);
        assertTrue(AppDriver.texts(app.current()).contains("138******03"));
        // The first code goes to the old phone; ModifyAccountActivity opens only after it is
        // accepted.
        app.type(R.id.code_et, app.smsCode(R.id.get_code_tv, old));
        app.click(R.id.next_tv);
        app.followTo(ModifyAccountActivity.class);
        app.type(R.id.phone_ev, phone);
        // The second code goes to the new phone, sent from the new screen's own code button.
        app.type(R.id.code_ev, app.smsCode(R.id.get_code_tv, phone));
        app.click(R.id.register_now_tv);
        app.followTo(MainHome2Activity.class);
        assertEquals(phone, UserSp.getInstance().getKEY_USER_ACCOUNT());

        // The old password still works with the new phone, and the member id stays the same, so
        // the phone was rebound to the same account, not used to make a new one.
        app.logIn(phone, "phone703");
        assertEquals("73", UserSp.getInstance().getKEY_USER_ID());
    }

    /** A new phone is not bound while the old one has not been proved (ModifyAccountActivity opened on its own). */
    @Test
    public void aNewPhoneNeedsTheOldOneProvedFirst() throws Exception {
        String phone = "13800000718";
        AppDriver app = new AppDriver();
        app.logIn("13800000001", "wash123456");
        // Started directly, without the old-phone check that VerificationAccountActivity does
        // first, so the server's refusal is what is being tested.
        ModifyAccountActivity screen = app.start(ModifyAccountActivity.class, new Intent());
        app.type(R.id.phone_ev, phone);
        app.type(R.id.code_ev, app.smsCode(R.id.get_code_tv, phone));
        app.click(R.id.register_now_tv);
        app.waitUntil("the refusal", () -> AppDriver.toast().contains("请先验证原手机号"));
        // After the refusal no screen was started, and the stored account below still holds the
        // old phone.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("13800000001", UserSp.getInstance().getKEY_USER_ACCOUNT());
    }

    /** ModifypasswordActivity (nothing opens it; started signed in): a wrong old password is refused, then changed. */
    @Test
    public void changesThePasswordWithTheOldOne() throws Exception {
        AppDriver app = new AppDriver();
        app.logIn("13800000704", "change704");
        // The member is signed in first, so the change applies to that account.
        ModifypasswordActivity screen = app.start(ModifypasswordActivity.class, new Intent());
        app.type(R.id.oldPswEditText, "wrong704");
        app.type(R.id.newPswEditText, "changed704");
        app.type(R.id.newPswAgainEditText, "changed704");
        app.click(R.id.enterTextView);
        // The two new-password fields already match, so the old password is the only thing the
        // server can refuse.
        app.waitUntil("the refusal", () -> AppDriver.toast().contains("旧密码错误"));

        // Only the old password is retyped; the new-password fields keep what was typed before the
        // refusal.
        app.type(R.id.oldPswEditText, "change704");
        app.click(R.id.enterTextView);
        app.waitUntil("the change", screen::isFinishing);
        assertEquals("密码修改成功", AppDriver.toast().get(0));
        // Signing in with the new password proves the server stored it.
        app.logIn("13800000704", "changed704");
    }
}
