/*
 * Helpers that build spannable text with two size or style regions; the second helper also puts
 * the result straight into a TextView.
 */
package com.alsavo.yrjwash.tools;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.alsavo.yrjwash.R;

public class SetTextStyle {
    /**
     * Sizes are dpi times n and m, with 0 meaning 16; for example, dpi 2 with n 0 and m 12 gives
     * 32 px before the first newline and 24 px from the newline on. Without a newline the string
     * comes back unstyled.
     */
    static public SpannableString SetTextSize3(float dpi, int n, int m, String string) {
        SpannableString WordtoSpan = new SpannableString(string);
        int FirstSize, SecondSize;
        if (n == 0) {
            FirstSize = (int) (dpi * 16);
        } else {
            FirstSize = (int) (dpi * n);
        }
        if (m == 0) {
            SecondSize = (int) (16 * dpi);
        } else {
            SecondSize = (int) (dpi * m);
        }
        if (string.contains("\n")) {
            int FirstInteger = string.length();
            int SecondInteger = string.indexOf("\n");
            WordtoSpan.setSpan(new AbsoluteSizeSpan(FirstSize), 0, SecondInteger, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            WordtoSpan.setSpan(new AbsoluteSizeSpan(SecondSize), SecondInteger, FirstInteger, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return WordtoSpan;
    }

    static public void setTextColorAndSize(Context context, TextView tv, String key){
        SpannableString span = new SpannableString(key);
        try {
            // Characters 0 to 6 get the first style and 6 to 9 the second; a key shorter than 9
            // characters makes setSpan throw IndexOutOfBoundsException.
            span.setSpan(new TextAppearanceSpan(context, R.style.news_context_style1), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置textview的样式
            span.setSpan(new TextAppearanceSpan(context, R.style.news_context_style2), 6, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置显示的textview样式
        } catch (IndexOutOfBoundsException e) {
            // The fallback gives the whole key the first style.
            span.setSpan(new TextAppearanceSpan(context, R.style.news_context_style1), 0, key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置textview的样式
        }

        tv.setText(span, TextView.BufferType.SPANNABLE);
    }
}
