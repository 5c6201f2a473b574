/*
 * Holds the parsed reply for one shop item: a top-level code plus a DataBean that groups the item
 * record (InfoBean), an address (AddressBean), per-option prices and pictures (AttrBean) and a
 * list of comment entries. Option choices nest two levels deep: InfoBean.attrs holds AttrsBean
 * groups, and each group holds SubBean values, so a picker reads info, then attrs, then sub.
 * AttrBean carries priceBean and ImageBean rows that point back to the item through goods_id. Each
 * class only stores values: every setter assigns one field and returns the same instance for
 * chaining, and no method checks, converts or copies its input. Fields never set stay 0 for ints
 * and null for strings and lists, so callers must null-check nested objects before walking them.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

import java.util.List;

/**
 * 商城商品信息实体
 */
public class ShopGoodsInfoBean extends JzNetData {

    /**
     * Payload of the reply; it is null until set, so reading getData().getInfo() without a check
     * can throw NullPointerException.
     */
    private DataBean data;
    /**
     * Status value of the reply; as an int field it reads 0 when it was never set.
     */
    private int code;

    public DataBean getData() {
        return data;
    }

    /**
     * Returns this rather than void so setters chain; for example, bean.setData(d).setCode(1)
     * leaves both fields set on the same object.
     */
    public ShopGoodsInfoBean setData(DataBean data) {
        this.data = data;
        return this;
    }

    public int getCode() {
        return code;
    }

    public ShopGoodsInfoBean setCode(int code) {
        this.code = code;
        return this;
    }

    /**
     * Groups the four parts of the item reply. Each part can be null on its own, so a reply
     * carrying only info leaves address, attr and commet null.
     */
    public static class DataBean {

        private InfoBean info;
        private AddressBean address;
        private AttrBean attr;

        /**
         * Comment entries reuse the element type ShopCommentListBean.DataBean instead of a local
         * class, so any change to that type changes what this list holds.
         */
        private List<ShopCommentListBean.DataBean> commet;
        public InfoBean getInfo() {
            return info;
        }

        public DataBean setInfo(InfoBean info) {
            this.info = info;
            return this;
        }

        public AddressBean getAddress() {
            return address;
        }

        public DataBean setAddress(AddressBean address) {
            this.address = address;
            return this;
        }

        public AttrBean getAttr() {
            return attr;
        }

        public DataBean setAttr(AttrBean attr) {
            this.attr = attr;
            return this;
        }

        public List<ShopCommentListBean.DataBean> getCommet() {
            return commet;
        }

        public DataBean setCommet(List<ShopCommentListBean.DataBean> commet) {
            this.commet = commet;
            return this;
        }
    }

    /**
     * Main item record; the Javadoc sample shows how its text fields are laid out and how they
     * relate to the nested option groups.
     */
    public static class InfoBean {
        /**
         * attrs : [{"id":1,"model":"","model_name":"","sub":[{"id":2,"val":"黄色"},{"id":1,"val":"蓝色"}]},{"id":14,"model":"","model_name":"","sub":[{"id":63,"val":"S"},{"id":64,"val":"X"}]}]
         * id : 33
         * mall_id : 1
         * mall_name : 商城
         * goods_name : 衬衫
         * orign_price : 98.00
         * price : 89.00
         * coupon_id : 1
         * store : 1000
         * sale : 0
         * model_ids : 1,14
         * model_pic_id : 0
         * model_price_id : 0
         * themes :
         * create_time : 1557126665
         * status : 1
         * theme_names :
         * contents : 65,66,67
         * content_names :
         */

