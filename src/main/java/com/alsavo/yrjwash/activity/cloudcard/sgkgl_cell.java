/*
 * List adapter that shows four text columns per row, taking the string at index position from each
 * of four parallel lists. The constructor keeps the caller's list references, so the caller
 * changes the rows by editing those lists and calling notifyDataSetChanged.
 */
package com.alsavo.yrjwash.activity.cloudcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alsavo.yrjwash.R;

import java.util.ArrayList;

public class sgkgl_cell extends BaseAdapter {

    Context context1;
    /**
     * getView overwrites these public fields on every call, so after binding they point at the
     * views of the last row bound, not at any fixed row.
     */
    public TextView name1Text;
    public TextView name2Text;
    public TextView name3Text;
    public TextView name4Text;

    ArrayList<String> name1Arr;
    ArrayList<String> name2Arr;
    ArrayList<String> name3Arr;
    ArrayList<String> name4Arr;

    public sgkgl_cell(Context context, ArrayList<String> cell1Arr,ArrayList<String> cell2Arr,ArrayList<String> cell3Arr,ArrayList<String> cell4Arr){
        context1 = context;
        name1Arr = cell1Arr;
        name2Arr = cell2Arr;
        name3Arr = cell3Arr;
        name4Arr = cell4Arr;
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
    public int getCount() {
        // Only the first list sets the row count, so the other three must hold at least as many
        // entries or getView throws IndexOutOfBoundsException.
        return name1Arr.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(convertView==null){
            convertView = LayoutInflater.from(context1).inflate(R.layout.aaa_sgkgl_cell,parent,false);
        }

        name1Text = (TextView)convertView.findViewById(R.id.sgkgl_cell_name1);
        name2Text = (TextView)convertView.findViewById(R.id.sgkgl_cell_name2);
        name3Text = (TextView)convertView.findViewById(R.id.sgkgl_cell_name3);
        name4Text = (TextView)convertView.findViewById(R.id.sgkgl_cell_name4);

        if(name1Arr.size()>0){
            name1Text.setText(name1Arr.get(position));
            name2Text.setText(name2Arr.get(position));
            name3Text.setText(name3Arr.get(position));
            name4Text.setText(name4Arr.get(position));
        }

        return convertView;
    }
}
