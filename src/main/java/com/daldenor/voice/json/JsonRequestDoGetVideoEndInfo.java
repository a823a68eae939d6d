/*
 * Four string counters sit directly on the response beside the inherited code and msg, not inside
 * a nested data object.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestDoGetVideoEndInfo extends JsonRequestBase {

    /**
     * is_follow : 0
     * video_count : 0
     * gift_count : 0
     * total_count : 0
     */

    private String is_follow;
    private String video_count;
    private String gift_count;
    private String total_count;

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getVideo_count() {
        return video_count;
    }

    public void setVideo_count(String video_count) {
        this.video_count = video_count;
    }

    public String getGift_count() {
        return gift_count;
    }

    public void setGift_count(String gift_count) {
        this.gift_count = gift_count;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }
}
