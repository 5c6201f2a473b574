/*
 * Carries one item's display values, all as Strings: a coupon amount and share link, an image, a
 * title, a current and an original price, a click token and an item id. Each setter returns this,
 * so an instance can be filled in one chained expression; unset fields stay null.
 */
package com.alsavo.yrjwash.netbase.bean;

public class TbJsonBean {
    /**
     * Text here, while TbDataBean.DataBean keeps coupon_amount as an int, so moving a value across
     * needs a conversion such as String.valueOf(5), which gives "5".
     */
    private String coupon_amount;
    private String coupon_share_url;


    private String image;
    private String title;
    /**
     * Price and originPrice are unchecked text; comparing them numerically requires parsing, which
     * throws on null or non-numeric input.
     */
    private String price;
    private String clickToken;
    private String item_id;
    private String originPrice;

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public TbJsonBean setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
        return this;
    }

    public String getCoupon_share_url() {
        return coupon_share_url;
    }

    public TbJsonBean setCoupon_share_url(String coupon_share_url) {
        this.coupon_share_url = coupon_share_url;
        return this;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public TbJsonBean setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
        return this;
    }

    @Override
    public String toString() {
        return "TbJsonBean{" +
                "image='" + image + '\'' +
                ", title='" + title + '\'' +
                ", price='" + price + '\'' +
                ", clickToken='" + clickToken + '\'' +
                ", item_id='" + item_id + '\'' +
                ", originPrice='" + originPrice + '\'' +
                '}';
    }

    public String getItem_id() {
        return item_id;
    }

    public TbJsonBean setItem_id(String item_id) {
        this.item_id = item_id;
        return this;
    }

    public String getImage() {
        return image;
    }

    public TbJsonBean setImage(String image) {
        this.image = image;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public TbJsonBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public TbJsonBean setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getClickToken() {
        return clickToken;
    }

    public TbJsonBean setClickToken(String clickToken) {
        this.clickToken = clickToken;
        return this;
    }
}
