/*
 * Robolectric tests of the current app's customer service and complaint pages, logged in through
 * Orders.logIn. MyCustomerServiceActivity is started directly, and each screen it opens is read
 * from the intent it started, through Orders.started. Where the test goes on into that screen, a
 * separate AppDriver starts it from that intent. The robot and repair pages are checked only by
 * the url and title extras of their intents, while the help answer and the fault report talk to
 * the server.
 */
package com.alsavo.yrjwash.orders;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.ComplainActivity;
import com.alsavo.yrjwash.activity.mainhome.MyCustomerServiceActivity;
import com.alsavo.yrjwash.activity.others.AllH5Activity;
import com.alsavo.yrjwash.activity.others.WebURLActivity;
import com.alsavo.yrjwash.activity.setting.FaultInfoActivity;
import com.alsavo.yrjwash.activity.setting.NetTroubleSubmitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    /**
     * Customer service (nothing in the current version opens it but the unreachable housekeeping order): the help
     * topics from the server and one answer, the robot's page, the repair progress page and a fault report.
     */
    @Test
    public void customerServiceShowsHelpTopicsRobotAndRepairProgress() throws Exception {
        // This class does not extend OldAppTest, so each test builds its own AppDriver, with no
        // paused frames and no teardown waits.
        AppDriver app = new AppDriver();
        Orders.logIn(app);
        MyCustomerServiceActivity service = app.start(MyCustomerServiceActivity.class, new Intent());
        RecyclerView topics = service.findViewById(R.id.recyclerViewHelpList);
        // The wait needs the adapter to hold the server's three topics before the first row's text
        // is checked.
        app.waitUntil("the help topics", () -> topics.getAdapter().getItemCount() == 3);
        assertTrue(Orders.rows(topics).get(0).contains("洗衣机无法启动怎么办？"));

        topics.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A second AppDriver starts the answer screen from the intent the service screen launched,
        // while app still holds the service screen for the clicks that follow.
        FaultInfoActivity answer = new AppDriver().start(FaultInfoActivity.class, Orders.started(app, service, FaultInfoActivity.class));
        TextView title = answer.findViewById(R.id.fault_title_tv);
        app.waitUntil("the answer", () -> title.getText().toString().equals("洗衣机无法启动怎么办？"));
        answer.findViewById(R.id.solved_tv).performClick();
        // Marking the answer as solved is confirmed only by the thanks toast; the answer screen is
        // not required to finish.
        app.waitUntil("the thanks", () -> AppDriver.toast().contains("感谢您的反馈"));

        app.click(R.id.llContactUs);
        Intent robot = Orders.started(app, service, AllH5Activity.class);
        assertEquals("https://www.laundry-api.example/h5/robot/mop/MTAwMQ==", robot.getStringExtra("url"));
        assertEquals("智能客服", robot.getStringExtra("title"));

        app.click(R.id.repairProgress);
        Intent repair = Orders.started(app, service, WebURLActivity.class);
        assertEquals("https://www.laundry-service.example/h5/repair/1001", repair.getStringExtra("url"));
        assertEquals("维修进度", repair.getStringExtra("title"));

        app.click(R.id.faultFeedback);
        NetTroubleSubmitActivity report = new AppDriver().start(NetTroubleSubmitActivity.class,
                Orders.started(app, service, NetTroubleSubmitActivity.class));
        ViewGroup faults = report.findViewById(R.id.trouble_fault_grid);
        // The fault grid is filled from the server; seven children means the server's list has
        // been laid out.
        app.waitUntil("the faults", () -> faults.getChildCount() == 7);
        assertEquals("示例大学", ((TextView) report.findViewById(R.id.trouble_merchant_tv)).getText().toString());
        report.findViewById(R.id.trouble_submit_tv).performClick();
        // A submit with no fault chosen is refused with a toast before anything else is filled in.
        assertEquals("请选择故障类型", AppDriver.toast().get(0));
        // The fault is picked by its text among the grid's touchable views, so its position in the
        // grid does not matter.
        for (View fault : faults.getTouchables()) {
            if (AppDriver.texts(fault).contains("漏水")) fault.performClick();
        }
        ((TextView) report.findViewById(R.id.trouble_content_et)).setText("地上有水");
        // The pattern matches a logged submit that carries the chosen fault and content and is
        // answered 200 with the success text. Counting before and after proves that this submit
        // added exactly one such line.
        String stored = "trouble/submit \\{.*faults=漏水.*content=地上有水.* -> 200 .*提交成功";
        int before = AppDriver.countInServerLog(stored);
        report.findViewById(R.id.trouble_submit_tv).performClick();
        app.waitUntil("the server's answer", () -> report.isFinishing());
        assertEquals(before + 1, AppDriver.countInServerLog(stored));
    }

    /** The complaint page, from the mine tab. */
    @Test
    public void complaintPageOpensFromTheMineTab() throws Exception {
        AppDriver app = new AppDriver();
        Orders.logIn(app);
        // The mine tab's complaint button opens ComplainActivity, whose Chinese and English
        // headings are checked together.
        app.click(R.id.tab_my_layout);
        app.click(R.id.complain_button);
        ComplainActivity complain = app.followTo(ComplainActivity.class);
        assertTrue(AppDriver.texts(complain).containsAll(Arrays.asList("投诉与举报", "Send complaints and reports to customer service.")));
    }
}
