package com.alsavo.yrjwash.activity.unuse;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;

public class ModifyBindPhoneActivity extends BaseActivity {

    TextView accountTextView;
    private String mAccount;

    @Override
    protected void prepare() {
        super.prepare();
        // Read in prepare so mAccount is set before create uses it; it is null when the intent has
        // no "account" extra.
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
        // accountTextView is never assigned in this class, so this line relies on it being bound
        // before create runs.
        accountTextView.setText(mAccount);
    }

    /**
     * Passes the same account on to the verification screen under the same "account" key.
     */
    public void onViewClicked() {
        Intent intent = new Intent(ModifyBindPhoneActivity.this, VerificationAccountActivity.class);
        intent.putExtra("account", mAccount);
        startActivity(intent);
    }
}
