/*
 * Maps the fault questions list: data is one object wrapping list. A row is reached as
 * getData().getList().get(i), and either step may be null when the reply lacks that key.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

import java.util.List;

/**
 * Reply of Api/ApiHelp/faultList: the fault questions.
 */
public class FaultListBean extends NetData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Each row holds only an id and a title. The body text is in FaultInfoBean, not here.
             */
            private String f_a_id;
            private String title;

            public String getF_a_id() {
                return f_a_id;
            }

            public void setF_a_id(String f_a_id) {
                this.f_a_id = f_a_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
