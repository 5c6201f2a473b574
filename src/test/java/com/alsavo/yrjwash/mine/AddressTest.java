package com.alsavo.yrjwash.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.laundrycard.AddAddressActivity;
import com.alsavo.yrjwash.activity.laundrycard.AddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The delivery addresses. GSCardActivity opens AddressActivity (for a result, no extras); it is started here as
 * Android starts it, after the app's log-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /** Opens the form from the list, fills it in and sends it; hands the form's result back to the list. */
    private static Activity addAddress(AppDriver app, AddressActivity list, String name, String phone, String detail) throws Exception {
        app.click(R.id.address_button);
        Intent opened = shadowOf(list).peekNextStartedActivityForResult().intent;
        AddAddressActivity form = app.followTo(AddAddressActivity.class);
        app.type(R.id.add_name_edit, name);
        app.type(R.id.add_phone_edit, phone);
        app.type(R.id.add_detail_edit, detail);
        app.click(R.id.address_submit);
        ShadowActivity result = shadowOf(form);
        if (form.isFinishing()) {
            shadowOf(list).receiveResult(opened, result.getResultCode(), result.getResultIntent());
        }
        return form;
    }

    @Test
    public void addedAddressIsStoredAndListed() throws Exception {
        AppDriver app = new AppDriver();
        SignedIn.logIn(app, "13811000001");
        AddressActivity list = app.start(AddressActivity.class, new Intent());
        ListView rows = list.findViewById(R.id.address_listView);
        app.waitUntil("the saved address", () -> rows.getAdapter().getCount() == 1);
        assertTrue(AppDriver.texts(list).contains("浙江省杭州市西湖区学院路1号3幢"));

        addAddress(app, list, "米同学", "13811000001", "学院路2号5幢101");
        app.waitUntil("the new address listed", () -> rows.getAdapter().getCount() == 2);
        assertEquals("保存成功", AppDriver.toast().get(0));
        assertTrue(AppDriver.texts(list).toString().contains("学院路2号5幢101"));

        // choosing an address hands it back to the screen that asked
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        assertEquals(6, shadowOf(list).getResultCode());
        assertTrue(shadowOf(list).getResultIntent().getStringExtra("address").endsWith("学院路2号5幢101"));
    }

    @Test
    public void theFormRefusesAnIncompleteAddressAndTheServerAWrongPhone() throws Exception {
        AppDriver app = new AppDriver();
        SignedIn.logIn(app, "13811000002");
        int reads = AppDriver.countInServerLog("getAddressList \\{m_id=1102\\}");
        AddressActivity list = app.start(AddressActivity.class, new Intent());
        ListView rows = list.findViewById(R.id.address_listView);
        app.waitUntil("the empty list", () -> AppDriver.countInServerLog("getAddressList \\{m_id=1102\\}") > reads);

        Activity form = addAddress(app, list, "丁同学", "", "学院路9号");
        assertEquals("请输入完整信息", AppDriver.toast().get(0));
        assertFalse(form.isFinishing());

        form.finish();
        app.back(list);
        addAddress(app, list, "丁同学", "12345", "学院路9号");
        app.waitUntil("the server's refusal", () -> AppDriver.toast().contains("请输入正确的手机号"));
        app.pass(Duration.ofSeconds(1));
        assertEquals(0, rows.getAdapter().getCount());
    }
}
