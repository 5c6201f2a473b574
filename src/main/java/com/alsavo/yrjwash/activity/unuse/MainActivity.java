/*
 * Entry screen with no layout: prepare sends a first launch to HelpPageActivity and clears the
 * first-run flag, sends any later launch to HomeActivity, and finishes itself either way.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.content.Intent;
import android.os.Bundle;

import com.alsavo.yrjwash.activity.mainhome.HelpPageActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.model.sp.OtherSp;

/**
 * 废弃引导主页面
 */
@Deprecated
public class MainActivity extends BaseActivity {

    @Override
    protected void prepare() {
        boolean isFirst = OtherSp.getInstance().getIsFirst();
        if (isFirst){
            //第一次进入
            startActivity(new Intent(this, HelpPageActivity.class));
            // The flag is cleared right away so the help page appears only once.
            OtherSp.getInstance().setIsFirst(false);
        }else {
            startActivity(new Intent(this,HomeActivity.class));
        }
        finish();
    }

    @Override
    protected int setLayoutId() {
        return 0;
    }

    @Override
    protected void create(Bundle savedInstanceState) {

    }
}
