/*
 * Holds one machine status reply with its own code, msg and a nested DataBean, without a base
 * class. The nested fields are all Strings, including State, whose codes are listed in the doc
 * comment, so comparisons need equals. Setters return this for chaining.
 */
package com.alsavo.yrjwash.netbase.bean;

public class MainHomeStatusBean {

    /**
     * code : 200
     * msg : 查询成功
     * data : {"Time":"更新时间","State":"本机状态 1free，2working 3orderd 4fault","MaxT":"最大洗衣时间","NowT":"当前洗衣时间","Desc":"状态信息","CL":"洗衣时间"}
     */

    private int code;
    private String msg;
    /**
     * Null until set, so check it before reading any status field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public MainHomeStatusBean setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public MainHomeStatusBean setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public DataBean getData() {
        return data;
    }

    public MainHomeStatusBean setData(DataBean data) {
        this.data = data;
        return this;
    }

    /**
     * All six status values are Strings, so comparisons use equals and numbers need parsing.
     */
    public static class DataBean {
        /**
         * Time : 更新时间
         * State : 本机状态 1free，2working 3orderd 4fault
         * MaxT : 最大洗衣时间
         * NowT : 当前洗衣时间
         * Desc : 状态信息
         * CL : 洗衣时间
         */

        private String Time;
        private String State;
        private String MaxT;
        private String NowT;
        private String Desc;
        private String CL;

        public String getTime() {
            return Time;
        }

        /**
         * The parameter is lower-case time, so the bare assignment still targets the field Time.
         * The other setters follow the same pattern except setCL, whose parameter shares the
         * field's name and therefore needs this.
         */
        public DataBean setTime(String time) {
            Time = time;
            return this;
        }

        public String getState() {
            return State;
        }

        public DataBean setState(String state) {
            State = state;
            return this;
        }

        public String getMaxT() {
            return MaxT;
        }

        public DataBean setMaxT(String maxT) {
            MaxT = maxT;
            return this;
        }

        public String getNowT() {
            return NowT;
        }

        public DataBean setNowT(String nowT) {
            NowT = nowT;
            return this;
        }

        public String getDesc() {
            return Desc;
        }

        public DataBean setDesc(String desc) {
            Desc = desc;
            return this;
        }

        public String getCL() {
            return CL;
        }

        public DataBean setCL(String CL) {
            this.CL = CL;
            return this;
        }
    }
}
