/*
 * Binds each payment log entry to a title, a time and signed money text. The sign and the colour
 * are chosen together from symbol, so every bind sets both on a recycled row.
 */
package com.alsavo.yrjwash.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.entity.bean.MemberPayLogBean;

import java.util.List;

/**
 * 交易明细: one row per payment log entry; symbol "0" is spending (shown with "-"), any other value
 * a top-up (shown with "+" in red), as the old SurplusAty showed the same entries.
 */
public class MemberPayLogAdapter extends RecyclerView.Adapter<MemberPayLogAdapter.ViewHolder> {

    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder, so it must be
     * non-null.
     */
    private List<MemberPayLogBean.DataBean> dataBeen;

    public MemberPayLogAdapter(List<MemberPayLogBean.DataBean> dataBeen) {
        this.dataBeen = dataBeen;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_pay_log, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MemberPayLogBean.DataBean item = dataBeen.get(position);
        holder.titleTv.setText(item.getTitle());
        holder.timeTv.setText(item.getCreate_time());
        // Only the exact string "0" means spending; null or any other symbol takes the top-up
        // branch. For example, symbol "1" with money 50 shows +50, and symbol "0" shows -50.
        if ("0".equals(item.getSymbol())) {
            holder.moneyTv.setText("-" + item.getMoney());
            holder.moneyTv.setTextColor(Color.parseColor("#333333"));
        } else {
            holder.moneyTv.setText("+" + item.getMoney());
            // Set as a packed ARGB int with full alpha, not parsed from a string as in the other
            // branch.
            holder.moneyTv.setTextColor(0xffff0000);
        }
    }

    @Override
    public int getItemCount() {
        return dataBeen.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView timeTv;
        TextView moneyTv;

        ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.pay_log_title_tv);
            timeTv = itemView.findViewById(R.id.pay_log_time_tv);
            moneyTv = itemView.findViewById(R.id.pay_log_money_tv);
        }
    }
}
