/*
 * Feeds a GridView of picked image URLs, followed by an empty slot while there is room for one.
 * Each cell loads its URL with Glide, and a cell past the end of the list hides its delete icon. A
 * tap on a delete icon goes to the listener given at construction, together with the cell
 * position, and that listener handles changing the list and refreshing.
 */
package com.alsavo.yrjwash.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alsavo.yrjwash.R;

import java.util.List;

/**
 * 上传图片GridView适配器
 */
public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;
    private deleteConfigOnclicklistner mOnclicklistner;

    public GridViewAdapter(Context context, List<String> list,deleteConfigOnclicklistner onclicklistner) {
        this.mContext = context;
        this.mList=list;
        this.mOnclicklistner=onclicklistner;
        inflater=LayoutInflater.from(mContext);
    }
    @Override
    public int getCount() {
        // A null list shows one empty slot. Otherwise the count is size+1 while that is at most 2,
        // and just size after that. For example, 0 images gives 1 cell, 1 image gives 2 cells, and
        // 2 images gives 2 cells with no empty slot.
        int defaultCount = 1;
        if(mList!=null){
            defaultCount =mList.size()+1;
        }
        return defaultCount>2?mList.size():defaultCount;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Log.d("设置默认图片","");
        View view = inflater.inflate(R.layout.grid_item, parent, false);
        ImageView iv = view.findViewById(R.id.pic_iv);
        ImageView delete_iv = view.findViewById(R.id.delete_iv);

        // The listener captures this cell's position, so it reports the position the cell was
        // created for.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnclicklistner.onClick(v,position);
            }
        };
        delete_iv.setOnClickListener(clickListener);

        if(mList!=null && position<mList.size()){
            String picUrl = mList.get(position);
            Glide.with(mContext)
                    .load(picUrl)
                    .into(iv);
        }else {
            // Empty slot: no image is loaded, so the cell keeps the layout's own image.
            delete_iv.setVisibility(View.GONE);
        }
        return view;
    }
    public interface deleteConfigOnclicklistner{
        void onClick(View view, int position);
    }
}
