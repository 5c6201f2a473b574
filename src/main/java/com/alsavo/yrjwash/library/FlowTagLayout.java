/*
 * Positions nothing: onLayout is empty, so no child is ever laid out. The only constructor takes
 * an AttributeSet, which is the one XML inflation calls.
 */
package com.alsavo.yrjwash.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * The tag layout that OnTagClickListener and OnTagSelectListener name. Nothing in the app places one, so it
 * holds only what a layout inflater needs of a ViewGroup.
 */
public class FlowTagLayout extends ViewGroup {

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
