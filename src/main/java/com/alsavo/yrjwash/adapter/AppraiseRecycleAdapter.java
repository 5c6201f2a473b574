/*
 * Shows order evaluations in a RecyclerView, using the same row layout as the ListView adapter:
 * order number, two star ratings, review text, creation time and up to three images. MyViewHolder
 * looks up the views once, when it is created. onBindViewHolder fills them for each position and
 * greys out empty reviews. It also gives the row's GridView a new anonymous adapter over the
 * item's imgs string, parsed as a JSON array.
 */
package com.alsavo.yrjwash.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.netbase.bean.JzEvaluateBean;
import com.alsavo.yrjwash.util.Utils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class AppraiseRecycleAdapter extends RecyclerView.Adapter<AppraiseRecycleAdapter.MyViewHolder> {
    /**
     * Overwritten on each onCreateViewHolder call. Each holder keeps its own reference to its
     * view.
     */
    private View inflater;
    private Context context;
    private List<JzEvaluateBean.DataBean> dataBeanList;

    public AppraiseRecycleAdapter(Context context, List<JzEvaluateBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the layout parameters from
        // the XML and leaves attaching the view to the RecyclerView.
        inflater = LayoutInflater.from(context).inflate(R.layout.item_appraise_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflater);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {
        viewHolder.order_text.setText(dataBeanList.get(position).getOrder_sn());
        viewHolder.star_text1.setRating((float) dataBeanList.get(position).getScore_effect());
        viewHolder.star_text2.setRating((float) dataBeanList.get(position).getScore_person());
        // For empty or null content, the text is cleared and the colour changes.
        if (dataBeanList.get(position).getContent() == null || dataBeanList.get(position).getContent().equals("")) {
            viewHolder.content_text.setText("");
            viewHolder.content_text.setTextColor(context.getResources().getColor(R.color.budengGray));
        } else {
            viewHolder.content_text.setText(dataBeanList.get(position).getContent());
            viewHolder.content_text.setTextColor(context.getResources().getColor(R.color.black));
        }
        //时间戳转时间
        viewHolder.time_text.setText(Utils.getFormatTime(dataBeanList.get(position).getCreate_time()));

        //改变rating颜色
        LayerDrawable layerDrawable = (LayerDrawable) viewHolder.star_text1.getProgressDrawable();
        Drawable DrawablenotSelected = layerDrawable.getDrawable(2);
        DrawablenotSelected.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_ATOP);
        LayerDrawable layerDrawable2 = (LayerDrawable) viewHolder.star_text2.getProgressDrawable();
        Drawable DrawablenotSelected2 = layerDrawable2.getDrawable(2);
        DrawablenotSelected2.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_ATOP);
        //将字符串转成json数组
        JSONArray parsed = new JSONArray();
        try {
            // If parsing fails, this row keeps an empty array and shows no images.
            parsed = new JSONArray(dataBeanList.get(position).getImgs());
            Log.d("jsonarray is", parsed.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A final copy is required because the anonymous grid adapter below captures it. Each bind
        // creates its own array.
        final JSONArray rowImgs = parsed;

        GridView gridView = viewHolder.gridView;
        // A new adapter on each bind means a recycled holder's grid rebuilds its cells for this
        // row only.
        gridView.setAdapter(new android.widget.BaseAdapter() {
            @Override
            public int getCount() {
                // Always three cells. Fewer URLs means a JSONException is caught for each missing
                // index.
                return 3;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View cView, ViewGroup parent) {
                // Every cell inflates a new view with no parent and ignores cView, so no image
                // from an earlier row carries over.
                cView = LayoutInflater.from(context).inflate(R.layout.item_pingjia_imgs, null, false);
                ImageView appraise_img = cView.findViewById(R.id.appraise_img);

                try {
                    Log.d("评价图片地址", rowImgs.get(position).toString());
                    // Example: imgs ["a.jpg","b.jpg"] fills cells 0 and 1. Cell 2 throws on get
                    // and stays blank.
                    Glide.with(context).load(rowImgs.get(position).toString()).into(appraise_img);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return cView;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list held by reference, so the caller must notify the adapter
        // after changing that list.
        return dataBeanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        private TextView content_text, time_text, order_text;
        private RatingBar star_text1, star_text2;
        private GridView gridView;


        /**
         * Looks up the six views once per holder. onBindViewHolder relies on every id being
         * present in item_appraise_layout.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            order_text = itemView.findViewById(R.id.order_sn);
            content_text = itemView.findViewById(R.id.content_text);
            star_text1 = itemView.findViewById(R.id.star_text_1);
            star_text2 = itemView.findViewById(R.id.star_text_2);
            time_text = itemView.findViewById(R.id.evaluate_time_text);
            gridView = itemView.findViewById(R.id.appraise_image_listView);
        }
    }
}
