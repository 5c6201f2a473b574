package com.alsavo.yrjwash.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 带小红点的TextView（未读提示）：the text with a small red dot at its top right corner. The
 * screens set the dot with setVisibility: 1 shows it (unread messages), 0 hides it.
 */
public class RedTipTextView extends AppCompatTextView {
    private static final float DOT_RADIUS_DP = 3.5f;

    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private boolean mTipVisible;

    public RedTipTextView(Context context) {
        this(context, null);
    }

    public RedTipTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RedTipTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDotPaint.setColor(Color.RED);
        mRadius = DOT_RADIUS_DP * context.getResources().getDisplayMetrics().density;
        // Room for the dot beside the text.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + Math.round(mRadius * 2), getPaddingBottom());
    }

    /** 1 shows the red dot and 0 hides it (MainMyMsgActivity.refreshUI); other values are the view's visibility. */
    @Override
    public void setVisibility(int visibility) {
        if (visibility == 0 || visibility == 1) {
            mTipVisible = visibility == 1;
            invalidate();
        } else {
            super.setVisibility(visibility);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTipVisible) canvas.drawCircle(getWidth() - mRadius, mRadius, mRadius, mDotPaint);
    }
}