        private int id;
        private int mall_id;
        private String mall_name;
        private String goods_name;
        /**
         * Original price kept as decimal text, for example "98.00" beside price "89.00". Parse
         * both before any arithmetic; compared as text, "98.00" sorts after "100.00".
         */
        private String orign_price;
        private String price;
        /**
         * Id of a linked coupon; an omitted value reads as 0, the same as the int default.
         */
        private int coupon_id;
        /**
         * Stock count. Its accessors are getSotre and setSotre, not getStore and setStore, so
         * callers must use those names.
         */
        private int store;
        private int sale;
        /**
         * Comma-separated ids in text form. In the sample, "1,14" matches the ids of the two
         * AttrsBean groups in attrs, so splitting on ',' gives "1" and "14" before any int
         * parsing.
         */
        private String model_ids;
        private int model_pic_id;
        private int model_price_id;
        /**
         * Theme list as text, paired with theme_names; the sample holds empty strings here rather
         * than null.
         */
        private String themes;
        private int create_time;
        private int status;
        private String theme_names;
        /**
         * Comma-separated ids such as "65,66,67", which split into three entries. content_names is
         * stored next to it, but nothing here keeps the two in step.
         */
        private String contents;
        private String content_names;
        /**
         * Option groups, each carrying its own SubBean choices. In the sample, group 1 offers
         * choices 2 and 1, and group 14 offers choices 63 and 64.
         */
        private List<AttrsBean> attrs;

        public List<AttrsBean> getAttrs() {
            return attrs;
        }

        public InfoBean setAttrs(List<AttrsBean> attrs) {
            this.attrs = attrs;
            return this;
        }

        public int getId() {
            return id;
        }

        public InfoBean setId(int id) {
            this.id = id;
            return this;
        }

        public int getMall_id() {
            return mall_id;
        }

        public InfoBean setMall_id(int mall_id) {
            this.mall_id = mall_id;
            return this;
        }

        public String getMall_name() {
            return mall_name;
        }

        public InfoBean setMall_name(String mall_name) {
            this.mall_name = mall_name;
            return this;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public InfoBean setGoods_name(String goods_name) {
            this.goods_name = goods_name;
            return this;
        }

        public String getOrign_price() {
            return orign_price;
        }

        public InfoBean setOrign_price(String orign_price) {
            this.orign_price = orign_price;
            return this;
        }

        public String getPrice() {
            return price;
        }

        public InfoBean setPrice(String price) {
            this.price = price;
            return this;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public InfoBean setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
            return this;
        }

        /**
         * Returns the store field; this pair is the only way to read or write that stock count.
         */
        public int getSotre() {
            return store;
        }

        public InfoBean setSotre(int sotre) {
            this.store = sotre;
            return this;
        }

        public int getSale() {
            return sale;
        }

        public InfoBean setSale(int sale) {
            this.sale = sale;
            return this;
        }

        public String getModel_ids() {
            return model_ids;
        }

        public InfoBean setModel_ids(String model_ids) {
            this.model_ids = model_ids;
            return this;
        }

        public int getModel_pic_id() {
            return model_pic_id;
        }

        public InfoBean setModel_pic_id(int model_pic_id) {
            this.model_pic_id = model_pic_id;
            return this;
        }

        public int getModel_price_id() {
            return model_price_id;
        }

        public InfoBean setModel_price_id(int model_price_id) {
            this.model_price_id = model_price_id;
            return this;
        }

        public String getThemes() {
            return themes;
        }

        public InfoBean setThemes(String themes) {
            this.themes = themes;
            return this;
        }

        public int getCreate_time() {
            return create_time;
        }

        public InfoBean setCreate_time(int create_time) {
            this.create_time = create_time;
            return this;
        }

        public int getStatus() {
            return status;
        }

        public InfoBean setStatus(int status) {
            this.status = status;
            return this;
        }

        public String getTheme_names() {
            return theme_names;
        }

        public InfoBean setTheme_names(String theme_names) {
            this.theme_names = theme_names;
            return this;
        }

        public String getContents() {
            return contents;
        }

        public InfoBean setContents(String contents) {
            this.contents = contents;
            return this;
        }

        public String getContent_names() {
            return content_names;
        }

        public InfoBean setContent_names(String content_names) {
            this.content_names = content_names;
            return this;
        }

    }

    /**
     * One option group: id names the group and sub lists its selectable values. model and
     * model_name are empty text in the sample.
     */
    public static class AttrsBean {
        /**
         * id : 1
         * model :
         * model_name :
         * sub : [{"id":2,"val":"黄色"},{"id":1,"val":"蓝色"}]
         */

        private int id;
        private String model;
        private String model_name;
        private List<SubBean> sub;


        @Override
        public String toString() {
            // Built by string concatenation. sub prints through the list's own toString; because
            // SubBean has no toString override, its entries print as class name and hash. A null
            // sub prints as "null".
            return "AttrsBean{" +
                    "id=" + id +
                    ", model='" + model + '\'' +
                    ", model_name='" + model_name + '\'' +
                    ", sub=" + sub +
                    '}';
        }

