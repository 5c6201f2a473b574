/*
 * Callback receiving the FlowTagLayout, the selected positions list and the triggering position.
 */
package com.alsavo.yrjwash.library;

import java.util.List;

public interface OnTagSelectListener {

    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, int position);
}
