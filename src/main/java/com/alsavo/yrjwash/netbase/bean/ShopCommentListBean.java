/*
 * Holds a JzNetData response with its own int code and a list of DataBean entries. Each entry
 * carries ids, model, order_sn, three int scores, create_time, content, an imgs string, status,
 * abs_url and nickname. Setters at both levels return their own object, so values can be set in a
 * chain, for example new DataBean().setId(5).setStatus(1). The getters return the stored objects
 * themselves.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

import java.util.List;

public class ShopCommentListBean extends JzNetData {

    /**
     * Because code is a primitive int, it reads 0 until setCode runs, so a missing code cannot be
     * told apart from an explicit 0.
     */
    private int code;
    private List<DataBean> data;

    /**
     * Prints code and the list. The list's own toString calls each DataBean's toString, so every
     * entry appears in one string.
     */
    @Override
    public String toString() {
        return "ShopCommentListBean{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    public int getCode() {
        return code;
    }

    public ShopCommentListBean setCode(int code) {
        this.code = code;
        return this;
    }

    public List<DataBean> getData() {
        return data;
    }

    public ShopCommentListBean setData(List<DataBean> data) {
        this.data = data;
        return this;
    }

    /**
     * A static nested class, so entries can be built with new ShopCommentListBean.DataBean()
     * without any ShopCommentListBean. The DataBean classes in ShopAuthBean, ShopCouponBean and
     * ShopGetMallBean are inner classes and do need one.
     */
    public static class DataBean {
        private int id;
        private int m_id;
        private int f_id;
        private String model;
        private String order_sn;
        /**
         * The three scores are ints, so a score that is never set reads 0.
         */
        private int score_one;
        private int score_two;
        private int score_three;
        /**
         * Stored as an int, so this field cannot hold any value above 2147483647.
         */
        private int create_time;
        private String content;
        /**
         * imgs is a single String here, unlike the List<String> imgs in PingjiaBean, so splitting
         * it into separate images is left to the caller.
         */
        private String imgs;
        private int status;
        private String abs_url;
        private String nickname;

        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", m_id=" + m_id +
                    ", f_id=" + f_id +
                    ", model='" + model + '\'' +
                    ", order_sn='" + order_sn + '\'' +
                    ", score_one=" + score_one +
                    ", score_two=" + score_two +
                    ", score_three=" + score_three +
                    ", create_time=" + create_time +
                    ", content='" + content + '\'' +
                    ", imgs='" + imgs + '\'' +
                    ", status=" + status +
                    '}';
        }

        public String getNickname() {
            return nickname;
        }

        public DataBean setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public String getAbs_url() {
            return abs_url;
        }

        public DataBean setAbs_url(String abs_url) {
            this.abs_url = abs_url;
            return this;
        }

        public int getId() {
            return id;
        }

        public DataBean setId(int id) {
            this.id = id;
            return this;
        }

        public int getM_id() {
            return m_id;
        }

        public DataBean setM_id(int m_id) {
            this.m_id = m_id;
            return this;
        }

        public int getF_id() {
            return f_id;
        }

        public DataBean setF_id(int f_id) {
            this.f_id = f_id;
            return this;
        }

        public String getModel() {
            return model;
        }

        public DataBean setModel(String model) {
            this.model = model;
            return this;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public DataBean setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
            return this;
        }

        public int getScore_one() {
            return score_one;
        }

        public DataBean setScore_one(int score_one) {
            this.score_one = score_one;
            return this;
        }

        public int getScore_two() {
            return score_two;
        }

        public DataBean setScore_two(int score_two) {
            this.score_two = score_two;
            return this;
        }

        public int getScore_three() {
            return score_three;
        }

        public DataBean setScore_three(int score_three) {
            this.score_three = score_three;
            return this;
        }

        public int getCreate_time() {
            return create_time;
        }

        public DataBean setCreate_time(int create_time) {
            this.create_time = create_time;
            return this;
        }

        public String getContent() {
            return content;
        }

        public DataBean setContent(String content) {
            this.content = content;
            return this;
        }

        public String getImgs() {
            return imgs;
        }

        public DataBean setImgs(String imgs) {
            this.imgs = imgs;
            return this;
        }

        public int getStatus() {
            return status;
        }

        public DataBean setStatus(int status) {
            this.status = status;
            return this;
        }
    }
}
