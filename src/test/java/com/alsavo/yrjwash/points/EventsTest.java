/*
 * Tests of the activity centre, an event's posts with liking and ranking, and a web event page
 * whose buttons call a JavaScript bridge. badge tells a row's state by the resource its image was
 * created from. post scrolls until the holder at a position exists and returns one of its views.
 * descs reads the post descriptions from position 1 on, because position 0 is the event's head.
 * The like and ranking checks look views up again through post each time, so they stay valid after
 * the list rebinds.
 */
package com.alsavo.yrjwash.points;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.activitycenter.ActivityListActivity;
import com.alsavo.yrjwash.activity.activitycenter.HdParticularsActivity;
import com.alsavo.yrjwash.activity.others.MayDayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /**
     * Mine tab -> activity centre: the events with their state; a running one opens with its members' posts,
     * newest first; a post is liked once; the sort button ranks the posts by likes.
     */
    @Test
    public void activityCentreOpensAnEventWhosePostsAreLikedAndRanked() throws Exception {
        AppDriver app = new AppDriver();
        Steps.logIn(app, Steps.POINTS_USER);
        app.click(R.id.tab_my_layout);
        app.click(R.id.reco_activ_layout);
        ActivityListActivity centre = app.followTo(ActivityListActivity.class);
        RecyclerView events = centre.findViewById(R.id.activity_recycler_view);
        app.waitUntil("the events", () -> events.getAdapter().getItemCount() == 3);
        // State badges are compared by drawable resource id, one per event in list order.
        assertEquals(Arrays.asList(R.drawable.ic_activ_state_over_img, R.drawable.ic_activ_state_underway_img,
                R.drawable.ic_activ_state_prepare_start_img), Arrays.asList(badge(events, 0), badge(events, 1), badge(events, 2)));

        events.findViewHolderForAdapterPosition(1).itemView.performClick();
        HdParticularsActivity event = app.followTo(HdParticularsActivity.class);
        // The running event opens with its id passed as the events_id extra.
        assertEquals("2", event.getIntent().getStringExtra("events_id"));
        RecyclerView posts = event.findViewById(R.id.hd_particulars_recycler_view);
        // The head row plus three posts.
        app.waitUntil("the posts", () -> posts.getAdapter().getItemCount() == 1 + 3);
        assertEquals(Arrays.asList("球鞋也能洗", "宿舍阳台晒被子", "今天的床单洗得很干净"), descs(app, posts));

        // Matches a logged like for share 2 that returned 200 with the success message; [^}]*
        // keeps the match inside one request's parameters.
        String liked = "EventShare/giveLike \\{[^}]*share_id=2[^}]*\\} -> 200 .*点赞成功";
        int likes = AppDriver.countInServerLog(liked);
        // Position 2 is the second post; its count is read fresh before and after the tap.
        assertEquals("7", post(app, posts, 2, R.id.like_bt).getText().toString());
        post(app, posts, 2, R.id.like_bt).performClick();
        // The count shown is updated from 7 to 8 once the server accepts the like.
        app.waitUntil("the like", () -> "8".equals(post(app, posts, 2, R.id.like_bt).getText().toString()));
        assertEquals(likes + 1, AppDriver.countInServerLog(liked));
        // A second tap on the same post must end in the already-liked toast.
        post(app, posts, 2, R.id.like_bt).performClick();
        app.idle();
        assertTrue(AppDriver.toast().contains("您已经赞过了"));

        // Scrolling to the top lays out the head so the sort button can be clicked; 50 ms lets the
        // layout run.
        posts.scrollToPosition(0);
        app.pass(Duration.ofMillis(50));
        app.click(R.id.list_status_tv);
        // Both the ranking label and a full list are awaited, since the posts are reloaded for the
        // new order.
        app.waitUntil("the ranking", () -> AppDriver.texts(event).contains("排行") && posts.getAdapter().getItemCount() == 4);
        // The post liked above, now at 8, leads the ranking.
        assertEquals(Arrays.asList("宿舍阳台晒被子", "今天的床单洗得很干净", "球鞋也能洗"), descs(app, posts));
    }

    /** The event page (started by nothing now; callers passed a title): each prize's button opens its screen. */
    @Test
    public void eventPageButtonsOpenTheirScreensThroughTheBridge() throws Exception {
        AppDriver app = new AppDriver();
        MayDayActivity page = app.start(MayDayActivity.class, new Intent().putExtra("title", "幸运大转盘"));
        WebView web = page.findViewById(R.id.articleWebView);
        // The page's HTML is read from the URL the web view last loaded, to find its buttons.
        String html = Steps.read(shadowOf(web).getLastLoadedUrl());
        // Captures the argument of each openSpecifiedPage('...') call in page order; \d* also
        // accepts an empty argument.
        Matcher button = Pattern.compile("openSpecifiedPage\\('(\\d*)'\\)").matcher(html);
        Object bridge = shadowOf(web).getJavascriptInterface("vitamio");
        Method open = bridge.getClass().getMethod("openSpecifiedPage", String.class);
        // setAccessible lets reflection call the method even if the bridge class is not public.
        open.setAccessible(true);
        List<String> opened = new ArrayList<>();
        while (button.find()) {
            open.invoke(bridge, button.group(1));
            // getNextStartedActivity removes what it returns, so each pass reads the activity
            // started by this button.
            opened.add(shadowOf(page).getNextStartedActivity().getComponent().getShortClassName());
        }
        assertEquals(Arrays.asList(".activity.wallet.RedPackageActivity", ".activity.wallet.CouponListActivity",
                ".activity.wallet.MyWalletActivity", ".activity.mainhome.MainHome2Activity"), opened);
        assertTrue(page.isFinishing());
    }

    private static int badge(RecyclerView list, int position) {
        ImageView badge = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.activity_state_imgView);
        // getCreatedFromResId gives the resource id the drawable was loaded from, comparable with
        // R.drawable constants.
        return shadowOf(badge.getDrawable()).getCreatedFromResId();
    }

    /** A view of the post at the list position (the head is position 0), scrolled into view. */
    private static TextView post(AppDriver app, RecyclerView posts, int position, int id) throws Exception {
        app.waitUntil("post " + position + " in view", () -> {
            // Scrolling and letting 50 ms pass are repeated until the holder is laid out.
            posts.scrollToPosition(position);
            app.pass(Duration.ofMillis(50));
            return posts.findViewHolderForAdapterPosition(position) != null;
        });
        return posts.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The descriptions of the posts, in order. */
    private static List<String> descs(AppDriver app, RecyclerView posts) throws Exception {
        List<String> out = new java.util.ArrayList<>();
        // Starts at 1 to skip the head row.
        for (int i = 1; i < posts.getAdapter().getItemCount(); i++) {
            out.add(post(app, posts, i, R.id.desc_tv).getText().toString());
        }
        return out;
    }
}
