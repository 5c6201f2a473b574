package com.alsavo.yrjwash.library;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** FlowTagLayout and its listeners (library/): nothing in the app uses them, so they run through their public calls. */
@RunWith(RobolectricTestRunner.class)
public class FlowTagLayoutTest {

    /** Tags whose adapter marks "dryer" selected from the start. */
    private static class Tags extends ArrayAdapter<String> implements OnInitSelectedPosition {
        Tags(Activity activity) {
            super(activity, android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("washer", "dryer", "shoes")));
        }

        @Override
        public boolean isSelectedPosition(int position) {
            return position == 1;
        }
    }

    @Test
    public void singleModeKeepsOneTagAndWrapsTagsOntoNewLines() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowTagLayout layout = new FlowTagLayout(activity);
        List<String> events = new ArrayList<>();
        layout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        layout.setOnTagClickListener((parent, view, position) -> events.add("click " + position));
        layout.setOnTagSelectListener((parent, selected, position) -> events.add("select " + selected));
        Tags tags = new Tags(activity);
        layout.setAdapter(tags);
        assertEquals(3, layout.getChildCount());
        assertEquals(Arrays.asList(1), layout.getSelectedList());

        layout.getChildAt(2).performClick();
        assertEquals(Arrays.asList(2), layout.getSelectedList());
        assertTrue(layout.getChildAt(2).isSelected());
        layout.getChildAt(2).performClick();
        assertEquals(Arrays.asList("click 2", "select [2]", "click 2", "select []"), events);

        tags.add("bags");
        assertEquals(4, layout.getChildCount());

        int narrow = View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.AT_MOST);
        layout.measure(narrow, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        assertTrue(layout.getChildAt(3).getTop() > layout.getChildAt(0).getTop());
    }

    @Test
    public void multiModeTogglesEachTagAndNoneModeOnlyReportsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowTagLayout layout = new FlowTagLayout(activity);
        layout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        layout.setAdapter(new Tags(activity));
        layout.getChildAt(0).performClick();
        layout.getChildAt(2).performClick();
        layout.getChildAt(1).performClick();
        assertEquals(Arrays.asList(0, 2), layout.getSelectedList());

        FlowTagLayout plain = new FlowTagLayout(activity);
        List<Integer> selects = new ArrayList<>();
        plain.setOnTagSelectListener((parent, selected, position) -> selects.add(position));
        plain.setAdapter(new Tags(activity));
        plain.getChildAt(1).performClick();
        assertTrue(plain.getSelectedList().isEmpty());
        assertTrue(selects.isEmpty());
    }
}
