/*
 * Collects school, name, class and phone text and, when the search button is pressed with school,
 * name and phone all non-empty, opens GSCardActivity with those three values as the "school",
 * "name" and "phone" extras. The class text is neither required nor passed on.
 */
package com.alsavo.yrjwash.activity.laundrycard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;

import xhh.mvp.view.toast.XToast;

public class GSActivity extends BaseActivity {

    Button gs_search_button;
    EditText school_edit_text;
    EditText name_edit_text;
    EditText class_edit_text;
    EditText phone_number_edit_text;

    @Override
    protected int setLayoutId() {
        return 0;
    }

    @Override
    protected void create(Bundle savedInstanceState) {

    }

    /**
     * gs_search_button is wired to this method by GSActivity_ViewBinding.
     */
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.gs_search_button:
                // Only exactly empty strings fail this check, so input made only of spaces passes.
                if (!school_edit_text.getText().toString().equals("") && !name_edit_text.getText().toString().equals("") && !phone_number_edit_text.getText().toString().equals("")) {
                    Intent intent = new Intent(GSActivity.this, GSCardActivity.class);
                    intent.putExtra("school", school_edit_text.getText().toString());
                    intent.putExtra("name", name_edit_text.getText().toString());
                    intent.putExtra("phone", phone_number_edit_text.getText().toString());
                    startActivity(intent);
                } else {
                    XToast.make("主要信息不能为空").show();
                }
                break;
            default:
                break;
        }
    }

    public void back_button(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind so the views exist when the binding looks them
        // up.
        setContentView(R.layout.activity_gs);
        ButterKnife.bind(this);
    }
}
