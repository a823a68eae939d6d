/*
 * Carries the home-page banner list: data holds one DataBean per slide. Each slide hands its image
 * string to the XBanner widget through getXBannerUrl, and keeps title and url for the caller to
 * use when a slide is tapped.
 */
package com.daldenor.voice.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

/**
 * 说明：首页轮播图
 */
public class AccompanyBannerData extends JsonRequestBase {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一张轮播图；url 为点开的网页
     */
    public static class DataBean extends SimpleBannerInfo {
        private String title;
        private String image;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * XBanner calls this to get what it loads for the slide. It returns image, not url, so url
         * only matters to whatever click handler reads it.
         */
        @Override
        public Object getXBannerUrl() {
            return image;
        }
    }
}
