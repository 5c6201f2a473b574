/*
 * Shows a list of coupon beans in a RecyclerView, one row per coupon. Each row is inflated from
 * the coupon item layout, and its text view is filled through ButterKnife. The adapter keeps the
 * caller's list by reference, so the row count and row text follow whatever that list holds when
 * the RecyclerView asks.
 */
package com.alsavo.yrjwash.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.entity.bean.RechangePage;

import java.util.List;

public class GiveAwayAdapter extends RecyclerView.Adapter<GiveAwayAdapter.ViewHolder> {
    List<RechangePage.DataBean.RechargeBean.CouponBean> mCouponData;
    private Context context;

    public GiveAwayAdapter(List<RechangePage.DataBean.RechargeBean.CouponBean> mCouponData) {
        this.mCouponData = mCouponData;
    }

    @Override
    public GiveAwayAdapter.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        // The context is taken from the parent each time a holder is created, and only this method
        // reads it.
        context = parent.getContext();
        //实例化展示的view
        View v = LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false);
        //实例化viewholder
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //绑定数据
        RechangePage.DataBean.RechargeBean.CouponBean item = mCouponData.get(position);
        // Row text is the title followed by the count and the character for sheets, with no
        // separator. For example, title "Wash" with num 3 reads "Wash3张".
        holder.couponTypeNumTv.setText(item.getRecharge_title() + item.getNum() + "张");
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        return mCouponData.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView couponTypeNumTv;
        ViewHolder(View view) {
            super(view);
            // Binding fills couponTypeNumTv through the matching ViewBinding class, so it must run
            // before onBindViewHolder touches that field.
            ButterKnife.bind(this, view);
        }
    }
}
