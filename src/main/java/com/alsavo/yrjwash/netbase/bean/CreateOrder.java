/*
 * Maps the reply that opens a payment. data gives the order type and the payment request, either
 * as one string in pay_info or as a WxInfoBean for WeChat. Gson fills the fields by name, except
 * package, which needs a serialized name. Every value here, order_type included, stays text.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the ApiOrder/createOrder family: the order type plus what the chosen payment needs
 * (pay_info for Alipay and UnionPay, wx_info for WeChat).
 */
public class CreateOrder extends NetData {
    /**
     * data : {"order_type":"订单类型,7为退押金","pay_info":"支付宝/云闪付支付串","wx_info":{"appid":"","partnerid":"","prepayid":"","noncestr":"","timestamp":"","package":"","sign":""}}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Compared as text; "7" is the deposit refund.
         */
        private String order_type;
        /**
         * Kept as one opaque string; nothing here splits, decodes or checks it.
         */
        private String pay_info;
        /**
         * Stays null when the reply carries no wx_info key, so a WeChat flow has to check it
         * before copying the values.
         */
        private WxInfoBean wx_info;

        /**
         * Returns "7" for a deposit refund; compare with equals, since == on strings tests
         * identity and misses a parsed "7".
         */
        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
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
            /**
             * The merchant id, which goes into PayReq's partnerId.
             */
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * Text, matching PayReq's String timeStamp, so the digits go over without conversion.
             */
            private String timestamp;
            /**
             * "package" is a Java keyword, so the key is mapped onto packageX.
             */
            @SerializedName("package")
            private String packageX;
            /**
             * The server computed sign over the other values, so changing any of them, even
             * trimming spaces, makes WeChat reject the payment.
             */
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

            /**
             * Returns the "package" value; in PayReq it goes into packageValue, because package is
             * reserved there too.
             */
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
