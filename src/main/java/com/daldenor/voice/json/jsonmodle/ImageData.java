/*
 * Banner entry that hands its picture to the banner library through getXBannerUrl, keeping title
 * and url apart from the picture.
 */
package com.daldenor.voice.json.jsonmodle;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * A banner picture; url is the page it opens, titled title.
 */
public class ImageData extends SimpleBannerInfo {

    private String image;
    private String title;
    private String url;

    /**
     * Returns image, not url, so the banner loads the picture field; url is never used as the
     * picture.
     */
    @Override
    public Object getXBannerUrl() {
        return image;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
