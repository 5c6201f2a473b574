/*
 * Binds red packets to an amount and a state label. The label's text and colour are chosen from
 * is_user on every bind.
 */
package com.alsavo.yrjwash.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.netbase.bean.RedPacketListBean;

import java.util.List;

/**
 * 红包: one row per red packet with its amount; is_user 1 marks a packet that can still be used,
 * any other value an expired one.
 */
public class RedPackageAdapter extends RecyclerView.Adapter<RedPackageAdapter.ViewHolder> {

    /**
     * Held by reference and read directly, so the caller must pass a non-null list.
     */
    private List<RedPacketListBean.DataBean.ListBean> listBeen;
    /**
     * Used only in onCreateViewHolder to inflate rows.
     */
    private Context context;

    public RedPackageAdapter(List<RedPacketListBean.DataBean.ListBean> listBeen, Context context) {
        this.listBeen = listBeen;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_red_package, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RedPacketListBean.DataBean.ListBean item = listBeen.get(position);
        // For example, a receive_money of 5 shows as ￥5.
        holder.moneyTv.setText("￥" + item.getReceive_money());
        // Both branches set text and colour, so a recycled row never keeps the other state.
        if (item.getIs_user() == 1) {
            holder.stateTv.setText("可使用");
            holder.stateTv.setTextColor(Color.parseColor("#ff4a4a"));
        } else {
            holder.stateTv.setText("已过期");
            holder.stateTv.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public int getItemCount() {
        return listBeen.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView moneyTv;
        TextView stateTv;

        ViewHolder(View itemView) {
            super(itemView);
            moneyTv = itemView.findViewById(R.id.red_package_money_tv);
            stateTv = itemView.findViewById(R.id.red_package_state_tv);
        }
    }
}
