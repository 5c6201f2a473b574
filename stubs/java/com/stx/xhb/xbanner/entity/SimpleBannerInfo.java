// Stand-in for XBanner (com.stx.xhb.xbanner.entity.SimpleBannerInfo): a banner item with an image source and a
// title.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {

    /** What the page shows (an address, a resource id ...). */
    public abstract Object getXBannerUrl();

    /** The caption of the page; null for none. */
    public String getXBannerTitle() {
        return null;
    }
}
