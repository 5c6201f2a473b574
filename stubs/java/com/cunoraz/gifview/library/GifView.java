// Stand-in for GifView (com.cunoraz.gifview.library.GifView): a view that plays a GIF resource in a loop; a
// resource that is not a GIF is drawn as a plain drawable.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class GifView extends View {

    private Movie mMovie;
    private Drawable mDrawable;
    private long mStart;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        // Only the plain View constructor runs, so layout attributes are ignored. The library's
        // GifView also reads a GIF resource and a paused flag from XML, so a GIF set only in a
        // layout is not shown by this stub.
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        mMovie = null;
        mDrawable = null;
        try (InputStream in = getResources().openRawResource(resId)) {
            mMovie = Movie.decodeStream(in);
        } catch (IOException | RuntimeException ignored) {
            mMovie = null;
        }
        // A resource that Movie cannot decode, or one with no width or height, falls back to a
        // plain Drawable in this stub. The library's GifView only plays a decoded Movie.
        if (mMovie == null || mMovie.width() <= 0 || mMovie.height() <= 0) {
            mMovie = null;
            mDrawable = getContext().getDrawable(resId);
        }
        mStart = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0;
        int h = 0;
        if (mMovie != null) {
            w = mMovie.width();
            h = mMovie.height();
        } else if (mDrawable != null) {
            w = Math.max(0, mDrawable.getIntrinsicWidth());
            h = Math.max(0, mDrawable.getIntrinsicHeight());
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMovie != null) {
            long now = SystemClock.uptimeMillis();
            if (mStart == 0) {
                mStart = now;
            }
            int duration = mMovie.duration() > 0 ? mMovie.duration() : 1000;
            mMovie.setTime((int) ((now - mStart) % duration));
            float scale = Math.min(getWidth() / (float) mMovie.width(), getHeight() / (float) mMovie.height());
            int save = canvas.save();
            canvas.translate((getWidth() - mMovie.width() * scale) / 2f, (getHeight() - mMovie.height() * scale) / 2f);
            canvas.scale(scale, scale);
            mMovie.draw(canvas, 0, 0);
            canvas.restoreToCount(save);
            if (getVisibility() == VISIBLE) {
                postInvalidateOnAnimation();
            }
        } else if (mDrawable != null) {
            mDrawable.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom());
            mDrawable.draw(canvas);
        }
    }
}
