// Stand-in for recyclerview-animators (jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter), on the support
// library's RecyclerView: wraps an adapter and shows each bound item growing from half size to full size.
// With first-only on (the default), an item animates only the first time its position is shown.
package jp.wasabeef.recyclerview.adapters;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Unlike the library's wrapper, it offers no setInterpolator, setStartPosition or
 * getWrappedAdapter, so the interpolator is always linear and every position can animate.
 */
public class ScaleInAnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final float FROM = 0.5f;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter mAdapter;
    private int mDuration = 300;
    private boolean mFirstOnly = true;
    private int mLastPosition = -1;
    private final Map<View, Animator> mRunning = new WeakHashMap<>();

    @SuppressWarnings("rawtypes")
    public ScaleInAnimationAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        super.setHasStableIds(adapter.hasStableIds());
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setFirstOnly(boolean firstOnly) {
        mFirstOnly = firstOnly;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mAdapter.onBindViewHolder(holder, position);
        animate(holder, position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        mAdapter.onBindViewHolder(holder, position, payloads);
        animate(holder, position);
    }

    private void animate(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        cancel(view);
        if (mFirstOnly && position <= mLastPosition) {
            // Only the scale is reset here. The library's wrapper also clears the view's other
            // animated properties, such as alpha, translation and rotation.
            view.setScaleX(1f);
            view.setScaleY(1f);
            return;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", FROM, 1f), ObjectAnimator.ofFloat(view, "scaleY", FROM, 1f));
        set.setDuration(mDuration);
        set.setInterpolator(new LinearInterpolator());
        mRunning.put(view, set);
        set.start();
        mLastPosition = Math.max(mLastPosition, position);
    }

    private void cancel(View view) {
        Animator running = mRunning.remove(view);
        if (running != null) {
            running.cancel();
        }
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mAdapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return mAdapter.getItemId(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        cancel(holder.itemView);
        holder.itemView.setScaleX(1f);
        holder.itemView.setScaleY(1f);
        mAdapter.onViewRecycled(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        mAdapter.onViewAttachedToWindow(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        mAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    /** The wrapped adapter's changes reach the RecyclerView directly (positions are the same). */
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        mAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        mAdapter.unregisterAdapterDataObserver(observer);
    }
}
