/*
 * Shows the selectable variants of a goods item in a dialog, one row per entry in list, each with
 * the variant's value as text and a matching picture. The picture is found by comparing the
 * variant's value with each image entry's value, so both lists must describe the same goods. A tap
 * reports the position and the construction-time sign to the listener. The host marks a variant by
 * setting currentPosition and refreshing, which draws that row with the blue border and blue label
 * background.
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

public class ShopDialogDetailAdapter extends RecyclerView.Adapter <ShopDialogDetailAdapter.ViewHolder>{

    private Context context;
    private OnItemRecycleListener listener;
    private int sign;
    /**
     * The variant entries; their count is the row count.
     */
    private List<ShopGoodsInfoBean.SubBean> list;
    private List<ShopGoodsInfoBean.priceBean> priceBeans;
    /**
     * -1 matches no row, so nothing is marked until the host sets a position.
     */
    private int currentPosition=-1;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public ShopDialogDetailAdapter setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        return this;
    }

    /**
     * Image entries matched against variants by value; an entry's address may be a full URL or a
     * relative upload path.
     */
    private List<ShopGoodsInfoBean.ImageBean> dataBeans;

    /**
     * Leaves priceBeans unset; the second constructor also stores the price list.
     */
    public ShopDialogDetailAdapter(Context context, OnItemRecycleListener listener, int sign, List<ShopGoodsInfoBean.ImageBean> dataBeanList,List<ShopGoodsInfoBean.SubBean> stringslist) {
        this.context=context;
        this.listener=listener;
        this.sign=sign;
        this.dataBeans=dataBeanList;
        this.list=stringslist;

    }
    public ShopDialogDetailAdapter(Context context, OnItemRecycleListener listener, int sign, List<ShopGoodsInfoBean.ImageBean> dataBeanList,
                                   List<ShopGoodsInfoBean.SubBean> stringslist,List<ShopGoodsInfoBean.priceBean> priceBeans) {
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
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view,i,sign);
            }
        });

        // Both branches set the label text to the same blue; only the backgrounds differ between
        // the marked and plain rows.
        if (currentPosition==i){

            viewHolder.item_all_layout.setBackgroundResource(R.drawable.shape_bg_blue_stroke_image);
            viewHolder.textView.setBackground(context.getResources().getDrawable(R.drawable.shape_goods_blue));
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.blue13));

        }else {
            viewHolder.item_all_layout.setBackgroundResource(R.color.white);
            viewHolder.textView.setBackground(context.getResources().getDrawable(R.drawable.shape_goods));
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.blue13));

        }
        // Scans all image entries, and each one whose value equals this variant's value starts a
        // load into the row's ImageView.
        for (int j = 0; j < dataBeans.size(); j++) {

            if (list.get(i).getVal().equals(dataBeans.get(j).getVal())){
                String imagePath=dataBeans.get(j).getAddress();
                // Addresses without "http" are treated as relative and prefixed with the upload
                // base URL, so "a.jpg" becomes that base followed by "a.jpg".
                if (!imagePath.contains("http")){
                    imagePath="https://appapi.shop.example/upload/"+imagePath;
                }
                Picasso.get().load(imagePath).fit().placeholder(R.mipmap.icon_default_shop).into(viewHolder.imageView);
            }

        }

        viewHolder.textView.setText(list.get(i).getVal());
    }

    @Override
    public int getItemCount() {
        return list.size();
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
