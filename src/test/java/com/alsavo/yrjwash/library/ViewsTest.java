/*
 * Drives two custom views through their public calls on a Robolectric activity. One is a ring
 * view, checked for how its angle setter treats values and how it sizes itself from the display.
 * The other is an indicator whose focus and normal drawables are checked for density-scaled size
 * and colour.
 */
package com.alsavo.yrjwash.library;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.alsavo.yrjwash.view.DukeView;
import com.alsavo.yrjwash.view.LineIndicatorHintView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Views of view/ that no screen uses: each runs through its own public calls. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    @Test
    public void progressRingKeepsItsAngleWithinTheArcAndSizesFromTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DukeView ring = new DukeView(activity);
        // The sequence fixes the setter's rules. After 120, setting 0 still reads back 120.
        // Setting 400 reads back 260.
        ring.setLast_angle(120);
        ring.setLast_angle(0);
        assertEquals(120, ring.getLast_angle());
        ring.setLast_angle(400);
        assertEquals(260, ring.getLast_angle());

        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        // The expected radius is a quarter of the display width less one and a half times 10 dp in
        // pixels. At 1080 px and density 1 this is 270 - 30 / 2 = 255, so the measured width is
        // 1020.
        int ringRadius = width / 4 - DukeView.dip2px(activity, 10) * 3 / 2;
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The width spec is UNSPECIFIED, so the view picks its width from the display. The exact
        // 300 px height is expected to come back unchanged.
        ring.measure(unspecified, View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        assertEquals(ringRadius * 4, ring.getMeasuredWidth());
        assertEquals(300, ring.getMeasuredHeight());
        // Shading is switched on so that drawing also takes that path. The draw into an offscreen
        // bitmap passes if it throws nothing.
        ring.setIs_shade(true);
        ring.layout(0, 0, ring.getMeasuredWidth(), 300);
        ring.draw(new Canvas(Bitmap.createBitmap(ring.getMeasuredWidth(), 300, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void lineIndicatorDrawsAWideFocusBarAndShortOthers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LineIndicatorHintView hint = new LineIndicatorHintView(activity, Color.BLUE, Color.GRAY);
        float density = activity.getResources().getDisplayMetrics().density;
        Drawable focus = hint.makeFocusDrawable();
        Drawable normal = hint.makeNormalDrawable();
        // Sizes are dp multiplied by density and rounded: focus is 10 wide, normal is 4 by 2. At
        // density 1.5 that gives 15, 6 and 3.
        assertEquals(Math.round(10 * density), focus.getIntrinsicWidth());
        assertEquals(Math.round(4 * density), normal.getIntrinsicWidth());
        assertEquals(Math.round(2 * density), normal.getIntrinsicHeight());
        assertEquals(Color.BLUE, ((GradientDrawable) focus).getColor().getDefaultColor());
        assertEquals(Color.GRAY, ((GradientDrawable) normal).getColor().getDefaultColor());
    }
}
