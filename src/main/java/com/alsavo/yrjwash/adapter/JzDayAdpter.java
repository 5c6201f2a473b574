/*
 * RecyclerView adapter that shows each string from the caller's list in one row's first text view,
 * using the same day item layout for every row. Each holder is bound through Butter Knife and
 * registers itself as the click listener of its whole row.
 */
package com.alsavo.yrjwash.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsavo.yrjwash.R;

import java.util.List;

public class JzDayAdpter extends RecyclerView.Adapter<JzDayAdpter.DayViewHolder> {

    private List<String> dataList;

    public JzDayAdpter(List<String> dataList) {
        this.dataList = dataList;
    }



    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent but not attached, since RecyclerView adds the item view
        // itself.
        DayViewHolder dayViewHolder=new DayViewHolder(LayoutInflater.from(viewGroup
                .getContext()).inflate( R.layout.item_days_layout,viewGroup,false));
        return dayViewHolder;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final DayViewHolder dayViewHolder, final int i) {

        // Only day_one_text is set per bind; day_two_text is bound but never written here.
        dayViewHolder.day_one_text.setText(dataList.get(i));


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    class DayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.day_one_text)
        TextView day_one_text;
        @BindView(R.id.day_two_text)
        TextView day_two_text;
        public DayViewHolder(View  itemView) {
            super(itemView);
            // Butter Knife finds JzDayAdpter$DayViewHolder_ViewBinding for this class and fills
            // both text views before the click listener is registered.
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
