/*
 * Lists the user's shop orders, one row per order with its picture, name, attributes, quantity and
 * price. Tapping a row opens the order detail screen with the order's picture address, name,
 * attributes, goods id and order number. The track button opens the logistics screen and the
 * review button opens the review screen, both keyed by order number. Which buttons show depends on
 * the order data: tracking needs a non-empty logistics number, and reviewing stays available while
 * the comment count is below two. The listener passed in is kept in a public field.
 */
package com.alsavo.yrjwash.adapter.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.shop.LogisticsActivity;
import com.alsavo.yrjwash.activity.shop.ShopAppraiseActivity;
import com.alsavo.yrjwash.activity.shop.ShopOrderDetailActivity;
import com.alsavo.yrjwash.netbase.bean.ShopOrderListBean;
import com.alsavo.yrjwash.util.OnItemRecycleListener;
import com.alsavo.yrjwash.util.Utils;

import java.util.List;

public class ShopRecordAdapter extends RecyclerView.Adapter <ShopRecordAdapter.ViewHolder> {

    private Context context;
    public  OnItemRecycleListener onItemRecycleListener;
    /**
     * Held by reference; each row reads its order from here at bind time and again when clicked.
     */
    private List<ShopOrderListBean.DataBean> dataBeans;

    public ShopRecordAdapter(Context context, OnItemRecycleListener onItemRecycleListener, List<ShopOrderListBean.DataBean> dataBeans) {
        this.onItemRecycleListener = onItemRecycleListener;
        this.context = context;
        this.dataBeans = dataBeans;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop_record, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        // The handlers capture the bind-time position i and read the order at that index only when
        // tapped.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShopOrderDetailActivity.class);
                // Utils.getAddr receives the whole themes string, not just the first image chosen
                // below.
                intent.putExtra("imagePath", Utils.getAddr(dataBeans.get(i).getThemes()));
                intent.putExtra("name", dataBeans.get(i).getGoods_name());
                intent.putExtra("attr", dataBeans.get(i).getAttr_names());
                intent.putExtra("goodsId", dataBeans.get(i).getGoods_id());
                intent.putExtra("order_sn", dataBeans.get(i).getOrder_sn());
                context.startActivity(intent);

            }
        });
        viewHolder.find_shop_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LogisticsActivity.class);
                intent.putExtra("orderSn", dataBeans.get(i).getOrder_sn());
                context.startActivity(intent);
            }
        });

        viewHolder.select_shop_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShopAppraiseActivity.class);
                intent.putExtra("orderSn", dataBeans.get(i).getOrder_sn());
                intent.putExtra("goodsId", dataBeans.get(i).getGoods_id());
                context.startActivity(intent);
            }
        });

        // Quantity is shown with an X prefix, so 3 reads "X3".
        viewHolder.num_text.setText("X" + dataBeans.get(i).getNum());
        viewHolder.textView1.setText(dataBeans.get(i).getGoods_name());
        viewHolder.textView2.setText(dataBeans.get(i).getAttr_names());
        // The order price follows a yuan sign and a space, so a price of 25 shows "¥ 25".
        viewHolder.price_text.setText("¥ " + dataBeans.get(i).getOrder_price());
        // An empty number hides the tracking button; getNo must not return null, since equals is
        // called on it.
        if (dataBeans.get(i).getNo().equals("")) {
            viewHolder.find_shop_text.setVisibility(View.GONE);
        } else {
            viewHolder.find_shop_text.setVisibility(View.VISIBLE);
        }
        String imagePath;
        // Themes may list several images separated by commas; only the first is shown, so
        // "a.jpg,b.jpg" loads "a.jpg".
        if (dataBeans.get(i).getThemes().contains(",")) {

            String[] images = dataBeans.get(i).getThemes().split(",");

            imagePath = images[0];
        } else {
            imagePath = dataBeans.get(i).getThemes();
        }
        // Without "http" the path is relative and gets the upload base URL in front.
        if (!imagePath.contains("http")) {
            imagePath = "https://appapi.shop.example/upload/" + imagePath;
        }
        Picasso.get().load(imagePath).fit().placeholder(R.mipmap.icon_default_shop).into(viewHolder.image_view);

        // With 2 or more comments the review button is hidden, while 0 or 1 keeps it visible.
        if (dataBeans.get(i).getCommet_len() >= 2) {
            viewHolder.select_shop_text.setVisibility(View.GONE);
        } else {
            viewHolder.select_shop_text.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView1, find_shop_text, select_shop_text, textView2, price_text, num_text;
        ImageView image_view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView1 = itemView.findViewById(R.id.textView1);
            find_shop_text = itemView.findViewById(R.id.find_shop_text);
            select_shop_text = itemView.findViewById(R.id.select_shop_text);
            textView2 = itemView.findViewById(R.id.textView2);
            price_text = itemView.findViewById(R.id.price_text);
            num_text = itemView.findViewById(R.id.num_text);
            image_view = itemView.findViewById(R.id.image_view);

        }

    }
}
