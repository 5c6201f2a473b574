/*
 * Shows a list of recharge options, each with its sale price and the amount credited, and keeps at
 * most one highlighted as the chosen option. A tap stores the row's position in checkIndex and
 * passes it to the OnItemClick callback set through setOnItemClick. It then redraws all rows, so
 * only the chosen row keeps the highlighted background and white text. Callers can read or preset
 * the selection with getCheckIndex and setCheckIndex.
 */
package com.alsavo.yrjwash.adapter.cloudcard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.CardRechargeAdapter;
import com.alsavo.yrjwash.netbase.bean.CloudGetPrices;

import java.util.List;

public class CloudRechargeAdapter extends RecyclerView.Adapter<CloudRechargeAdapter.ViewHolder>{
    List<CloudGetPrices.DataBean> mRechargeListData;
    /**
     * -1 means nothing is selected, since no row position is negative. setCheckIndex does not
     * redraw, so the caller must notify the adapter for a change to show.
     */
    private int checkIndex;
    /**
     * Set from the parent in onCreateViewHolder and read in onBindViewHolder for colours, which
     * relies on a holder being created before any bind.
     */
    private Context context;
    private CardRechargeAdapter.OnItemClick mOnItemClick;

    public CloudRechargeAdapter(List<CloudGetPrices.DataBean> mRechargeListData) {
        checkIndex = -1;
        this.mRechargeListData = mRechargeListData;
    }

    public int getCheckIndex() {
        return checkIndex;
    }

    public void setCheckIndex(int checkIndex) {
        this.checkIndex = checkIndex;
    }

    public void setOnItemClick(CardRechargeAdapter.OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_recharge_amount,parent,false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CloudGetPrices.DataBean item = mRechargeListData.get(position);
        // Example: a price of 9 and money of 10 show "售价:9元" and "10元".
        holder.tipTv.setText("售价:" + item.getPrice() + "元");
        holder.howMachMoneyTv.setText(item.getMoney() + "元");
        // The selected row gets the highlighted background with white text; every other row is
        // reset to the plain background with blue and grey text, so recycled rows do not keep an
        // old highlight.
        if(checkIndex == position) {
            holder.rechargeItem.setBackgroundResource(R.drawable.item_chongzhi_true);
            holder.tipTv.setTextColor(context.getResources().getColor(R.color.white));
            holder.howMachMoneyTv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.rechargeItem.setBackgroundResource(R.drawable.item_chongzhi_false);
            holder.tipTv.setTextColor(context.getResources().getColor(R.color.blue));
            holder.howMachMoneyTv.setTextColor(context.getResources().getColor(R.color.grey_77));
        }
    }

    @Override
    public int getItemCount() {
        return mRechargeListData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tipTv)
        TextView tipTv;
        @BindView(R.id.how_mach_money_tv)
        TextView howMachMoneyTv;
        @BindView(R.id.recharge_item)
        ConstraintLayout rechargeItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rechargeItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is negative (NO_POSITION) while the row has no layout position,
            // for example while it is being removed, and such taps are ignored.
            int position = getLayoutPosition();
            if(position < 0){return;}
            checkIndex = getLayoutPosition();
            // mOnItemClick must be set before the first tap, because it is called without a null
            // check.
            mOnItemClick.ItemClick(v, checkIndex);
            // A full refresh is needed to clear the highlight from the previously selected row,
            // not just to draw the new one.
            notifyDataSetChanged();
        }
    }

    public interface OnItemClick {
        void ItemClick(View view, int position);
    }
}
