/*
 * Holds the parsed answer for one user's home-page videos. The base class carries the status code
 * and message, and data holds the video list together with the two strings that gate it. The class
 * has no getJsonObj of its own, so it is filled by whatever parse call the caller makes.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * Videos of one user's home page, with the friend level that is needed to see them.
 */
public class JsonRequestsHomePageVideo extends JsonRequestBase {

    /**
     * data is null when the answer has no data object, and then none of the nested fields can be
     * read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * is_look_info "1" means the videos are hidden below friendship_level.
     */
    public static class DataBean {

        private List<VideoModelBean> video_list;
        /**
         * friendship_level and is_look_info are kept as strings, so checks against them compare
         * text such as "1", not numbers.
         */
        private String friendship_level;
        private String is_look_info;

        public List<VideoModelBean> getVideo_list() {
            return video_list;
        }

        public void setVideo_list(List<VideoModelBean> video_list) {
            this.video_list = video_list;
        }

        public String getFriendship_level() {
            return friendship_level;
        }

        public void setFriendship_level(String friendship_level) {
            this.friendship_level = friendship_level;
        }

        public String getIs_look_info() {
            return is_look_info;
        }

        public void setIs_look_info(String is_look_info) {
            this.is_look_info = is_look_info;
        }
    }
}
