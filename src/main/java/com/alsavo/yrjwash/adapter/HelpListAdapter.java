/*
 * Lists help questions, one row per bean, showing each bean's title in the row's question text
 * view. The list is kept by reference, so the count and the text track whatever the caller's list
 * holds when rows are drawn.
 */
package com.alsavo.yrjwash.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseAdapter;
import com.alsavo.yrjwash.entity.bean.HelpListBean;

import java.util.List;

public class HelpListAdapter extends BaseAdapter<HelpListAdapter.ViewHolder> {
    List<HelpListBean.DataBean.ListBean> dataBeen;
    public HelpListAdapter(List<HelpListBean.DataBean.ListBean> dataBeen){
        this.dataBeen = dataBeen;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_list,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the bean at the same index, so the list must not shrink between getItemCount and
        // binding.
        holder.questionTv.setText(dataBeen.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return dataBeen.size();
    }

    class ViewHolder extends BaseAdapter.ViewHolder {
        TextView questionTv;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills questionTv through HelpListAdapter$ViewHolder_ViewBinding before any bind
            // reads it.
            ButterKnife.bind(this,itemView);
        }
    }
}
