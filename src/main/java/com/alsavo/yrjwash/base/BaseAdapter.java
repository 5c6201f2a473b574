/*
 * Base RecyclerView adapter whose holders pass a tap on the whole row, with the row's position, to
 * a single OnItemClick listener.
 */
package com.alsavo.yrjwash.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseAdapter<VH extends BaseAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected OnItemClick mOnItemClick;
    public void setOnItemClick(OnItemClick onItemClick){
        this.mOnItemClick = onItemClick;
    }

    /**
     * Inner rather than static, so each holder reads the adapter's current listener when the row
     * is tapped.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The layout position is -1 while the row is not laid out, e.g. during removal. Such
            // taps are dropped, as are taps made when no listener is set.
            int position = getLayoutPosition();
            if (position > -1 && mOnItemClick != null) mOnItemClick.itemClick(v, position);
        }
    }

    public interface OnItemClick{
        void itemClick(View view, int position);
    }
}
