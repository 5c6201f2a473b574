/*
 * Only decides whether to intercept a gesture. It records where the gesture started, and on each
 * move returns false while the drag is more sideways than vertical beyond touch slop; otherwise
 * ScrollView decides.
 */
package com.alsavo.yrjwash.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * ScrollView for a page that holds a horizontally swiped child (the service / review ViewPager of
 * the housekeeping detail): a drag that goes more sideways than up or down is left to the child,
 * only a mainly vertical drag scrolls this view.
 */
public class EChangeScrollView extends ScrollView {

    private final int touchSlop;
    private float downX;
    private float downY;

    public EChangeScrollView(Context context) {
        this(context, null);
    }

    public EChangeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touch slop is the distance in pixels a finger may move on this device before the
        // movement counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // A sideways drag belongs to the child; it is not taken over here.
                if (dx > touchSlop && dx > dy) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
