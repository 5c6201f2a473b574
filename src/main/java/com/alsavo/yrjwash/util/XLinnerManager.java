/*
 * A grid layout manager whose layout pass logs and swallows IndexOutOfBoundsException instead of
 * letting the RecyclerView crash, with predictive item animations turned off.
 */
package com.alsavo.yrjwash.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * 网格布局（淘宝商品列表）
 * <p>
 * The goods lists (MainBFragment, ShopMainActivity) clear or extend their data and notify the
 * adapter with ranges that do not match the change, which makes RecyclerView throw
 * "Inconsistency detected" (IndexOutOfBoundsException) while laying out. This manager skips that
 * pass instead of crashing; the next notify lays the list out again.
 */
public class XLinnerManager extends GridLayoutManager {

    /**
     * The two-argument GridLayoutManager constructor gives spanCount columns laid out vertically.
     */
    public XLinnerManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only IndexOutOfBoundsException is caught; any other exception from the layout pass
            // still propagates.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("XLinnerManager", "onLayoutChildren: " + e.getMessage());
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Predictive animations need the old and new positions to agree, which fails above.
        return false;
    }
}
