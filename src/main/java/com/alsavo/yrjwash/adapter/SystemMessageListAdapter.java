/*
 * Binds message entries to RecyclerView rows. onCreateViewHolder inflates item_system_message, and
 * the holder finds the title, content and time views once. onBindViewHolder copies the entry's
 * three strings as sent, with create_time unformatted.
 */
package com.alsavo.yrjwash.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.netbase.bean.NewMessageListBean;

import java.util.List;

/**
 * Message rows (title, content, time) shared by the system message and order message screens.
 */
public class SystemMessageListAdapter extends RecyclerView.Adapter<SystemMessageListAdapter.ViewHolder> {

    private Context context;
    private List<NewMessageListBean.DataBean.ListBean> listData;

    public SystemMessageListAdapter(Context context, List<NewMessageListBean.DataBean.ListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_system_message, parent, false));
    }

    /**
     * Every bind sets all three fields, so a recycled row never shows an older message's text.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewMessageListBean.DataBean.ListBean item = listData.get(position);
        holder.titleTv.setText(item.getTitle());
        holder.contentTv.setText(item.getContent());
        holder.timeTv.setText(item.getCreate_time());
    }

    @Override
    public int getItemCount() {
        // Unlike RedPacketAdapter, this has no null check: the list must exist, even if empty,
        // before the RecyclerView first asks for the count.
        return listData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView contentTv;
        TextView timeTv;

        ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.message_title_tv);
            contentTv = itemView.findViewById(R.id.message_content_tv);
            timeTv = itemView.findViewById(R.id.message_time_tv);
        }
    }
}
