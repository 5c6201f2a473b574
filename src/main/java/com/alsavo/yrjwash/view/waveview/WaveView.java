/*
 * A Runnable, mTick, drives the animation: each run moves mPhase by 0.15 radians, asks for a
 * redraw and, while mRunning is set, posts itself again 40 ms later. updateRunning starts that
 * chain from the attach and visibility callbacks, and stop ends it. onDraw reads mPhase and
 * mProgress to clip the canvas to the tank circle and fill two wave paths in it.
 */
package com.alsavo.yrjwash.view.waveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Water in a round tank: two sine waves, one behind the other, drift sideways over a water level
 * set by setProgress (0 = empty, 100 = full). The tank is the circle that fits the view, a little
 * smaller than it so that a ring drawn over the same square (ArcProgress) stays outside the water.
 * The waves move only while the view is shown and attached to a window.
 */
public class WaveView extends View {

    /**
     * 40 ms per frame is 25 frames a second; at 0.15 radians a frame, a wave shifts by one whole
     * period in about 42 frames, near 1.7 s.
     */
    private static final long FRAME_DELAY = 40;
    /**
     * Share of the half side that the tank's radius takes.
     */
    private static final float TANK_SCALE = 0.8f;

    private final Paint mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBehindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClip = new Path();
    private final Path mWave = new Path();

    private int mProgress = 0;
    /**
     * Horizontal shift of the waves, in radians of the wave's period.
     */
    private float mPhase = 0;
    private boolean mRunning = false;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mPhase += 0.15f;
            // Taking off one period leaves the sine values the same and keeps the float from
            // growing.
            if (mPhase > 2 * Math.PI) {
                mPhase -= 2 * Math.PI;
            }
            invalidate();
            // stop clears the flag and removes the posted tick, so a tick that is already running
            // does not post again.
            if (mRunning) {
                postDelayed(this, FRAME_DELAY);
            }
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFrontPaint.setStyle(Paint.Style.FILL);
        mFrontPaint.setColor(Color.argb(200, 0x3A, 0x8E, 0xF6));
        mBehindPaint.setStyle(Paint.Style.FILL);
        mBehindPaint.setColor(Color.argb(90, 0x3A, 0x8E, 0xF6));
    }

    /**
     * Water level in percent; values outside 0..100 are held to the nearest end.
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0 || mProgress <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // E.g. a 300 × 200 content area gives a radius of 200 / 2 × 0.8 = 80 px, centred in the
        // content.
        float radius = Math.min(width, height) / 2f * TANK_SCALE;
        float left = cx - radius;
        float top = cy - radius;
        float size = radius * 2;

        mClip.reset();
        mClip.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);

        // The surface y is measured from the tank's top down: with size 160, top 20 and progress
        // 25 it is 20 + 160 × 0.75 = 140.
        float level = top + size * (1 - mProgress / 100f);
        // A wave as high as a twentieth of the tank; flat when the tank is full.
        float amplitude = mProgress >= 100 ? 0 : size / 20f;
        // The back wave is a quarter period ahead, so its crests sit off those of the front wave,
        // which is drawn over it with a less transparent paint (alpha 200 against 90).
        drawWave(canvas, left, size, level, amplitude, mPhase + (float) Math.PI / 2, mBehindPaint);
        drawWave(canvas, left, size, level, amplitude, mPhase, mFrontPaint);
        canvas.restore();
    }

    private void drawWave(Canvas canvas, float left, float size, float level, float amplitude, float phase, Paint paint) {
        mWave.reset();
        mWave.moveTo(left, level);
        int steps = 40;
        for (int i = 0; i <= steps; i++) {
            float x = left + size * i / steps;
            // One whole sine period spans the tank's width, sampled at 41 points.
            double angle = 2 * Math.PI * i / steps + phase;
            mWave.lineTo(x, level + (float) (amplitude * Math.sin(angle)));
        }
        // The shape is closed down at the view's bottom edge, and the circular clip cuts off what
        // lies outside the tank.
        mWave.lineTo(left + size, getHeight());
        mWave.lineTo(left, getHeight());
        mWave.close();
        canvas.drawPath(mWave, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateRunning();
    }

    private void updateRunning() {
        if (isAttachedToWindow() && isShown()) {
            // The flag check keeps a second chain from starting, which would double the speed.
            if (!mRunning) {
                mRunning = true;
                postDelayed(mTick, FRAME_DELAY);
            }
        } else {
            stop();
        }
    }

    private void stop() {
        mRunning = false;
        removeCallbacks(mTick);
    }
}
