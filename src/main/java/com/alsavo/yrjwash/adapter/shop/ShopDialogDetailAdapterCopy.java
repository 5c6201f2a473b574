/*
 * Shows the same goods variant rows as ShopDialogDetailAdapter, but pairs the lists by position
 * instead of matching values. The row count comes from the price list, and row i takes its label
 * from list at i and its picture from dataBeans at i, so both lists must hold at least as many
 * entries as the price list. Taps report the position and the construction-time sign, and
 * currentPosition picks the one row drawn with the blue border.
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

import com.squareup.picasso.Picasso;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.netbase.bean.ShopGoodsInfoBean;
import com.alsavo.yrjwash.util.OnItemRecycleListener;

import java.util.List;

public class ShopDialogDetailAdapterCopy extends RecyclerView.Adapter <ShopDialogDetailAdapterCopy.ViewHolder>{

    private Context context;
    private OnItemRecycleListener listener;
    private int sign;
    private List<ShopGoodsInfoBean.SubBean> list;
    /**
     * Sets the row count only; its entries are not read here.
     */
    private List<ShopGoodsInfoBean.priceBean> priceBeans;
    /**
     * -1 matches no row, so no variant is highlighted until the host sets one.
     */
    private int currentPosition=-1;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public ShopDialogDetailAdapterCopy setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        return this;
    }

    private List<ShopGoodsInfoBean.ImageBean> dataBeans;


    public ShopDialogDetailAdapterCopy(Context context, OnItemRecycleListener listener, int sign, List<ShopGoodsInfoBean.ImageBean> dataBeanList,
                                       List<ShopGoodsInfoBean.SubBean> stringslist, List<ShopGoodsInfoBean.priceBean> priceBeans) {
        this.context=context;
        this.listener=listener;
        this.sign=sign;
        this.dataBeans=dataBeanList;
        this.list=stringslist;
        this.priceBeans=priceBeans;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dialog_shop_goods, viewGroup, false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        // The listener receives the position captured at bind time together with sign.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view,i,sign);
            }
        });

        // The marked row gets the blue border and blue label background; the others get a white
        // background and the plain label shape.
        if (currentPosition==i){

            viewHolder.item_all_layout.setBackgroundResource(R.drawable.shape_bg_blue_stroke_image);
            viewHolder.textView.setBackground(context.getResources().getDrawable(R.drawable.shape_goods_blue));
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.blue13));

        }else {
            viewHolder.item_all_layout.setBackgroundResource(R.color.white);
            viewHolder.textView.setBackground(context.getResources().getDrawable(R.drawable.shape_goods));
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.blue13));

        }
        if (i<priceBeans.size()){

            // The picture is taken by position: the image entry at index i belongs to the variant
            // at index i.
            String imagePath=dataBeans.get(i).getAddress();
            // A relative address gets the upload base URL in front; one already containing "http"
            // is loaded as is.
            if (!imagePath.contains("http")){
                imagePath="https://appapi.shop.example/upload/"+imagePath;
            }
            Picasso.get().load(imagePath).fit().placeholder(R.mipmap.icon_default_shop).into(viewHolder.imageView);

        }

        // Throws IndexOutOfBoundsException if list holds fewer entries than the price list.
        viewHolder.textView.setText(list.get(i).getVal());
    }

    @Override
    public int getItemCount() {
        return priceBeans.size();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView textView;
        public ConstraintLayout item_all_layout;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);
            item_all_layout=itemView.findViewById(R.id.item_all_layout);

        }
    }
}
