// Stand-in for Android-PickerView (com.bigkoo.pickerview.model.IPickerViewData): an item a picker wheel shows.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    /** The text the wheel shows for this item. */
    String getPickerViewText();
}
