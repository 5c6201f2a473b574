/*
 * Builds its views in onCreate from a fixed layout and wires both buttons to pass their clicks to
 * the listener. The title is kept in a field, and refreshView pushes it into the view when it
 * changes, when onCreate runs and when the dialog is shown. setTitle and setOnClickBottomListener
 * return the dialog, so they can be chained before show().
 */
package com.alsavo.yrjwash.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alsavo.yrjwash.R;

/**
 * Confirm dialog with a title and two bottom buttons (取消 / 确定). The buttons only report to the
 * OnClickBottomListener; the listener decides whether to dismiss.
 */
public class CommonDialog extends Dialog {

    private TextView titleTv;
    private TextView negtiveTv;
    private TextView positiveTv;

    private String title;
    /**
     * May stay null, in which case pressing either button does nothing.
     */
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_layout);
        setCanceledOnTouchOutside(false);
        titleTv = (TextView) findViewById(R.id.common_dialog_title_tv);
        negtiveTv = (TextView) findViewById(R.id.common_dialog_negtive_tv);
        positiveTv = (TextView) findViewById(R.id.common_dialog_positive_tv);
        positiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
        // The title may have been set before onCreate, when the views did not yet exist; this call
        // applies it.
        refreshView();
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }

    private void refreshView() {
        // Before onCreate the views are null, so a setTitle call at that point only stores the
        // text for later.
        if (titleTv == null) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only String arguments come here. A CharSequence or a resource id goes to Dialog's own
     * setTitle and does not touch titleTv.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        refreshView();
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        /**
         * 确定
         */
        void onPositiveClick();

        /**
         * 取消
         */
        void onNegtiveClick();
    }
}
