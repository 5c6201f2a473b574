/*
 * Shows weather index entries as one section of a vlayout DelegateAdapter page, with one row per
 * entry: a name:value line and a detail line. The section lays out its rows as a plain vertical
 * list through a LinearLayoutHelper. The holder is a plain RecyclerView.ViewHolder, so this
 * adapter handles no row taps.
 */
package com.alsavo.yrjwash.adapter.weatherReport;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.entity.bean.WeatherReport;

import java.util.List;

public class WeatherIndexAdapter extends DelegateAdapter.Adapter<WeatherIndexAdapter.ViewHolder> {
    List<WeatherReport.DataBean.ResultBean.IndexBean> indexBeanList;

    public WeatherIndexAdapter(List<WeatherReport.DataBean.ResultBean.IndexBean> indexBeanList) {
        this.indexBeanList = indexBeanList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A LinearLayoutHelper with default settings, which stacks this section's rows one under
        // another.
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
      return linearLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weather_index,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WeatherReport.DataBean.ResultBean.IndexBean indexBean = indexBeanList.get(position);
        // Name and value are joined with a colon, e.g. name A and value B are shown as A:B.
        holder.inameAndIvalueTextView.setText(indexBean.getIname() + ":" + indexBean.getIvalue());
        holder.detailTextView.setText(indexBean.getDetail());
    }

    @Override
    public int getItemCount() {
        // Reads the list's size on every call, so the list must not be null.
        return indexBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView inameAndIvalueTextView;
        TextView detailTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
