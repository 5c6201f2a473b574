/*
 * A CountDownTimer bound to one TextView. Each tick disables the view and shows the whole seconds
 * left, and the finish enables it again; start() from CountDownTimer runs it.
 */
package com.alsavo.yrjwash.tools;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the "get code" button: while running it shows the seconds left and takes no
 * clicks; at the end it offers to send the code again.
 */
public class MyCount extends CountDownTimer {

    private final TextView textView;

    public MyCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division floors, so 59,400 ms left shows 59.
        textView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取");
        textView.setEnabled(true);
    }
}
