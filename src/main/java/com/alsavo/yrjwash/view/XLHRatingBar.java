/*
 * Draws and edits a row of stars from two counts, mCountNum and mCountSelected, which the setters
 * keep in 0 ≤ selected ≤ total. onMeasure sizes the row from the star size and gap, onDraw fills
 * one star Path per slot, and onTouchEvent maps the touch x to a selected count. Because
 * setCountSelected clamps to the current total, set the total first.
 */
package com.alsavo.yrjwash.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分：countNum stars (5 unless set), of which the first countSelected are filled. A tap or
 * drag on the bar chooses the stars up to the touch and tells the listener, unless
 * setCanEdit(false) made it read-only.
 */
public class XLHRatingBar extends View {
    private static final int COLOR_SELECTED = 0xFFFFB400;
    private static final int COLOR_NORMAL = 0xFFDDDDDD;
    private static final float STAR_SIZE_DP = 22f;
    private static final float STAR_SPACE_DP = 6f;

    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }

    private int mCountNum = 5;
    private int mCountSelected = 0;
    private boolean mCanEdit = true;
    private OnRatingChangeListener mListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private final float mStarSize;
    private final float mStarSpace;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mStarSize = STAR_SIZE_DP * density;
        mStarSpace = STAR_SPACE_DP * density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setCountNum(int countNum) {
        mCountNum = Math.max(0, countNum);
        if (mCountSelected > mCountNum) {
            mCountSelected = mCountNum;
        }
        // The measured width depends on the count, so a new layout is requested as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public void setCountSelected(int countSelected) {
        mCountSelected = Math.max(0, Math.min(countSelected, mCountNum));
        invalidate();
    }

    public void setCanEdit(boolean canEdit) {
        mCanEdit = canEdit;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the stars plus the gaps between them: at density 2.0 (44 px stars, 12 px
        // gaps) five stars give 5 × 44 + 4 × 12 = 268 px before padding. resolveSize then lets an
        // exact or smaller parent size win.
        int width = (int) Math.ceil(mCountNum * mStarSize + Math.max(0, mCountNum - 1) * mStarSpace)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(mStarSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stars are centred vertically in the content height but start at the left padding; if the
        // view is shorter than a star, the max keeps them at the top padding.
        float top = getPaddingTop() + Math.max(0, (getHeight() - getPaddingTop() - getPaddingBottom() - mStarSize) / 2);
        for (int i = 0; i < mCountNum; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mStarSpace);
            buildStar(left + mStarSize / 2, top + mStarSize / 2, mStarSize / 2);
            mPaint.setColor(i < mCountSelected ? COLOR_SELECTED : COLOR_NORMAL);
            canvas.drawPath(mStar, mPaint);
        }
    }

    /**
     * Five-pointed star around (cx, cy) with its outer points on a circle of radius r.
     */
    private void buildStar(float cx, float cy, float r) {
        mStar.reset();
        float inner = r * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points, 36° apart, start at the top (π/2; y is subtracted because screen y grows
            // downwards) and alternate between the outer radius and 0.4 of it.
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float radius = i % 2 == 0 ? r : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy - (float) (radius * Math.sin(angle));
            if (i == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanEdit || !isEnabled() || mCountNum == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // Each star with the gap after it forms one slot of width size + space. With the
                // 56 px slot of density 2.0, x = 50 gives 1 and x = 60 gives 2.
                int count = (int) Math.ceil(x / (mStarSize + mStarSpace));
                // A touch left of the first star still selects one star, and one past the last
                // selects all, so touch never sets the rating to zero.
                count = Math.max(1, Math.min(count, mCountNum));
                if (count != mCountSelected) {
                    mCountSelected = count;
                    invalidate();
                    if (mListener != null) {
                        mListener.onChange(count);
                    }
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                // Returning true on ACTION_DOWN is what makes the view receive the MOVE and UP
                // events that follow.
                return true;
            default:
                return true;
        }
    }
}
