/*
 * Holds a NetData response whose data is a DataBean of string counters and flags, plus a list of
 * MerchantRechargeBean entries with nine string fields each. The three classes nest, so
 * response.getData().getMerchant_recharge().get(i) reaches a single entry. Each level overrides
 * toString to print its own fields. The top level also prints the inherited code, msg, url, wait
 * and push, so one string dumps a whole response.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

import java.util.List;

public class SelectWashBean extends NetData {

    /**
     * String concatenation calls data's toString, which prints every MerchantRechargeBean through
     * the list's own toString, so the whole tree appears. A null data or a null list prints as the
     * text null instead of throwing.
     */
    @Override
    public String toString() {
        // code, msg and url are wrapped in single quotes, while data, wait and push are appended
        // without quotes.
        return "SelectWashBean{" +
                "data=" + data +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", url='" + url + '\'' +
                ", wait=" + wait +
                ", push=" + push +
                '}';
    }

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be built with new SelectWashBean.DataBean() and needs no
     * outer instance. All counters and flags here are Strings, so a left_count of "3" must be
     * parsed before arithmetic, and a value that is absent reads as null rather than 0.
     */
    public static class DataBean {
        private String style;
        private String left_count;
        private String red_num;
        private String yy_count;
        private String red_open;
        private String yy_push;
        private String yy_desc;
        private List<MerchantRechargeBean> merchant_recharge;

        /**
         * Quotes each of the seven string fields and appends merchant_recharge through
         * List.toString. That gives square brackets around each entry's own toString, separated by
         * commas, or the text null when no list is set.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "style='" + style + '\'' +
                    ", left_count='" + left_count + '\'' +
                    ", red_num='" + red_num + '\'' +
                    ", yy_count='" + yy_count + '\'' +
                    ", red_open='" + red_open + '\'' +
                    ", yy_push='" + yy_push + '\'' +
                    ", yy_desc='" + yy_desc + '\'' +
                    ", merchant_recharge=" + merchant_recharge +
                    '}';
        }

        public String getYy_desc() {
            return yy_desc;
        }

        public void setYy_desc(String yy_desc) {
            this.yy_desc = yy_desc;
        }

        public String getYy_push() {
            return yy_push;
        }

        public void setYy_push(String yy_push) {
            this.yy_push = yy_push;
        }

        public String getRed_open() {
            return red_open;
        }

        public void setRed_open(String red_open) {
            this.red_open = red_open;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getYy_count() {
            return yy_count;
        }

        public void setYy_count(String yy_count) {
            this.yy_count = yy_count;
        }

        public String getLeft_count() {
            return left_count;
        }

        public void setLeft_count(String left_count) {
            this.left_count = left_count;
        }

        public String getRed_num() {
            return red_num;
        }

        public void setRed_num(String red_num) {
            this.red_num = red_num;
        }

        public List<MerchantRechargeBean> getMerchant_recharge() {
            return merchant_recharge;
        }

        public void setMerchant_recharge(List<MerchantRechargeBean> merchant_recharge) {
            this.merchant_recharge = merchant_recharge;
        }

        /**
         * Nested static inside a static class, so it is created directly as new
         * SelectWashBean.DataBean.MerchantRechargeBean(). All nine fields are Strings, auto_price
         * included, so a price keeps whatever text format it arrives in and must be parsed before
         * any comparison or arithmetic.
         */
        public static class MerchantRechargeBean {
            private String money_id;
            private String m_r_id;
            private String recharge_title;
            private String auto_price;
            private String machine_option_cd;
            private String worktime;
            private String desc;
            private String img_def;
            private String img_act;

            /**
             * Prints all nine fields in declaration order, each in single quotes. This is the text
             * that appears inside the enclosing DataBean's merchant_recharge output.
             */
            @Override
            public String toString() {
                return "MerchantRechargeBean{" +
                        "money_id='" + money_id + '\'' +
                        ", m_r_id='" + m_r_id + '\'' +
                        ", recharge_title='" + recharge_title + '\'' +
                        ", auto_price='" + auto_price + '\'' +
                        ", machine_option_cd='" + machine_option_cd + '\'' +
                        ", worktime='" + worktime + '\'' +
                        ", desc='" + desc + '\'' +
                        ", img_def='" + img_def + '\'' +
                        ", img_act='" + img_act + '\'' +
                        '}';
            }

            public String getMoney_id() {
                return money_id;
            }

            public void setMoney_id(String money_id) {
                this.money_id = money_id;
            }

            public String getM_r_id() {
                return m_r_id;
            }

            public void setM_r_id(String m_r_id) {
                this.m_r_id = m_r_id;
            }

            public String getRecharge_title() {
                return recharge_title;
            }

            public void setRecharge_title(String recharge_title) {
                this.recharge_title = recharge_title;
            }

            public String getAuto_price() {
                return auto_price;
            }

            public void setAuto_price(String auto_price) {
                this.auto_price = auto_price;
            }

            public String getMachine_option_cd() {
                return machine_option_cd;
            }

            public void setMachine_option_cd(String machine_option_cd) {
                this.machine_option_cd = machine_option_cd;
            }

            public String getWorktime() {
                return worktime;
            }

            public void setWorktime(String worktime) {
                this.worktime = worktime;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getImg_def() {
                return img_def;
            }

            public void setImg_def(String img_def) {
                this.img_def = img_def;
            }

            public String getImg_act() {
                return img_act;
            }

            public void setImg_act(String img_act) {
                this.img_act = img_act;
            }
        }
    }
}
