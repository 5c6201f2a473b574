/*
 * Maps the card search reply onto a list. data is a JSON array, and each matching card becomes its
 * own DataBean.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

import java.util.List;

/**
 * Reply of Card/select_card: the cards matching a school, name, phone and class.
 */
public class CardInfoBean extends NetData {
    /**
     * data : [{"card_code":"卡内编码","name":"姓名","school":"学校","current_class":"班级","student_id":"学号","balance":"余额",...}]
     */

    private List<DataBean> data;

    /**
     * Returns the rows in reply order.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A card record has the same keys as the one from member/get_card_info, so the row reuses
     * CardOpenDataBean.DataBean.
     */
    public static class DataBean extends CardOpenDataBean.DataBean {
    }
}
