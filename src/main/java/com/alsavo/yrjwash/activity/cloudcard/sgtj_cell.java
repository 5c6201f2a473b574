/*
 * Adapter that fills four text views in each list row from four parallel string lists, reading the
 * same index from each. It holds the caller's list objects, so a caller refills them in place and
 * calls notifyDataSetChanged to redraw.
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

public class sgtj_cell extends BaseAdapter {

    Context context1;

    ArrayList<String>cellArr1;
    ArrayList<String>cellArr2;
    ArrayList<String>cellArr3;
    ArrayList<String>cellArr4;

    public sgtj_cell(Context context, ArrayList<String>cellArrr1,ArrayList<String>cellArrr2,ArrayList<String>cellArrr3,ArrayList<String>cellArrr4){
        context1 = context;
        cellArr1 = cellArrr1;
        cellArr2 = cellArrr2;
        cellArr3 =cellArrr3;
        cellArr4 = cellArrr4;
    }

    @Override
    public int getCount() {
        // Only cellArr1 decides the row count; the other three lists must be at least that long or
        // getView fails on get.
        return cellArr1.size();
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

        // A recycled row is reused when the list view passes one, and a new row is inflated only
        // otherwise; attachToRoot is false because the list view attaches the row itself.
        if(convertView==null){
            convertView = LayoutInflater.from(context1).inflate(R.layout.aaa_sgtj_cell,parent,false);
        }

        TextView name1Text = (TextView)convertView.findViewById(R.id.cztj_name1);
        TextView name2Text = (TextView)convertView.findViewById(R.id.cztj_name2);
        TextView name3Text = (TextView)convertView.findViewById(R.id.cztj_name3);
        TextView name4Text = (TextView)convertView.findViewById(R.id.cztj_name4);

        if(cellArr1.size()>0){
            name1Text.setText(cellArr1.get(position));
            name2Text.setText(cellArr2.get(position));
            name3Text.setText(cellArr3.get(position));
            name4Text.setText(cellArr4.get(position));
        }

        return convertView;
    }
}
