/*
 * Draws the ImageView as usual into an offscreen layer, erases every pixel outside a centred
 * circle with a CLEAR paint, and composites the layer back, so only the circle shows. All the
 * constructors chain to the three-argument one, which sets up the clearing paint and the default
 * scale type.
 */
package com.alsavo.yrjwash.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形图片（头像）：whatever drawable it holds (Glide, Picasso, setImageResource) is shown inside
 * the largest circle that fits the view; the corners stay transparent.
 */
public class CircleImageView extends AppCompatImageView {
    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mMaskPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // An avatar fills the circle unless the layout asks for another scale type.
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            super.onDraw(canvas);
            return;
        }
        // The separate layer limits CLEAR to the view's own pixels, so it cannot erase what the
        // parent already drew under the corners.
        int save = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        mMaskPath.reset();
        // The radius is half the shorter side: a 200x120 view gets a circle of radius 60 centred
        // at 100, 60.
        mMaskPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        // Clears everything outside the circle.
        mMaskPath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(mMaskPath, mClearPaint);
        canvas.restoreToCount(save);
    }
}
