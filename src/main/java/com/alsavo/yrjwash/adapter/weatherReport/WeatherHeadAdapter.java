/*
 * Renders a single header card for a weather report inside a vlayout DelegateAdapter. The card
 * shows the current temperature, city and conditions, an air-quality label with a coloured icon,
 * today's week label and range, and a horizontal strip of hourly forecasts. setData must be called
 * before the card is bound. It stores the report and builds the layout manager and the hourly
 * adapter that onBindViewHolder attaches to the nested RecyclerView. Until then, result is null
 * and the bind leaves the card as inflated.
 */
package com.alsavo.yrjwash.adapter.weatherReport;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.entity.bean.WeatherReport;

import java.util.List;

public class WeatherHeadAdapter extends DelegateAdapter.Adapter<WeatherHeadAdapter.ViewHolder> {


    private Context context;
    private LinearLayoutManager linearLayoutManager;

    List<WeatherReport.DataBean.ResultBean.HourlyBean> hourlyList;
    WeatherReport.DataBean.ResultBean result;
    private WeatherHourlyAdapter weatherHourlyAdapter;

    /**
     * Each call builds a new horizontal layout manager and hourly adapter, replacing the old ones.
     * context is used only for that manager. The card shows the new data only after this adapter
     * is notified to rebind.
     */
    public void setData(Context context, WeatherReport.DataBean.ResultBean result
            , List<WeatherReport.DataBean.ResultBean.HourlyBean> hourlyList) {
        this.context = context;
        this.result = result;
        this.hourlyList = hourlyList;
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        weatherHourlyAdapter = new WeatherHourlyAdapter(hourlyList);

    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out exactly one item, matching getItemCount.
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weather_head, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Skips binding until setData has supplied a result, leaving the card's inflated defaults.
        if (result == null) {
            return;
        }

        holder.tempTextView.setText(result.getTemp() + "°");
        holder.cityTextView.setText(result.getCity());
        holder.weatherTextView.setText(result.getWeather());

        //空气质量
        String quality = result.getAqi() == null || result.getAqi().getQuality() == null ? "" : result.getAqi().getQuality();
        holder.qualityTextView.setText("".equals(quality) ? "" : "空气" + quality);
        // num maps the quality text to a level from 0 (best) to 5 (worst); any other text,
        // including "", keeps -1.
        int num = -1;
        switch (quality) {
            case "优":
                num = 0;
                break;
            case "良":
                num = 1;
                break;
            case "轻度污染":
                num = 2;
                break;
            case "中度污染":
                num = 3;
                break;
            case "重度污染":
                num = 4;
                break;
            case "严重污染":
                num = 5;
                break;
        }
        // Levels 0-1 get the green icon, 2-3 yellow and 4-5 red; "中度污染" gives 3 and so the yellow
        // icon. At -1 no case matches and this call sets no icon.
        switch (num) {
            case 0:
            case 1:
                holder.qualityTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_green_tip, 0, 0, 0);
                break;
            case 2:
            case 3:
                holder.qualityTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_yellow_tip, 0, 0, 0);
                break;
            case 4:
            case 5:
                holder.qualityTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_red_tip, 0, 0, 0);
                break;
        }

        holder.weekTextView.setText(result.getWeek() + "  今日");
        holder.lowAndHighTempTextView.setText(result.getTemplow() + "°~" + result.getTemphigh() + "°");
        // Uses the horizontal manager and hourly adapter built in setData, so the hourly entries
        // scroll sideways inside the card.
        holder.hourlyRecyclerView.setLayoutManager(linearLayoutManager);
        holder.hourlyRecyclerView.setAdapter(weatherHourlyAdapter);

    }

    @Override
    public int getItemViewType(int position) {
        // A single view type serves the one header card.
        return 0;
    }

    @Override
    public int getItemCount() {
        // Always one item, even before setData; that early bind just returns at the null check.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tempTextView)
        TextView tempTextView;
        @BindView(R.id.cityTextView)
        TextView cityTextView;
        @BindView(R.id.weatherTextView)
        TextView weatherTextView;
        @BindView(R.id.qualityTextView)
        TextView qualityTextView;
        @BindView(R.id.weekTextView)
        TextView weekTextView;
        @BindView(R.id.lowAndHighTempTextView)
        TextView lowAndHighTempTextView;
        @BindView(R.id.hourlyRecyclerView)
        RecyclerView hourlyRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
