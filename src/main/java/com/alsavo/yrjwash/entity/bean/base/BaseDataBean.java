/*
 * Holds the common envelope of a server reply: a flag string, a message and an optional push
 * block. The push block is a PushBean, which in turn holds a need_push string and a PushDataBean
 * of seven string fields. Each level has plain getters and setters with no checks, so any field
 * may be null. The toString methods chain downward, so printing the outer object prints the whole
 * nested tree. Field names match the underscore keys in the sample comments, so renaming a field
 * breaks that match.
 */
package com.alsavo.yrjwash.entity.bean.base;

public class BaseDataBean {

    /**
     * These three fields are protected so subclasses can read them directly; each stays null until
     * its setter is called.
     */
    protected String flag;
    protected String message;
    protected PushBean push;

    @Override
    public String toString() {
        // Null fields print as the text null, and push is printed through PushBean.toString, which
        // also prints its PushDataBean.
        return "BaseDataBean{" +
                "flag='" + flag + '\'' +
                ", message='" + message + '\'' +
                ", push=" + push +
                '}';
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PushBean getPush() {
        return push;
    }

    public void setPush(PushBean push) {
        this.push = push;
    }

    /**
     * Static nested, so it can be created without an outer BaseDataBean instance.
     */
    public static class PushBean {
        /**
         * need_push : 10
         * push_data : {"p_id":"userFund","push_name":"http","push_type":2,"push_role":"get","push_id":"aaaaaa"}
         */

        private String need_push;
        /**
         * Null when the reply has no push data; getPush_data then returns null as well.
         */
        private PushDataBean push_data;

        @Override
        public String toString() {
            return "PushBean{" +
                    "need_push='" + need_push + '\'' +
                    ", push_data=" + push_data +
                    '}';
        }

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
         * All seven fields are strings, push_type included, even though its sample value above is
         * written without quotes; push_rule and push_site are absent from the sample.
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

            @Override
            public String toString() {
                // Lists all seven fields in declaration order, each wrapped in single quotes.
                return "PushDataBean{" +
                        "p_id='" + p_id + '\'' +
                        ", push_name='" + push_name + '\'' +
                        ", push_rule='" + push_rule + '\'' +
                        ", push_type='" + push_type + '\'' +
                        ", push_role='" + push_role + '\'' +
                        ", push_site='" + push_site + '\'' +
                        ", push_id='" + push_id + '\'' +
                        '}';
            }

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
