/*
 * Shows the account string passed in the account extra. The next button opens
 * VerificationAccountActivity and passes the same account on. prepare stores the extra and create
 * displays it.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;

public class ModifyBindPhoneActivity extends BaseActivity {

    TextView accountTextView;
    private String mAccount;

    @Override
    protected void prepare() {
        super.prepare();
        // This is null when the launching intent has no account extra.
        mAccount = getIntent().getStringExtra("account");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_bind_phone;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        accountTextView = (TextView) findViewById(R.id.account_text_view);
        accountTextView.setText(mAccount);
        findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }

    /**
     * The account is passed on unchanged, null included.
     */
    public void onViewClicked() {
        Intent intent = new Intent(ModifyBindPhoneActivity.this, VerificationAccountActivity.class);
        intent.putExtra("account", mAccount);
        startActivity(intent);
    }
}
