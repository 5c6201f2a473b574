/*
 * Simple list adapter that shows each element of the given list as one row's text, via toString,
 * and reuses inflated rows through a holder kept in the view tag.
 */
package com.alsavo.yrjwash.activity.mainhome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alsavo.yrjwash.R;

import java.util.ArrayList;

public class vc_ddwtfk_more_cell extends BaseAdapter {
    ArrayList vcArrayList;
    TextView textView;

    public vc_ddwtfk_more_cell(ArrayList arr) {
        vcArrayList = arr;
    }

    @Override
    public int getCount() {
        return vcArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder22 viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.aaa_ddwtfk_more_cell, parent, false);
            viewHolder = new ViewHolder22();
            viewHolder.textView1 = (TextView) convertView.findViewById(R.id.vc_ddwtfk_moreText);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder22) convertView.getTag();
        }
        // The size check only matters for an empty list, where getCount is 0 and no rows are
        // requested. Each row's text is overwritten on every bind, so a recycled view shows the
        // current element.
        if (vcArrayList.size() > 0) {
            viewHolder.textView1.setText(vcArrayList.get(position).toString());
        }
        return convertView;
    }

    public class ViewHolder22 {
        TextView textView1;
    }
}
