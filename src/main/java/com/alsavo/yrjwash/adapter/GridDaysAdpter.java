/*
 * Feeds a strip of day cells, each pairing a label from the caller's list with a weekday name
 * counted forward from today. getView fills both text views of a cell, colours the cell at index
 * orange and colours the rest black. The caller moves the highlight with setIndex and must refresh
 * the adapter to see the change. judgeDays adds the position to today's Calendar.DAY_OF_WEEK, and
 * judgeWeek turns that sum into a Chinese weekday name, which is also stored in days.
 */
package com.alsavo.yrjwash.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alsavo.yrjwash.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GridDaysAdpter extends BaseAdapter {
    List<String> list;
    Context context;
    /**
     * Position of the highlighted cell; 0 highlights the first cell until setIndex changes it.
     */
    private int index = 0;
    /**
     * Holds the label from the latest judgeDays call, so after a render pass it reflects whichever
     * cell was drawn last, not the highlighted one.
     */
    private String days;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public GridDaysAdpter(List<String> list, Context context) {
        this.list = list;
        this.context = context;


    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so every call inflates a new cell, and the cell is inflated
        // without attaching to a parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_horision_layout, null, false);
        TextView mTextView = (TextView) view.findViewById(R.id.id_index_gallery_item_text);
        TextView mTextImg = (TextView) view.findViewById(R.id.id_index_gallery_item_image);
        mTextImg.setText(judgeDays(position));
        mTextView.setText(list.get(position));

        if (index == position) {
            mTextView.setTextColor(context.getResources().getColor(R.color.timeorange));
            mTextImg.setTextColor(context.getResources().getColor(R.color.timeorange));
        } else {
            mTextView.setTextColor(context.getResources().getColor(R.color.black));
            mTextImg.setTextColor(context.getResources().getColor(R.color.black));
        }
        return view;
    }

    public String judgeDays(int position) {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Adding the position gives, for
        // example, Friday 6 plus position 3 = 9, which judgeWeek maps to Monday.
        int days = calendar.get(Calendar.DAY_OF_WEEK) + position;
        String daysday = judgeWeek(days, position);
        setDays(daysday);
        return daysday;
    }

    /**
     * Sums 1 to 7 name Sunday through Saturday, and 8 to 11 wrap back to Sunday through Wednesday.
     * Any other sum, such as Saturday 7 plus position 5, returns an empty string. The position
     * argument is not read.
     */
    private String judgeWeek(int days, int position) {
        String timedays = "";
        Log.d("today is", days + "");
        if (days == 1) {
            timedays = "星期日";
        } else if (days == 2) {
            timedays = "星期一";
        } else if (days == 3) {
            timedays = "星期二";
        } else if (days == 4) {
            timedays = "星期三";
        } else if (days == 5) {
            timedays = "星期四";
        } else if (days == 6) {
            timedays = "星期五";
        } else if (days == 7) {
            timedays = "星期六";
        } else if (days == 8) {
            timedays = "星期日";
        } else if (days == 9) {
            timedays = "星期一";
        } else if (days == 10) {
            timedays = "星期二";
        } else if (days == 11) {
            timedays = "星期三";
        }
        return timedays;
    }
}
