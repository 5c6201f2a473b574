/*
 * Renders product reviews, one row per comment, each with the reviewer's name and avatar, the
 * text, a formatted time, a score and a horizontal strip of the comment's images. The sign given
 * at construction decides whether that image strip is shown for every row. The strip gets a fresh
 * ImageAdapter on each bind, built from the comment's image addresses, and the last one built is
 * kept in the imageAdapter field.
 */
package com.alsavo.yrjwash.adapter.shop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.ImageAdapter;
import com.alsavo.yrjwash.netbase.bean.ShopCommentListBean;
import com.alsavo.yrjwash.util.CircleImageView;
import com.alsavo.yrjwash.util.RecyclerViewSpacesItemDecoration;
import com.alsavo.yrjwash.util.Utils;
import com.alsavo.yrjwash.view.XLHRatingBar;

import java.util.HashMap;
import java.util.List;

public class ShopAppraiseAdapter extends RecyclerView.Adapter <ShopAppraiseAdapter.ViewHolder>{

    private Context context;
    private ImageAdapter imageAdapter;
    /**
     * 1 hides the image strip and 2 shows it; any other value leaves the strip's visibility as the
     * layout or an earlier bind left it.
     */
    private int sign=0;
    private List<ShopCommentListBean.DataBean> comments;

    public ShopAppraiseAdapter(Context context,int sign,List<ShopCommentListBean.DataBean> comments) {
        this.context=context;
        this.sign=sign;
        this.comments=comments;
    }


    @NonNull
    @Override
    public ShopAppraiseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop_appraise, viewGroup, false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;    }

    @Override
    public void onBindViewHolder(@NonNull final ShopAppraiseAdapter.ViewHolder viewHolder, int i) {
        switch (sign){

            case 1:
                viewHolder.image_recycleView.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.image_recycleView.setVisibility(View.VISIBLE);
                break;
        }
        // A new layout manager is set on each bind so the strip scrolls horizontally.
        viewHolder.image_recycleView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        HashMap<String, Integer> spaceHorizontal = new HashMap<>();
        // Passes a value of 20 under the right_decoration key to the spacing decoration.
        spaceHorizontal.put("right_decoration",20);
        // The spacing decoration is added only once per row, so a recycled row keeps a single one.
        if (viewHolder.image_recycleView.getItemDecorationCount() == 0) {
            viewHolder.image_recycleView.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceHorizontal));
        }
        // Each bind swaps in a new adapter built from this row's images, so a recycled row does
        // not keep the previous comment's pictures.
        viewHolder.image_recycleView.setAdapter(imageAdapter = new ImageAdapter(Utils.getAddrArry(comments.get(i).getImgs())));
        imageAdapter.notifyDataSetChanged();
        viewHolder.name_text.setText(comments.get(i).getNickname());
        // Concatenating with an empty string turns a null content into the text "null" rather than
        // failing.
        viewHolder.text_appraise.setText(""+comments.get(i).getContent());
        viewHolder.time_text.setText(Utils.getFormatTime(comments.get(i).getCreate_time()));
        // The rating bar shows the comment's first score as its count of selected items.
        viewHolder.ratingBar.setCountSelected(comments.get(i).getScore_one());
        // The avatar is fitted to its view, with the default shop image shown until it loads.
        Picasso.get().load(Utils.getAddr(comments.get(i).getAbs_url())).fit().placeholder(R.mipmap.icon_default_shop).into(viewHolder.appraise_head_imageView);

    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder {

        RecyclerView image_recycleView;
        TextView name_text,text_appraise, time_text;
        XLHRatingBar ratingBar;
        CircleImageView  appraise_head_imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_recycleView=itemView.findViewById(R.id.image_recycleView);
            name_text=itemView.findViewById(R.id.name_text);
            // time_text is looked up by the content_text id, and the formatted time is written
            // there.
            time_text=itemView.findViewById(R.id.content_text);
            text_appraise=itemView.findViewById(R.id.text_appraise);
            ratingBar=itemView.findViewById(R.id.ratingBar);
            appraise_head_imageView=itemView.findViewById(R.id.appraise_head_imageView);

        }

    }
}
