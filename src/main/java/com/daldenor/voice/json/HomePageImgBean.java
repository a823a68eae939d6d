/*
 * Adapts a banner picture to the XBanner library: getXBannerUrl returns the same url that setUrl
 * stores, so the banner loads whatever string was set, or null if none was.
 */
package com.daldenor.voice.json;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * A picture of the home page banner.
 */
public class HomePageImgBean extends SimpleBannerInfo {

    private String url;

    @Override
    public Object getXBannerUrl() {
        return url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
