/*
 * Tests the member profile screen against the test server: nickname, sex, birthday and album
 * avatar are saved and shown again on the mine tab and on a new profile screen. Each edit is
 * confirmed by counting matching modifyMemberInfoNew log lines before the action and waiting for
 * the count to grow. Other tests check that an empty nickname is refused locally, that a long one
 * is refused with the server's message, that the birthday picker opens on today, and that a new
 * intent reads the profile again.
 */
package com.alsavo.yrjwash.mine;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.mainhome.MemberInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.awt.image.BufferedImage;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The account the first test edits; the log patterns in that test use m_id=1102 for it.
     */
    private static final String PHONE = "13811000002";

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The nickname dialog: types the name and confirms. */
    private static void rename(AppDriver app, String name) {
        // The dialog's confirm is the title_fun_tv view; idle runs what the click posted, so the
        // toast or request exists when checked.
        app.click(R.id.mine_name_lin_layout);
        Dialog dialog = app.dialog();
        ((TextView) dialog.findViewById(R.id.nameEditText)).setText(name);
        dialog.findViewById(R.id.title_fun_tv).performClick();
        app.idle();
    }

    /** Waits until the server has taken one more change of the profile with the given field. */
    private static void saved(AppDriver app, int before, String field) throws Exception {
        // [^}]* keeps the match inside one request's parameter block; for example, field sex=1
        // matches a modifyMemberInfoNew request with sex=1 answered 200 with a body starting
        // {"code":1.
        String regex = "modifyMemberInfoNew \\{[^}]*" + field + "[^}]*\\} -> 200 \\{\"code\":1";
        app.waitUntil(field + " saved", () -> AppDriver.countInServerLog(regex) > before);
    }

    @Test
    public void editedProfileIsStoredAndShownBackOnTheMineTab() throws Exception {
        AppDriver app = new AppDriver();
        MainHome2Activity home = SignedIn.mineTab(app, PHONE);
        app.waitUntil("the member centre", () -> "丁同学".equals(text(home, R.id.userName_text)));
        ImageView head = home.findViewById(R.id.head_imageView);
        app.waitUntil("the default avatar", () -> head.getDrawable() != null
                && shadowOf(head.getDrawable()).getCreatedFromResId() == R.mipmap.default_head_pic);
        app.click(R.id.head_imageView);
        MemberInfoActivity info = app.followTo(MemberInfoActivity.class);
        app.waitUntil("the member info", () -> "丁同学".equals(text(info, R.id.mine_name_tv)));
        assertEquals("女", text(info, R.id.sexTv));
        // Only the first three and last two digits are shown: 13811000002 becomes 138******02.
        assertEquals("138******02", text(info, R.id.bindNumberTv));

        int before = AppDriver.countInServerLog("modifyMemberInfoNew \\{[^}]*nickname=丁一");
        rename(app, "丁一");
        saved(app, before, "nickname=丁一");

        before = AppDriver.countInServerLog("modifyMemberInfoNew \\{[^}]*sex=1");
        app.click(R.id.sex_lin_layout);
        Dialog sex = app.dialog();
        sex.findViewById(R.id.sex_boy_rb).performClick();
        sex.findViewById(R.id.selected_sex_tv).performClick();
        saved(app, before, "sex=1");

        before = AppDriver.countInServerLog("modifyMemberInfoNew \\{[^}]*birth=2002-9-18");
        app.click(R.id.birthday_layout);
        DatePickerDialog picker = (DatePickerDialog) app.dialog();
        // Months are zero-based here, so 8 is September, and the request carries birth=2002-9-18
        // with no padding.
        picker.updateDate(2002, 8, 18);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        saved(app, before, "birth=2002-9-18");

        // the avatar: picked from the album
        int reads = AppDriver.countInServerLog("memberInfoNew \\{[^}]*m_id=1102");
        app.click(R.id.mine_head_lin_layout);
        app.dialog().findViewById(R.id.pop_selectimage_btn_folder).performClick();
        // The album button starts an ACTION_PICK intent, whose result is delivered below.
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(info.getCacheDir(), "photo.png");
        // ImageIO writes a real 600 by 800 PNG, so the screen has an image to decode and upload.
        ImageIO.write(new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        app.waitUntil("the avatar uploaded and read back", () -> AppDriver.countInServerLog("memberInfoNew \\{[^}]*m_id=1102") > reads);
        // Takes head_pic from the logged reply of the member-info read, which must point under
        // /uploads/head/ with the member id.
        String avatar = AppDriver.fromServerLog("memberInfoNew \\{[^}]*m_id=1102[^}]*\\} -> 200 .*\"head_pic\":\"([^\"]+)\"");
        assertTrue(avatar, avatar.contains("/uploads/head/1102_"));

        // back on the mine tab, which reads the member centre again
        app.back(home);
        // Returning to the mine tab makes it read the member centre again, which brings the new
        // nickname and avatar.
        app.waitUntil("the new nickname on the mine tab", () -> "丁一".equals(text(home, R.id.userName_text)));
        app.waitUntil("the avatar on the mine tab", () -> head.getDrawable() != null
                && shadowOf(head.getDrawable()).getCreatedFromResId() != R.mipmap.default_head_pic);

        // and a fresh profile screen reads it all from the server
        MemberInfoActivity again = app.start(MemberInfoActivity.class, new Intent());
        app.waitUntil("the stored profile", () -> "丁一".equals(text(again, R.id.mine_name_tv)));
        // sex=1, saved earlier, is shown as 男.
        assertEquals("男", text(again, R.id.sexTv));
        assertEquals("2002-9-18", text(again, R.id.birthdayTv));
    }

    @Test
    public void aNicknameTheServerRefusesShowsItsMessageAndAnEmptyOneIsNotSent() throws Exception {
        AppDriver app = new AppDriver();
        SignedIn.logIn(app, "13811000001");
        MemberInfoActivity info = app.start(MemberInfoActivity.class, new Intent());
        app.waitUntil("the member info", () -> !text(info, R.id.mine_name_tv).isEmpty());
        // Counts every profile change request, whatever its fields, so the check after the empty
        // rename catches any request at all.
        int sent = AppDriver.countInServerLog("modifyMemberInfoNew ");
        rename(app, "");
        assertEquals("请输入昵称", AppDriver.toast().get(0));
        // One second of looper time, so a request posted after the refusal would have been logged.
        app.pass(Duration.ofSeconds(1));
        assertEquals("nothing was sent", sent, AppDriver.countInServerLog("modifyMemberInfoNew "));

        // The refused dialog is dismissed so the next rename works with a newly opened one.
        app.dialog().dismiss();
        // Twenty-one characters, one more than the limit named in the server's message.
        rename(app, "一二三四五六七八九十一二三四五六七八九十一");
        app.waitUntil("the server's refusal", () -> AppDriver.toast().contains("昵称不能超过20个字"));
    }

    /** The birthday picker opens on today each time it is opened; the screen brought back by an intent reads the profile again. */
    @Test
    public void theBirthdayPickerOpensOnTodayAndANewIntentReadsTheProfileAgain() throws Exception {
        AppDriver app = new AppDriver();
        SignedIn.logIn(app, "13811000001");
        // Kept as a controller so newIntent can be delivered to the same screen later.
        ActivityController<MemberInfoActivity> screen = Robolectric.buildActivity(MemberInfoActivity.class, new Intent()).setup();
        MemberInfoActivity info = screen.get();
        app.waitUntil("the member info", () -> !text(info, R.id.mine_name_tv).isEmpty());
        Calendar today = Calendar.getInstance();
        // Each round changes the date and then cancels; the second opening still shows today, so a
        // cancelled choice is not kept.
        for (int open = 0; open < 2; open++) {
            info.findViewById(R.id.birthday_layout).performClick();
            app.idle();
            DatePickerDialog picker = (DatePickerDialog) app.dialog();
            DatePicker date = picker.getDatePicker();
            // Calendar.MONTH and DatePicker.getMonth are both zero-based, so they compare
            // directly.
            assertEquals(Arrays.asList(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)),
                    Arrays.asList(date.getYear(), date.getMonth(), date.getDayOfMonth()));
            picker.updateDate(2001, 0, 2);
            picker.cancel();
        }

        int reads = AppDriver.countInServerLog("memberInfoNew \\{");
        // Delivers a new intent to the screen that is already running, which should trigger
        // another memberInfoNew read.
        screen.newIntent(new Intent());
        app.waitUntil("the profile read again", () -> AppDriver.countInServerLog("memberInfoNew \\{") > reads);
    }
}
