/*
 * Carries the reply that creates a deposit order: data holds the order number, the amount and one
 * notify address per payment channel, all as strings. Both addresses sit side by side, so one
 * reply serves either channel. Each value is null when its key is absent.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

/**
 * Reply of Api/CashPledge/cashOrderAdd: the deposit order and the notify addresses for Alipay and
 * WeChat.
 */
public class CashOrderAdd extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * order_sn names the deposit order this reply created. A caller that sends it on must
         * check it for null first.
         */
        private String order_sn;
        private String money;
        /**
         * The mixed-case spelling of these two names is kept as it stands, and each getter and
         * setter repeats it exactly. A rename must change the field and both accessors together.
         */
        private String aliP_notify_url;
        private String wXin_notify_url;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAliP_notify_url() {
            return aliP_notify_url;
        }

        public void setAliP_notify_url(String aliP_notify_url) {
            this.aliP_notify_url = aliP_notify_url;
        }

        public String getWXin_notify_url() {
            return wXin_notify_url;
        }

        public void setWXin_notify_url(String wXin_notify_url) {
            this.wXin_notify_url = wXin_notify_url;
        }
    }
}
