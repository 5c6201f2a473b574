/*
 * Fills a ListView with order evaluations. Each row shows the order number, two star ratings, the
 * review text, a formatted creation time and a three-cell image grid. getView inflates a row once,
 * caches its views in a ViewHolder tag for reuse, then rebinds every field. The images come from
 * the item's imgs string, which is parsed as a JSON array and given to the row's GridView through
 * a fresh anonymous adapter on each call.
 */
package com.alsavo.yrjwash.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class AppraiseAdpter extends BaseAdapter {

    private Context context;
    /**
     * Holds only the holder of the row currently being bound. Each getView call overwrites it
     * before using it.
     */
    private ViewHolder viewHolder;
    private List<JzEvaluateBean.DataBean> dataBeanList;


    public AppraiseAdpter(Context context, List<JzEvaluateBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        return dataBeanList.size();
    }

    /**
     * getItem returns null and every id is 0, so callers cannot look items up through this
     * adapter.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent drops the root's layout parameters from the XML, so the
            // row gets the list's default layout parameters.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_appraise_layout, null, false);
            viewHolder.order_text = convertView.findViewById(R.id.order_sn);
            viewHolder.content_text = convertView.findViewById(R.id.content_text);
            viewHolder.star_text1 = convertView.findViewById(R.id.star_text_1);
            viewHolder.star_text2 = convertView.findViewById(R.id.star_text_2);
            viewHolder.time_text = convertView.findViewById(R.id.evaluate_time_text);
            viewHolder.gridView = convertView.findViewById(R.id.appraise_image_listView);
            // The tag lets a recycled row skip the findViewById lookups in the else branch.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.order_text.setText(dataBeanList.get(position).getOrder_sn());
        viewHolder.star_text1.setRating((float) dataBeanList.get(position).getScore_effect());
        viewHolder.star_text2.setRating((float) dataBeanList.get(position).getScore_person());
        viewHolder.content_text.setText(dataBeanList.get(position).getContent());

        //时间戳转时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        // create_time is in seconds. Multiplying by 1000 gives the milliseconds Date needs, so
        // 1500000000 becomes 1500000000000. The output uses the device's default time zone.
        date.setTime(Long.valueOf(dataBeanList.get(position).getCreate_time()) * 1000);
        viewHolder.time_text.setText(sdf.format(date));
        //改变rating颜色
        LayerDrawable layerDrawable = (LayerDrawable) viewHolder.star_text1.getProgressDrawable();
        Drawable DrawablenotSelected = layerDrawable.getDrawable(2);
        DrawablenotSelected.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_ATOP);
        LayerDrawable layerDrawable2 = (LayerDrawable) viewHolder.star_text2.getProgressDrawable();
        Drawable DrawablenotSelected2 = layerDrawable2.getDrawable(2);
        DrawablenotSelected2.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_ATOP);
        JSONArray parsed = new JSONArray();
        try {
            // If parsing fails, this row keeps an empty array and shows no images.
            parsed = new JSONArray(dataBeanList.get(position).getImgs());
            Log.d("jsonarray is", parsed.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A final copy is needed because the anonymous grid adapter below captures it. Each row's
        // adapter keeps its own array.
        final JSONArray rowImgs = parsed;

        GridView gridView = viewHolder.gridView;
        // A new adapter is set on every bind, so a recycled row's grid shows only the current
        // row's images.
        gridView.setAdapter(new android.widget.BaseAdapter() {
            @Override
            public int getCount() {
                // Always three cells. If the array holds fewer than three URLs, get throws
                // JSONException, the exception is logged, and that cell stays empty.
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
                // The recycled cell view is ignored and a new one is inflated for every cell, so
                // each grid cell starts blank.
                cView = LayoutInflater.from(context).inflate(R.layout.item_pingjia_imgs, null, false);
                ImageView appraise_img = cView.findViewById(R.id.appraise_img);
                try {
                    Log.d("评价图片地址", rowImgs.get(position).toString());
                    Glide.with(context).load(rowImgs.get(position).toString()).into(appraise_img);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return cView;
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView content_text, time_text, order_text;
        private RatingBar star_text1, star_text2;
        private GridView gridView;
    }
}
