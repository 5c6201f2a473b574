/*
 * Lists cloud card balances in a RecyclerView. onCreateViewHolder inflates item_balance, and the
 * static ViewHolder finds the card number, name and balance views once. onBindViewHolder fills
 * them from the card at that position. The list reference is final, so updates change that same
 * list and then notify the adapter.
 */
package com.alsavo.yrjwash.adapter.cloudcard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.netbase.bean.CloudCardBean;

import java.util.List;

/**
 * 云卡余额列表：每张卡的卡号、持卡人与余额
 */
public class BalanceAdapter extends RecyclerView.Adapter<BalanceAdapter.ViewHolder> {
    private final Context context;
    private final List<CloudCardBean.DataBean> list;

    public BalanceAdapter(Context context, List<CloudCardBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_balance, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CloudCardBean.DataBean item = list.get(position);
        holder.cardTv.setText(item.getCard_code());
        holder.nameTv.setText(item.getNickname());
        // The balance is shown as returned, followed by the unit 元; for example, a value of 12.5
        // appears as 12.5元, with no rounding.
        holder.balanceTv.setText(item.getBalance() + "元");
    }

    @Override
    public int getItemCount() {
        // The list must not be null, not even before data arrives.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView cardTv;
        TextView nameTv;
        TextView balanceTv;

        ViewHolder(View itemView) {
            super(itemView);
            cardTv = itemView.findViewById(R.id.balance_card_tv);
            nameTv = itemView.findViewById(R.id.balance_name_tv);
            balanceTv = itemView.findViewById(R.id.balance_money_tv);
        }
    }
}
