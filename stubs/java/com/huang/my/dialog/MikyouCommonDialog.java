// Stand-in for MikyouCommonDialog (com.huang.my.dialog.MikyouCommonDialog): an alert with a title, a message and
// two buttons; a press is reported to the listener as "positive" (the first button text) or "negative".
package com.huang.my.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class MikyouCommonDialog {

    public interface OnDialogListener {
        void dialogListener(String btnType, View customView, DialogInterface dialogInterface, int which);
    }

    private final Context context;
    private final String message;
    private final String title;
    private final String positiveText;
    private final String negativeText;
    private OnDialogListener listener;

    public MikyouCommonDialog(Context context, String message, String title, String positiveText, String negativeText) {
        this.context = context;
        this.message = message;
        this.title = title;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    public MikyouCommonDialog setOnDiaLogListener(OnDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public void showDialog() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.dialogListener("positive", null, dialog, which);
                        }
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.dialogListener("negative", null, dialog, which);
                        }
                    }
                })
                .show();
    }
}
