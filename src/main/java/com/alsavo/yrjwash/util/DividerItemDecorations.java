/*
 * Reads the divider drawable once in the constructor. RecyclerView then asks getItemOffsets for
 * each item's spacing and calls onDraw before the children are drawn. Both skip the last item by
 * its adapter position, so the space left and the lines drawn always match.
 */
package com.alsavo.yrjwash.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖向列表分割线：a line (the theme's android:listDivider, else 1px light grey) under every item
 * but the last; the items are moved apart by the line's height.
 */
public class DividerItemDecorations extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private final Drawable mDivider;
    private final int mHeight;

    public DividerItemDecorations(Context context) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        Drawable divider = a.getDrawable(0);
        a.recycle();
        if (divider == null) {
            // Fallback colour when the theme has no divider. A ColorDrawable has no intrinsic
            // height, so mHeight falls back to 1 below.
            divider = new ColorDrawable(0xFFE5E5E5);
        }
        mDivider = divider;
        int height = divider.getIntrinsicHeight();
        mHeight = height > 0 ? height : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item with no adapter position, such as one being removed, still gets the space. With
        // 5 items, positions 0 to 3 get mHeight below them and position 4 gets none.
        if (position == RecyclerView.NO_POSITION || position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, mHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts under the child's bottom margin and follows its translationY, so it
            // moves with items while they animate.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            mDivider.setBounds(left, top, right, top + mHeight);
            mDivider.draw(c);
        }
    }
}
