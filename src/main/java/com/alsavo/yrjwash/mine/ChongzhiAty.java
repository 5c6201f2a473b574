/*
 * Hosts ShopFgt in chongzhi_frame: getFragmentContainerId names the container, initialized() adds
 * the fragment with no arguments, and the screen itself requests no data.
 */
package com.alsavo.yrjwash.mine;

import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.shop.ShopFgt;

/**
 * 充值中心: the recharge page (ShopFgt, the same page as the shop tab) on a screen of its own.
 */
public class ChongzhiAty extends BaseAty {

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_chongzhi_center;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.chongzhi_frame;
    }

    @Override
    protected void initialized() {
        addFragment(ShopFgt.class, null);
    }

    @Override
    protected void requestData() {

    }
}
