/*
 * Binds mall goods to grid cards. onCreateViewHolder inflates item_shop_mall_goods from the
 * parent's context, and the ViewHolder finds the five views once. Each bind writes the texts,
 * loads the picture through Picasso with a placeholder and sets a fresh click listener. Clicks
 * carry only the tapped view and the position captured at bind time.
 */
package com.alsavo.yrjwash.adapter.mainhome;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.netbase.bean.ShopGetMallBean;
import com.alsavo.yrjwash.util.OnItemRecycleListener;
import com.alsavo.yrjwash.util.Utils;

import java.util.List;

/**
 * Mall goods grid: each card shows the first theme image, the name, the price, the struck-through
 * original price and the sales count; a tap reports the position to the listener.
 */
public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> {

    private Context context;
    private OnItemRecycleListener onItemRecycleListener;
    /**
     * Held by reference: the screen clears and refills this same list, then notifies.
     */
    private List<ShopGetMallBean.DataBean> dataBeans;

    public ShopAdapter(Context context, OnItemRecycleListener onItemRecycleListener, List<ShopGetMallBean.DataBean> dataBeans) {
        this.context = context;
        this.onItemRecycleListener = onItemRecycleListener;
        this.dataBeans = dataBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so the cell keeps the grid's layout parameters, while the
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop_mall_goods, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * The click listener keeps the position of its last bind, so after the list changes the
     * adapter must be notified and rows rebound before taps report current indexes.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        ShopGetMallBean.DataBean dataBean = dataBeans.get(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, a tap does nothing instead of throwing.
                if (onItemRecycleListener != null) {
                    onItemRecycleListener.onItemClick(view, position);
                }
            }
        });
        viewHolder.goods_name_text.setText(dataBean.getGoods_name());
        // Price and original price are shown as returned, behind the yen sign, with no formatting.
        viewHolder.price_text.setText("¥" + dataBean.getPrice());
        // Paint.setFlags replaces all of the paint's flags with just strike-through and
        // anti-alias, so any other paint flag set on this TextView in the layout is dropped.
        viewHolder.origin_price_text.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        viewHolder.origin_price_text.setText("¥" + dataBean.getOrign_price());
        viewHolder.sale_text.setText("已售" + dataBean.getSale());
        // Themes may hold several comma-separated images; the first one is shown.
        Picasso.get().load(Utils.getAddr(dataBean.getThemes())).fit().placeholder(R.mipmap.icon_default_shop).into(viewHolder.goods_image);
    }

    @Override
    public int getItemCount() {
        // No null check: the list passed to the constructor must exist even when empty.
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goods_image;
        TextView goods_name_text, price_text, origin_price_text, sale_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            goods_image = itemView.findViewById(R.id.goods_image);
            goods_name_text = itemView.findViewById(R.id.goods_name_text);
            price_text = itemView.findViewById(R.id.price_text);
            origin_price_text = itemView.findViewById(R.id.origin_price_text);
            sale_text = itemView.findViewById(R.id.sale_text);
        }
    }
}
