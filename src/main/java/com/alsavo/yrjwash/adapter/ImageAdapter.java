/*
 * Shows a list of image addresses, one ImageView per item, and loads each one through Picasso into
 * a row inflated from the parent's context. Every row falls back to the same default picture. An
 * empty address gets it directly, and Picasso uses it both as the placeholder while loading and as
 * the error image on failure.
 */
package com.alsavo.yrjwash.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.alsavo.yrjwash.R;

import java.util.List;

/**
 * Horizontal strip of a comment's pictures, one image per address; a null list shows no images.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    /**
     * Held as passed and may be null; getItemCount then returns zero, so onBindViewHolder runs
     * only when the list exists.
     */
    private List<String> imgs;

    public ImageAdapter(List<String> imgs) {
        this.imgs = imgs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_appraise_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String url = imgs.get(position);
        // Picasso rejects an empty path, so an empty address keeps the placeholder.
        if (TextUtils.isEmpty(url)) {
            holder.imageView.setImageResource(R.mipmap.icon_default_shop);
        } else {
            // fit() scales the image to the ImageView's measured size, so the load waits until the
            // view has been laid out.
            Picasso.get().load(url).fit().placeholder(R.mipmap.icon_default_shop).error(R.mipmap.icon_default_shop).into(holder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        return imgs == null ? 0 : imgs.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.appraise_image_iv);
        }
    }
}
