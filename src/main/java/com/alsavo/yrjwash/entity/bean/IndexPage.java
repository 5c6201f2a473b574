/*
 * Models a home-page response: IndexPage extends BaseDataBean and wraps a single DataBean, which
 * bundles machine fields, a nested MachineStateBean, discount info, deposit info, and lists of
 * advert and merchant recharge entries. Every type is a passive holder with getters and setters
 * and no logic linking one field to another. Only MerchantRechargeBean implements Parcelable, so
 * its entries can be written to an Android Parcel and rebuilt through CREATOR, which requires its
 * write and read methods to keep the same field order.
 */
package com.alsavo.yrjwash.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

import java.util.List;

public class IndexPage extends BaseDataBean {

    /**
     * Null until setData runs; getData does no lazy creation, so callers must check it before
     * reading nested fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Top-level payload. Values such as MaxT, NowT and num are kept as String with no parsing or
     * range check, so a caller needing a number must convert them and handle null itself.
     */
    public static class DataBean {

        private String m_id;
        private String num;
        private String goods_id;
        private String goods_name;
        private String MaxT;
        private String NowT;
        private String CL;
        /**
         * An int, so it reads 0 until setState is called; this class gives no meaning to any
         * particular value.
         */
        private int State;
        private String Desc;
        /**
         * Repeats many of the top-level fields (num, goods_id, MaxT, NowT, CL, State, Desc) in a
         * separate object; setting one copy never updates the other, so readers must decide which
         * one to use.
         */
        private MachineStateBean machine_state;
        private String service_line;
        private DisInfoBean dis_info;
        private CashPledgeBean cash_pledge;
        /**
         * An int primitive, so an unset value reads 0, the same as an explicit 0.
         */
        private int is_free;
        /**
         * Both lists are stored as given and returned as the same reference; each is null until
         * its setter runs, so iterate only after a null check.
         */
        private List<AdvertBean> advert;
        private List<MerchantRechargeBean> merchant_recharge;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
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

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public MachineStateBean getMachine_state() {
            return machine_state;
        }

        public void setMachine_state(MachineStateBean machine_state) {
            this.machine_state = machine_state;
        }

        public String getM_id() {
            return m_id;
        }

        public void setM_id(String m_id) {
            this.m_id = m_id;
        }

        public DisInfoBean getDis_info() {
            return dis_info;
        }

        public void setDis_info(DisInfoBean dis_info) {
            this.dis_info = dis_info;
        }

        public CashPledgeBean getCash_pledge() {
            return cash_pledge;
        }

        public void setCash_pledge(CashPledgeBean cash_pledge) {
            this.cash_pledge = cash_pledge;
        }

        public int getIs_free() {
            return is_free;
        }

        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }

        public String getService_line() {
            return service_line;
        }

        public void setService_line(String service_line) {
            this.service_line = service_line;
        }

        public List<AdvertBean> getAdvert() {
            return advert;
        }

        public void setAdvert(List<AdvertBean> advert) {
            this.advert = advert;
        }

        public List<MerchantRechargeBean> getMerchant_recharge() {
            return merchant_recharge;
        }

        public void setMerchant_recharge(List<MerchantRechargeBean> merchant_recharge) {
            this.merchant_recharge = merchant_recharge;
        }

        /**
         * Mirrors the machine fields of DataBean and adds school.
         */
        public static class MachineStateBean {

            private String num;
            private String goods_id;
            private String goods_name;
            private String MaxT;
            private String NowT;
            private String CL;
            private int State;
            private String Desc;
            /**
             * Typed Object, so no structure is enforced; a caller reading it must check its
             * runtime type before casting, since a wrong cast throws ClassCastException.
             */
            private Object school;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public Object getSchool() {
                return school;
            }

