/*
 * Base fields of a network reply: a string code, a msg, a url, an int wait and an optional push
 * block. The push block uses the same nested PushBean and PushDataBean layout as BaseDataBean,
 * with the same field names. These copies have no toString, so printing them shows only the
 * default object text. All fields are protected, so subclasses can read them directly, and the
 * setters store values without checks.
 */
package com.alsavo.yrjwash.entity.netData.base;

public class NetData {

    /**
     * code is a String, so comparisons against expected values need equals rather than ==.
     */
    protected String code;
    /**
     * 信息字段
     */
    protected String msg;


    protected String url;
    /**
     * An int, so it reads 0 when never set, unlike the string fields, which read null.
     */
    protected int wait;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWait() {
        return wait;
    }

    public void setWait(int wait) {
        this.wait = wait;
    }


    /**
     * 需要推送的数据
     */
    protected PushBean push;

    /**
     * Returns null when the reply carried no push block, so callers must check it before reading
     * getPush_data.
     */
    public PushBean getPush() {
        return push;
    }

    public void setPush(PushBean push) {
        this.push = push;
    }

    /**
     * Static nested, so it can be created without a NetData instance; need_push is kept as a
     * string even though the sample value above is numeric.
     */
    public static class PushBean {
        /**
         * need_push : 10
         * push_data : {"p_id":"userFund","push_name":"http","push_type":2,"push_role":"get","push_id":"aaaaaa"}
         */
        //是否需要推送
        private String need_push;
        //推送数据
        private PushDataBean push_data;

        public String getNeed_push() {
            return need_push;
        }

        public void setNeed_push(String need_push) {
            this.need_push = need_push;
        }

        public PushDataBean getPush_data() {
            return push_data;
        }

        public void setPush_data(PushDataBean push_data) {
            this.push_data = push_data;
        }

        /**
         * Seven string fields; push_rule and push_site do not appear in the sample above and stay
         * null unless set.
         */
        public static class PushDataBean {
            /**
             * p_id : userFund
             * push_name : http
             * push_type : 2
             * push_role : get
             * push_id : aaaaaa
             */

            private String p_id;
            private String push_name;
            private String push_rule;
            private String push_type;
            private String push_role;
            private String push_site;
            private String push_id;

            public String getP_id() {
                return p_id;
            }

            public void setP_id(String p_id) {
                this.p_id = p_id;
            }

            public String getPush_name() {
                return push_name;
            }

            public void setPush_name(String push_name) {
                this.push_name = push_name;
            }

            public String getPush_rule() {
                return push_rule;
            }

            public void setPush_rule(String push_rule) {
                this.push_rule = push_rule;
            }

            public String getPush_type() {
                return push_type;
            }

            public void setPush_type(String push_type) {
                this.push_type = push_type;
            }

            public String getPush_role() {
                return push_role;
            }

            public void setPush_role(String push_role) {
                this.push_role = push_role;
            }

            public String getPush_site() {
                return push_site;
            }

            public void setPush_site(String push_site) {
                this.push_site = push_site;
            }

            public String getPush_id() {
                return push_id;
            }

            public void setPush_id(String push_id) {
                this.push_id = push_id;
            }
        }
    }
}
