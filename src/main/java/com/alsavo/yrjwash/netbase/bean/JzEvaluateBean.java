/*
 * Maps the evaluations of one housekeeping service into data, one DataBean per evaluation. Each
 * holds its order number, two ratings, the text, the creation time and the pictures. It extends
 * JzNetData like the other Hk replies.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

import java.util.List;

/**
 * Reply of Hk/getEvaluateList: the evaluations of one housekeeping service.
 */
public class JzEvaluateBean extends JzNetData {
    /**
     * data : [{"order_sn":"订单号","score_effect":5,"score_person":5,"content":"评价","create_time":1528776572,"imgs":"[\"图片1\",\"图片2\",\"图片3\"]"}]
     */

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Links the evaluation to its order.
         */
        private String order_sn;
        /**
         * Ratings are sent as float text such as "4.5", so they are kept as double.
         */
        private double score_effect;
        /**
         * Rated separately from score_effect; the sample's 5 reads back as 5.0.
         */
        private double score_person;
        private String content;
        /**
         * Seconds since the epoch.
         */
        private int create_time;
        /**
         * A JSON array of image addresses held as one String, as in ShopCommentListBean.
         */
        private String imgs;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public double getScore_effect() {
            return score_effect;
        }

        public void setScore_effect(double score_effect) {
            this.score_effect = score_effect;
        }

        public double getScore_person() {
            return score_person;
        }

        public void setScore_person(double score_person) {
            this.score_person = score_person;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Seconds, so a java.util.Date needs getCreate_time() * 1000L: 1528776572 becomes
         * 1528776572000, while multiplying by the int 1000 would overflow.
         */
        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        /**
         * Returns the raw JSON array text; getting the addresses out needs a JSON parse, since
         * each one is quoted inside the brackets.
         */
        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }
    }
}
