package com.alsavo.yrjwash.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag flow layout: the adapter's views are laid out left to right and wrap onto a new line when a
 * row is full. Taps go to the OnTagClickListener; in single or multi checked mode a tap also
 * toggles the tag's selected state and the OnTagSelectListener gets the selected positions. An
 * adapter that implements OnInitSelectedPosition decides which tags start selected.
 */
public class FlowTagLayout extends ViewGroup {

    /** Tags are not selectable. */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    /** At most one tag is selected; a tap on the selected tag clears it. */
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    /** Any number of tags are selected; a tap toggles that tag. */
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter mAdapter;
    private DataSetObserver mDataSetObserver;
    private OnTagClickListener mOnTagClickListener;
    private OnTagSelectListener mOnTagSelectListener;
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    /**
     * Selected state per adapter position, rebuilt whenever the adapter's data changes.
     */
    private List<Boolean> mCheckedStates = new ArrayList<>();

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Without a width limit every tag stays on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int widest = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                widest = Math.max(widest, lineWidth);
                totalHeight += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        widest = Math.max(widest, lineWidth);
        totalHeight += lineHeight;

        int measuredWidth = widthMode == MeasureSpec.EXACTLY ? widthSize
                : widest + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            measuredWidth = Math.min(measuredWidth, widthSize);
        }
        int measuredHeight = heightMode == MeasureSpec.EXACTLY ? heightSize
                : totalHeight + getPaddingTop() + getPaddingBottom();
        if (heightMode == MeasureSpec.AT_MOST) {
            measuredHeight = Math.min(measuredHeight, heightSize);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.mOnTagClickListener = onTagClickListener;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.mOnTagSelectListener = onTagSelectListener;
    }

    /**
     * One of FLOW_TAG_CHECKED_NONE, FLOW_TAG_CHECKED_SINGLE or FLOW_TAG_CHECKED_MULTI; set it before
     * the adapter so the initial selection follows the mode.
     */
    public void setTagCheckedMode(int tagMode) {
        this.mTagCheckMode = tagMode;
    }

    /**
     * Shows the adapter's views as tags and rebuilds them whenever the adapter notifies a change.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mDataSetObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reloadData();
                }

                @Override
                public void onInvalidated() {
                    reloadData();
                }
            };
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        reloadData();
    }

    /**
     * The positions selected now, in ascending order.
     */
    public List<Integer> getSelectedList() {
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < mCheckedStates.size(); i++) {
            if (mCheckedStates.get(i)) {
                selected.add(i);
            }
        }
        return selected;
    }

    private void reloadData() {
        removeAllViews();
        mCheckedStates.clear();
        if (mAdapter == null) {
            return;
        }
        boolean oneSelected = false;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            final View tagView = mAdapter.getView(i, null, this);
            boolean checked = false;
            if (mTagCheckMode != FLOW_TAG_CHECKED_NONE && mAdapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) mAdapter).isSelectedPosition(i)) {
                // Single mode keeps only the first position the adapter marks.
                checked = mTagCheckMode == FLOW_TAG_CHECKED_MULTI || !oneSelected;
                oneSelected = oneSelected || checked;
            }
            mCheckedStates.add(checked);
            tagView.setSelected(checked);
            addView(tagView);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(tagView, position);
                }
            });
        }
    }

    private void onTagClicked(View tagView, int position) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            boolean nowChecked = !mCheckedStates.get(position);
            for (int i = 0; i < mCheckedStates.size(); i++) {
                boolean checked = i == position && nowChecked;
                mCheckedStates.set(i, checked);
                getChildAt(i).setSelected(checked);
            }
        } else if (mTagCheckMode == FLOW_TAG_CHECKED_MULTI) {
            boolean nowChecked = !mCheckedStates.get(position);
            mCheckedStates.set(position, nowChecked);
            tagView.setSelected(nowChecked);
        }
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onItemClick(this, tagView, position);
        }
        if (mTagCheckMode != FLOW_TAG_CHECKED_NONE && mOnTagSelectListener != null) {
            mOnTagSelectListener.onItemSelect(this, getSelectedList(), position);
        }
    }
}