            public void setSchool(Object school) {
                this.school = school;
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

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public String getDesc() {
                return Desc;
            }

            public void setDesc(String Desc) {
                this.Desc = Desc;
            }

            /**
             * A standalone holder of string fields; create_time, update_time and status are plain
             * strings with no parsing, so any date or status handling belongs to the caller.
             */
            public static class SchoolBeanX {

                private String id;
                private String addr_type;
                private String school_name;
                private String letter;
                private String create_time;
                private String update_time;
                private String status;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getAddr_type() {
                    return addr_type;
                }

                public void setAddr_type(String addr_type) {
                    this.addr_type = addr_type;
                }

                public String getSchool_name() {
                    return school_name;
                }

                public void setSchool_name(String school_name) {
                    this.school_name = school_name;
                }

                public String getLetter() {
                    return letter;
                }

                public void setLetter(String letter) {
                    this.letter = letter;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getUpdate_time() {
                    return update_time;
                }

                public void setUpdate_time(String update_time) {
                    this.update_time = update_time;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }

        /**
         * The counts and flags here are int primitives, so each defaults to 0; a caller cannot
         * tell left_count never set from left_count set to 0. Only dis_type, dis_num and dis_desc
         * are strings, and they default to null.
         */
        public static class DisInfoBean {

            private int dis_user;
            private int buy_card;
            private String dis_type;
            private String dis_num;
            private String dis_desc;
            private int use_count;
            private int left_count;
            private int left_days;
            private int total_left_days;
            private int is_need_pay;

            public int getBuy_card() {
                return buy_card;
            }

            public void setBuy_card(int buy_card) {
                this.buy_card = buy_card;
            }

            public int getDis_user() {
                return dis_user;
            }

            public void setDis_user(int dis_user) {
                this.dis_user = dis_user;
            }

            public String getDis_type() {
                return dis_type;
            }

            public void setDis_type(String dis_type) {
                this.dis_type = dis_type;
            }

            public String getDis_num() {
                return dis_num;
            }

            public void setDis_num(String dis_num) {
                this.dis_num = dis_num;
            }

            public String getDis_desc() {
                return dis_desc;
            }

            public void setDis_desc(String dis_desc) {
                this.dis_desc = dis_desc;
            }

            public int getUse_count() {
                return use_count;
            }

            public void setUse_count(int use_count) {
                this.use_count = use_count;
            }

            public int getLeft_count() {
                return left_count;
            }

            public void setLeft_count(int left_count) {
                this.left_count = left_count;
            }

            public int getLeft_days() {
                return left_days;
            }

            public void setLeft_days(int left_days) {
                this.left_days = left_days;
            }

            public int getTotal_left_days() {
                return total_left_days;
            }

            public void setTotal_left_days(int total_left_days) {
                this.total_left_days = total_left_days;
            }

            public int getIs_need_pay() {
                return is_need_pay;
            }

            public void setIs_need_pay(int is_need_pay) {
                this.is_need_pay = is_need_pay;
            }
        }

        /**
         * need_user is an int (0 when unset) while need_price, need_status and need_desc are
         * strings held without parsing; comparing need_status needs equals on its contents, not
         * ==.
         */
        public static class CashPledgeBean {

            private int need_user;
            private String need_price;
            private String need_status;
            private String need_desc;

            public int getNeed_user() {
                return need_user;
            }

            public void setNeed_user(int need_user) {
                this.need_user = need_user;
            }

            public String getNeed_price() {
                return need_price;
            }

            public void setNeed_price(String need_price) {
                this.need_price = need_price;
            }

            public String getNeed_status() {
                return need_status;
            }

            public void setNeed_status(String need_status) {
                this.need_status = need_status;
            }

            public String getNeed_desc() {
                return need_desc;
            }

            public void setNeed_desc(String need_desc) {
                this.need_desc = need_desc;
            }
        }

        /**
         * Four strings stored as-is with no format checks, so a null or malformed ad_pic, abs_url
         * or ad_url reaches whatever consumes it.
         */
        public static class AdvertBean {

            private String ad_pic;
            private String abs_url;
            private String ad_url;
            private String advert_id;

            public String getAdvert_id() {
                return advert_id;
            }

            public void setAdvert_id(String advert_id) {
                this.advert_id = advert_id;
            }

            public String getAbs_url() {
                return abs_url;
            }

            public void setAbs_url(String abs_url) {
                this.abs_url = abs_url;
            }

            public String getAd_pic() {
                return ad_pic;
            }

            public void setAd_pic(String ad_pic) {
                this.ad_pic = ad_pic;
            }

            public String getAd_url() {
                return ad_url;
            }

            public void setAd_url(String ad_url) {
                this.ad_url = ad_url;
            }
        }

        /**
         * Recharge entry that can be written to and rebuilt from a Parcel; its five string fields
         * make up the whole serialized state.
         */
        public static class MerchantRechargeBean implements Parcelable {

            private String money_id;
            private String m_r_id;
            private String recharge_title;
            private String auto_price;
            private String machine_option_cd;

            public String getMoney_id() {
                return money_id;
            }

            public void setMoney_id(String money_id) {
                this.money_id = money_id;
            }

            public String getM_r_id() {
                return m_r_id;
            }

            public void setM_r_id(String m_r_id) {
                this.m_r_id = m_r_id;
            }

            public String getRecharge_title() {
                return recharge_title;
            }

            public void setRecharge_title(String recharge_title) {
                this.recharge_title = recharge_title;
            }

            public String getAuto_price() {
                return auto_price;
            }

            public void setAuto_price(String auto_price) {
                this.auto_price = auto_price;
            }

            public String getMachine_option_cd() {
                return machine_option_cd;
            }

            public void setMachine_option_cd(String machine_option_cd) {
                this.machine_option_cd = machine_option_cd;
            }

            /**
             * Returns 0 because the parcel holds only strings and no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes fields in a fixed order: money_id, m_r_id, recharge_title, auto_price,
             * machine_option_cd. The Parcel constructor reads them back by position, so a field
             * added or moved here must be added or moved there at the same spot; for example,
             * swapping recharge_title and auto_price here alone would put the title into
             * auto_price on the reading side. Parcel.writeString accepts null, so unset fields
             * come back as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.money_id);
                dest.writeString(this.m_r_id);
                dest.writeString(this.recharge_title);
                dest.writeString(this.auto_price);
                dest.writeString(this.machine_option_cd);
            }

            /**
             * No-arg constructor leaves every field null; it must be written out because declaring
             * the Parcel constructor removes the implicit default one.
             */
            public MerchantRechargeBean() {
            }

            /**
             * Reads strings in exactly the order writeToParcel wrote them; a reordering does not
             * throw but puts values into the wrong fields.
             */
            protected MerchantRechargeBean(Parcel in) {
                // The first read matches the first write, money_id; each readString consumes the
                // next string in the parcel.
                this.money_id = in.readString();
                this.m_r_id = in.readString();
                this.recharge_title = in.readString();
                this.auto_price = in.readString();
                this.machine_option_cd = in.readString();
            }

            /**
             * Android looks up this public static final field by the name CREATOR when
             * unmarshalling, so renaming it or making it non-static breaks reading these objects
             * from a Parcel.
             */
            public static final Parcelable.Creator<MerchantRechargeBean> CREATOR = new Parcelable.Creator<MerchantRechargeBean>() {
                @Override
                public MerchantRechargeBean createFromParcel(Parcel source) {
                    return new MerchantRechargeBean(source);
                }

                @Override
                public MerchantRechargeBean[] newArray(int size) {
                    return new MerchantRechargeBean[size];
                }
            };
        }
    }
}
