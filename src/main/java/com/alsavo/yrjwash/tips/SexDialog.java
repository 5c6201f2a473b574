/*
 * Bottom-style dialog that lets the user pick one of two sexes with a radio group and reports the
 * choice through ClickListener. onCreate wires the close image, the confirm text and the group to
 * this object, then checks the boy button so the sex field is filled before any tap. Showing the
 * dialog dims the window passed in by the caller, and dismissing restores it; the dialog never
 * closes itself, so the listener decides when to call dismiss.
 */
package com.alsavo.yrjwash.tips;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.R;

public class SexDialog extends Dialog implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private Context context;
    private RadioGroup sex_rg;
    private RadioButton sex_boy_rb, sex_girl_rb;
    private ImageView close_dialog_iv;
    private TextView selected_sex_tv;
    private ClickListener clickListener;
    /**
     * Holds the label of the checked button; it stays empty until the first checked-change
     * callback.
     */
    private String sex = "";
    private Window win;

    public SexDialog(Context context, ClickListener clickListener, Window win) {
        super(context, R.style.mydialog11);
        this.context = context;
        this.clickListener = clickListener;
        this.win = win;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sex);
        sex_rg = (RadioGroup) findViewById(R.id.sex_rg);
        sex_boy_rb = (RadioButton) findViewById(R.id.sex_boy_rb);
        sex_girl_rb = (RadioButton) findViewById(R.id.sex_girl_rb);
        close_dialog_iv = (ImageView) findViewById(R.id.close_dialog_iv);
        selected_sex_tv = (TextView) findViewById(R.id.selected_sex_tv);

        close_dialog_iv.setOnClickListener(this);
        selected_sex_tv.setOnClickListener(this);
        sex_rg.setOnCheckedChangeListener(this);
        // The button is checked after the group listener is attached, so onCheckedChanged runs and
        // sets sex; done before attaching, the confirm text would report an empty string.
        sex_boy_rb.setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.sex_boy_rb:
                sex = "男生";
                break;
            case R.id.sex_girl_rb:
                sex = "女生";
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_dialog_iv:
                // Closing reports an empty sex so the listener can tell it apart from a real
                // choice.
                clickListener.onClick(v, "");
                break;
            case R.id.selected_sex_tv:
                clickListener.onClick(v, sex);
                break;
        }
    }

    /**
     * 改变窗口透明度
     *
     * @param bgAlpha 透明度
     */
    private void setBackGroup(float bgAlpha) {
        // This changes the window passed to the constructor, not this dialog's own window, so the
        // screen behind the dialog dims.
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        win.setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
        setBackGroup(0.6f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setBackGroup(1.0f);
    }

    public interface ClickListener {
        void onClick(View v, String sex);
    }
}
