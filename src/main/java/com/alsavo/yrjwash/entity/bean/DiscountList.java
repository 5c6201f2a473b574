/*
 * Maps the discount cards on sale. Here data is a List of DataBean, one per card, rather than a
 * single object. Callers must handle both a null list and an empty one before iterating.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

import java.util.List;

/**
 * Reply of Api/DiscountAct/discountList: the discount cards on sale, as a list under data.
 */
public class DiscountList extends BaseDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All four values are text, including limit_count. A count must be parsed before it is
         * compared with a number.
         */
        private String dis_id;
        private String discount_title;
        private String discount_desc;
        /**
         * limit_count uses the same key name as in MyCardListBean.CardListBean, so the same
         * parsing applies to both.
         */
        private String limit_count;

        public String getDis_id() {
            return dis_id;
        }

        public void setDis_id(String dis_id) {
            this.dis_id = dis_id;
        }

        public String getDiscount_title() {
            return discount_title;
        }

        public void setDiscount_title(String discount_title) {
            this.discount_title = discount_title;
        }

        public String getDiscount_desc() {
            return discount_desc;
        }

        public void setDiscount_desc(String discount_desc) {
            this.discount_desc = discount_desc;
        }

        public String getLimit_count() {
            return limit_count;
        }

        public void setLimit_count(String limit_count) {
            this.limit_count = limit_count;
        }
    }
}
