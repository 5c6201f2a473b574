/*
 * Mirrors the reply's single xml object. The outer class holds only XmlBean, whose four string
 * fields carry the same-named keys. Callers therefore go through getXml() first, which is null if
 * the xml object was never set.
 */
package com.alsavo.yrjwash.entity.ThreeBean;

/**
 * WeChat pay/unifiedorder reply, converted from XML to JSON, so everything sits under the xml root.
 */
public class WxAdvancedOrder {

    private XmlBean xml;

    public XmlBean getXml() {
        return xml;
    }

    public void setXml(XmlBean xml) {
        this.xml = xml;
    }

    /**
     * return_code/return_msg give the communication result; prepay_id and nonce_str go into the
     * PayReq.
     */
    public static class XmlBean {

        private String return_code;
        private String return_msg;
        /**
         * prepay_id and nonce_str stay null when the reply omits them, so a missing value shows as
         * null rather than as an empty string.
         */
        private String prepay_id;
        private String nonce_str;

        public String getReturn_code() {
            return return_code;
        }

        public void setReturn_code(String return_code) {
            this.return_code = return_code;
        }

        public String getReturn_msg() {
            return return_msg;
        }

        public void setReturn_msg(String return_msg) {
            this.return_msg = return_msg;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }
    }
}
