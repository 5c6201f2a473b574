/*
 * Shows a fixed menu of three icon-and-label rows and reports taps to a RecycleClickListener.
 * onCreateViewHolder inflates item_yunshuaka, and the ViewHolder caches the row's image, layout
 * and text views. onBindViewHolder gives rows 1 and 2 their own label and icon, while row 0 keeps
 * whatever the layout itself shows. Every row's click goes to the listener with the bound
 * position, so the caller decides what each index means.
 */
package com.alsavo.yrjwash.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsavo.yrjwash.R;

public class YunshuakaAdapter extends RecyclerView.Adapter<YunshuakaAdapter.ViewHolder>{
    private Context context;
    /**
     * Receives every row tap; it must be non-null before the first click, because the click
     * handler calls it without a check.
     */
    private RecycleClickListener listener;

    public YunshuakaAdapter(Context context,RecycleClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_yunshuaka,viewGroup,false);
        final ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Positions come from getItemCount, so only 0, 1 and 2 occur; position 0 has no branch
        // here and keeps the layout's defaults.
        if(position==1){
            viewHolder.textView1.setText("卡片挂失");
            viewHolder.imageView1.setImageResource(R.mipmap.icon_cloud_card_gs);
        }else  if(position==2){
            viewHolder.textView1.setText("卡片编辑");
            viewHolder.imageView1.setImageResource(R.mipmap.icon_update_cloud);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listed case forwards the same (itemView, position) pair; any index outside
                // 0–2 would fall through without a callback, which cannot happen while the count
                // is 3.
                switch (position){
                    case 0:
                        listener.onItemClick(viewHolder.itemView,position);
                        break;
                    case 1:
                        listener.onItemClick(viewHolder.itemView,position);
                        break;
                    case 2:
                        listener.onItemClick(viewHolder.itemView,position);
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is fixed, and the menu does not depend on any data source.
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView1;
        LinearLayout linearLayout1;
        TextView textView1;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView1=itemView.findViewById(R.id.imageView1);
            linearLayout1=itemView.findViewById(R.id.linner1);
            textView1=itemView.findViewById(R.id.textView1);
        }
    }
}
