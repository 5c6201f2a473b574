/*
 * Maps the share request an H5 page sends as JSON. sign picks how to share; title, desc, link and
 * the three image fields make up what is shared; back and next are page addresses used once
 * sharing is done.
 */
package com.alsavo.yrjwash.netbase.bean;

/**
 * Share request passed as JSON by the H5 page to openSpecifiedPage.
 */
public class ShareDataBean {
    /**
     * {"sign":"1分享面板2微信好友/朋友圈","title":"","desc":"","link":"","bigimg":"","smallimg":"","shareimg":"","back":"分享成功回调地址","next":"下一页地址"}
     */

    private String sign;
    private String title;
    private String desc;
    private String link;
    private String bigimg;
    /**
     * bigimg, smallimg and shareimg are separate image addresses, and none is derived from another
     * here.
     */
    private String smallimg;
    private String shareimg;
    /**
     * back is the address to call once sharing succeeds, and next the page to go to afterwards.
     */
    private String back;
    private String next;

    /**
     * Text code: according to the data comment, "1" opens the share panel and "2" shares to WeChat
     * friends or moments, so compare with equals.
     */
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getBigimg() {
        return bigimg;
    }

    public void setBigimg(String bigimg) {
        this.bigimg = bigimg;
    }

    public String getSmallimg() {
        return smallimg;
    }

    public void setSmallimg(String smallimg) {
        this.smallimg = smallimg;
    }

    public String getShareimg() {
        return shareimg;
    }

    public void setShareimg(String shareimg) {
        this.shareimg = shareimg;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }
}
