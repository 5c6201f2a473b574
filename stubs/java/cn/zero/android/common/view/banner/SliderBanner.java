// Stand-in for cn.zero.android.common.view.banner.SliderBanner (a private helper library): a banner that shows
// the pages of a BannerAdapter in a ViewPager (the one declared inside it, or its own), marks the current page
// in a DotView (the one declared inside it, or its own) and, once beginPlay() is called, turns to the next page
// every 3 seconds while it is shown and not touched.
package cn.zero.android.common.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class SliderBanner extends RelativeLayout {

    private static final long INTERVAL = 3000;

    private ViewPager mPager;
    private DotView mDotView;
    private BannerAdapter mAdapter;
    private boolean mPlaying;
    private boolean mListening;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mPager != null && mAdapter != null && mAdapter.getCount() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mAdapter.getCount(), true);
            }
            schedule();
        }
    };

    public SliderBanner(Context context) {
        super(context);
    }

    public SliderBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        find(this);
    }

    private void find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (mPager == null && child instanceof ViewPager) {
                mPager = (ViewPager) child;
            } else if (mDotView == null && child instanceof DotView) {
                mDotView = (DotView) child;
            } else if (child instanceof ViewGroup) {
                find((ViewGroup) child);
            }
        }
    }

    private ViewPager pager() {
        if (mPager == null) {
            mPager = new ViewPager(getContext());
            mPager.setId(View.generateViewId());
            addView(mPager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return mPager;
    }

    public void setAdapter(BannerAdapter adapter) {
        mAdapter = adapter;
        ViewPager pager = pager();
        if (!mListening) {
            mListening = true;
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (mDotView != null) {
                        mDotView.setCurrent(position);
                    }
                }
            });
        }
        pager.setAdapter(adapter);
        if (mDotView != null) {
            mDotView.setCurrent(pager.getCurrentItem());
        }
    }

    public void setDotNum(int num) {
        if (mDotView == null) {
            mDotView = new DotView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(CENTER_HORIZONTAL);
            lp.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    getResources().getDisplayMetrics());
            addView(mDotView, lp);
        }
        mDotView.setNum(num);
        mDotView.setCurrent(mPager == null ? 0 : mPager.getCurrentItem());
    }

    /** Starts turning the pages. */
    public void beginPlay() {
        mPlaying = true;
        schedule();
    }

    private void schedule() {
        mHandler.removeCallbacks(mNext);
        if (mPlaying && isAttachedToWindow()) {
            mHandler.postDelayed(mNext, INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mHandler.removeCallbacks(mNext);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                schedule();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
