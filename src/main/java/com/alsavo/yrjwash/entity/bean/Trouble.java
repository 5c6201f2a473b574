/*
 * Holds the fault report page: a list of faults to pick from and the merchant name. Each fault
 * carries its description plus a check flag, so ticking faults changes these objects in place.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

import java.util.List;

/**
 * Reply of Api/trouble/index: the faults to choose from and the merchant name.
 */
public class Trouble extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The getter returns this list itself, so flags set on its entries stay on the same
         * objects and can be read back later from this list.
         */
        private List<FaultsBean> faults;
        private String merchant;

        public List<FaultsBean> getFaults() {
            return faults;
        }

        public void setFaults(List<FaultsBean> faults) {
            this.faults = faults;
        }

        public String getMerchant() {
            return merchant;
        }

        public void setMerchant(String merchant) {
            this.merchant = merchant;
        }

        public static class FaultsBean {

            private String descr;
            /**
             * Whether the user has ticked this fault; kept on the bean by the selection grid.
             */
            private boolean check;

            public String getDescr() {
                return descr;
            }

            public void setDescr(String descr) {
                this.descr = descr;
            }

            /**
             * False until setCheck(true) is called, so a new bean starts with nothing ticked.
             */
            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
