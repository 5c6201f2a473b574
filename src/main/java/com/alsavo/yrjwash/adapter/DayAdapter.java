/*
 * Supplies exactly four cells to an AdapterView, with day counts of 3, 7, 15 and 30. The first two
 * cells also show a points label; the last two show an image in its place. getView inflates a cell
 * only when no recycled view is offered and caches its three views in a DayViewHolder stored as
 * the view's tag. A recycled view reuses that holder, and every cell's content is set by position
 * alone.
 */
package com.alsavo.yrjwash.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavo.yrjwash.R;

import java.util.ArrayList;

public class DayAdapter extends BaseAdapter {
    private ArrayList<String> mData = new ArrayList<>();
    // 上下文对象引用
    private Activity mActivity;
    // 布局加载器
    private LayoutInflater layout;


    public DayAdapter(Activity pActivity) {
        //初始化上下文引用
        this.mActivity = pActivity;

        // 初始化布局加载器
        this.layout = LayoutInflater.from(pActivity);

    }


    @Override
    public int getCount() {
        // 固定四项
        return 4;

    }

    @Override
    public Object getItem(int position) {
        // No object backs a cell, so every position returns null.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // 获取列表中的某一项对象Id
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        DayViewHolder holder = null;
        if (convertview == null) {
            // 加载布局实例
            convertview = layout.inflate(R.layout.sign_day_bottom_item_layout, null);

            // 使用ViewHolder存储findviewById之后的对象
            holder=new DayViewHolder(convertview) ;
            // The views are looked up once and cached, so reused cells skip findViewById.
            holder.tvIntegral=(TextView) convertview.findViewById(R.id.tvIntegral);
            holder.ivAvatar=(ImageView) convertview.findViewById(R.id.ivAvatar);
            holder.tvTotalDay=(TextView) convertview.findViewById(R.id.tvTotalDay);
            convertview.setTag(holder);
        }else{
            //将缓存中的数据取出
            holder=(DayViewHolder)convertview.getTag();


        }
        // Every branch sets the visibility of both tvIntegral and ivAvatar, so a recycled cell
        // never keeps another position's state. For example, position 1 shows "10积分" and "7天" with
        // the image hidden.
        if (position==0){

            holder.tvIntegral.setVisibility(View.VISIBLE);
            holder.tvIntegral.setText("3积分");
            holder.ivAvatar.setVisibility(View.INVISIBLE);
            holder.tvTotalDay.setText("3天");
        }else if (position==1){

            holder.tvIntegral.setVisibility(View.VISIBLE);
            holder.tvIntegral.setText("10积分");
            holder.ivAvatar.setVisibility(View.INVISIBLE);
            holder.tvTotalDay.setText("7天");

        }else if (position==2){

            // INVISIBLE rather than GONE keeps the hidden label's space in the layout. Its old
            // text is left in place because it is not shown.
            holder.tvIntegral.setVisibility(View.INVISIBLE);
            holder.ivAvatar.setVisibility(View.VISIBLE);
            holder.tvTotalDay.setText("15天");

        }else if (position==3){

            holder.tvIntegral.setVisibility(View.INVISIBLE);
            holder.ivAvatar.setVisibility(View.VISIBLE);
            holder.tvTotalDay.setText("30天");

        }

        return convertview;
    }


     /**
      * Used only as a plain holder for the three views. The constructor passes itemView to the
      * superclass and sets nothing else.
      */
     class DayViewHolder extends RecyclerView.ViewHolder {

         TextView tvIntegral, tvTotalDay;
        ImageView ivAvatar;



        public DayViewHolder(View itemView) {
            super(itemView);

        }

    }

}