        public int getId() {
            return id;
        }

        public AttrsBean setId(int id) {
            this.id = id;
            return this;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public AttrsBean setSub(List<SubBean> sub) {
            this.sub = sub;
            return this;
        }

        public String getModel() {
            return model;
        }

        public AttrsBean setModel(String model) {
            this.model = model;
            return this;
        }

        public String getModel_name() {
            return model_name;
        }

        public AttrsBean setModel_name(String model_name) {
            this.model_name = model_name;
            return this;
        }


    }




    /**
     * One selectable value inside an option group, pairing a numeric id with its display text val.
     */
    public static class SubBean {
        /**
         * id : 2
         * val : 黄色
         */

        private int id;
        private String val;

        public int getId() {
            return id;
        }

        public SubBean setId(int id) {
            this.id = id;
            return this;
        }

        public String getVal() {
            return val;
        }

        public SubBean setVal(String val) {
            this.val = val;
            return this;
        }
    }

    /**
     * Address record. province, city, area, address, name and account are fields here but absent
     * from the sample, so they can stay null while the int fields read 0.
     */
    public static class AddressBean {
        /**
         * id : 1
         * m_id : 31
         * status : 1
         * is_default : 1
         * create_time : 1557106227
         */

        private int id;
        private int m_id;
        private String province;
        private String city;
        private String area;
        private String address;
        private String name;
        private int status;
        /**
         * Default flag stored as an int; the sample holds 1, and nothing here limits it to 0 or 1.
         */
        private int is_default;
        private int create_time;
        private String account;

        public int getId() {
            return id;
        }

        public AddressBean setId(int id) {
            this.id = id;
            return this;
        }

        public String getProvince() {
            return province;
        }

        public AddressBean setProvince(String province) {
            this.province = province;
            return this;
        }

        public int getM_id() {
            return m_id;
        }

        public AddressBean setM_id(int m_id) {
            this.m_id = m_id;
            return this;
        }

        public String getCity() {
            return city;
        }

        public AddressBean setCity(String city) {
            this.city = city;
            return this;
        }

        public int getIs_default() {
            return is_default;
        }

        public AddressBean setIs_default(int is_default) {
            this.is_default = is_default;
            return this;
        }

        public String getArea() {
            return area;
        }

        public AddressBean setArea(String area) {
            this.area = area;
            return this;
        }

        public int getStatus() {
            return status;
        }

        public AddressBean setStatus(int status) {
            this.status = status;
            return this;
        }

        public String getAddress() {
            return address;
        }

        public AddressBean setAddress(String address) {
            this.address = address;
            return this;
        }

        public String getName() {
            return name;
        }

        public AddressBean setName(String name) {
            this.name = name;
            return this;
        }

        public int getCreate_time() {
            return create_time;
        }

        public AddressBean setCreate_time(int create_time) {
            this.create_time = create_time;
            return this;
        }

        public String getAccount() {
            return account;
        }

        public AddressBean setAccount(String account) {
            this.account = account;
            return this;
        }
    }



    /**
     * Per-option extras for the item: price rows and image rows, with each list null until set.
     */
    public static class AttrBean {
        /**
         * Package-private, unlike the private fields of the other classes, so code in the same
         * package can reach it without the getter.
         */
        List<priceBean> price;
        List<ImageBean> img;

        public List<priceBean> getPrice() {
            return price;
        }

        public AttrBean setPrice(List<priceBean> price) {
            this.price = price;
            return this;
        }

        public List<ImageBean> getImg() {
            return img;
        }

        public AttrBean setImg(List<ImageBean> img) {
            this.img = img;
            return this;
        }
    }

    /**
     * One price row for an option. goods_id ties it to the item (33 in the sample, equal to
     * InfoBean id 33), and price and orign_price repeat the item's "89.00" and "98.00" as text.
     */
    public static class priceBean {
        /**
         * id : 30
         * goods_id : 33
         * fid : 1
         * price : 89.00
         * orign_price : 98.00
         * store : 1000
         * sale : 0
         * create_time : 0
         * status : 1
         * model : price
         * model_name :
         */

