/*
 * Wraps one NumberPicker in a horizontal LinearLayout whose rows are indexes 0..n-1 into an object
 * array. setValueData makes the row texts from the array and picks the starting row. The picker's
 * change callback maps the new row back to the array entry for the listener. The array is kept
 * without a copy.
 */
package com.alsavo.yrjwash.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * 值选择滚轮：one wheel of the values given to setValueData. The listener gets the value chosen
 * on the wheel as leftValue; the middle and right values are null, as this view shows one wheel.
 */
public class PickValueView extends LinearLayout {

    public interface onSelectedChangeListener {
        void onSelected(PickValueView view, Object leftValue, Object middleValue, Object rightValue);
    }

    private NumberPicker mLeftPicker;
    private Object[] mLeftValues = new Object[0];
    private onSelectedChangeListener mListener;

    public PickValueView(Context context) {
        this(context, null);
    }

    public PickValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mLeftPicker = new NumberPicker(context);
        // Turning the wheel is the only way to choose; no keyboard opens.
        mLeftPicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        mLeftPicker.setWrapSelectorWheel(false);
        mLeftPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The length check matters for empty data: the wheel then has one blank row at
                // index 0 with no value behind it, so turning it reports nothing.
                if (mListener != null && newVal < mLeftValues.length) {
                    mListener.onSelected(PickValueView.this, mLeftValues[newVal], null, null);
                }
            }
        });
        addView(mLeftPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * @param valueData    the values of the wheel, shown with toString()
     * @param defaultValue the value shown first (the first one if it is not among them)
     */
    public void setValueData(Object[] valueData, Object defaultValue) {
        mLeftValues = valueData == null ? new Object[0] : valueData;
        // NumberPicker needs at least one row, so an empty or null array still gives one blank
        // text; with data, the first value's text overwrites the blank.
        String[] shown = new String[Math.max(1, mLeftValues.length)];
        shown[0] = "";
        for (int i = 0; i < mLeftValues.length; i++) {
            shown[i] = String.valueOf(mLeftValues[i]);
        }
        // The old texts go first, or a shorter list would not fit the old range.
        mLeftPicker.setDisplayedValues(null);
        mLeftPicker.setMinValue(0);
        mLeftPicker.setMaxValue(shown.length - 1);
        mLeftPicker.setDisplayedValues(shown);
        // The first equal value wins, so among duplicates the earlier row is chosen, and a null
        // default or no match leaves row 0. NumberPicker does not call its change listener for
        // setValue, so the default is never reported.
        int index = 0;
        for (int i = 0; i < mLeftValues.length; i++) {
            if (mLeftValues[i] != null && mLeftValues[i].equals(defaultValue)) {
                index = i;
                break;
            }
        }
        mLeftPicker.setValue(index);
    }

    public void setOnSelectedChangeListener(onSelectedChangeListener listener) {
        mListener = listener;
    }
}
