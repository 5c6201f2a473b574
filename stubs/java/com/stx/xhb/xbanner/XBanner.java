// Stand-in for XBanner (com.stx.xhb.xbanner.XBanner): a banner that shows one page per model in a ViewPager it
// makes itself (again after removeAllViews()), each page from the given item layout or an ImageView, filled by
// the XBannerAdapter; pages are clickable, the page listener is told of page changes, and startAutoPlay() turns
// to the next page every 5 seconds while the banner is shown and not touched.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one ViewPager page per model, built from the given layout or an ImageView and filled by
 * the XBannerAdapter, with an optional caption bar at the bottom; unlike the library's banner, it
 * draws no indicator dots.
 */
public class XBanner extends RelativeLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private static final long INTERVAL = 5000;

    private final List<Object> mModels = new ArrayList<>();
    private final List<String> mTips = new ArrayList<>();
    private final SparseArray<View> mPages = new SparseArray<>();
    private int mLayoutResId;
    private ViewPager mPager;
    private TextView mTipView;
    private XBannerAdapter mAdapter;
    private OnItemClickListener mItemClickListener;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private boolean mAutoPlay;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mPager != null && mModels.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mModels.size(), true);
            }
            schedule();
        }
    };

    public XBanner(Context context) {
        super(context);
    }

    public XBanner(Context context, AttributeSet attrs) {
        // The attributes go only to RelativeLayout, whereas the library's banner reads its own XML
        // attributes (such as autoplay and its interval). Here autoplay starts only through
        // startAutoPlay, and the interval is always 5 seconds.
        super(context, attrs);
    }

    /** Pages made from layoutResId, one per item. */
    public void setBannerData(int layoutResId, List<? extends SimpleBannerInfo> models) {
        List<String> tips = new ArrayList<>();
        boolean anyTip = false;
        for (SimpleBannerInfo info : models) {
            String title = info.getXBannerTitle();
            tips.add(title);
            anyTip |= title != null && !title.isEmpty();
        }
        show(layoutResId, models, anyTip ? tips : null);
    }

    /** ImageView pages, one per model, with the tips as captions. */
    public void setData(List<?> models, List<String> tips) {
        show(0, models, tips);
    }

    private void show(int layoutResId, List<?> models, List<String> tips) {
        mLayoutResId = layoutResId;
        mModels.clear();
        if (models != null) {
            mModels.addAll(models);
        }
        mTips.clear();
        if (tips != null) {
            mTips.addAll(tips);
        }
        mPages.clear();
        if (mPager != null) {
            removeView(mPager);
        }
        if (mTipView != null) {
            removeView(mTipView);
            mTipView = null;
        }
        mPager = new ViewPager(getContext());
        mPager.setId(View.generateViewId());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!mTips.isEmpty()) {
            mTipView = new TextView(getContext());
            mTipView.setTextColor(Color.WHITE);
            mTipView.setBackgroundColor(0x44000000);
            mTipView.setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            mTipView.setPadding(pad, pad / 2, pad, pad / 2);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            addView(mTipView, lp);
        }
        mPager.setAdapter(new Pages());
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                showTip(position);
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        showTip(0);
        schedule();
    }

    private void showTip(int position) {
        if (mTipView != null) {
            mTipView.setText(position < mTips.size() ? mTips.get(position) : null);
        }
    }

    /** Sets the filler of the pages; pages already made are filled again. */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        if (adapter != null) {
            for (int i = 0; i < mPages.size(); i++) {
                int position = mPages.keyAt(i);
                adapter.loadBanner(this, mModels.get(position), mPages.valueAt(i), position);
            }
        }
    }

    public int getBannerCurrentItem() {
        return mPager == null ? 0 : mPager.getCurrentItem();
    }

    public void setBannerCurrentItem(int position) {
        if (mPager != null && position >= 0 && position < mModels.size()) {
            mPager.setCurrentItem(position, false);
        }
    }

    public void startAutoPlay() {
        mAutoPlay = true;
        schedule();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    private void schedule() {
        mHandler.removeCallbacks(mNext);
        if (mAutoPlay && isAttachedToWindow()) {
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

    private class Pages extends PagerAdapter {

        @Override
        public int getCount() {
            return mModels.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View page;
            if (mLayoutResId != 0) {
                page = LayoutInflater.from(getContext()).inflate(mLayoutResId, container, false);
            } else {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                page = imageView;
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(XBanner.this, mModels.get(position), v, position);
                    }
                }
            });
            container.addView(page);
            mPages.put(position, page);
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, mModels.get(position), page, position);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            if (mPages.get(position) == object) {
                mPages.remove(position);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
