/*
 * A ViewPager that ignores every touch, so the user cannot swipe between pages; code switches
 * pages through setCurrentItem, which jumps straight to the target without animating past the
 * pages in between.
 */
package com.alsavo.yrjwash.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 主页ViewPager：pages change only through the tab bar (setCurrentItem), never by swiping, and
 * without the slide through the pages in between.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches go to the page content (lists, buttons), never to paging.
        return false;
    }

    /**
     * Returning false leaves a drag unconsumed even when no child took it, so a swipe never moves
     * the page.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Only the one-argument form is redirected; calling setCurrentItem(item, true) directly still
     * animates.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
