package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the ApiOrder/createOrder family when paying for a wash, card, housekeeping or mall order.
 */
public class PayForbean extends NetData {
    /**
     * data : {"order_sn":"订单号","STATS":"语音状态","no_call":0,"pay_type":"1支付宝2微信3余额4洗衣券11云闪付12手机Pay","pay_info":"支付串","wx_info":{...}}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String order_sn;
        private String STATS;
        /**
         * 1 means no payment SDK is started.
         */
        private int no_call;
        private String pay_type;
        private String pay_info;
        private WxInfoBean wx_info;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getSTATS() {
            return STATS;
        }

        public void setSTATS(String STATS) {
            this.STATS = STATS;
        }

        public int getNo_call() {
            return no_call;
        }

        public void setNo_call(int no_call) {
            this.no_call = no_call;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getPay_info() {
            return pay_info;
        }

        public void setPay_info(String pay_info) {
            this.pay_info = pay_info;
        }

        public WxInfoBean getWx_info() {
            return wx_info;
        }

        public void setWx_info(WxInfoBean wx_info) {
            this.wx_info = wx_info;
        }

        /**
         * WeChat pay request as signed by the server; every value is copied into PayReq unchanged.
         */
        public static class WxInfoBean {
            /**
             * appid : 微信appid
             * partnerid : 商户号
             * prepayid : 预支付单号
             * noncestr : 随机字符串
             * timestamp : 时间戳
             * package : Sign=WXPay
             * sign : 签名
             */

            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            /**
             * "package" is a Java keyword, so the key is mapped onto packageX.
             */
            @SerializedName("package")
            private String packageX;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
