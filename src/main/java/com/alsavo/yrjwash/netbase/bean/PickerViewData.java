/*
 * Wraps one string for the pickerview library, which calls getPickerViewText to get the label it
 * draws for the row.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One picker entry holding its display text, e.g. "05" for a minute.
 */
public class PickerViewData implements IPickerViewData {

    private String content;

    public PickerViewData(String content) {
        this.content = content;
    }

    @Override
    public String getPickerViewText() {
        return content;
    }
}
