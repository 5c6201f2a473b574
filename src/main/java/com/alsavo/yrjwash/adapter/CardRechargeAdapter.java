/*
 * Lists recharge-card amounts as selectable tiles and tracks one selected position. A tap in a
 * ViewHolder stores its position in checkIndex and reports it to the OnItemClick listener. It then
 * redraws every row, so onBindViewHolder paints only the matching row in the selected colours.
 */
package com.alsavo.yrjwash.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.netbase.bean.RechangeCardBean;

import java.util.List;

public class CardRechargeAdapter extends RecyclerView.Adapter<CardRechargeAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder. onBindViewHolder depends on it, which works
     * because a holder is always created before it is bound.
     */
    private Context context;

    List<RechangeCardBean.DataBean.MyDataBean> mRechargeListData;

    private int checkIndex = -1; //记录选中位置,默认为-1，即没有选中，防止Item复用导致错误

    public CardRechargeAdapter(List<RechangeCardBean.DataBean.MyDataBean> mRechargeListData) {
        this.mRechargeListData = mRechargeListData;
    }

    public int getCheckIndex() {
        return checkIndex;
    }

    /**
     * Does not redraw the rows. Call notifyDataSetChanged afterwards to show the new selection.
     */
    public void setCheckIndex(int checkIndex) {
        this.checkIndex = checkIndex;
    }

    /**
     * Must be set before the first tap, because onClick calls it without a null check.
     */
    private OnItemClick mOnItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_recharge_amount, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RechangeCardBean.DataBean.MyDataBean item = mRechargeListData.get(position);
        // The values are concatenated as they are, so a price of 90 shows as "售价:90元".
        holder.tipTv.setText("售价:" + item.getPrice() + "元");
        holder.howMachMoneyTv.setText(item.getMoney() + "元");

        // Both branches set the background and the colours, so a recycled tile never keeps another
        // row's selected look.
        if (checkIndex == position) {
            //选中
            holder.rechargeItem.setBackgroundResource(R.drawable.item_chongzhi_true);
            holder.tipTv.setTextColor(context.getResources().getColor(R.color.white));
            holder.howMachMoneyTv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            //未选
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
            // The position is negative (RecyclerView.NO_POSITION) when the holder has no current
            // layout position. Such taps are ignored.
            if (getLayoutPosition() < 0) {
                return;
            }
            checkIndex = getLayoutPosition();
            mOnItemClick.ItemClick(v, checkIndex);
            // Example: with row 0 selected, tapping row 2 sets checkIndex to 2. The full refresh
            // then repaints row 0 as unselected and row 2 as selected.
            notifyDataSetChanged();
        }
    }

    public interface OnItemClick {
        void ItemClick(View view, int position);
    }
}
