/*
 * Shows a static notice screen from the activity_un_support layout, with a handler that closes it.
 */
package com.alsavo.yrjwash.activity.cloudcard;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alsavo.yrjwash.R;

public class UnSupportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_support);
    }

    /**
     * Calls finish, returning to the screen beneath on the back stack.
     */
    public void back_finish(View view)
    {
        finish();
    }
}
