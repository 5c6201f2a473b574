/*
 * Renders cloud-card order rows, each with a label and signed amount, the formatted creation time
 * and the balance. The type passed to the constructor decides how every row is labelled. With the
 * one-argument constructor, type stays 0, so each row's own order type decides instead.
 */
package com.alsavo.yrjwash.adapter.cloudcard;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.netbase.bean.CloudOrderListBean;
import com.alsavo.yrjwash.util.Utils;

import java.util.List;

public class CloudAllAdapter extends RecyclerView.Adapter<CloudAllAdapter.ViewHolder> {
    /**
     * A type of 1 shows every row as a top-up and 2 as a wash charge; any other value, including
     * the default 0, defers to getOrder_type for each row.
     */
    private int type;
    private List<CloudOrderListBean.DataBean> beans;

    public CloudAllAdapter(List<CloudOrderListBean.DataBean> beans) {
        this.beans = beans;
    }

    public CloudAllAdapter(List<CloudOrderListBean.DataBean> beans, int type) {
        this.type = type;
        this.beans = beans;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fragment_cloudcard,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Example: with type 1 and a pay price of "20" the row shows "充值" and "+20"; with type 2
        // it shows the charge label and "-20".
        if (type == 1) {
            //充值
            viewHolder.textView1.setText("充值");
            viewHolder.textView2.setText("+"+beans.get(position).getPay_price());
        } else if (type == 2) {
            //消费
            viewHolder.textView1.setText("消费：标准洗");
            viewHolder.textView2.setText("-"+beans.get(position).getPay_price());
        }else {
            // Order type 15 is shown as a top-up and 16 as a charge; any other code leaves
            // textView1 and textView2 untouched by this bind.
            if (beans.get(position).getOrder_type() == 15) {
                //充值
                viewHolder.textView1.setText("充值");
                viewHolder.textView2.setText("+"+beans.get(position).getPay_price());
            } else if (beans.get(position).getOrder_type() == 16) {
                //消费
                viewHolder.textView1.setText("消费：标准洗");
                viewHolder.textView2.setText("-"+beans.get(position).getPay_price());
            }
        }

        viewHolder.textView4.setText(beans.get(position).getBalance());
        // Utils.getFormatTime turns the raw create time into display text before it is shown.
        viewHolder.textView3.setText(Utils.getFormatTime(beans.get(position).getCreate_time()));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView textView1;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView1=itemView.findViewById(R.id.textView1);
            textView2=itemView.findViewById(R.id.textView2);
            textView3=itemView.findViewById(R.id.textView3);
            textView4=itemView.findViewById(R.id.textView4);
        }
    }

}
