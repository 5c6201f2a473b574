/*
 * Shows an array of strings as a selectable list. The row at currentPos gets blue text on a white
 * rounded background, and every other row gets white text with no background. Clicks go to the
 * listener with the row index. The adapter never moves the highlight itself, so the caller must
 * call setCurrentPos and refresh the list for a change to show.
 */
package com.alsavo.yrjwash.adapter.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.util.OnItemRecycleListener;

public class SingleTextAdapter extends RecyclerView.Adapter<SingleTextAdapter.ViewHolder>{
    private String[] list;
    private OnItemRecycleListener listener;
    private LinearLayout linearLayout;
    /**
     * Index of the highlighted row. It starts at 0, so the first entry is highlighted until
     * changed, and a value outside 0..length-1 leaves every row unhighlighted.
     */
    private int currentPos=0;
    private Context context;

    public int getCurrentPos() {
        return currentPos;
    }

    /**
     * Returns this so calls can chain. Only the stored index changes; rows already on screen keep
     * their look until they are bound again.
     */
    public SingleTextAdapter setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
        return this;
    }

    public SingleTextAdapter(Context context,String[] list, OnItemRecycleListener listener, LinearLayout linearLayout){
        this.list=list;
        this.listener=listener;
        this.linearLayout=linearLayout;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_text_title, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        float density = context.getResources().getDisplayMetrics().density;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // position indexes straight into the array, so the row count and the array must stay in
        // step.
        viewHolder.textView1.setText(list[position]);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports only the bound position, so the listener must look the string up in the
                // same array.
                listener.onItemClick(v,position);
            }
        });
        // Both branches set colour and background because holders are recycled; without the else
        // branch, a reused view would keep the highlight from another row.
        if (currentPos==position) {
            viewHolder.textView1.setTextColor(context.getResources().getColor(R.color.blue13));
            viewHolder.textView1.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_white_corner_11));
        }else {
            viewHolder.textView1.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.textView1.setBackground(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView1;
        TextView textView2;

        public ViewHolder(View itemView) {
            super(itemView);
            textView2= itemView.findViewById(R.id.textView2);
            textView1=itemView.findViewById(R.id.textView1);
        }
    }
}
