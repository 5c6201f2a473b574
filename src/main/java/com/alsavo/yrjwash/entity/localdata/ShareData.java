/*
 * Builds share content with chained calls. create() returns an empty instance, and each method
 * named after a field assigns that one field and returns this, so calls can be chained. The fields
 * are public, so they can also be set or read directly without the builder methods.
 */
package com.alsavo.yrjwash.entity.localdata;

public class ShareData {

    public String title;

    public String ShareType;
    /**
     * 分享描述
     */
    public String summary;

    /**
     * 分享小logo
     */
    public String smallimageUrl;

    /**
     * 分享logo 
     */
    public String imageUrl;
    /**
     * 跳转链接/分享链接
     */
    public volatile String goToUrl;

    /**
     * Same as new ShareData(); every field starts null.
     */
    public static ShareData create() {
        ShareData shareData = new ShareData();
        return shareData;
    }

    public ShareData title(String title) {
        this.title = title;
        return this;
    }

    public ShareData ShareType(String ShareType) {
        this.ShareType = ShareType;
        return this;
    }

    public ShareData summary(String summary) {
        this.summary = summary;
        return this;
    }

    public ShareData smallimageUrl(String smallimageUrl) {
        this.smallimageUrl = smallimageUrl;
        return this;
    }

    public ShareData imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }


    /**
     * goToUrl is the only volatile field, so a write to it is seen by reads on other threads; the
     * other fields have no such guarantee.
     */
    public ShareData goToUrl(String goToUrl) {
        this.goToUrl = goToUrl;
        return this;
    }


}
