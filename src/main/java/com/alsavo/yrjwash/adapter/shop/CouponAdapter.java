/*
 * Shows a single coupon card whose price text and claimed look are driven by two fields the host
 * sets before refreshing. The host builds it with a click listener and a sign value, and tapping
 * the get-coupon text reports the row position and that sign to the listener. Setting currentPos
 * to the row position switches the card to its claimed styling, and a non-empty textPrice replaces
 * the price shown by the layout. Both setters return the adapter, so calls can be chained.
 */
package com.alsavo.yrjwash.adapter.shop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.util.OnItemRecycleListener;

public class CouponAdapter extends RecyclerView.Adapter <CouponAdapter.ViewHolder>{

    private Context context;
    private OnItemRecycleListener listener;
    /**
     * Passed back unchanged in every click callback so the listener can tell which list fired.
     */
    private int sign;
    private String textPrice="";
    /**
     * Row position drawn as claimed; -1 matches no row, so a new adapter starts with no coupon
     * claimed.
     */
    private int currentPos=-1;


    public String getTextPrice() {
        return textPrice;
    }

    public CouponAdapter setTextPrice(String textPrice) {
        this.textPrice = textPrice;
        return this;
    }

    public CouponAdapter(OnItemRecycleListener listener, Context context, int sign) {
        this.context=context;
        this.listener=listener;
        this.sign=sign;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public CouponAdapter setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
        return this;
    }


    @NonNull
    @Override
    public CouponAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_coupon_list, viewGroup, false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;    }

    @Override
    public void onBindViewHolder(@NonNull final CouponAdapter.ViewHolder viewHolder, final int i) {
        viewHolder.text_get_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // i is the position captured at bind time; with one row it is always 0.
                listener.onItemClick(view,i,sign);
            }
        });
        // With currentPos 0 the only row is claimed: its button stops taking clicks, the claimed
        // badge appears and the card turns gray.
        if (currentPos==i){

            viewHolder.text_get_coupon.setClickable(false);
            viewHolder.already_get_image.setVisibility(View.VISIBLE);
            viewHolder.item_coupon_layout.setBackgroundResource(R.mipmap.icon_back_gray);
            viewHolder.text_price.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.text_coupon_time.setTextColor(context.getResources().getColor(R.color.gray388));

        }

        // An empty string means no price was set, so the layout's own text is kept.
        if (!textPrice.equals("")){

            viewHolder.text_price.setText(textPrice);
        }

    }

    @Override
    public int getItemCount() {
        // Always one coupon row, whatever the fields hold.
        return 1;
    }

    public class ViewHolder extends  RecyclerView.ViewHolder {

        TextView text_get_coupon,text_coupon_time,text_price;
        ImageView already_get_image;
        ConstraintLayout item_coupon_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text_get_coupon=itemView.findViewById(R.id.text_get_coupon);
            already_get_image=itemView.findViewById(R.id.already_get_image);
            item_coupon_layout=itemView.findViewById(R.id.item_coupon_layout);
            text_coupon_time=itemView.findViewById(R.id.text_coupon_time);
            text_price=itemView.findViewById(R.id.text_price);
        }
    }
}
