/*
 * Draws home page title tabs in a RecyclerView with one row marked. currentPosition starts at 0,
 * setCurrentPosition changes it, and onBindViewHolder compares each row against it to choose the
 * colour and underline. Taps pass the row position to the listener.
 */
package com.alsavo.yrjwash.adapter.mainhome;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.util.OnItemRecycleListener;

import java.util.List;

/**
 * Machine-type titles of the home page (washer, dryer, shoe machine); exactly one title, the
 * current position, is drawn as selected.
 */
public class SingleTextAdapter extends RecyclerView.Adapter<SingleTextAdapter.ViewHolder> {
    private List<String> list;
    private OnItemRecycleListener listener;
    /**
     * Index of the highlighted row. It starts at 0, so the first title is selected before any tap;
     * an index outside the list highlights nothing.
     */
    private int currentPosition = 0;
    private Context context;

    public SingleTextAdapter(Context context, List<String> list, OnItemRecycleListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Only stores the index; the caller refreshes the adapter to move the highlight.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_single_text, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.titleText.setText(list.get(position));
        // A new listener is set on every bind so the captured position matches the row. listener
        // is called without a null check, so it must be given.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        // Both branches set colour and underline, so a recycled row never keeps the old look.
        if (currentPosition == position) {
            viewHolder.titleText.setTextColor(context.getResources().getColor(R.color.blue13));
            viewHolder.titleLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.titleText.setTextColor(context.getResources().getColor(R.color.gray123));
            // INVISIBLE keeps the underline's space, so selected and unselected rows stay the same
            // height.
            viewHolder.titleLine.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        View titleLine;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.single_title_text);
            titleLine = itemView.findViewById(R.id.single_title_line);
        }
    }
}
