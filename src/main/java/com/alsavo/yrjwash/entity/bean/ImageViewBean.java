/*
 * Adapts an Integer url to the xbanner library's SimpleBannerInfo, returning it from getXBannerUrl
 * and null as the title.
 */
package com.alsavo.yrjwash.entity.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class ImageViewBean extends SimpleBannerInfo {
    public Integer url;

    public  ImageViewBean(Integer url){
        this.url=url;
    }
    @Override
    public Integer getXBannerUrl() {
        return url;
    }

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
