package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of member/get_loss_sn: data is the latest lost-card order as one line of text.
 */
public class LostOrdersBean extends NetData {
    /**
     * data : 最近订单
     */

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
