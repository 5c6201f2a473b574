/*
 * Draws the image into an offscreen layer, clears the area outside a rounded rectangle that covers
 * the whole view, and composites the layer back. The corner radius is fixed when the view is
 * built, from the display density.
 */
package com.alsavo.yrjwash.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆角图片（商品图）：the drawable is shown with rounded corners of 8dp.
 */
public class CycleImageView extends AppCompatImageView {
    private static final float CORNER_DP = 8f;

    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mMaskPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public CycleImageView(Context context) {
        this(context, null);
    }

    public CycleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CycleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Converts dp to px: on a screen with density 3, 8dp becomes a 24 px radius.
        mRadius = CORNER_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // With no size yet there is nothing to clip, so the image is drawn plainly.
        if (width == 0 || height == 0) {
            super.onDraw(canvas);
            return;
        }
        // Its own layer keeps the CLEAR paint from erasing what the parent drew under the corners.
        int save = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        mRect.set(0, 0, width, height);
        mMaskPath.reset();
        mMaskPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // Clears the four corners outside the rounded rectangle.
        mMaskPath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(mMaskPath, mClearPaint);
        canvas.restoreToCount(save);
    }
}
