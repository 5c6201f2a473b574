/*
 * Lists List1Bean entries, one row each, showing reservation time, title and work time in the
 * item_yylistacitivity layout. The holder's constructor calls ButterKnife.bind, which fills its
 * three TextViews through YyListAdapter$ViewHolder_ViewBinding before onBindViewHolder reads them.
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

public class YyListAdapter extends BaseAdapter<YyListAdapter.ViewHolder> {
    /**
     * The list is kept by reference, so changes the caller makes to it later appear once the
     * adapter is notified; the item count is its size.
     */
    List<YyListBean.DataBean.List1Bean> ListBean;
    Context context;

    public YyListAdapter(List<YyListBean.DataBean.List1Bean> dataBeanList, Context context) {
        this.context = context;
        this.ListBean = dataBeanList;
    }

    @Override
    public YyListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new YyListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yylistacitivity,parent,false));
    }

    @Override
    public void onBindViewHolder(YyListAdapter.ViewHolder holder, int position){
        // Each bean field goes to its own view: reservation time to yyTimeTv, title to functionTv,
        // work time to timeTv.
        holder.yyTimeTv.setText(ListBean.get(position).getReservation_time());
        holder.functionTv.setText(ListBean.get(position).getTitle());
        holder.timeTv.setText(ListBean.get(position).getWorktime());

    }

    @Override
    public int getItemCount() {
        return ListBean.size();
    }

    /**
     * The field names must match the binding class, which assigns timeTv, functionTv and yyTimeTv
     * directly.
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
