/*
 * Lists discount offers, one row per DiscountList.DataBean, each showing its description and a
 * daily free-use count. Rows are inflated from item_discount_list. The holder binds its two text
 * views through ButterKnife, and onBindViewHolder reads the bean at the row's position.
 */
package com.alsavo.yrjwash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseAdapter;
import com.alsavo.yrjwash.entity.bean.DiscountList;

import java.util.List;

public class DiscountListAdapter extends BaseAdapter<DiscountListAdapter.ViewHolder> {
    LayoutInflater inflater;
    Context context;


    /**
     * Held as passed. getItemCount calls size on it, so it must not be null.
     */
    List<DiscountList.DataBean> list;
    public DiscountListAdapter(List<DiscountList.DataBean> data, Context context) {
        this.list = data;
        this.context=context;
        inflater=LayoutInflater.from(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored inflater. Passing false leaves
        // attaching the row to RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_list, parent, false));
    }

    class ViewHolder extends BaseAdapter.ViewHolder {


        @BindView(R.id.discount_desc_tv)
        TextView discount_desc_tv;
        @BindView(R.id.limitCountTextView)
        TextView limitCountTextView;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DiscountList.DataBean dataBean = list.get(position);
        // Shows "每天免费N次", meaning free N times a day. For example, a limit count of 2 yields
        // "每天免费2次".
        holder.limitCountTextView.setText("每天免费"+dataBean.getLimit_count()+"次");
        holder.discount_desc_tv.setText(dataBean.getDiscount_desc());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
