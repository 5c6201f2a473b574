/*
 * Each bind reads one entry from the shared list and sets its title, its time and a signed points
 * amount. The sign and the colour are chosen together in one branch on symbol, so every bind
 * resets both on a recycled row.
 */
package com.alsavo.yrjwash.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.entity.bean.IntegralCenterBean;

import java.util.List;

/**
 * 积分明细 of the points centre (Member/integralCenter): one row per points entry with its title,
 * time and amount; symbol "0" is points spent ("-"), any other value points earned ("+"). The list
 * is held by reference, so the screen refills it in place and notifies.
 */
public class IntegralCenterAdapter extends RecyclerView.Adapter<IntegralCenterAdapter.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder without a null check, so the caller must
     * pass a non-null list.
     */
    private List<IntegralCenterBean.DataBean.IntegralListBean> integralList;

    public IntegralCenterAdapter(List<IntegralCenterBean.DataBean.IntegralListBean> integralList) {
        this.integralList = integralList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_center, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IntegralCenterBean.DataBean.IntegralListBean item = integralList.get(position);
        holder.titleTv.setText(item.getRecharge_title());
        holder.timeTv.setText(item.getCreate_time());
        // Only the exact string "0" counts as spending; null or any other symbol takes the earned
        // branch. For example, symbol "1" with integral 20 shows +20, and symbol "0" with integral
        // 20 shows -20.
        if ("0".equals(item.getSymbol())) {
            holder.integralTv.setText("-" + item.getIntegral());
            holder.integralTv.setTextColor(Color.parseColor("#545454"));
        } else {
            holder.integralTv.setText("+" + item.getIntegral());
            holder.integralTv.setTextColor(Color.parseColor("#48a0ff"));
        }
    }

    @Override
    public int getItemCount() {
        return integralList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView timeTv;
        TextView integralTv;

        ViewHolder(View itemView) {
            super(itemView);
            // The three views are looked up once per holder, when the row is created, and reused
            // on every bind.
            titleTv = (TextView) itemView.findViewById(R.id.integral_center_title_tv);
            timeTv = (TextView) itemView.findViewById(R.id.integral_center_time_tv);
            integralTv = (TextView) itemView.findViewById(R.id.integral_center_num_tv);
        }
    }
}
