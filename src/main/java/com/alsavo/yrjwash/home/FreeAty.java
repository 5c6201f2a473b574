/*
 * Displays the static aty_free layout with no setup and no network requests.
 */
package com.alsavo.yrjwash.home;

import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;

/**
 * 功能:免费赠送
 */

public class FreeAty extends BaseAty {


    @Override
    protected int getLayoutResId() {
        return R.layout.aty_free;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void requestData() {

    }


}
