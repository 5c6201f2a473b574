/*
 * Shows the complaint and report screen: onCreate sets the activity_complain layout and the title,
 * while setLayoutId returns 0 and create does nothing.
 */
package com.alsavo.yrjwash.activity.mainhome;

import android.os.Bundle;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;

/**
 * 投诉
 */
public class ComplainActivity extends BaseActivity {
    @Override
    protected int setLayoutId() {
        return 0;
    }

    @Override
    protected void create(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        addTitleName("投诉与举报");
    }
}
