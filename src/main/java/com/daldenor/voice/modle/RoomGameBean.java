/*
 * Holds the room's game list; each GameBean feeds the room's XBanner carousel by returning its img
 * from getXBannerUrl.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

/**
 * 说明：房间游戏列表
 */
public class RoomGameBean extends JsonRequestBase {
    private List<GameBean> data;

    public List<GameBean> getData() {
        return data;
    }

    public void setData(List<GameBean> data) {
        this.data = data;
    }

    /**
     * 房间游戏（显示在房间的游戏轮播里）
     */
    public static class GameBean extends SimpleBannerInfo {
        /**
         * full_screen：1 全屏网页，2 房间内弹窗网页，3 半屏
         */
        private String img;
        private String url;
        /**
         * A missing value leaves the int at 0, which matches none of the modes listed above.
         */
        private int full_screen;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getFull_screen() {
            return full_screen;
        }

        public void setFull_screen(int full_screen) {
            this.full_screen = full_screen;
        }

        /**
         * XBanner loads each slide's picture from this method, so the slide shows img while url
         * plays no part in the image.
         */
        @Override
        public Object getXBannerUrl() {
            return img;
        }
    }
}
