/*
 * Checks FragmentSwitcher on a bare FragmentActivity whose content is a container with a generated
 * id. The first fragment is added on construction, and switching hides the old fragment instead of
 * removing it. The fragment manager ends up holding both. The main looper is idled after each call
 * because fragment transactions are committed asynchronously.
 */
package com.alsavo.yrjwash.helper;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentSwitcherTest {

    @Test
    public void showsFirstAtOnceThenHidesTheOldOneAndKeepsItAdded() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container needs an id, because fragments are added to it by id.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        Fragment first = new Fragment();
        Fragment second = new Fragment();

        FragmentSwitcher switcher = new FragmentSwitcher(Arrays.asList(
                new FragmentSwitcher.FragmentInfo(first, "first"),
                new FragmentSwitcher.FragmentInfo(second, "second")),
                activity.getSupportFragmentManager(), container.getId());
        // Construction alone must add the first fragment and leave the second unadded.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isAdded());
        assertFalse(second.isAdded());

        switcher.showFragment(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The old fragment is hidden, not removed, and the second is added on first show.
        assertTrue(first.isHidden());
        assertTrue(second.isAdded());
        assertFalse(second.isHidden());

        switcher.showFragment(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isHidden());
        assertTrue(second.isHidden());
        // Switching back only changes visibility: both fragments stay added, and none is added
        // twice.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
    }
}
