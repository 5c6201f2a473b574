/*
 * Maps the list of help questions: data wraps list, and each row carries help_id and title. Rows
 * are reached as getData().getList().get(i), with a null check at each step.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

import java.util.List;

/**
 * Reply of Api/ApiHelp/helpList: the help questions.
 */
public class HelpListBean extends NetData {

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
             * help_id is text, not a number, so it is passed on as given. The full entry text
             * belongs to HelpInfoBean, which holds no id of its own.
             */
            private String help_id;
            private String title;

            public String getHelp_id() {
                return help_id;
            }

            public void setHelp_id(String help_id) {
                this.help_id = help_id;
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
