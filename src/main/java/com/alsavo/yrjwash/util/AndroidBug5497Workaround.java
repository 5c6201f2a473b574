/*
 * assistActivity attaches a global layout listener to the first child of the activity's content
 * frame. On each layout pass the listener measures how far down the window's visible frame
 * reaches. When that value has changed, it sets the child's height to it if the keyboard is judged
 * open, and back to match_parent otherwise. It must be called after setContentView, because before
 * that the frame has no child and nothing is attached. The instance stays alive only through the
 * listener it registers.
 */
package com.alsavo.yrjwash.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Android bug 5497: in a full-screen or translucent-status window adjustResize does not shrink the
 * content when the soft keyboard opens, so inputs in a web page end up under the keyboard. This
 * sets the height of the activity's content to the part of the window the keyboard leaves free.
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View mChildOfContent;
    private final ViewGroup.LayoutParams mLayoutParams;
    /**
     * The last usable height acted on. It starts at 0, so the first layout pass always goes
     * through the resize step.
     */
    private int mUsableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mLayoutParams = mChildOfContent != null ? mChildOfContent.getLayoutParams() : null;
        if (mChildOfContent == null || mLayoutParams == null) {
            // Nothing set as content yet: nothing to resize.
            return;
        }
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow == mUsableHeightPrevious) {
            return;
        }
        int heightSansKeyboard = mChildOfContent.getRootView().getHeight();
        int heightDifference = heightSansKeyboard - usableHeightNow;
        // Example: a 1920 px root with the visible frame ending at 1100 gives 820 > 480, so the
        // height becomes 1100. A frame ending at 1920 gives 0, and the height goes back to
        // match_parent.
        if (heightDifference > heightSansKeyboard / 4) {
            // The keyboard takes more than a quarter of the screen: it is open.
            mLayoutParams.height = heightSansKeyboard - heightDifference;
        } else {
            mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        mUsableHeightPrevious = usableHeightNow;
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // bottom, not bottom - top: the content starts under a translucent status bar.
        return r.bottom;
    }
}
