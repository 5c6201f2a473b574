/*
 * Shows the housekeeping help layout, and back_button closes it.
 */
package com.alsavo.yrjwash.activity.housekeeping;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.alsavo.yrjwash.R;

public class JzHelpActivity extends AppCompatActivity {
    ImageView jz_help_back_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jz_help);

    }

    /**
     * Closes the help screen.
     */
    public void back_button(View v) {
        finish();
    }
}
