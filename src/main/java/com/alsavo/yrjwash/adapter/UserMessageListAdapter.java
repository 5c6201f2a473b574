/*
 * RecyclerView adapter that lists user messages with title, content, creation time and an icon.
 * The list and context come from the constructor, and one inflater built from that context
 * inflates every row. The icon is loaded asynchronously by Glide into the holder's image view. Row
 * data is read from the list at bind time, so changes to the same list show after a refresh.
 */
package com.alsavo.yrjwash.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.entity.bean.MessageListBean;

import java.util.List;

public class UserMessageListAdapter extends RecyclerView.Adapter<UserMessageListAdapter.ViewHolder>{

    List<MessageListBean.DataBean> dataBean;
    Context context;
    LayoutInflater inflater;
    public UserMessageListAdapter( List<MessageListBean.DataBean> dataBean,Context context) {
        this.dataBean=dataBean;
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public UserMessageListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false applies the parent's layout params without attaching
        // the row, which RecyclerView attaches itself.
        View view=inflater.inflate(R.layout.item_mine_user_news,parent,false);
        UserMessageListAdapter.ViewHolder holder = new UserMessageListAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(UserMessageListAdapter.ViewHolder holder, int position) {
        MessageListBean.DataBean item = dataBean.get(position);
        holder.newsContentTv.setText(item.getContent());
        holder.newsTimeTv.setText(item.getCreate_time());
        holder.newsTitleTv.setText(item.getTitle());
        // The default message icon is shown while the image loads and again if the load fails. The
        // options are built fresh for each bind.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default_message);
        options.placeholder(R.mipmap.icon_default_message);
        // Glide tied to the constructor's context loads the icon path into this holder's view. A
        // recycled holder's earlier request is replaced by the new one.
        Glide.with(context).load(item.getIcon_path()).apply(options).into(holder.messageImageView);
    }

    @Override
    public int getItemCount() {
        // A null list would throw here; the count follows the list's current size.
        return dataBean.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.messageImageView)
        ImageView messageImageView;
        @BindView(R.id.news_title_tv)
        TextView newsTitleTv;
        @BindView(R.id.news_content_tv)
        TextView newsContentTv;
        @BindView(R.id.news_time_tv)
        TextView newsTimeTv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
