/*
 * Holds one image URL of a post. getXBannerUrl returns the same string, so the banner loads what
 * getImg returns.
 */
package com.daldenor.voice.dynamic.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * 说明：动态图片（也作为轮播图的一项）
 */
public class ImageListBean extends SimpleBannerInfo {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public Object getXBannerUrl() {
        return img;
    }
}
