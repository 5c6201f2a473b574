/*
 * Feeds a list of hourly forecast entries to a RecyclerView, one row per entry showing time,
 * weather icon and temperature. Rows are inflated from item_weather_hourly and filled by position,
 * and the first row shows a fixed label instead of its time. The holder extends
 * BaseAdapter.ViewHolder, so a tap on a row reaches the listener set with setOnItemClick.
 */
package com.alsavo.yrjwash.adapter.weatherReport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseAdapter;
import com.alsavo.yrjwash.entity.bean.WeatherReport;

import java.util.List;

public class WeatherHourlyAdapter extends BaseAdapter<WeatherHourlyAdapter.ViewHolder> {

    /**
     * Held by reference; getItemCount and onBindViewHolder read it on every call, so it must not
     * be null.
     */
    List<WeatherReport.DataBean.ResultBean.HourlyBean> hourlyList;

    public WeatherHourlyAdapter(List<WeatherReport.DataBean.ResultBean.HourlyBean> hourlyList) {
        this.hourlyList = hourlyList;
    }

    @Override
    public WeatherHourlyAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new WeatherHourlyAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_weather_hourly,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(WeatherHourlyAdapter.ViewHolder viewHolder, int position) {
        WeatherReport.DataBean.ResultBean.HourlyBean hourly = hourlyList.get(position);
        // Position 0 is treated as the current hour, so it gets the fixed label and its
        // hourly.getTime() is not shown.
        if (position == 0) {
            viewHolder.timeTextView.setText("现在");
        }else {
            viewHolder.timeTextView.setText(hourly.getTime());
        }
        // Glide is tied to the image view's context and loads the icon from the entry's image path
        // into that view.
        Glide.with(viewHolder.imgpathImageView.getContext()).load(hourly.getImgpath()).into(viewHolder.imgpathImageView);
        // The temperature is shown as given with a degree sign appended, e.g. a value of 23 is
        // shown as 23°.
        viewHolder.tempTextView.setText(hourly.getTemp() + "°");
    }

    @Override
    public int getItemCount() {
        return hourlyList.size();
    }

    /**
     * Not static, because BaseAdapter.ViewHolder is an inner class that reads the adapter's click
     * listener.
     */
    class ViewHolder extends BaseAdapter.ViewHolder{

        TextView timeTextView;
        ImageView imgpathImageView;
        TextView tempTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
