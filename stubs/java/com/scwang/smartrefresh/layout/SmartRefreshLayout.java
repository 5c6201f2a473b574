// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a layout around one
// content child. Pulling the content down past the header height (or autoRefresh()) starts a refresh and calls
// the refresh listener; pulling it up at its end starts a load-more and calls the load-more listener;
// finishRefresh()/finishLoadmore() end them and slide the content back.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshHeader.RefreshState;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreater sHeaderCreater;

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private RefreshHeader mHeader;
    /**
     * A plain TextView with fixed text takes the footer's place, where SmartRefreshLayout uses a
     * RefreshFooter that can be replaced and is told of each state change.
     */
    private TextView mFooter;
    private int mHeaderHeight;
    private int mFooterHeight;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mEnableLoadmoreWhenContentNotFull = false;
    private boolean mEnableHeaderTranslationContent = true;
    private int mReboundDuration = 250;
    private int[] mPrimaryColors;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;

    private int mState = STATE_NONE;
    private int mSpinner;
    private ValueAnimator mAnimator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private boolean mDragDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = dp(100);
        mFooterHeight = dp(60);
        setClipChildren(true);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    // ---------------------------------------------------------------- children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            }
        }
        ensureParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    private void ensureParts() {
        if (mHeader == null) {
            RefreshHeader header = null;
            if (sHeaderCreater != null) {
                header = sHeaderCreater.createRefreshHeader(getContext(), this);
            }
            if (header == null) {
                header = new ClassicsHeader(getContext());
            }
            setRefreshHeader(header);
        } else if (mHeader.getView().getParent() == this) {
            mHeader.getView().bringToFront();
        }
        if (mFooter == null) {
            mFooter = new TextView(getContext());
            mFooter.setGravity(Gravity.CENTER);
            mFooter.setText("上拉加载更多");
            addView(mFooter, new MarginLayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
            applyColors();
        }
    }

    private View headerView() {
        return mHeader == null ? null : mHeader.getView();
    }

    /** The first child that is neither the header nor the footer. */
    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView() && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    /** The view that scrolls: the content itself or the first scrolling view inside it. */
    private View scrollTarget() {
        View content = contentView();
        if (content == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView
                    || v instanceof ScrollingView) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    // ---------------------------------------------------------------- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int contentW = 0;
        int contentH = 0;
        View header = headerView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || child == header || child == mFooter) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int marginH = lp.leftMargin + lp.rightMargin;
            int marginV = lp.topMargin + lp.bottomMargin;
            int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                    ? getChildMeasureSpec(widthMeasureSpec, padH + marginH, lp.width)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, widthSize - padH - marginH), MeasureSpec.EXACTLY);
            int childHeightSpec = heightMode == MeasureSpec.EXACTLY
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - padV - marginV), MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(heightMeasureSpec, padV + marginV, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            contentW = Math.max(contentW, child.getMeasuredWidth() + marginH);
            contentH = Math.max(contentH, child.getMeasuredHeight() + marginV);
        }
        int width = resolveSize(contentW + padH, widthMeasureSpec);
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : resolveSize(contentH + padV, heightMeasureSpec);
        int innerW = MeasureSpec.makeMeasureSpec(Math.max(0, width - padH), MeasureSpec.EXACTLY);
        if (header != null && header.getVisibility() != GONE) {
            header.measure(innerW, MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        }
        if (mFooter != null && mFooter.getVisibility() != GONE) {
            mFooter.measure(innerW, MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        View header = headerView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == header) {
                child.layout(left, top - child.getMeasuredHeight(), left + child.getMeasuredWidth(), top);
            } else if (child == mFooter) {
                child.layout(left, bottom, left + child.getMeasuredWidth(), bottom + child.getMeasuredHeight());
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            }
        }
        applySpinner();
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    /** Moves header, content and footer by the current pull distance. */
    private void applySpinner() {
        View header = headerView();
        View content = contentView();
        if (header != null) {
            header.setTranslationY(Math.max(mSpinner, 0));
        }
        if (mFooter != null) {
            mFooter.setTranslationY(Math.min(mSpinner, 0));
        }
        if (content != null) {
            if (mSpinner > 0) {
                content.setTranslationY(mEnableHeaderTranslationContent ? mSpinner : 0);
            } else {
                content.setTranslationY(mSpinner);
            }
        }
    }

    private void animateSpinner(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mReboundDuration <= 0 || !isAttachedToWindow() || mSpinner == target) {
            mSpinner = target;
            applySpinner();
            return;
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(mReboundDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSpinner = (Integer) animation.getAnimatedValue();
                applySpinner();
            }
        });
        mAnimator.start();
    }

    // ---------------------------------------------------------------- touch

    private boolean canScrollUp() {
        View target = scrollTarget();
        return target != null && target.canScrollVertically(-1);
    }

    private boolean canScrollDown() {
        View target = scrollTarget();
        return target != null && target.canScrollVertically(1);
    }

    private boolean canStartDrag(float dy) {
        if (mState != STATE_NONE || !isEnabled()) {
            return false;
        }
        if (dy > mTouchSlop && mEnableRefresh && !canScrollUp()) {
            mDragDown = true;
            return true;
        }
        // Load-more starts only from a pull past the footer height; SmartRefreshLayout by default
        // also starts it when the list is scrolled to its end.
        if (dy < -mTouchSlop && mEnableLoadmore && !canScrollDown()
                && (mEnableLoadmoreWhenContentNotFull || canScrollUp())) {
            mDragDown = false;
            return true;
        }
        return false;
    }

    /**
     * Only plain touch interception is used; SmartRefreshLayout also acts as a nested scrolling
     * parent, which this stub does not.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && canStartDrag(ev.getY() - mDownY)) {
                    mDragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return isEnabled() && mState == STATE_NONE && (mEnableRefresh || mEnableLoadmore);
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (!mDragging && canStartDrag(dy)) {
                    mDragging = true;
                }
                if (mDragging) {
                    // The pull is half the finger travel with no upper limit, unlike
                    // SmartRefreshLayout, which damps it more the further it goes and caps it at a
                    // maximum drag height.
                    int offset = (int) (dy / 2);
                    mSpinner = mDragDown ? Math.max(0, offset) : Math.min(0, offset);
                    applySpinner();
                    if (mDragDown && mHeader != null) {
                        mHeader.onStateChanged(mSpinner >= mHeaderHeight
                                ? RefreshState.ReleaseToRefresh : RefreshState.PullToRefresh);
                    }
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mDragDown && mSpinner >= mHeaderHeight) {
                        startRefresh();
                    } else if (!mDragDown && -mSpinner >= mFooterHeight) {
                        startLoadmore();
                    } else {
                        if (mHeader != null) {
                            mHeader.onStateChanged(RefreshState.None);
                        }
                        animateSpinner(0);
                    }
                    return true;
                }
                return false;
            default:
                return mDragging;
        }
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        if (mHeader != null) {
            mHeader.onStateChanged(RefreshState.Refreshing);
        }
        animateSpinner(mHeaderHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            // With no listener the refresh ends at once, while SmartRefreshLayout's default
            // listeners keep it showing for a few seconds before finishing.
            finishRefresh();
        }
    }

    private void startLoadmore() {
        mState = STATE_LOADING;
        if (mFooter != null) {
            mFooter.setText("正在加载...");
        }
        animateSpinner(-mFooterHeight);
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        } else {
            finishLoadmore();
        }
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Ends at once; SmartRefreshLayout first waits for the delay the header returns from its
        // finish callback before sliding the content back.
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            if (mHeader != null) {
                mHeader.onStateChanged(RefreshState.None);
            }
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            if (mFooter != null) {
                mFooter.setText("上拉加载更多");
            }
            animateSpinner(0);
        }
        return this;
    }

    /** Starts a refresh as if the user had pulled; the listener is called from the main looper. */
    @Override
    public boolean autoRefresh() {
        if (mState != STATE_NONE || !mEnableRefresh) {
            return false;
        }
        mState = STATE_REFRESHING;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_REFRESHING) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        mEnableLoadmoreWhenContentNotFull = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enable) {
        mEnableHeaderTranslationContent = enable;
        applySpinner();
        return this;
    }

    @Override
    public SmartRefreshLayout setReboundDuration(int duration) {
        mReboundDuration = duration;
        return this;
    }

    @Override
    public SmartRefreshLayout setHeaderHeight(float heightDp) {
        mHeaderHeight = dp(heightDp);
        requestLayout();
        return this;
    }

    @Override
    public SmartRefreshLayout setFooterHeight(float heightDp) {
        mFooterHeight = dp(heightDp);
        requestLayout();
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        mPrimaryColors = colors;
        applyColors();
        return this;
    }

    private void applyColors() {
        if (mPrimaryColors == null) {
            return;
        }
        if (mHeader != null) {
            mHeader.setPrimaryColors(mPrimaryColors);
        }
        if (mFooter != null) {
            if (mPrimaryColors.length > 0) {
                mFooter.setBackgroundColor(mPrimaryColors[0]);
            }
            if (mPrimaryColors.length > 1) {
                mFooter.setTextColor(mPrimaryColors[1]);
            }
        }
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        View old = headerView();
        if (old != null && old.getParent() == this) {
            removeView(old);
        }
        mHeader = header;
        View view = header.getView();
        if (view.getParent() instanceof ViewGroup && view.getParent() != this) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getParent() == null) {
            addView(view, new MarginLayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        }
        header.onStateChanged(mState == STATE_REFRESHING ? RefreshState.Refreshing : RefreshState.None);
        applyColors();
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
        return this;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
