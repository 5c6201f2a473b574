package com.alsavo.yrjwash.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 带小红点的TextView（未读提示）：the text with a small red dot at its top right corner. The
 * screens show or hide the whole view with setVisibility.
 */
public class RedTipTextView extends AppCompatTextView {
    private static final float DOT_RADIUS_DP = 3.5f;

    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;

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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getWidth() - mRadius, mRadius, mRadius, mDotPaint);
    }
}
