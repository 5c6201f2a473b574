/*
 * Keeps one lazily created instance, whose initDialog builds a bottom-anchored, full-width dialog
 * that lists School_Adapter items in a vertical RecyclerView.
 */
package com.alsavo.yrjwash.util;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.cloudcard.School_Adapter;

public class MyDialogUtil {

    /**
     * The JVM initializes this holder class, and so creates the instance, only on the first
     * getInstance call.
     */
    private static class SingleTonClassInstance {
        private static final MyDialogUtil instance = new MyDialogUtil();
    }

    /**
     * The private constructor leaves the holder as the only creator of the instance.
     */
    private MyDialogUtil() {
    }

    public static MyDialogUtil getInstance() {
        return SingleTonClassInstance.instance;
    }

    public void initDialog(Dialog dialogs, Context context, RecyclerView recyclerView, School_Adapter school_adapter) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.item_dialog_school);
        RecyclerView school_recycle_view = (RecyclerView) dialog.findViewById(R.id.school_recycle_view);
        school_recycle_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        school_recycle_view.setAdapter(school_adapter);
        Window window = dialog.getWindow();
        // BOTTOM gravity with MATCH_PARENT width and WRAP_CONTENT height pins the list to the
        // bottom of the screen, across its full width and only as tall as its content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
