// Stand-in for RollViewPager (com.jude.rollviewpager.Util): size helpers.
package com.jude.rollviewpager;

import android.content.Context;

public class Util {

    private Util() {
    }

    /** dp to pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
