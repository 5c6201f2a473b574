/*
 * Wraps a full-width popup that slides in at the bottom and dims the host window while it is open.
 * show toggles the popup, and onDismiss restores full opacity however the popup closes: outside
 * touch, back key or dismiss.
 */
package com.alsavo.yrjwash.tools;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.alsavo.yrjwash.R;

public class ShowPopupWindow implements PopupWindow.OnDismissListener {

    private PopupWindow pop;
    private Window win;

    public ShowPopupWindow(View v, Window win){
        this.win = win;

        pop = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.
                LayoutParams.WRAP_CONTENT);
        //设置动画
        pop.setAnimationStyle(R.style.cz_popp);
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(this);
        pop.setFocusable(true);
        // A background is set so outside touches can close the popup; its zero alpha leaves it
        // invisible.
        ColorDrawable cw = new ColorDrawable(0x00ffffff);
        pop.setBackgroundDrawable(cw);
    }

    /**
     * 关闭弹窗
     */
    public void dismiss() {
        pop.dismiss();
    }

    /**
     * 展示弹窗
     */
    public void show(View view1) {
        // A second call while the popup is open closes it instead of reopening it.
        if (pop.isShowing()) {
            pop.dismiss();
        } else {
            pop.showAtLocation(view1, Gravity.BOTTOM, 0, 0);
            setBackGroup(0.8f);
        }
    }

    /**
     * 改变窗口透明度
     *
     * @param bgAlpha 透明度
     */
    private void setBackGroup(float bgAlpha) {
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        win.setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setBackGroup(1.0f);
    }
}
