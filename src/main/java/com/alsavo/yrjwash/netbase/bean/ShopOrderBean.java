/*
 * Holds the response for one shop order: an int code, one DataBean with the order's ids, quantity,
 * payment, coupon, address and attribute values, and inside that record an optional list of
 * Comments rows. Nothing here parses, checks or derives a value. JSON-looking text such as address
 * and attrs stays raw, and money stays as decimal text, so splitting and number conversion fall to
 * the caller. Every setter returns the object it was called on, so values chain, e.g. new
 * ShopOrderBean.DataBean().setId(5).setNum(1). DataBean and Comments are static nested classes, so
 * they need no outer instance.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

import java.util.List;

public class ShopOrderBean extends JzNetData {

    /**
     * Prints only this class's own code field and leaves data out, so a logged instance shows no
     * order values; to see them, check getData() for null and print the record itself.
     */
    @Override
    public String toString() {
        return "ShopOrderBean{" +
                "code=" + code +
                '}';
    }

    /**
     * data : {"id":5,"order_sn":"20180704195212156","trade_no":"","m_id":4,"merchant_id":17,"mall_id":0,"goods_id":47,"address_id":12,"attrs":"|4|6|158|159|2","num":1,"pay_type":1,"pay_chan":2,"order_price":"12888.33","dis_amt":0,"coupon_id":0,"coupon_price":"0.00","pay_status":0,"province":" ","city":"城区","area":"北区区","address":"[\"111\",\"222\",\"333\",\"\",\"\",[]]","name":"","attr_names":"颜色:樱花粉;尺寸:18*18;类型:半失量;","account":""}
     * code : 1
     */

    private DataBean data;
    /**
     * Declared after data, but toString, getCode and setCode all use this field; as an int it
     * reads 0 until set, so a response carrying code 1 gives 1 and one without a code gives 0.
     */
    private int code;

    /**
     * Returns the stored DataBean reference itself, so changes made through it show in this bean;
     * null until setData is called or the field is filled.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, null included, and returns this so further setters can
     * follow.
     */
    public ShopOrderBean setData(DataBean data) {
        this.data = data;
        return this;
    }

    public int getCode() {
        return code;
    }

    /**
     * Accepts any int with no range check and returns this for chaining.
     */
    public ShopOrderBean setCode(int code) {
        this.code = code;
        return this;
    }

    /**
     * One order record, with money in mixed types: order_price and coupon_price are text while
     * dis_amt is an int, so combining them needs a parse step first.
     */
    public static class DataBean {
        /**
         * Prints every scalar field, with strings in single quotes, but leaves out no and
         * comments, so a logged record hides its comment list.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", order_sn='" + order_sn + '\'' +
                    ", trade_no='" + trade_no + '\'' +
                    ", m_id=" + m_id +
                    ", merchant_id=" + merchant_id +
                    ", mall_id=" + mall_id +
                    ", goods_id=" + goods_id +
                    ", address_id=" + address_id +
                    ", attrs='" + attrs + '\'' +
                    ", num=" + num +
                    ", pay_type=" + pay_type +
                    ", pay_chan=" + pay_chan +
                    ", order_price='" + order_price + '\'' +
                    ", dis_amt=" + dis_amt +
                    ", coupon_id=" + coupon_id +
                    ", coupon_price='" + coupon_price + '\'' +
                    ", pay_status=" + pay_status +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", area='" + area + '\'' +
                    ", address='" + address + '\'' +
                    ", name='" + name + '\'' +
                    ", attr_names='" + attr_names + '\'' +
                    ", account='" + account + '\'' +
                    ", create_time=" + create_time +
                    ", update_time=" + update_time +
                    ", pay_time=" + pay_time +
                    ", status=" + status +
                    '}';
        }

        /**
         * id : 5
         * order_sn : 20180704195212156
         * status : 1
         * trade_no :
         * m_id : 4
         * merchant_id : 17
         * mall_id : 0
         * goods_id : 47
         * address_id : 12
         * attrs : |4|6|158|159|2
         * num : 1
         * pay_type : 1
         * pay_chan : 2
         * order_price : 12888.33
         * dis_amt : 0
         * coupon_id : 0
         * coupon_price : 0.00
         * pay_status : 0
         * province :
         * city : 城区
         * area : 北区区
         * address : ["111","222","333","","",[]]
         * name :
         * attr_names : 颜色:樱花粉;尺寸:18*18;类型:半失量;
         * account :
         * pay_time:1533717569,  //支付时间
         * update_time:             //更新时间
         */

        private int id;
        /**
         * Order number kept as text; the sample value has 17 digits, far beyond int's maximum of
         * 2147483647, so Integer.parseInt on it would throw NumberFormatException.
         */
        private String order_sn;
        /**
         * Empty text in the sample, so callers should test isEmpty as well as null before using
         * it.
         */
        private String trade_no;
        private int m_id;
        private int merchant_id;
        private int mall_id;
        private int goods_id;
        private int address_id;
        /**
         * Raw pipe-separated id list such as "|4|6|158|159|2" with a leading separator.
         * String.split takes a regex, so split("\\|") is needed, and it yields an empty first
         * entry followed by 4, 6, 158, 159 and 2, six entries in all.
         */
        private String attrs;
        private int num;
        private int pay_type;
        private int pay_chan;
        /**
         * Decimal text such as "12888.33"; new BigDecimal("12888.33") keeps the exact cents, while
         * parsing to double may not.
         */
        private String order_price;
        /**
         * A whole int, unlike the text amounts around it, so a fractional discount cannot be held
         * here; the sample value is 0.
         */
        private int dis_amt;
        private int coupon_id;
        /**
         * Text in the same form as order_price; the sample has "0.00" next to coupon_id 0.
         */
        private String coupon_price;
        private int pay_status;
        /**
         * The sample province is a single space, so a blank check needs trim() first; a plain
         * isEmpty() would report it as filled.
         */
        private String province;
        private String city;
        private String area;
        /**
         * Holds the JSON array text itself, such as ["111","222","333","","",[]], not a parsed
         * list; the sample's last element is a nested array, so reading it as a list of strings
         * does not fit that entry.
         */
        private String address;
        private String name;
        /**
         * Name:value pairs each ended by ';'; split(";") drops the trailing empty piece and gives
         * 3 entries for the sample, and each entry then splits on ':' into a name and a value.
         */
        private String attr_names;
        private String account;
        /**
         * Integer stamps, e.g. 1533717569 for pay_time in the sample; a product such as pay_time *
         * 1000 overflows int, so widen to long before multiplying.
         */
        private int create_time;
        private int pay_time;
        private int update_time;
        /**
         * Any int field the response leaves out stays 0, so a 0 here cannot be told apart from a
         * missing status.
         */
        private int status;


        public int getId() {
            return id;
        }

        public DataBean setId(int id) {
            this.id = id;
            return this;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public DataBean setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
            return this;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public DataBean setTrade_no(String trade_no) {
            this.trade_no = trade_no;
            return this;
        }

        public int getM_id() {
            return m_id;
        }

        public DataBean setM_id(int m_id) {
            this.m_id = m_id;
            return this;
        }

        public int getMerchant_id() {
            return merchant_id;
        }

        public DataBean setMerchant_id(int merchant_id) {
            this.merchant_id = merchant_id;
            return this;
        }

        public int getMall_id() {
            return mall_id;
        }

        public DataBean setMall_id(int mall_id) {
            this.mall_id = mall_id;
            return this;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public DataBean setGoods_id(int goods_id) {
            this.goods_id = goods_id;
            return this;
        }

        public int getAddress_id() {
            return address_id;
        }

        public DataBean setAddress_id(int address_id) {
            this.address_id = address_id;
            return this;
        }

        public String getAttrs() {
            return attrs;
        }

        public DataBean setAttrs(String attrs) {
            this.attrs = attrs;
            return this;
        }

        public int getStatus() {
            return status;
        }

        public DataBean setStatus(int status) {
            this.status = status;
            return this;
        }

        public int getNum() {
            return num;
        }

        public DataBean setNum(int num) {
            this.num = num;
            return this;
        }

        public int getPay_type() {
            return pay_type;
        }

        public DataBean setPay_type(int pay_type) {
            this.pay_type = pay_type;
            return this;
        }

        public int getPay_chan() {
            return pay_chan;
        }

        public DataBean setPay_chan(int pay_chan) {
            this.pay_chan = pay_chan;
            return this;
        }

        public String getOrder_price() {
            return order_price;
        }

        public DataBean setOrder_price(String order_price) {
            this.order_price = order_price;
            return this;
        }

        public int getDis_amt() {
            return dis_amt;
        }

        public DataBean setDis_amt(int dis_amt) {
            this.dis_amt = dis_amt;
            return this;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public DataBean setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
            return this;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public DataBean setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
            return this;
        }

        public int getPay_status() {
            return pay_status;
        }

        public DataBean setPay_status(int pay_status) {
            this.pay_status = pay_status;
            return this;
        }

        public String getProvince() {
            return province;
        }

        public DataBean setProvince(String province) {
            this.province = province;
            return this;
        }

        public String getCity() {
            return city;
        }

        public DataBean setCity(String city) {
            this.city = city;
            return this;
        }

        public String getArea() {
            return area;
        }

        public DataBean setArea(String area) {
            this.area = area;
            return this;
        }

        public String getAddress() {
            return address;
        }

        public DataBean setAddress(String address) {
            this.address = address;
            return this;
        }

        public String getName() {
            return name;
        }

        public DataBean setName(String name) {
            this.name = name;
            return this;
        }

        public String getAttr_names() {
            return attr_names;
        }

        public DataBean setAttr_names(String attr_names) {
            this.attr_names = attr_names;
            return this;
        }

        public String getAccount() {
            return account;
        }

        public DataBean setAccount(String account) {
            this.account = account;
            return this;
        }

        /**
         * Declared among the accessors and printed by neither toString; null until set.
         */
        private String no;

        public String getNo() {
            return no;
        }

        public DataBean setNo(String no) {
            this.no = no;
            return this;
        }

        /**
         * Typed with the outer class's Comments, not a type inside DataBean; it is null rather
         * than empty when no list was given, so check before iterating.
         */
        private List<Comments> comments;

        /**
         * Returns the stored list itself, so adding or removing through it changes this record.
         */
        public List<Comments> getComments() {
            return comments;
        }

        public DataBean setComments(List<Comments> comments) {
            this.comments = comments;
            return this;
        }

        public int getCreate_time() {
            return create_time;
        }

        public DataBean setCreate_time(int create_time) {
            this.create_time = create_time;
            return this;
        }

        public int getUpdate_time() {
            return update_time;
        }

        /**
         * Like every setter here, it stores the value without checks and returns this.
         */
        public DataBean setUpdate_time(int update_time) {
            this.update_time = update_time;
            return this;
        }

        public int getPay_time() {
            return pay_time;
        }

        public DataBean setPay_time(int pay_time) {
            this.pay_time = pay_time;
            return this;
        }
    }

    /**
     * One review row. Each setter returns this, so rows can be built as new
     * ShopOrderBean.Comments().setId(1).setScore_one(4).
     */
    public static class Comments {
        /**
         * Unlike DataBean's toString, this one prints every field, with content, model, order_sn
         * and imgs quoted.
         */
        @Override
        public String toString() {
            return "Comments{" +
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

        /**
         * id : 1
         * m_id : 1
         * f_id : 1
         * model : shop
         * order_sn : 1
         * score_one : 4
         * score_two : 5
         * score_three : 4
         * create_time : 1
         * content : 吗的，这么 个破东西，我干了这么 个的逼事，窝囊废啊
         * imgs : ["Upload/troop_hot/20180202/6b2e08d80dd7ce4553af38e16308c49f.jpg","Upload/troop_hot/20180202/6b2e08d80dd7ce4553af38e16308c4sa.jpg"]
         * status : 1
         */

        private int id;
        private int m_id;
        private int f_id;
        private String model;
        /**
         * Text, although the sample holds the bare value 1, so comparing it with an int needs a
         * conversion.
         */
        private String order_sn;
        /**
         * The scores are floats, so a sample 4 prints as 4.0 in toString, and fractional values
         * such as 4.5 fit.
         */
        private float score_one;
        private float score_two;
        private float score_three;
        /**
         * An int stamp like the order times; 0 when absent.
         */
        private int create_time;
        private String content;
        /**
         * JSON array text of relative image paths, kept unparsed; the sample lists two entries,
         * and a caller must parse the text before loading any image.
         */
        private String imgs;
        private int status;

        public int getId() {
            return id;
        }

        public Comments setId(int id) {
            this.id = id;
            return this;
        }

        public int getM_id() {
            return m_id;
        }

        public Comments setM_id(int m_id) {
            this.m_id = m_id;
            return this;
        }

        public int getF_id() {
            return f_id;
        }

        public Comments setF_id(int f_id) {
            this.f_id = f_id;
            return this;
        }

        public String getModel() {
            return model;
        }

        public Comments setModel(String model) {
            this.model = model;
            return this;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public Comments setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
            return this;
        }

        public float getScore_one() {
            return score_one;
        }

        public Comments setScore_one(float score_one) {
            this.score_one = score_one;
            return this;
        }

        public float getScore_two() {
            return score_two;
        }

        public Comments setScore_two(float score_two) {
            this.score_two = score_two;
            return this;
        }

        public float getScore_three() {
            return score_three;
        }

        public Comments setScore_three(float score_three) {
            this.score_three = score_three;
            return this;
        }

        public int getCreate_time() {
            return create_time;
        }

        public Comments setCreate_time(int create_time) {
            this.create_time = create_time;
            return this;
        }

        public String getContent() {
            return content;
        }

        public Comments setContent(String content) {
            this.content = content;
            return this;
        }

        public String getImgs() {
            return imgs;
        }

        public Comments setImgs(String imgs) {
            this.imgs = imgs;
            return this;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The last setter; like the others it accepts any int and returns this.
         */
        public Comments setStatus(int status) {
            this.status = status;
            return this;
        }
    }
}
