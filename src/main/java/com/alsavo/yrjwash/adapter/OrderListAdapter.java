/*
 * Binds each order to its title, price, order number and time, and inflates rows with the context
 * given at construction. The holders extend BaseAdapter.ViewHolder, so they fit the holder type
 * that the base adapter expects.
 */
package com.alsavo.yrjwash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseAdapter;
import com.alsavo.yrjwash.netbase.bean.NewMyOrderBean;

import java.util.List;

/**
 * 我的订单: one row per order (title, price, order number, time); a tap is reported through
 * BaseAdapter's OnItemClick.
 */
public class OrderListAdapter extends BaseAdapter<OrderListAdapter.ViewHolder> {

    /**
     * Held by reference and read directly by getItemCount, so the caller must pass a non-null list
     * and refill it in place.
     */
    private List<NewMyOrderBean.DataBean.OrderBean> orderList;
    private Context context;

    public OrderListAdapter(List<NewMyOrderBean.DataBean.OrderBean> orderList, Context context) {
        this.orderList = orderList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewMyOrderBean.DataBean.OrderBean item = orderList.get(position);
        holder.titleTv.setText(item.getRecharge_title());
        // Values are joined as they come; for example, price 5 and order number A1 show as ￥5 and
        // 订单编号：A1, and a null value prints as null.
        holder.priceTv.setText("￥" + item.getOrder_price());
        holder.orderSnTv.setText("订单编号：" + item.getOrder_sn());
        holder.timeTv.setText(item.getCreate_time());
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    class ViewHolder extends BaseAdapter.ViewHolder {
        TextView titleTv;
        TextView priceTv;
        TextView orderSnTv;
        TextView timeTv;

        ViewHolder(View itemView) {
            // The base holder is built first, and then the four views are looked up once and
            // reused on every bind.
            super(itemView);
            titleTv = itemView.findViewById(R.id.order_list_title_tv);
            priceTv = itemView.findViewById(R.id.order_list_price_tv);
            orderSnTv = itemView.findViewById(R.id.order_list_sn_tv);
            timeTv = itemView.findViewById(R.id.order_list_time_tv);
        }
    }
}
