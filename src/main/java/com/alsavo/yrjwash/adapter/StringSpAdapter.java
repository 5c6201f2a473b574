/*
 * Supplies a Spinner with one text row per string. getView inflates item_string_sp only for a new
 * view and caches its TextView in a ViewHolder kept in the view's tag; a null list gives no rows.
 */
package com.alsavo.yrjwash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alsavo.yrjwash.R;

import java.util.List;

/**
 * 下拉框: shows a list of strings in a Spinner, one text row each, both in the closed box and in the
 * drop-down.
 */
public class StringSpAdapter extends BaseAdapter {

    private List<String> mList;
    private LayoutInflater mInflater;

    public StringSpAdapter(List<String> list, Context context) {
        this.mList = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order rather than the strings.
        return position;
    }

    /**
     * getDropDownView is not overridden, so android.widget.BaseAdapter's default sends drop-down
     * rows here too.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout and stores its holder in the tag. A recycled row takes the
        // holder from the tag, so convertView must come from this adapter.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_string_sp, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.item_string_sp_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(mList.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView textView;
    }
}
