/*
 * ListView adapter that shows one reason per row next to a radio button, with only the row at
 * selectPosition checked. Rows are recycled through convertView, and a holder is kept in its tag
 * so the child lookups happen once per inflated view. Callers change the selection with
 * setChangePosition and then refresh the list themselves.
 */
package com.alsavo.yrjwash.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.entity.bean.AllReasonBean;

import java.util.ArrayList;
import java.util.List;

public class ReasonAdapter extends BaseAdapter {


    /**
     * Starts at 0, so the first row shows as checked until a selection is set.
     */
    private int  selectPosition ;

    private List<AllReasonBean.DataBean.ListBean> mData = new ArrayList<>();
    private LayoutInflater layout;

    public ReasonAdapter(Activity context, List<AllReasonBean.DataBean.ListBean> data) {
        layout = LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows, so getView is not asked for any.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (mData != null && mData.size() > 0) {
            return mData.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ReasonViewHolder holder;
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // is stored as the tag.
        if (convertView == null) {
            convertView = layout.inflate(R.layout.view_cancel_reason_item_layout, null);
            holder = new ReasonViewHolder();
            holder.mTVReason = (TextView) convertView.findViewById(R.id.tv_reason);
            holder.mRadioButton = (RadioButton) convertView.findViewById(R.id.radioButton);
            convertView.setTag(holder);
        } else {
            holder = (ReasonViewHolder) convertView.getTag();
        }

        holder.mTVReason.setText(mData.get(position).getReason());

        // Every row is explicitly checked or unchecked, because a recycled row keeps the state of
        // the row it last showed.
        if (selectPosition == position){
            holder.mRadioButton.setChecked(true);
        } else {
            holder.mRadioButton.setChecked(false);
        }

        return convertView;
    }

    /**
     * Stores the index only; the checked state changes on the next getView pass.
     */
    public void setChangePosition(int position){
        selectPosition = position;
    }

    class ReasonViewHolder {
        TextView                mTVReason;
        RadioButton             mRadioButton;
    }
}
