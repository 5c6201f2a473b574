/*
 * Draws a 270-degree ring centred in the padded area: first the whole track in the unfinished
 * colour, then the finished sweep over it from the left end. Each setter stores its value and
 * invalidates, so onDraw always reads the current progress and colours; the stroke is 8 dp wide
 * with round caps.
 */
package com.alsavo.yrjwash.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An open ring (270 degrees, the gap at the bottom) showing a percentage: the finished part from
 * the left end in one colour, the rest in another.
 */
public class ArcProgress extends View {

    private static final float ARC_ANGLE = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float strokeWidth;

    /** 0 to 100. */
    private double progress = 0;
    private int finishedStrokeColor = Color.parseColor("#6B8DE9");
    private int unfinishedStrokeColor = Color.parseColor("#F6F6F6");

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8 dp converted to pixels, e.g. 24 px at density 3.
        strokeWidth = 8 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }

    public void setProgress(double progress) {
        this.progress = progress;
        invalidate();
    }

    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
        invalidate();
    }

    public void setUnfinishedStrokeColor(int unfinishedStrokeColor) {
        this.unfinishedStrokeColor = unfinishedStrokeColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring's square is the smaller of the padded width and height, centred along the other
        // axis.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        float half = strokeWidth / 2;
        // The rect is inset by half the stroke so the stroke's outer edge stays inside the square
        // and is not clipped.
        rect.set(left + half, top + half, left + size - half, top + size - half);
        // 270 - 135 = 135 degrees. Angles run clockwise from 3 o'clock, so the arc starts at the
        // lower left and ends at 405, the lower right, leaving a 90-degree gap at the bottom.
        float startAngle = 270 - ARC_ANGLE / 2;
        // Progress is clamped before scaling: 50 gives 135 degrees, 150 draws the full 270, and a
        // negative value draws nothing.
        float finishedSweep = (float) (Math.max(0, Math.min(100, progress)) / 100 * ARC_ANGLE);
        paint.setColor(unfinishedStrokeColor);
        canvas.drawArc(rect, startAngle, ARC_ANGLE, false, paint);
        // At zero progress only the track is drawn.
        if (finishedSweep > 0) {
            paint.setColor(finishedStrokeColor);
            canvas.drawArc(rect, startAngle, finishedSweep, false, paint);
        }
    }
}
