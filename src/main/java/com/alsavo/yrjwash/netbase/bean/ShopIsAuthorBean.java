/*
 * Holds an authorization-check reply whose only payload is a relation_id inside DataBean,
 * reachable through the public data field or the getter.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

/**
 * 是否授权
 */
public class ShopIsAuthorBean extends JzNetData {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public ShopIsAuthorBean setData(DataBean data) {
        this.data = data;
        return this;
    }

    public class DataBean {

        /**
         * Reads 0 when the reply omits it, which cannot be told apart from a real 0.
         */
        private int relation_id;

        public int getRelation_id() {
            return relation_id;
        }

        public DataBean setRelation_id(int relation_id) {
            this.relation_id = relation_id;
            return this;
        }
    }
}
