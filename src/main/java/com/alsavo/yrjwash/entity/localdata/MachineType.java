/*
 * Pairs an int named imgRes with one IndexPage recharge entry; both have plain getters and setters
 * with no checks, so imgRes starts at 0 and the entry at null.
 */
package com.alsavo.yrjwash.entity.localdata;

import com.alsavo.yrjwash.entity.bean.IndexPage;

public class MachineType {
    private int imgRes;
    private IndexPage.DataBean.MerchantRechargeBean merchantRechargeBean;

    public IndexPage.DataBean.MerchantRechargeBean getMerchantRechargeBean() {
        return merchantRechargeBean;
    }

    public void setMerchantRechargeBean(IndexPage.DataBean.MerchantRechargeBean merchantRechargeBean) {
        this.merchantRechargeBean = merchantRechargeBean;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }
}
