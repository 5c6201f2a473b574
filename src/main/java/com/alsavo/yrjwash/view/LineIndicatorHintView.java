/*
 * Draws the page indicator of a rolling view pager as flat bars instead of dots. The focused page
 * gets a longer bar than the others, and the two colours are fixed when the view is built.
 */
package com.alsavo.yrjwash.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.jude.rollviewpager.Util;
import com.jude.rollviewpager.hintview.ShapeHintView;

public class LineIndicatorHintView extends ShapeHintView {

    private int focusColor, normalColor;
    public LineIndicatorHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
    }

    @Override
    public Drawable makeFocusDrawable() {
        GradientDrawable dot_focus = new GradientDrawable();
        // The stroke uses the fill colour, so its one-pixel border blends in and the bar's edge
        // does not stand out.
        dot_focus.setStroke(1, focusColor);
        dot_focus.setColor(focusColor);
        // A 10 by 2 dp bar, converted to pixels for the screen density. It is wider than the 4 dp
        // normal bar, which marks the current page.
        dot_focus.setSize(Util.dip2px(getContext(), 10), Util.dip2px(getContext(), 2));
        return dot_focus;
    }

    @Override
    public Drawable makeNormalDrawable() {
        GradientDrawable dot_normal = new GradientDrawable();
        dot_normal.setStroke(1, normalColor);
        dot_normal.setColor(normalColor);
        // Same height as the focus bar, so only the width changes between pages.
        dot_normal.setSize(Util.dip2px(getContext(),4), Util.dip2px(getContext(), 2));
        return dot_normal;
    }
}
