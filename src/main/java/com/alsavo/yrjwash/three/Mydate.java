/*
 * Builds and shows a year and month picker dialog from inside the constructor, and on OK passes
 * the choice as "yyyy-MM" to the callback given to setCall1. The dialog is already showing when
 * the constructor returns, so setCall1 must be called before the user taps OK, or the choice is
 * dropped.
 */
package com.alsavo.yrjwash.three;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 选择年月的对话框：创建即显示，确定后回调 "yyyy-MM"
 */
public class Mydate {
    public interface MydateCall {
        void callFinsh(String callStr);
    }

    private MydateCall call1;

    public Mydate(Context context) {
        Calendar now = Calendar.getInstance();
        final NumberPicker year = new NumberPicker(context);
        // Years span the current year and the ten before it, starting on the current one.
        year.setMinValue(now.get(Calendar.YEAR) - 10);
        year.setMaxValue(now.get(Calendar.YEAR));
        year.setValue(now.get(Calendar.YEAR));
        final NumberPicker month = new NumberPicker(context);
        month.setMinValue(1);
        month.setMaxValue(12);
        // Calendar.MONTH counts from 0, so adding 1 puts January at 1 to match the picker's 1..12
        // range.
        month.setValue(now.get(Calendar.MONTH) + 1);
        LinearLayout layout = new LinearLayout(context);
        // Equal weights with zero width split the row evenly between the two pickers.
        layout.addView(year, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(month, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        new AlertDialog.Builder(context).setTitle("选择月份").setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (call1 != null) {
                            // %02d pads the month, so month 3 becomes "03".
                            call1.callFinsh(String.format(Locale.US, "%d-%02d", year.getValue(), month.getValue()));
                        }
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    public void setCall1(MydateCall call1) {
        this.call1 = call1;
    }
}
