/*
 * Fills a GridLayout with one selectable text cell per fault entry and keeps a running count of
 * toggles made by clicks. Cells are first built after the grid's first global layout gives it a
 * non-zero width, which is split evenly across the grid's columns for each newly inflated cell.
 * Each rebuild moves the current children into a weak-reference pool and reuses any surviving view
 * before inflating a new one. A click flips the entry's check flag, restyles the cell, adjusts the
 * count and notifies the callback.
 */
package com.alsavo.yrjwash.viewHelper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.entity.bean.Trouble;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Desc：GridLayout做不定量的TextView展示，可选择
 *
 */
public class MalfunctionAppTip {
    private Activity activity;
    private LayoutInflater inflater;
    GridLayout mGrid;
    private MalfunctionAppTipCallBack mCallBack;

    private int mGridWidth;
    /**
     * Holds the same list object passed in, so check flags written onto its entries are visible to
     * the caller too.
     */
    private List<Trouble.DataBean.FaultsBean> mFaultsBean;
    private List<WeakReference<View>> recycleChilds = new ArrayList<>();
    /**
     * Net toggles from clicks: +1 per check and -1 per uncheck. Flags already set in the data are
     * not counted, so one pre-checked entry unchecked by a click gives -1.
     */
    private int mSelectNum = 0;

    public MalfunctionAppTip(Activity activity, List<Trouble.DataBean.FaultsBean> faultsBean, int gridLayoutRes) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        mFaultsBean = faultsBean;
        init(activity, gridLayoutRes);
    }

    public void setMalfunctionAppTipCallBack(MalfunctionAppTipCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    private void callBack(int position) {
        if (mCallBack == null) {
            return;
        }
        mCallBack.appTipDataIsComplete(mSelectNum, position);
        mCallBack.onStateChangenotification();
    }

    private void init(Activity activity, int id) {
        mGrid = (GridLayout) activity.findViewById(id);
        measureGridWidthAndUpdateViews();
    }

    private void measureGridWidthAndUpdateViews() {
        ViewTreeObserver vto = mGrid.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mGridWidth = mGrid.getWidth();
                // Removing itself makes this a one-shot measurement, so later layout passes
                // neither refresh the width nor rebuild the grid.
                mGrid.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Scans the whole list, so the result follows data order, not click order; it is empty when
     * nothing is checked.
     */
    public List<Trouble.DataBean.FaultsBean> getCheckedFaultsBeanList() {
        List<Trouble.DataBean.FaultsBean> faultsBeans = new ArrayList<>();
        for (Trouble.DataBean.FaultsBean f :
                mFaultsBean) {
            if (f.isCheck()) {
                faultsBeans.add(f);
            }
        }
        return faultsBeans;
    }

    /**
     * 更新gridview item数据
     */
    public void notifyDataSetChanged() {
        System.out.println("添加数据0");
        if (mGridWidth <= 0) {//mGrid.width = 0时放弃更新view
            return;
        }
        System.out.println("添加数据1");
        for (int i = 0; i < mGrid.getChildCount(); i++) {
            recycleChilds.add(new WeakReference<View>(mGrid.getChildAt(i)));//回收
        }
        mGrid.removeAllViews();
        for (int i = 0, count = getCount(); i < count; i++) {
            System.out.println("添加数据2int i：\t" + i);
            System.out.println("添加数据2getCount()：\t" + getCount());
            System.out.println("添加数据2：mFaultsBean.size()\t" + mFaultsBean.size());
            mGrid.addView(getView(getViewInRecycleChilds(), i));
        }
    }

    /**
     * Takes entries from the front of the pool, discarding cleared references, until a live view
     * is found; returns null once the pool is empty, which makes getView inflate a new cell.
     */
    private View getViewInRecycleChilds() {
        System.out.println("添加数据getViewInRecycleChilds");
        Iterator<WeakReference<View>> iterator = recycleChilds.iterator();
        while (iterator.hasNext()) {
            WeakReference<View> next = iterator.next();
            View view = next.get();
            iterator.remove();
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private int getCount() {
        return mFaultsBean.size();
    }

    /**
     * A non-null v must carry a ViewHolder tag from an earlier inflation; column width is set only
     * at inflation, so reused cells keep their old width.
     */
    public View getView(final View v, final int position) {
        System.out.println("添加数据getView");
        View convertView = v;
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_malfunction_apptip, null, false);
            holder = new ViewHolder(convertView);

            ViewGroup.LayoutParams layoutParams = holder.rl_item_apptip.getLayoutParams();
            // Example: a 900 px grid with 3 columns gives each new cell 300 px; with 0 columns the
            // layout's own width is kept.
            layoutParams.width = mGrid.getColumnCount() > 0 ? mGridWidth / mGrid.getColumnCount() : layoutParams.width;//避免gridView初始化时columnCount==0报错
            holder.rl_item_apptip.setLayoutParams(layoutParams);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv.setText(mFaultsBean.get(position).getDescr());
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTheChecked(v, mFaultsBean.get(position));
                callBack(position);
            }
        });
        // Styling from the data's flag clears whatever look a reused cell had for its previous
        // entry.
        matchingBackground(holder.tv, mFaultsBean.get(position).isCheck());
        System.out.println("添加数据getViewEND");
        return convertView;
    }

    /**
     * The count is adjusted from the flag before it is flipped, and the flipped flag then drives
     * the style.
     */
    private void changeTheChecked(View v, Trouble.DataBean.FaultsBean bean) {
        boolean check = bean.isCheck();
        if (check) {//只计算点击事件带的数据
            mSelectNum--;
        } else {
            mSelectNum++;
        }
        bean.setCheck(!check);
        check = bean.isCheck();
        matchingBackground(v, check);
    }

    /**
     * Checked means the checked drawable with white text, otherwise the unchecked drawable with
     * grey text; text color is applied only to a TextView.
     */
    private void matchingBackground(View v, boolean check) {
        int res;
        int textColor;
        if (check) {
            res = R.drawable.shape_checked;
            textColor = activity.getResources().getColor(R.color.white);
        } else {
            res = R.drawable.shape_unchecked;
            textColor = activity.getResources().getColor(R.color.grey_3);
        }
        v.setBackgroundResource(res);
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            tv.setTextColor(textColor);
        }
    }

    public interface MalfunctionAppTipCallBack extends StateChangenotification {
        void appTipDataIsComplete(int selectNum, int position);
    }

    /**
     * Stored as the cell's tag so reused cells skip the view lookups.
     */
    static class ViewHolder {
        View itemView;
        RelativeLayout rl_item_apptip;
        TextView tv;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            rl_item_apptip = itemView.findViewById(R.id.rl_item_apptip);
            tv = itemView.findViewById(R.id.tv_item_apptip);
        }
    }
}
