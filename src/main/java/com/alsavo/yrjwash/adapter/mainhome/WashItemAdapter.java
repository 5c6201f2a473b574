/*
 * Shows wash programmes as cards, each a quarter of the screen width. Each card's text is the
 * recharge title, and its icon is chosen from the position. Icons for positions 0-3 repeat at 4-7.
 * At position 8 or later the switch sets nothing, so the image view keeps whatever it already
 * showed. Every bind installs a fresh EnlargeReduceListener for touches and a click listener that
 * passes the bound position to the listener.
 */
package com.alsavo.yrjwash.adapter.mainhome;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.netbase.bean.SelectWashBean;
import com.alsavo.yrjwash.util.EnlargeReduceListener;
import com.alsavo.yrjwash.util.OnItemRecycleListener;
import com.alsavo.yrjwash.util.Utils;

import java.util.List;

/**
 * wash_item adapter
 */
public class WashItemAdapter extends RecyclerView.Adapter<WashItemAdapter.ViewHolder> {

    /**
     * Its size is the item count, so it must not be null when the adapter is attached.
     */
    private List<SelectWashBean.DataBean.MerchantRechargeBean> ListdataBeen;
    private OnItemRecycleListener listener;


    public WashItemAdapter(List<SelectWashBean.DataBean.MerchantRechargeBean> ListdataBeen, OnItemRecycleListener listener) {
        this.ListdataBeen = ListdataBeen;
        this.listener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_index_gallery_item1, viewGroup, false);
        ViewHolder vh = new ViewHolder(itemView);
        // For example, a screen 1080 px wide gives 1080 / 4 = 270 px per card, so four cards span
        // the screen.
        itemView.getLayoutParams().width = Utils.getScreeenSize(viewGroup.getContext()).widthPixels / 4;
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.textView.setText(ListdataBeen.get(position).getRecharge_title());

        // The icon depends only on position, not on any field of the item.
        switch (position) {
            case 0:
                viewHolder.imageView.setImageResource(R.mipmap.icon_wash_single);
                break;
            case 1:
                viewHolder.imageView.setImageResource(R.mipmap.icon_wash_fast);
                break;
            case 2:
                viewHolder.imageView.setImageResource(R.mipmap.icon_wash_heavy);
                break;
            case 3:
                viewHolder.imageView.setImageResource(R.mipmap.icon_wash_standord);
                break;
            case 4:
                viewHolder.imageView.setImageResource(R.mipmap.icon_wash_single);
                break;
            case 5:
                viewHolder.imageView.setImageResource(R.mipmap.icon_wash_fast);
                break;
            case 6:
                viewHolder.imageView.setImageResource(R.mipmap.icon_wash_heavy);
                break;
            case 7:
                viewHolder.imageView.setImageResource(R.mipmap.icon_wash_standord);
                break;

        }
        // Both listeners are set again on each bind and replace those set on the recycled view
        // before.
        viewHolder.itemView.setOnTouchListener(new EnlargeReduceListener());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed, not the adapter position at the
                // moment of the click.
                listener.onItemClick(v, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return ListdataBeen.size();
    }


    /**
     * item类
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Both views are looked up once in the constructor and reused on every bind.
         */
        ImageView imageView;
        TextView textView;
        public ViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView
                    .findViewById(R.id.id_index_gallery_item_image);
            textView = (TextView) itemView
                    .findViewById(R.id.id_index_gallery_item_text);

        }

    }
}
