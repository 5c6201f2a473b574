/*
 * Robolectric test of completing a new member's profile after a first SMS log-in. firstLogIn gets
 * through the captcha by reading, from the server log, the captcha key and then that key's answer.
 * It then logs in by SMS code, and the server makes the account. pickPicture answers the album
 * request with a generated PNG served under a content URI. The test fills in the avatar, nickname,
 * gender, birthday and password, then checks them on the profile screen and by logging in again.
 */
package com.alsavo.yrjwash.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.mainhome.MainLoginActivity;
import com.alsavo.yrjwash.activity.mainhome.MemberInfoActivity;
import com.alsavo.yrjwash.activity.others.PerfectionDataActivity;
import com.alsavo.yrjwash.model.sp.UserSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** First SMS log-in of a new phone, as on MainLoginActivity: the server makes the account. */
    private static void firstLogIn(AppDriver app, String phone) throws Exception {
        MainLoginActivity login = app.start(MainLoginActivity.class, new Intent());
        ImageView captcha = login.findViewById(R.id.yzm_image);
        // The captcha image appears only after the server has issued a captcha, so its key is in
        // the server log from then on.
        app.waitUntil("the captcha", () -> captcha.getDrawable() != null);
        // The first group captures the key of the captcha just issued. The next lookup builds a
        // pattern from that key to read that captcha's answer.
        String key = AppDriver.fromServerLog("captcha (\\w+): ");
        app.type(R.id.userPhone_edit, phone);
        app.type(R.id.edit_yzm, AppDriver.fromServerLog("captcha " + key + ": (\\w+)"));
        app.type(R.id.code_edit, app.smsCode(R.id.tv_send_btn, phone));
        // The log-in needs the agreement box ticked.
        app.click(R.id.check_agree);
        app.click(R.id.vc_login_but);
        app.followTo(MainHome2Activity.class);
    }

    /** The gallery's answer to the album request: a picture of its own. */
    private static void pickPicture(Activity screen) throws Exception {
        // A single-colour 640 by 480 bitmap is enough; it only has to decode as a picture.
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(40, 120, 200));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/716");
        // The content resolver now returns these PNG bytes whenever this URI is opened, so the
        // screen can read the picked picture.
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // The album request must already have been started; this takes it, and the assertion below
        // checks that it is a pick request.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void completesTheProfileAfterAFirstLogIn() throws Exception {
        String phone = "13800000716";
        AppDriver app = new AppDriver();
        firstLogIn(app, phone);
        PerfectionDataActivity screen = app.start(PerfectionDataActivity.class, new Intent());

        // With every field still empty the form is refused locally, as the toast shows at once.
        app.click(R.id.tv_accomplish_btn);
        assertEquals("数据填写不完整yo~", AppDriver.toast().get(0));

        app.click(R.id.heand_img);
        app.dialog().findViewById(R.id.pop_selectimage_btn_folder).performClick();
        pickPicture(screen);
        // The pattern matches the profile update request for this member's id that carries an
        // uploaded head image path, so the wait ends once the avatar is stored.
        String upload = "modifyMemberInfoNew \\{[^}]*m_id=" + UserSp.getInstance().getKEY_USER_ID() + ",.*uploads/head/";
        app.waitUntil("the avatar upload", () -> AppDriver.countInServerLog(upload) > 0);

        app.type(R.id.nike_name_tv, "小周");
        // ch2 is the choice that the profile later shows as 女.
        app.click(R.id.ch2);
        app.click(R.id.birthday_tv);
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date picker counts months from 0, so 2004, 5, 6 is 6 June 2004, which the profile
        // shows as 2004-6-6.
        birthday.updateDate(2004, 5, 6);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the date callback posted by the button, so the field is filled before the password
        // is typed.
        app.idle();
        app.type(R.id.pasw_edit, "profile716");
        app.click(R.id.tv_accomplish_btn);
        app.followTo(MainHome2Activity.class);

        // A fresh profile screen shows what the server stored, not what the form still holds.
        app.start(MemberInfoActivity.class, new Intent());
        app.waitUntil("the stored profile", () -> AppDriver.texts(app.current()).contains("小周"));
        List<String> shown = AppDriver.texts(app.current());
        assertTrue(shown.toString(), shown.contains("女") && shown.contains("2004-6-6"));
        // Logging in with the password set on the form proves it became the account's password.
        app.logIn(phone, "profile716");
    }
}

