/*
 * Holds a list of machine status rows on top of NetData. Every field of each row is a String,
 * including the state, goods ID and machine type, which the doc comment lists as numeric codes.
 * Field names keep the capitalised keys of the sample JSON, such as Time and MaxT. Setters here
 * return void, so unlike the Cloud beans their calls cannot be chained.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

import java.util.List;

public class HistoryMachineBean extends NetData {

    /**
     * data : [{"Time":"机器时间","MaxT":"最大洗衣时间","NowT":"当前洗衣时间","CL":"洗衣时间","State":"机器状态:1free空闲2working使用中3orderd预约4fault故障","Desc":"描述","school_name":"学校","goods_id":"套餐ID","goods_name":"套餐名称","machine_type":"套餐类型:1普通2洗鞋机","working":"洗鞋:使用中","booking":"预约剩余时间"}]
     */

    private List<DataBean> data;

    /**
     * Returns the stored list itself, which is null until set; each element is one machine row.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Quotes every value because all fields are Strings, and a missing value prints as 'null'
         * inside the quotes.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "Time='" + Time + '\'' +
                    ", MaxT='" + MaxT + '\'' +
                    ", NowT='" + NowT + '\'' +
                    ", CL='" + CL + '\'' +
                    ", State='" + State + '\'' +
                    ", Desc='" + Desc + '\'' +
                    ", school_name='" + school_name + '\'' +
                    ", goods_id='" + goods_id + '\'' +
                    ", goods_name='" + goods_name + '\'' +
                    ", machine_type='" + machine_type + '\'' +
                    ", working='" + working + '\'' +
                    ", booking='" + booking + '\'' +
                    '}';
        }

        /**
         * Time : 机器时间
         * MaxT : 最大洗衣时间
         * NowT : 当前洗衣时间
         * CL : 洗衣时间
         * State : 机器状态:1free空闲2working使用中3orderd预约4fault故障
         * Desc : 描述
         * school_name : 学校
         * goods_id : 套餐ID
         * goods_name : 套餐名称
         * machine_type : 套餐类型:1普通2洗鞋机
         * working : 洗鞋:使用中
         * booking : 预约剩余时间
         */

        private String Time;
        /**
         * MaxT, NowT and CL are text. A difference such as MaxT "40" minus NowT "15" giving 25
         * needs both parsed, and Integer.parseInt throws NumberFormatException on a blank or null
         * value.
         */
        private String MaxT;
        private String NowT;
        private String CL;
        /**
         * A String, so checks against the states in the doc comment use equals, e.g.
         * "4".equals(getState()); == would compare references.
         */
        private String State;
        private String Desc;
        private String school_name;
        /**
         * A String here, while the Cloud beans hold goods_id as an int, so matching rows across
         * them needs a conversion.
         */
        private String goods_id;
        private String goods_name;
        /**
         * Also a String; the doc comment gives 2 for the shoe washer, tested as
         * "2".equals(machine_type).
         */
        private String machine_type;
        private String working;
        private String booking;

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getMaxT() {
            return MaxT;
        }

        public void setMaxT(String MaxT) {
            this.MaxT = MaxT;
        }

        public String getNowT() {
            return NowT;
        }

        public void setNowT(String NowT) {
            this.NowT = NowT;
        }

        public String getCL() {
            return CL;
        }

        public void setCL(String CL) {
            this.CL = CL;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getMachine_type() {
            return machine_type;
        }

        public void setMachine_type(String machine_type) {
            this.machine_type = machine_type;
        }

        public String getWorking() {
            return working;
        }

        public void setWorking(String working) {
            this.working = working;
        }

        public String getBooking() {
            return booking;
        }

        public void setBooking(String booking) {
            this.booking = booking;
        }
    }
}
