/*
 * RecyclerView adapter for the wallet's card list. Each row shows a card's daily free-use limit,
 * its discount description and, while the card is still valid, its remaining days. A card whose
 * days left are zero or fewer gets the overdue background and loses the days block. The list and
 * context come from the constructor, and rows are read from the list at bind time.
 */
package com.alsavo.yrjwash.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.entity.bean.MyCardListBean;

import java.util.List;

public class WalletMyCardListAdapter extends RecyclerView.Adapter<WalletMyCardListAdapter.ViewHolder>{

    List<MyCardListBean.DataBean.CardListBean> card_list;
    Context context;
    LayoutInflater inflater;
    public WalletMyCardListAdapter(List<MyCardListBean.DataBean.CardListBean > card_list, Context context) {
        this.card_list=card_list;
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public WalletMyCardListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_wallet_mycard_list, parent, false);
        WalletMyCardListAdapter.ViewHolder holder = new WalletMyCardListAdapter.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(WalletMyCardListAdapter.ViewHolder vh, int position) {
        MyCardListBean.DataBean.CardListBean item = card_list.get(position);
        String limit_count = item.getLimit_count();
        // A limit of "3" shows "每天免费3次".
        vh.limitCountTextView.setText("每天免费"+limit_count+"次");
        vh.discount_desc_tv.setText(item.getDiscount_desc());

        String left_days = item.getLeft_days();
        // Days left arrive as a string and are parsed on each bind. A null or non-numeric value
        // makes Integer.valueOf throw NumberFormatException.
        Integer leftDaysInt = Integer.valueOf(left_days);
        // With "5" the row shows 5 days and the normal background; with "0" or a negative value
        // the card is treated as expired.
        if (leftDaysInt>0){
            // The block is made visible again explicitly, because a recycled holder may have
            // hidden it for an expired card.
            vh.leftDaysLinearLayout.setVisibility(View.VISIBLE);
            vh.leftDays.setText(left_days);
            vh.cardBgImageView.setImageResource(R.mipmap.bg_my_card);
        }else {//卡券过期
            vh.cardBgImageView.setImageResource(R.mipmap.bg_my_card_overdue);
            vh.leftDaysLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, and the list must be non-null.
        return card_list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.discount_desc_tv)
        TextView discount_desc_tv;
        @BindView(R.id.limitCountTextView)
        TextView limitCountTextView;
        @BindView(R.id.leftDays)
        TextView leftDays;
        @BindView(R.id.leftDaysLinearLayout)
        LinearLayout leftDaysLinearLayout;
        @BindView(R.id.cardBgImageView)
        ImageView cardBgImageView;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
