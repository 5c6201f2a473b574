/*
 * Passes the touch to EnlargeReduceListener's scaling with a different target. A null target falls
 * back to the touched view, which then behaves exactly like EnlargeReduceListener.
 */
package com.alsavo.yrjwash.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * Like EnlargeReduceListener, but a touch on one view (e.g. a whole row) shrinks another one
 * given here (e.g. the row's arrow). As there, only a view that is not clickable keeps the touch.
 */
public class EnlargeReduceListerByView implements View.OnTouchListener {
    private final View mTarget;

    public EnlargeReduceListerByView(View target) {
        mTarget = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        EnlargeReduceListener.scaleOnTouch(mTarget != null ? mTarget : v, event);
        return !v.isClickable() && !v.isLongClickable();
    }
}
