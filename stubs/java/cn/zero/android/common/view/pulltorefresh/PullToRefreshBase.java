// Stand-in for cn.zero.android.common.view.pulltorefresh.PullToRefreshBase (a private helper library, in the
// manner of the pull-to-refresh views): holds one scrolling view; pulling it down at its top or up at its end
// past 60dp shows "refreshing" and calls onPullDownToRefresh / onPullUpToRefresh of the listener;
// onRefreshComplete() hides the indicator again.
package cn.zero.android.common.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mThreshold;
    private final int mTouchSlop;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    private boolean mDragging;
    private boolean mPullDown;
    private float mDownY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = indicator(context);
        mFooter = indicator(context);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    /** Makes the view that scrolls inside this one. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    private static TextView indicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    /** Ends a refresh: the indicator is hidden. */
    public final void onRefreshComplete() {
        mRefreshing = false;
        setIndicator(mHeader, 0, "");
        setIndicator(mFooter, 0, "");
    }

    private static void setIndicator(TextView view, int height, String text) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            view.setLayoutParams(lp);
        }
        view.setText(text);
    }

    private boolean canStart(float dy) {
        if (mRefreshing || !isEnabled()) {
            return false;
        }
        if (dy > mTouchSlop && !mRefreshableView.canScrollVertically(-1)) {
            mPullDown = true;
            return true;
        }
        if (dy < -mTouchSlop && !mRefreshableView.canScrollVertically(1)) {
            mPullDown = false;
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && canStart(ev.getY() - mDownY)) {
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
                return isEnabled() && !mRefreshing;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (!mDragging && canStart(dy)) {
                    mDragging = true;
                }
                if (!mDragging) {
                    return false;
                }
                int distance = (int) Math.abs(dy / 2);
                boolean ready = distance >= mThreshold;
                if (mPullDown) {
                    setIndicator(mHeader, dy > 0 ? distance : 0, ready ? "松开刷新" : "下拉刷新");
                } else {
                    setIndicator(mFooter, dy < 0 ? distance : 0, ready ? "松开加载" : "上拉加载");
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                int distance = (int) Math.abs((ev.getY() - mDownY) / 2);
                boolean toward = mPullDown ? ev.getY() > mDownY : ev.getY() < mDownY;
                if (toward && distance >= mThreshold && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh(mPullDown);
                } else {
                    onRefreshComplete();
                }
                return true;
            }
            default:
                return mDragging;
        }
    }

    private void startRefresh(boolean pullDown) {
        mRefreshing = true;
        if (pullDown) {
            setIndicator(mHeader, mThreshold, "正在刷新...");
            if (mListener != null) {
                mListener.onPullDownToRefresh(this);
            }
        } else {
            setIndicator(mFooter, mThreshold, "正在加载...");
            if (mListener != null) {
                mListener.onPullUpToRefresh(this);
            }
        }
        if (mListener == null) {
            onRefreshComplete();
        }
    }
}
