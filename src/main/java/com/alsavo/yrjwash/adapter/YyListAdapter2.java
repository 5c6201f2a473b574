/*
 * Lists List2Bean entries from a YyListBean response in the same row layout that YyListAdapter
 * uses, showing reservation time, title and work time. ButterKnife.bind in the holder's
 * constructor fills the TextViews through YyListAdapter2$ViewHolder_ViewBinding, so they are ready
 * before any bind.
 */
package com.alsavo.yrjwash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseAdapter;
import com.alsavo.yrjwash.entity.bean.YyListBean;

import java.util.List;

public class YyListAdapter2 extends BaseAdapter<YyListAdapter2.ViewHolder> {
    /**
     * The caller's list is held by reference, not copied; its size is the row count, so the
     * adapter must be notified after the list changes.
     */
    List<YyListBean.DataBean.List2Bean> ListBean;
    Context context;

    public YyListAdapter2(List<YyListBean.DataBean.List2Bean> dataBeanList, Context context) {
        this.context = context;
        this.ListBean = dataBeanList;
    }

    @Override
    public YyListAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new YyListAdapter2.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yylistacitivity,parent,false));
    }

    @Override
    public void onBindViewHolder(YyListAdapter2.ViewHolder holder, int position){
        // Fields map the same way as in YyListAdapter: reservation time to yyTimeTv, title to
        // functionTv, work time to timeTv.
        holder.yyTimeTv.setText(ListBean.get(position).getReservation_time());
        holder.functionTv.setText(ListBean.get(position).getTitle());
        holder.timeTv.setText(ListBean.get(position).getWorktime());

    }

    @Override
    public int getItemCount() {
        return ListBean.size();
    }

    /**
     * The binding class writes these fields by name, so renaming one here requires the same change
     * there.
     */
    class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.function_tv)
        TextView functionTv;
        @BindView(R.id.yy_time_tv)
        TextView yyTimeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
