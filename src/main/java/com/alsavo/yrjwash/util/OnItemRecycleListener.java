/*
 * Click callback for list items, giving a position and optionally a second index.
 */
package com.alsavo.yrjwash.util;

import android.view.View;

/**
 * Describe: recycle的子项监听器
 */

public interface OnItemRecycleListener {
    void onItemClick(View view, int position);

    void onItemClick(View view, int position, int p);
}
