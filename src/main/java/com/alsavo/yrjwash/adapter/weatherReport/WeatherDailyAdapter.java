/*
 * Supplies one row per forecast day inside a vlayout DelegateAdapter, stacked linearly. Each row
 * shows the week label, the day's weather icon loaded through Glide, and a low~high temperature
 * range. ButterKnife fills the holder's view fields when the holder is built.
 */
package com.alsavo.yrjwash.adapter.weatherReport;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.entity.bean.WeatherReport;

import java.util.List;

public class WeatherDailyAdapter extends DelegateAdapter.Adapter<WeatherDailyAdapter.ViewHolder> {

    /**
     * Only the reference is stored, so later changes to the list show after a notify call on this
     * adapter; a null list fails in getItemCount.
     */
    List<WeatherReport.DataBean.ResultBean.DailyBean> dailyBeanList;

    public WeatherDailyAdapter(List<WeatherReport.DataBean.ResultBean.DailyBean> dailyBeanList) {
        this.dailyBeanList = dailyBeanList;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // LinearLayoutHelper stacks this adapter's rows one after another in the section vlayout
        // gives it.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weather_daily,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes the list directly, and the same list gives the count.
        WeatherReport.DataBean.ResultBean.DailyBean dailyBean = dailyBeanList.get(position);
        holder.weekTextView.setText(dailyBean.getWeek());
        //天气图片写入
        Glide.with(holder.weatherImageView.getContext()).load(dailyBean.getDay().getImgpath()).into(holder.weatherImageView);
        //气温
        holder.lowAndHighTempTextView.setText(dailyBean.getNight().getTemplow() + "°~" + dailyBean.getDay().getTemphigh() + "°");
    }

    @Override
    public int getItemCount() {
        return dailyBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.weekTextView)
        TextView weekTextView;
        @BindView(R.id.weatherImageView)
        ImageView weatherImageView;
        @BindView(R.id.lowAndHighTempTextView)
        TextView lowAndHighTempTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class; this must run
            // before onBindViewHolder touches them.
            ButterKnife.bind(this, itemView);
        }
    }

}
