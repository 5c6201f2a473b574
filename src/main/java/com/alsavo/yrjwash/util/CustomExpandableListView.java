/*
 * Replaces only the height measure spec. The list is measured against a near-unbounded AT_MOST
 * limit, so it reports the full height of all its rows and leaves the scrolling to an outer
 * ScrollView.
 */
package com.alsavo.yrjwash.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that is as tall as its groups and their open children, so it can sit inside a
 * ScrollView together with the rest of a page.
 */
public class CustomExpandableListView extends ExpandableListView {

    public CustomExpandableListView(Context context) {
        super(context);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a MeasureSpec can carry lets the list measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width keeps the parent's spec. Because the list is as tall as its content, its own
        // scrolling has nothing to move.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
