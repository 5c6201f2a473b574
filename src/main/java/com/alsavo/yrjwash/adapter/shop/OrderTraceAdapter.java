/*
 * Lists logistics trace entries, one row per entry showing its time and status, over a list the
 * caller owns and passes in. Each row's connector line is colored by position, so the final entry
 * stands apart from the ones before it.
 */
package com.alsavo.yrjwash.adapter.shop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.netbase.bean.ShopLogisticsBean;

import java.util.List;

public class OrderTraceAdapter extends RecyclerView.Adapter <OrderTraceAdapter.ViewHolder>{

    /**
     * Held by reference, so changes the caller makes show up once the adapter is notified.
     */
    private List<ShopLogisticsBean.DataBean> dataBeans;
    private Context context;

    public OrderTraceAdapter(Context context, List<ShopLogisticsBean.DataBean> dataBeanList){

        this.dataBeans=dataBeanList;
        this.context=context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_trace, viewGroup, false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.textView1.setText(dataBeans.get(i).getTime());
        viewHolder.textView2.setText(dataBeans.get(i).getStatus());
        // The head marker is reset to the white shape on every bind.
        viewHolder.pic_head_text.setBackground(context.getResources().getDrawable(R.drawable.shape_back_white));
        // Every row except the last gets a blue line; with three entries, rows 0 and 1 are blue
        // and row 2 is gray.
        if (i<dataBeans.size()-1){
            viewHolder.line_text.setBackgroundColor(context.getResources().getColor(R.color.blue13));
        }else {
            viewHolder.line_text.setBackgroundColor(context.getResources().getColor(R.color.grayccc));
        }

    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder {
        /**
         * textView1 holds the entry's time and textView2 its status.
         */
        public TextView textView1, textView2;
        private TextView pic_head_text,line_text;

        public ViewHolder(View itemView) {
            super(itemView);

            textView1 = itemView.findViewById(R.id.textView1);
            textView2 = itemView.findViewById(R.id.textView2);
            pic_head_text = itemView.findViewById(R.id.pic_head_text);
            line_text = itemView.findViewById(R.id.line_text);

        }
    }
}
