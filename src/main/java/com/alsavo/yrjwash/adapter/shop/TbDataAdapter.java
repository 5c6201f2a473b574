/*
 * Shows goods as cards, each with a square picture, a title, a price and an optional coupon badge.
 * onCreateViewHolder sizes each picture from the screen width. Each bind fills the texts from the
 * bean at that position and loads the image through Picasso with a placeholder. When the coupon
 * amount is positive, it also shows the badge and replaces the displayed price with the final
 * price minus the coupon. Clicks report the position to the listener.
 */
package com.alsavo.yrjwash.adapter.shop;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.netbase.bean.TbDataBean;
import com.alsavo.yrjwash.util.CycleImageView;
import com.alsavo.yrjwash.util.OnItemRecycleListener;
import com.alsavo.yrjwash.util.Utils;

import java.util.List;

public class TbDataAdapter extends RecyclerView.Adapter<TbDataAdapter.ViewHolder> {

    private List<TbDataBean.DataBean> dataBeans;
    private Context context;
    private OnItemRecycleListener listener;
    private SmartRefreshLayout smartRefreshLayout;

    public TbDataAdapter(Context context, List<TbDataBean.DataBean> dataBeans,
                         SmartRefreshLayout smartRefreshLayout, OnItemRecycleListener listener) {
        this.context = context;
        this.smartRefreshLayout=smartRefreshLayout;
        this.dataBeans = dataBeans;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop_tab, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The square side is half of the screen width less 53 px; a 1080 px wide screen gives
        // (1080 - 53) / 2 = 513 px, since integer division drops the half. Setting it on the
        // layout params before attachment makes the first layout use it.
        viewHolder.imageView.getLayoutParams().height = (Utils.getScreeenSize(context).widthPixels - 53) / 2;
        viewHolder.imageView.getLayoutParams().width = (Utils.getScreeenSize(context).widthPixels - 53) / 2;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Guards every get(position) call below against an index past the end of the list.
        if (dataBeans.size()>position) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
            // Draws textView3's text struck through. setFlags replaces the paint's flags with just
            // these two rather than adding to them.
            viewHolder.textView3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            viewHolder.textView1.setText(dataBeans.get(position).getTitle());
            // textView2 starts at the final price and is overwritten below when a coupon applies.
            viewHolder.textView2.setText(dataBeans.get(position).getZk_final_price());
            viewHolder.textView3.setText(dataBeans.get(position).getZk_final_price());
            // fit() scales the image to the ImageView sized in onCreateViewHolder, and the
            // placeholder shows until the load finishes.
            Picasso.get().load(dataBeans.get(position).getPict_url()).fit().placeholder(R.mipmap.icon_default_shop).into(viewHolder.imageView);
            // The badge shows the coupon amount followed by 元, and the price becomes final price
            // minus coupon (for example, 25.8 - 5 = 20.8 before Utils.getfloatTwo formats it). The
            // price string must parse as a float, or Float.valueOf throws NumberFormatException.
            if (dataBeans.get(position).getCoupon_amount()>0){
                viewHolder.coupon_layout.setVisibility(View.VISIBLE);
                viewHolder.coupon_money_text.setText(dataBeans.get(position).getCoupon_amount()+"元");
                viewHolder.textView2.setText(Utils.getfloatTwo(Float.valueOf(dataBeans.get(position).getZk_final_price())-Float.valueOf(dataBeans.get(position).getCoupon_amount()))+"");
            }else {
                // Hiding the badge is needed because a recycled holder may still show one from an
                // earlier row; textView2 was already reset to the final price above.
                viewHolder.coupon_layout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CycleImageView imageView;
        public TextView textView1;
        public TextView textView2;
        public TextView textView3;
        public TextView textView4;
        public TextView text_money;
        private TextView coupon_money_text;
        private LinearLayout coupon_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            textView1 = itemView.findViewById(R.id.textView1);
            textView2 = itemView.findViewById(R.id.textView2);
            textView3 = itemView.findViewById(R.id.textView3);
            textView4 = itemView.findViewById(R.id.textView4);
            text_money = itemView.findViewById(R.id.text_money);
            coupon_money_text=itemView.findViewById(R.id.coupon_money_text);
            coupon_layout=itemView.findViewById(R.id.coupon_layout);
        }
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public TextViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
