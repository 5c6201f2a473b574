// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.header.MaterialHeader): a Material-style header,
// a round spinner that shows while the content is pulled or refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private final ProgressBar mProgress;
    private boolean mShowBezierWave = true;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        addView(mProgress, new LayoutParams(size, size, Gravity.CENTER));
        onStateChanged(RefreshState.None);
    }

    /** With the wave on, the header area is filled with the primary colour while pulled. */
    public MaterialHeader setShowBezierWave(boolean show) {
        mShowBezierWave = show;
        if (!show) {
            setBackgroundColor(0);
        }
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // The whole header background takes colors[0] as a flat fill, unlike the library's
        // MaterialHeader, which draws a curved wave in that colour under the pull.
        if (mShowBezierWave && colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
    }

    @Override
    public void onStateChanged(RefreshState state) {
        mProgress.setVisibility(state == RefreshState.None ? View.INVISIBLE : View.VISIBLE);
    }
}
