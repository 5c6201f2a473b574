package com.alsavo.yrjwash.adapter;

import android.view.View;

/**
 * Callback for a click on a list row, with the clicked view and its position.
 */
public interface RecycleClickListener {
    public void onItemClick(View view, int position);
}
