/*
 * Binds product entries into fixed-width cards. Each card shows the title, the struck-through
 * final price, the price after the coupon, the first image, and a coupon badge when coupons
 * remain. Card width comes from the current width of the passed ConstraintLayout, read both when a
 * card is created and when it is bound, so that layout should already be measured. Clicks on a
 * card go to the listener with the position it was bound at.
 */
package com.alsavo.yrjwash.adapter.mainhome;

import android.content.Context;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.netbase.bean.TbDataBean;
import com.alsavo.yrjwash.util.OnItemRecycleListener;
import com.alsavo.yrjwash.util.Utils;

import java.util.List;

public class TabRecycleAdapter extends RecyclerView.Adapter<TabRecycleAdapter.ViewHolder> {
    private Context context;
    List<TbDataBean.DataBean> list;
    /**
     * Only its width is used: it sizes every card.
     */
    ConstraintLayout constraintLayout;
    OnItemRecycleListener listener;
    public TabRecycleAdapter(Context context, List<TbDataBean.DataBean> list, ConstraintLayout shop_layout, OnItemRecycleListener listener) {
        this.context = context;
        this.list = list;
        this.constraintLayout = shop_layout;
        this.listener = listener;
    }




    @Override
    public TabRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_tab, viewGroup, false);
        ViewHolder vh = new ViewHolder(itemView);
        // Three cards share the layout width less 80 px. For example, a 1080 px layout gives
        // (1080-80)/3 = 333 px per card.
        itemView.getLayoutParams().width=(constraintLayout.getWidth()-80)/3;
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The width is applied again on bind so that a recycled card follows the layout's current
        // width.
        viewHolder.itemView.getLayoutParams().width=(constraintLayout.getWidth()-80)/3;
        // setFlags replaces the paint's flags rather than adding to them, leaving only
        // strike-through and anti-aliasing on the final price.
        viewHolder.textView3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when the card is bound, so the listener gets that value.
                listener.onItemClick(view, position);
            }
        });

        viewHolder.textView1.setText(list.get(position).getTitle());
        viewHolder.textView3.setText("¥"+list.get(position).getZk_final_price());
        // The final price is parsed as a float and the coupon amount is subtracted. For example,
        // "29.9" with a coupon of 10 gives 19.9 before Utils.getfloatTwo formats it. A non-numeric
        // price string makes Float.valueOf throw NumberFormatException.
        viewHolder.textView2.setText("¥"+ Utils.getfloatTwo(Float.valueOf(list.get(position).getZk_final_price())-list.get(position).getCoupon_amount()));
        String pic;
        // When pict_url holds several comma-separated entries, only the first is loaded.
        if(list.get(position).getPict_url().contains(",")){
            String[] picArray =list.get(position).getPict_url().split(",");
            pic=picArray[0];
        }else {
            pic=list.get(position).getPict_url();
        }
       // relative paths are resolved against the image server
       if(!pic.contains("http")){
           if(pic.startsWith("/")){
               pic = "https://api.shop.example/"+pic;
           }else {
               pic = "https://api.shop.example/upload/"+pic;
           }
       }
        // The default shop icon shows while the image loads and when it fails. fit() scales the
        // image to the ImageView's measured size.
        Picasso.get().load(pic).error(R.mipmap.icon_default_shop).placeholder(R.mipmap.icon_default_shop).fit().into(viewHolder.imageView);
        // The badge is set to GONE explicitly when the count is zero or below, so a recycled card
        // does not keep a previous item's badge.
        if(list.get(position).getCoupon_total_count()>0){
            viewHolder.coupon_layout.setVisibility(View.VISIBLE);
            viewHolder.coupon_money_text.setText("券 | "+list.get(position).getCoupon_amount()+"元");
        }else {
            viewHolder.coupon_layout.setVisibility(View.GONE);
        }
    }




    @Override
    public int getItemCount() {
        return list.size();
    }



    /**
     * Looks up the card's views once per inflated item. textView1 holds the title, textView2 the
     * price after the coupon, and textView3 the struck-through price.
     */
    public   class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView1,textView2,textView3,textView4;
        public ImageView imageView;
        public RelativeLayout coupon_layout;
        public TextView coupon_money_text;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            textView1 =  (TextView) itemView.findViewById(R.id.textView1);
            textView2 =  (TextView) itemView.findViewById(R.id.textView2);
            textView3 =  (TextView) itemView.findViewById(R.id.textView3);
            coupon_layout =  (RelativeLayout) itemView.findViewById(R.id.coupon_layout);
            coupon_money_text =  (TextView) itemView.findViewById(R.id.coupon_money_text);
        }
    }
}
