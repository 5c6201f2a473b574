/*
 * One onTouch handler drives a scale animation through the view's animator: down goes to 0.9 over
 * 100 ms, and up or cancel goes back to 1. EnlargeReduceListerByView shares the static helper.
 */
package com.alsavo.yrjwash.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按压缩放效果：the touched view shrinks a little while pressed and grows back when released.
 * The touch of a clickable view is not consumed, so its click listener still runs; a view that is
 * not clickable keeps the touch, or it would never see the release.
 */
public class EnlargeReduceListener implements View.OnTouchListener {
    static final float PRESSED_SCALE = 0.9f;
    static final long DURATION = 100;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleOnTouch(v, event);
        return !v.isClickable() && !v.isLongClickable();
    }

    /**
     * Each call starts a new animation from the current scale, so a quick release reverses an
     * unfinished shrink. Other actions, such as moves, are ignored.
     */
    static void scaleOnTouch(View target, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                target.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                target.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
                break;
        }
    }
}
