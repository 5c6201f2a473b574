// Stand-in for RollViewPager (com.jude.rollviewpager.hintview.ShapeHintView): the base of a page indicator, a
// horizontal row whose subclasses give the drawables of the current and the other marks.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;

public abstract class ShapeHintView extends LinearLayout {

    public ShapeHintView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public abstract Drawable makeFocusDrawable();

    public abstract Drawable makeNormalDrawable();
}
