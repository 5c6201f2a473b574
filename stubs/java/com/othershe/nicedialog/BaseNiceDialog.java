// Stand-in for NiceDialog (com.othershe.nicedialog.BaseNiceDialog, in the fork the project uses): a support
// DialogFragment that shows the layout of intLayoutId(), lets convertView fill it, and places its window by the
// settings below (gravity, size in dp or MATCH_PARENT/WRAP_CONTENT, dim, cancel on outside touch).
package com.othershe.nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseNiceDialog extends DialogFragment {

    private int margin;
    private int width;
    private int height;
    private float dimAmount = 0.5f;
    private int gravity = Gravity.CENTER;
    private boolean outCancel = true;
    private boolean isShowAmount = true;

    @LayoutRes
    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme, not NiceDialog's own style. Nothing is read back
        // from savedInstanceState, so values set through the setters are lost when the fragment is
        // recreated; NiceDialog saves and restores them.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(outCancel);
        if (getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(outCancel);
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        if (isShowAmount) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            lp.dimAmount = dimAmount;
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            lp.dimAmount = 0f;
        }
        lp.gravity = gravity;
        if (width == 0) {
            lp.width = getResources().getDisplayMetrics().widthPixels - 2 * dp(margin);
        } else if (width < 0) {
            lp.width = width;
        } else {
            lp.width = dp(width);
        }
        if (height == 0) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else if (height < 0) {
            lp.height = height;
        } else {
            lp.height = dp(height);
        }
        window.setAttributes(lp);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Side margin in dp when the width is left at 0 (screen width). */
    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    /** Width in dp; 0 is the screen width less the margins; MATCH_PARENT and WRAP_CONTENT are taken as they are. */
    public BaseNiceDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    /** Height in dp; 0 is WRAP_CONTENT; MATCH_PARENT and WRAP_CONTENT are taken as they are. */
    public BaseNiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /** Whether the screen behind is dimmed at all. */
    public BaseNiceDialog setIsShowAmount(boolean isShowAmount) {
        this.isShowAmount = isShowAmount;
        return this;
    }

    public BaseNiceDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.gravity = showBottom ? Gravity.BOTTOM : Gravity.CENTER;
        return this;
    }

    /** Whether a touch outside or Back closes the dialog. */
    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        try {
            manager.executePendingTransactions();
        } catch (IllegalStateException ignored) {
            // called while the manager runs its transactions: what is pending stays pending
        }
        if (isAdded()) {
            return this;
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, String.valueOf(System.currentTimeMillis()));
        ft.commitAllowingStateLoss();
        return this;
    }
}
