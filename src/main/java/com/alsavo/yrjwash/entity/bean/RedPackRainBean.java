/*
 * Holds what the red packet rain page shows: two image values and the rule lines, nested as data,
 * then tips.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

import java.util.List;

/**
 * Reply of Api/Event/rainList: the red packet rain page.
 */
public class RedPackRainBean extends NetData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set, so reading the images through getTips needs a null check first.
         */
        private TipsBean tips;

        public TipsBean getTips() {
            return tips;
        }

        public void setTips(TipsBean tips) {
            this.tips = tips;
        }

        /**
         * Title image, background image and the rule lines.
         */
        public static class TipsBean {

            private String img1;
            private String img2;
            /**
             * One string per rule line, in the order set; the getter returns this list itself, not
             * a copy.
             */
            private List<String> rule;

            public String getImg1() {
                return img1;
            }

            public void setImg1(String img1) {
                this.img1 = img1;
            }

            public String getImg2() {
                return img2;
            }

            public void setImg2(String img2) {
                this.img2 = img2;
            }

            public List<String> getRule() {
                return rule;
            }

            public void setRule(List<String> rule) {
                this.rule = rule;
            }
        }
    }
}
