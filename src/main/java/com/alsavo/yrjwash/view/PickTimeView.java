/*
 * Lays out two NumberPickers side by side with a colon between them, each running from 0 to its
 * max and showing two digits. Any turn of either wheel calls notifySelected, which takes today's
 * date from Calendar, sets the hour and minute, zeroes seconds and milliseconds, and reports the
 * result. Nothing is reported until the user turns a wheel, and only once a listener is set.
 */
package com.alsavo.yrjwash.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * 时间选择滚轮：an hour wheel (00-23) and a minute wheel (00-59), starting at the current time.
 * After each turn the listener gets today's date at the chosen hour and minute in milliseconds.
 */
public class PickTimeView extends LinearLayout {

    public interface onSelectedChangeListener {
        void onSelected(PickTimeView view, long timeMillis);
    }

    private NumberPicker mHourPicker;
    private NumberPicker mMinutePicker;
    private onSelectedChangeListener mListener;

    public PickTimeView(Context context) {
        this(context, null);
    }

    public PickTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        // The wheels start at the current hour and minute, and this starting value is never
        // reported.
        mHourPicker = newPicker(context, 23, now.get(Calendar.HOUR_OF_DAY));
        mMinutePicker = newPicker(context, 59, now.get(Calendar.MINUTE));
        // Width 0 with weight 1 splits the spare width equally between the two wheels.
        addView(mHourPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView colon = new TextView(context);
        colon.setText(":");
        colon.setGravity(Gravity.CENTER);
        addView(colon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mMinutePicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private NumberPicker newPicker(Context context, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus, so the
        // wheel only scrolls.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Locale.US keeps ASCII digits and pads to two, e.g. 7 shows as "07".
                return String.format(Locale.US, "%02d", value);
            }
        });
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The old and new values are ignored; both wheels are read afresh.
                notifySelected();
            }
        });
        return picker;
    }

    private void notifySelected() {
        if (mListener == null) {
            return;
        }
        // The date is taken at each callback in the default time zone, so the reported time may
        // already be past today.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, mHourPicker.getValue());
        calendar.set(Calendar.MINUTE, mMinutePicker.getValue());
        // Zeroing seconds and milliseconds makes equal choices give equal values, e.g. 08:05
        // becomes today at 08:05:00.000.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        mListener.onSelected(this, calendar.getTimeInMillis());
    }

    public void setOnSelectedChangeListener(onSelectedChangeListener listener) {
        mListener = listener;
    }
}
