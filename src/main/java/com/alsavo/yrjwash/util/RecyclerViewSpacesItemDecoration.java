/*
 * Item decoration that gives every RecyclerView item the same four pixel offsets, read from a map
 * once when it is built and applied unchanged in getItemOffsets.
 */
package com.alsavo.yrjwash.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

/**
 * 列表项间距：every item is moved apart by the pixels given under the keys "top_decoration",
 * "bottom_decoration", "left_decoration" and "right_decoration"; a missing key means 0.
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TOP_DECORATION = "top_decoration";
    private static final String BOTTOM_DECORATION = "bottom_decoration";
    private static final String LEFT_DECORATION = "left_decoration";
    private static final String RIGHT_DECORATION = "right_decoration";

    private final int mTop;
    private final int mBottom;
    private final int mLeft;
    private final int mRight;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> spaceValue) {
        // Read once: the caller may change or reuse its map afterwards.
        mTop = value(spaceValue, TOP_DECORATION);
        mBottom = value(spaceValue, BOTTOM_DECORATION);
        mLeft = value(spaceValue, LEFT_DECORATION);
        mRight = value(spaceValue, RIGHT_DECORATION);
    }

    /**
     * A null map or a missing key gives 0; otherwise the stored Integer is unboxed.
     */
    private static int value(HashMap<String, Integer> map, String key) {
        if (map == null) {
            return 0;
        }
        Integer value = map.get(key);
        return value == null ? 0 : value;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same offsets, so two neighbours are separated by bottom plus top:
        // top 10 and bottom 10 give a 20 px gap, while the first item keeps only 10 above it.
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
