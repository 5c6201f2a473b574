/*
 * RecyclerView adapter of recharge choices that shows each item's sale price and amount and
 * highlights the row at checkIndex. A click on a row's container stores that row as checkIndex,
 * reports it to the OnItemClick listener, and redraws every row so the old highlight is removed.
 * Callers can read or preset the index. The listener must be set before the first click.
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
import com.alsavo.yrjwash.entity.bean.RechangePage;

import java.util.List;

public class RechangeAmountAdapter extends RecyclerView.Adapter<RechangeAmountAdapter.ViewHolder> {

    List<RechangePage.DataBean.RechargeBean> mRechargeListData;
    /**
     * -1 matches no position, so no row is highlighted at first.
     */
    private int checkIndex=-1;//选中下标值
    private Context context;
    private OnItemClick mOnItemClick;

    public RechangeAmountAdapter( List<RechangePage.DataBean.RechargeBean> rechargeListData ){
        mRechargeListData=rechargeListData;
    }

    public int getCheckIndex() {
        return checkIndex;
    }

    public void setCheckIndex(int checkIndex) {
        this.checkIndex = checkIndex;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is saved here for colour lookups in onBindViewHolder; a holder is always
        // created before it is bound.
        context=parent.getContext();
        View v = LayoutInflater.from (context).inflate(R.layout.item_recharge_amount, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
         RechangePage.DataBean.RechargeBean item = mRechargeListData.get(position);
        // A price of 50 shows "售价:50元".
        holder.tipTv.setText("售价:"+item.getPrice()+"元");
        holder.howMachMoneyTv.setText(item.getMoney()+"元");

        //设置选中后的背景和颜色
        if (checkIndex==position){
            holder.rechargeItem.setBackgroundResource(R.drawable.item_chongzhi_true);
            holder.tipTv.setTextColor(context.getResources().getColor(R.color.white));
            holder.howMachMoneyTv.setTextColor(context.getResources().getColor(R.color.white));
        }else {//未选中
            holder.rechargeItem.setBackgroundResource(R.drawable.item_chongzhi_false);
            holder.tipTv.setTextColor(context.getResources().getColor(R.color.blue));
            holder.howMachMoneyTv.setTextColor(context.getResources().getColor(R.color.grey_77));
        }
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null; it is read directly here and in
        // onBindViewHolder.
        return mRechargeListData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{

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
        public void onClick(View view) {
            // getLayoutPosition returns -1 (NO_POSITION) while the holder has no laid-out
            // position, and the click is ignored then.
            int i = getLayoutPosition();
            if (i< 0) return;
            checkIndex = getLayoutPosition();
            // The listener is called without a null check, before the redraw.
            mOnItemClick.ItemClick(view,checkIndex);
            // A full refresh rebinds every row, so the previously selected row falls back to the
            // unselected colours.
            notifyDataSetChanged();
        }
    }

    public interface OnItemClick{
        void ItemClick(View view, int position);
    }
}
