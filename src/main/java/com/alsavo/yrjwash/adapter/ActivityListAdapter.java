/*
 * Shows a list of events in a RecyclerView. Each row gets an image that Glide loads from the
 * item's img_id, plus a status badge picked from the item's status code. The list is held by
 * reference, so the row count and the bound rows follow its current contents. Views are found
 * through ButterKnife in the holder's constructor.
 */
package com.alsavo.yrjwash.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseAdapter;
import com.alsavo.yrjwash.netbase.bean.Eventsbean;

import java.util.List;

public class ActivityListAdapter extends BaseAdapter<ActivityListAdapter.ViewHolder> {

    /**
     * Held as passed, not copied.
     */
    List<Eventsbean.DataBean.ListBean> ListBean;
    Context context;

    /**
     * The Activity is kept as the context for drawable lookups and for Glide, which ties image
     * requests to that activity's lifecycle.
     */
    public ActivityListAdapter(List<Eventsbean.DataBean.ListBean> ListBean, Activity context) {
        this.context = context;
        this.ListBean = ListBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 1待开始（准备中），2进行中，3已结束
        String status = ListBean.get(position).getStatus();
        // The status must not be null, since a switch on a null String throws. Values other than
        // "1", "2" and "3" set no badge.
        switch (status) {
            case "1":
                //准备中
                holder.activityStateImgView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_activ_state_prepare_start_img));
                break;
            case "2":
                //进行中
                holder.activityStateImgView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_activ_state_underway_img));
                break;
            case "3":
                //已结束
                holder.activityStateImgView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_activ_state_over_img));
                break;
        }
        // Glide loads asynchronously and replaces any pending load on the same ImageView when a
        // holder is reused.
        Glide.with(context).load(ListBean.get(position).getImg_id()).into(holder.imgItem);
    }

    @Override
    public int getItemCount() {
        return ListBean.size();
    }

    class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.img_item)
        ImageView imgItem;
        @BindView(R.id.activity_state_imgView)
        ImageView activityStateImgView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
