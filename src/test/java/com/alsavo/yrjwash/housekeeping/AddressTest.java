/*
 * Drives the housekeeping address screens end to end through AppDriver, logged in as one member.
 * The first test adds two addresses from the 'my' page, then moves the default to the second. It
 * then edits the first one's contact name and deletes it, checking each step by the list rows, the
 * default icon and the toasts. The second test checks that the new-address form refuses empty
 * fields itself, and that the server refuses a short phone number. Each test builds a fresh
 * AppDriver and logs in before starting any screen.
 */
package com.alsavo.yrjwash.housekeeping;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.housekeeping.JzAddressActivity;
import com.alsavo.yrjwash.activity.housekeeping.JzAddressNewActivity;
import com.alsavo.yrjwash.activity.housekeeping.JzMyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /** The city picker's first region (北京市 北京市 东城区), then the contact and the street. */
    private static void fill(AppDriver app, String name, String phone, String street) {
        // The region dialog is accepted with its positive button and no wheel is turned, so the
        // region is always the picker's first entry.
        app.click(R.id.choose_add_layout);
        ((AlertDialog) app.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the accepted region reach the form before the text fields are typed.
        app.idle();
        app.type(R.id.jz_name_edit, name);
        app.type(R.id.jz_phone_edit, phone);
        app.type(R.id.houseId_edit, street);
    }

    /** 'my' page -> 服务地址: two new addresses, the second made the default, the first edited, then deleted. */
    @Test
    public void addsEditsChoosesTheDefaultAndDeletesAddresses() throws Exception {
        AppDriver app = new AppDriver();
        app.logIn("13800000153", "house153");
        // An empty Intent is enough to start the 'my' page.
        app.start(JzMyActivity.class, new Intent()); // as the service list's 服务记录 opens it
        app.click(R.id.jzMy_layout_1);
        JzAddressActivity addresses = app.followTo(JzAddressActivity.class);
        // Each pass opens the form from the same list screen, saves, waits for the form to finish
        // and goes back to that list instance. The rows are read from `addresses` only after both
        // passes.
        for (String street : new String[]{"学院路2号3号楼101", "学院路2号食堂"}) {
            app.click(R.id.add_new_address_button);
            app.followTo(JzAddressNewActivity.class);
            fill(app, "吕同学", "13800000153", street);
            app.click(R.id.submit_address_button);
            app.dialog().findViewById(R.id.dialog_btn1).performClick(); // 确认
            // The confirm button saves the address, and the form finishing is the sign that the
            // save is done.
            app.waitUntil("the saved address", () -> app.current().isFinishing());
            app.back(addresses);
        }
        ListView list = addresses.findViewById(R.id.jzAddressListView);
        // A row reads "服务地址 ：" followed by province, city and district joined without spaces, then
        // the street. For the second street that gives 北京市 + 北京市 + 东城区 + 学院路2号食堂.
        String second = "服务地址 ：北京市北京市东城区学院路2号食堂";
        app.waitUntil("both addresses", () -> AppDriver.rows(list).contains(second));

        app.click(AppDriver.row(list, second).findViewById(R.id.set_address_layout));
        app.dialog().findViewById(R.id.dialog_btn2).performClick(); // 确认
        // The default mark is a picture, not text, so it is checked by the resource id its
        // drawable was created from.
        app.waitUntil("the new default", () -> shadowOf(((ImageView) AppDriver.row(list, second).findViewById(R.id.defult_img))
                .getDrawable()).getCreatedFromResId() == R.mipmap.icon_add_submit);

        // This row is found by its address, because the edit changes only the contact name.
        app.click(AppDriver.row(list, "服务地址 ：北京市北京市东城区学院路2号3号楼101").findViewById(R.id.edit_address_layout));
        JzAddressNewActivity edit = app.followTo(JzAddressNewActivity.class);
        // Typing waits until the stored street is in the form, so the typed name is not entered
        // before the stored address is shown.
        app.waitUntil("the address to edit", () -> "学院路2号3号楼101".equals(((TextView) edit.findViewById(R.id.houseId_edit)).getText().toString()));
        app.type(R.id.jz_name_edit, "吕老师");
        app.click(R.id.submit_address_button);
        app.waitUntil("the update", () -> AppDriver.toast().contains("更新成功"));
        app.back(addresses);
        // After the edit, the row is found by its new contact line.
        app.waitUntil("the new name", () -> AppDriver.rows(list).contains("联系人 ：吕老师"));

        app.click(AppDriver.row(list, "联系人 ：吕老师").findViewById(R.id.delete_address_layout));
        app.dialog().findViewById(R.id.dialog_btn2).performClick(); // 确认
        // Both the toast and the count are waited for: a count of 1 out of 2 shows that exactly
        // one row went.
        app.waitUntil("one address left", () -> AppDriver.toast().contains("删除成功") && list.getAdapter().getCount() == 1);
        // The remaining row is built afresh through getView(0, ...), so the check does not depend
        // on which child views are laid out. It must be the second address.
        assertEquals(second, ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.address_detail_text)).getText().toString());
    }

    /** The form refuses empty fields; the server refuses a wrong phone number, and the form stays. */
    @Test
    public void anIncompleteFormOrAWrongPhoneIsRefused() throws Exception {
        AppDriver app = new AppDriver();
        app.logIn("13800000153", "house153");
        // The form is started directly with an empty Intent, as for a new address.
        JzAddressNewActivity form = app.start(JzAddressNewActivity.class, new Intent()); // as 新增地址 opens it
        app.type(R.id.jz_name_edit, "吕同学");
        app.click(R.id.submit_address_button);
        // Only the name is filled, and the first toast shown is the form's own refusal.
        assertEquals("请输入完整信息", AppDriver.toast().get(0));
        // A seven-digit phone fills every field, so it passes the form's check and reaches the
        // server, whose answer is the refusal waited for below.
        fill(app, "吕同学", "1380000", "学院路2号");
        app.click(R.id.submit_address_button);
        app.dialog().findViewById(R.id.dialog_btn1).performClick();
        app.waitUntil("the server's refusal", () -> AppDriver.toast().contains("请输入正确的手机号"));
        // After the refusal the form is still open with its input.
        assertFalse(form.isFinishing());
    }
}
