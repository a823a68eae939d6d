// Stand-in for XBanner (com.stx.xhb.xbanner.entity.SimpleBannerInfo): the base of the app's banner
// models; getXBannerUrl() names the image of a banner.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {

    public abstract Object getXBannerUrl();
}
