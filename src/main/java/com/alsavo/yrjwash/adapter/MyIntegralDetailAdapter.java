/*
 * Binds points entries to a title, a time and a signed amount, and inflates rows from the
 * constructor's context rather than the parent's. The sign and the colour come from one branch on
 * symbol, so each bind resets both on a recycled row.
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
import com.alsavo.yrjwash.entity.bean.MyIntegralDetailBean;

import java.util.List;

/**
 * 积分明细: one row per points entry; symbol "0" is points spent ("-"), any other value points
 * earned ("+").
 */
public class MyIntegralDetailAdapter extends RecyclerView.Adapter<MyIntegralDetailAdapter.ViewHolder> {

    /**
     * Used only in onCreateViewHolder to inflate rows, so it must be non-null before the first row
     * is created.
     */
    private Context context;
    /**
     * Held as passed and read without a null check by getItemCount and onBindViewHolder.
     */
    private List<MyIntegralDetailBean.DataBean.IntegralListBean> listBeen;

    public MyIntegralDetailAdapter(Context context, List<MyIntegralDetailBean.DataBean.IntegralListBean> listBeen) {
        this.context = context;
        this.listBeen = listBeen;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_integral_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyIntegralDetailBean.DataBean.IntegralListBean item = listBeen.get(position);
        holder.titleTv.setText(item.getRecharge_title());
        holder.timeTv.setText(item.getCreate_time());
        // For example, symbol "0" with integral 10 shows -10; a null symbol fails this check and
        // shows +10.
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
        return listBeen.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView timeTv;
        TextView integralTv;

        ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused every time the row is rebound.
            titleTv = itemView.findViewById(R.id.integral_detail_title_tv);
            timeTv = itemView.findViewById(R.id.integral_detail_time_tv);
            integralTv = itemView.findViewById(R.id.integral_detail_num_tv);
        }
    }
}