        private int id;
        private int goods_id;
        /**
         * fid is 1 in both the price and the image samples; nothing here checks it against any
         * other id.
         */
        private int fid;
        private String price;
        private String orign_price;
        private int store;
        private int sale;
        private int create_time;
        private int status;
        private String model;
        private String model_name;
        /**
         * A text value that does not appear in the Javadoc sample, so it can stay null after the
         * reply is read.
         */
        private String val;

        public int getId() {
            return id;
        }

        public priceBean setId(int id) {
            this.id = id;
            return this;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public priceBean setGoods_id(int goods_id) {
            this.goods_id = goods_id;
            return this;
        }

        public int getFid() {
            return fid;
        }

        public priceBean setFid(int fid) {
            this.fid = fid;
            return this;
        }

        public String getPrice() {
            return price;
        }

        public priceBean setPrice(String price) {
            this.price = price;
            return this;
        }

        public String getOrign_price() {
            return orign_price;
        }

        public priceBean setOrign_price(String orign_price) {
            this.orign_price = orign_price;
            return this;
        }

        public int getStore() {
            return store;
        }

        public priceBean setStore(int store) {
            this.store = store;
            return this;
        }

        public int getSale() {
            return sale;
        }

        public priceBean setSale(int sale) {
            this.sale = sale;
            return this;
        }

        public int getCreate_time() {
            return create_time;
        }

        public priceBean setCreate_time(int create_time) {
            this.create_time = create_time;
            return this;
        }

        public int getStatus() {
            return status;
        }

        public priceBean setStatus(int status) {
            this.status = status;
            return this;
        }

        public String getModel() {
            return model;
        }

        public priceBean setModel(String model) {
            this.model = model;
            return this;
        }

        public String getModel_name() {
            return model_name;
        }

        public priceBean setModel_name(String model_name) {
            this.model_name = model_name;
            return this;
        }

        public String getVal() {
            return val;
        }

        public priceBean setVal(String val) {
            this.val = val;
            return this;
        }
    }

    /**
     * One picture row. The sample address is a path beginning with '/', with no scheme or host.
     */
    public static class ImageBean {
        /**
         * id : 28
         * goods_id : 33
         * model : pic
         * fid : 1
         * is_cover : 1
         * name : null
         * address : /picture/20190507/5cd19fedc8190.jpg
         * create_time : 1557126669
         * status : 1
         * model_name :
         * val : null
         */

        private int id;
        private int goods_id;
        private String model;
        private int fid;
        /**
         * Cover flag as an int, 1 in the sample. Nothing here keeps it unique, so several rows in
         * img could each carry 1.
         */
        private int is_cover;
        /**
         * name and val are JSON null in the sample, so these fields stay null and need a check
         * before use.
         */
        private String name;
        private String address;
        private int create_time;
        private int status;
        private String model_name;
        private String val;

        public int getId() {
            return id;
        }

        public ImageBean setId(int id) {
            this.id = id;
            return this;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public ImageBean setGoods_id(int goods_id) {
            this.goods_id = goods_id;
            return this;
        }

        public String getModel() {
            return model;
        }

        public ImageBean setModel(String model) {
            this.model = model;
            return this;
        }

        public int getFid() {
            return fid;
        }

        public ImageBean setFid(int fid) {
            this.fid = fid;
            return this;
        }

        public int getIs_cover() {
            return is_cover;
        }

        public ImageBean setIs_cover(int is_cover) {
            this.is_cover = is_cover;
            return this;
        }

        public String getName() {
            return name;
        }

        public ImageBean setName(String name) {
            this.name = name;
            return this;
        }

        public String getAddress() {
            return address;
        }

        public ImageBean setAddress(String address) {
            this.address = address;
            return this;
        }

        public int getCreate_time() {
            return create_time;
        }

        public ImageBean setCreate_time(int create_time) {
            this.create_time = create_time;
            return this;
        }

        public int getStatus() {
            return status;
        }

        public ImageBean setStatus(int status) {
            this.status = status;
            return this;
        }

        public String getModel_name() {
            return model_name;
        }

        public ImageBean setModel_name(String model_name) {
            this.model_name = model_name;
            return this;
        }

        public String getVal() {
            return val;
        }

        public ImageBean setVal(String val) {
            this.val = val;
            return this;
        }
    }


}
