/*
 * Lists option values as selectable chips from one of two lists. When databeans is given, it
 * supplies both the row count and the text; otherwise priceBeans does. The chip at currentPosition
 * gets blue text and a blue-stroke background, and the rest get black text on gray. Each click
 * passes the sign given at construction along with the position, so a listener shared by several
 * instances can tell which one was clicked. The selection changes only through setCurrentPosition
 * followed by a refresh.
 */
package com.alsavo.yrjwash.adapter.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.netbase.bean.ShopGoodsInfoBean;
import com.alsavo.yrjwash.util.OnItemRecycleListener;

import java.util.List;

public class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.ViewHolder>{
    private List<ShopGoodsInfoBean.SubBean> priceBeans;
    private List<ShopGoodsInfoBean.priceBean> databeans;
    private OnItemRecycleListener listener;
    private Context context;
    private int sign;
    /**
     * -1 matches no position, so no chip is selected until the caller sets one.
     */
    private int currentPosition=-1;

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Returns this for chaining; rows already shown keep their old look until they are rebound.
     */
    public SizeAdapter setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        return this;
    }

    /**
     * With this constructor databeans stays null, so priceBeans supplies both count and text.
     */
    public SizeAdapter(Context context,OnItemRecycleListener listener,int sign, List<ShopGoodsInfoBean.SubBean> priceBeans){
        this.priceBeans=priceBeans;
        this.listener=listener;
        this.context=context;
        this.sign=sign;
    }

    /**
     * A non-null databeans takes precedence over priceBeans in both getItemCount and
     * onBindViewHolder, so priceBeans is then only stored.
     */
    public SizeAdapter(Context context, OnItemRecycleListener listener, int sign, List<ShopGoodsInfoBean.SubBean> priceBeans, List<ShopGoodsInfoBean.priceBean> databeans){
        this.priceBeans=priceBeans;
        this.listener=listener;
        this.context=context;
        this.sign=sign;
        this.databeans=databeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop_size, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,position,sign);
            }
        });
        // Both branches reset colour and background because holders are recycled, and a reused
        // chip must not keep another row's selection.
        if (currentPosition==position) {
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.blue13));
            viewHolder.textView.setBackgroundResource(R.drawable.shape_shop_blue_stroke);
        }else {
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.black123));
            viewHolder.textView.setBackgroundResource(R.drawable.shape_text_gray_shop);
        }
        // This uses the same null check as getItemCount so the text comes from the counted list.
        // For example, with 3 databeans and 5 priceBeans, only rows 0..2 exist and they show
        // databeans values.
        if (null!=databeans) {
            viewHolder.textView.setText(databeans.get(position).getVal());
        }else {
            viewHolder.textView.setText(priceBeans.get(position).getVal());
        }
    }

    @Override
    public int getItemCount() {
        // Must stay in step with the text source chosen in onBindViewHolder, or get(position) can
        // run past the end of the shorter list.
        if (null!=databeans) {
            return databeans.size();
        }else {
            return priceBeans.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
        }
    }
}
