/*
 * Carries the member centre response: the inherited NetData fields plus one DataBean. That
 * DataBean holds account text, flag-like strings such as is_open_yun, is_open_rfid and mall_open,
 * and three nested objects: DisInfoBean, CashPledgeBean and SignBean. Several values are int
 * rather than String, namely is_free, seven DisInfoBean counters and need_user. These hold 0 until
 * set, so an unset value cannot be told from a real 0. MemberCenter declares no toString, so
 * printing the outer bean uses what NetData or Object provides, while DataBean and its nested
 * classes each print every field.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

public class MemberCenter extends NetData {
    /**
     * Null until setData is called. getData returns exactly the stored object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Has 21 fields: 17 strings, the int is_free, and the objects dis_info, cash_pledge and sign.
     * Any of the objects may be null.
     */
    public static class DataBean {
        private String m_id;
        private String account;
        private String nickname;
        /**
         * balance is text, so it keeps exactly what was stored. It must be parsed before it is
         * summed or compared.
         */
        private String balance;
        private String head_pic;
        private String integral;
        private String merchant_id;
        private String goods_id;
        private String account_style;
        private String password_style;
        /**
         * coupon_num and red_num are counts held as strings. Parsing "" or null throws
         * NumberFormatException.
         */
        private String coupon_num;
        private String red_num;
        private String message;
        private String is_open_yun;
        private String is_open_rfid;
        private String id;
        private String mall_open;
        private DisInfoBean dis_info;
        private CashPledgeBean cash_pledge;
        /**
         * A primitive int, so it can never be null and reads 0 until setIs_free is called.
         */
        private int is_free;
        private SignBean sign;

        public String getIs_open_yun() {
            return is_open_yun;
        }

        /**
         * Lists is_open_yun and is_open_rfid first, ahead of the declaration order, and then all
         * the other fields. is_free is printed without quotes because it is a number.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "is_open_yun='" + is_open_yun + '\'' +
                    ", is_open_rfid='" + is_open_rfid + '\'' +
                    ", m_id='" + m_id + '\'' +
                    ", account='" + account + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", balance='" + balance + '\'' +
                    ", head_pic='" + head_pic + '\'' +
                    ", integral='" + integral + '\'' +
                    ", merchant_id='" + merchant_id + '\'' +
                    ", goods_id='" + goods_id + '\'' +
                    ", account_style='" + account_style + '\'' +
                    ", password_style='" + password_style + '\'' +
                    ", coupon_num='" + coupon_num + '\'' +
                    ", red_num='" + red_num + '\'' +
                    ", message='" + message + '\'' +
                    ", id='" + id + '\'' +
                    ", mall_open='" + mall_open + '\'' +
                    ", dis_info=" + dis_info +
                    ", cash_pledge=" + cash_pledge +
                    ", is_free=" + is_free +
                    ", sign=" + sign +
                    '}';
        }

        public void setIs_open_yun(String is_open_yun) {
            this.is_open_yun = is_open_yun;
        }

        public String getIs_open_rfid() {
            return is_open_rfid;
        }

        public void setIs_open_rfid(String is_open_rfid) {
            this.is_open_rfid = is_open_rfid;
        }

        public String getMall_open() {
            return mall_open;
        }

        public void setMall_open(String mall_open) {
            this.mall_open = mall_open;
        }

        /**
         * m_id and id are two separate fields. No code here links them or keeps them equal.
         */
        public String getM_id() {
            return m_id;
        }

        public void setM_id(String m_id) {
            this.m_id = m_id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Returns the balance text unchanged. For exact arithmetic on values like "0.10", new
         * BigDecimal(text) keeps the decimal digits.
         */
        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        /**
         * A separate copy from MainHomeBean's goods_id. Setting one does not change the other.
         */
        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getAccount_style() {
            return account_style;
        }

        public void setAccount_style(String account_style) {
            this.account_style = account_style;
        }

        public String getPassword_style() {
            return password_style;
        }

        public void setPassword_style(String password_style) {
            this.password_style = password_style;
        }

        public String getCoupon_num() {
            return coupon_num;
        }

        public void setCoupon_num(String coupon_num) {
            this.coupon_num = coupon_num;
        }

        public String getRed_num() {
            return red_num;
        }

        public void setRed_num(String red_num) {
            this.red_num = red_num;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public DisInfoBean getDis_info() {
            return dis_info;
        }

        public void setDis_info(DisInfoBean dis_info) {
            this.dis_info = dis_info;
        }

        public CashPledgeBean getCash_pledge() {
            return cash_pledge;
        }

        public void setCash_pledge(CashPledgeBean cash_pledge) {
            this.cash_pledge = cash_pledge;
        }

        /**
         * Returns 0 both when the value was never set and when it was set to 0.
         */
        public int getIs_free() {
            return is_free;
        }

        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }

        public SignBean getSign() {
            return sign;
        }

        public void setSign(SignBean sign) {
            this.sign = sign;
        }

        /**
         * Two string fields. Both print in quotes and may be null.
         */
        public static class SignBean {
            private String sopen;
            private String tsign;

            @Override
            public String toString() {
                return "SignBean{" +
                        "sopen='" + sopen + '\'' +
                        ", tsign='" + tsign + '\'' +
                        '}';
            }

            public String getSopen() {
                return sopen;
            }

            public void setSopen(String sopen) {
                this.sopen = sopen;
            }

            public String getTsign() {
                return tsign;
            }

            public void setTsign(String tsign) {
                this.tsign = tsign;
            }
        }

        /**
         * Seven int fields and three strings. Each int defaults to 0. No check relates use_count
         * to left_count, or left_days to total_left_days, so values such as left_days larger than
         * total_left_days are stored as given.
         */
        public static class DisInfoBean {
            private int dis_user;
            private String dis_type;
            private String dis_num;
            private String dis_desc;
            private int use_count;
            private int left_count;
            private int left_days;
            private int total_left_days;
            private int is_need_pay;
            private int buy_card;

            @Override
            public String toString() {
                return "DisInfoBean{" +
                        "dis_user=" + dis_user +
                        ", dis_type='" + dis_type + '\'' +
                        ", dis_num='" + dis_num + '\'' +
                        ", dis_desc='" + dis_desc + '\'' +
                        ", use_count=" + use_count +
                        ", left_count=" + left_count +
                        ", left_days=" + left_days +
                        ", total_left_days=" + total_left_days +
                        ", is_need_pay=" + is_need_pay +
                        ", buy_card=" + buy_card +
                        '}';
            }

            /**
             * dis_user is an int, while the related dis_type and dis_num are strings. The types
             * must match how the values are supplied.
             */
            public int getDis_user() {
                return dis_user;
            }

            public void setDis_user(int dis_user) {
                this.dis_user = dis_user;
            }

            public String getDis_type() {
                return dis_type;
            }

            public void setDis_type(String dis_type) {
                this.dis_type = dis_type;
            }

            public String getDis_num() {
                return dis_num;
            }

            public void setDis_num(String dis_num) {
                this.dis_num = dis_num;
            }

            public String getDis_desc() {
                return dis_desc;
            }

            public void setDis_desc(String dis_desc) {
                this.dis_desc = dis_desc;
            }

            public int getUse_count() {
                return use_count;
            }

            public void setUse_count(int use_count) {
                this.use_count = use_count;
            }

            public int getLeft_count() {
                return left_count;
            }

            public void setLeft_count(int left_count) {
                this.left_count = left_count;
            }

            /**
             * Accepts any int, including negative values. Nothing here clamps or validates it.
             */
            public int getLeft_days() {
                return left_days;
            }

            public void setLeft_days(int left_days) {
                this.left_days = left_days;
            }

            public int getTotal_left_days() {
                return total_left_days;
            }

            public void setTotal_left_days(int total_left_days) {
                this.total_left_days = total_left_days;
            }

            /**
             * Reads 0 when unset, so a caller that treats 0 as "no" also treats a missing value as
             * "no".
             */
            public int getIs_need_pay() {
                return is_need_pay;
            }

            public void setIs_need_pay(int is_need_pay) {
                this.is_need_pay = is_need_pay;
            }

            public int getBuy_card() {
                return buy_card;
            }

            public void setBuy_card(int buy_card) {
                this.buy_card = buy_card;
            }
        }

        /**
         * need_user is an int, and the other three fields are strings. toString quotes only the
         * strings.
         */
        public static class CashPledgeBean {
            private int need_user;
            private String need_price;
            private String need_status;
            private String need_desc;

            @Override
            public String toString() {
                return "CashPledgeBean{" +
                        "need_user=" + need_user +
                        ", need_price='" + need_price + '\'' +
                        ", need_status='" + need_status + '\'' +
                        ", need_desc='" + need_desc + '\'' +
                        '}';
            }

            public int getNeed_user() {
                return need_user;
            }

            public void setNeed_user(int need_user) {
                this.need_user = need_user;
            }

            /**
             * The price stays text. Parsing and formatting are left to the caller.
             */
            public String getNeed_price() {
                return need_price;
            }

            public void setNeed_price(String need_price) {
                this.need_price = need_price;
            }

            public String getNeed_status() {
                return need_status;
            }

            public void setNeed_status(String need_status) {
                this.need_status = need_status;
            }

            public String getNeed_desc() {
                return need_desc;
            }

            public void setNeed_desc(String need_desc) {
                this.need_desc = need_desc;
            }
        }
    }
}
