/*
 * Binds a washing machine to one test member in three ways: from a building's machine list, from
 * the older home screen's nearby search, and by typing a number on the scanner's input screen.
 * Each test signs in with the same phone, may set a device position, walks the screens and then
 * reads the member's bound machine from the server. The lastScanLog helper reads the member's scan
 * rows, so a test can check the kind of scan and the position sent with it.
 */
package com.alsavo.yrjwash.wash;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.GetNearByMachineActivity;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.mainhome.NearByMachineActivity;
import com.alsavo.yrjwash.activity.unuse.BindMachineActivity;
import com.alsavo.yrjwash.activity.unuse.HomeActivity;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.threeApi.zxing.activity.CaptureActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindTest {
    /**
     * This phone's member has the m_id 93 that lastScanLog queries and that the second test
     * restores as the user id.
     */
    private static final String PHONE = "13800000093";

    private static JsonObject lastScanLog() throws Exception {
        List<JsonObject> logs = AppDriver.serverRows("scan_logs", "m_id", "93");
        // The last row returned is taken as the newest; with no rows, get throws
        // IndexOutOfBoundsException.
        return logs.get(logs.size() - 1);
    }

    /** The machines of a nearby building by floor; tapping one binds it and reports where the user stands. */
    @Test
    public void aMachineOfANearbyBuildingIsBound() throws Exception {
        AppDriver app = new AppDriver();
        Wash.signIn(app, PHONE);
        Wash.locateAt(113.3191, 23.1011, "广州市");
        // The intent carries the building id and the texts the header shows; the assertion below
        // reads those texts back from the screen.
        GetNearByMachineActivity list = app.start(GetNearByMachineActivity.class, new Intent()
                .putExtra("buildID", "2").putExtra("building", "西区8栋").putExtra("addr", "南方大学西区8栋洗衣房")
                .putExtra("distance_text", "15m"));
        ExpandableListView floors = list.findViewById(R.id.expandableListView);
        // Two groups mean the server's floors have arrived; machine rows exist only in an expanded
        // group.
        app.waitUntil("the floors", () -> floors.getExpandableListAdapter().getGroupCount() == 2);
        assertTrue(AppDriver.texts(list).containsAll(java.util.Arrays.asList("西区8栋", "南方大学西区8栋洗衣房", "15m")));
        floors.expandGroup(0);
        // The short pass lets the expanded group's children lay out before a row is looked up.
        app.pass(java.time.Duration.ofMillis(100));
        View row = Wash.row(floors, "洗衣机编号：20007");
        // performItemClick needs the row's flat list position, which getPositionForView gives for
        // the visible child.
        floors.performItemClick(row, floors.getPositionForView(row), 0);
        app.followTo(MainHome2Activity.class);
        assertEquals("7", Wash.serverUser(PHONE, "goods_id"));
        // The scan type and longitude stored with the bind show which path bound it and that the
        // position set by locateAt was sent.
        assertEquals("4", lastScanLog().get("scan_type").getAsString());
        assertEquals("113.3191", lastScanLog().get("lng").getAsString());
    }

    /** The earlier home's "find a machine": buildings nearest first from the device's position; a refused building opens again; one machine is bound. */
    @Test
    public void nearbyBuildingsFromThePositionAndOneOfTheirMachines() throws Exception {
        AppDriver app = new AppDriver();
        Wash.signIn(app, PHONE);
        Wash.locateAt(113.3191, 23.1011, "广州市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = app.start(HomeActivity.class, new Intent());
        app.idle();
        home.findViewById(R.id.searchMachineTextView).performClick();
        NearByMachineActivity nearby = app.followTo(NearByMachineActivity.class);
        ExpandableListView buildings = nearby.findViewById(R.id.near_by_list_view);
        app.waitUntil("the buildings", () -> buildings.getExpandableListAdapter().getGroupCount() == 2);
        app.pass(java.time.Duration.ofMillis(100));
        // The texts list both groups in order, the one 15m away before the one 600m away.
        assertEquals("[西区8栋, 南方大学西区8栋洗衣房, 15m, 东区3栋, 南方大学东区3栋洗衣房, 600m]", AppDriver.texts(buildings).toString());
        // a building whose machines the server refuses (to a user it doesn't know) can be opened again
        UserSp.getInstance().setKEY_USER_ID("0");
        buildings.expandGroup(1);
        AppDriver.settle();
        // Restoring the member's id before collapsing and expanding again shows that a refused
        // group loads its machines on a fresh expansion.
        UserSp.getInstance().setKEY_USER_ID("93");
        buildings.collapseGroup(1);
        buildings.expandGroup(1);
        // The wait polls withText, which gives null until the machine rows are shown.
        app.waitUntil("the machines", () -> Wash.withText(buildings, "洗衣机编号：20004") != null);
        View row = Wash.row(buildings, "洗衣机编号：20004");
        buildings.performItemClick(row, buildings.getPositionForView(row), 0);
        app.followTo(MainHome2Activity.class);
        assertEquals("4", Wash.serverUser(PHONE, "goods_id"));
    }

    /** The number typed in on the scanner's "enter number" screen: empty and unknown numbers are refused. */
    @Test
    public void aTypedMachineNumberIsBoundAfterRefusals() throws Exception {
        AppDriver app = new AppDriver();
        Wash.signIn(app, PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        app.click(R.id.scan_ImageView);
        app.followTo(CaptureActivity.class);
        app.click(R.id.capture_input_tv);
        BindMachineActivity bind = app.followTo(BindMachineActivity.class);
        app.click(R.id.bindMachineTv);
        // An empty field is refused on the screen, before any request.
        assertEquals("请输入洗衣机编号哦", AppDriver.toast().get(0));
        app.type(R.id.bindMachineTvEdit, "12345");
        app.click(R.id.bindMachineTv);
        app.waitUntil("the server's refusal", () -> AppDriver.toast().contains("洗衣机编号不存在"));
        // No activity started after the unknown number, so the user stays on the bind screen.
        assertNull(shadowOf(bind).getNextStartedActivity());

        // The padded number still binds machine 3, so the spaces around it do not stop the bind.
        app.type(R.id.bindMachineTvEdit, " 20003 ");
        app.click(R.id.bindMachineTv);
        app.followTo(MainHome2Activity.class);
        assertEquals("3", Wash.serverUser(PHONE, "goods_id"));
        // The stored scan type 3 differs from the 4 recorded by the list bind in the first test.
        assertEquals("3", lastScanLog().get("scan_type").getAsString());
    }
}
