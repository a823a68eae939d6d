/*
 * Holds one video row as six strings with a getter and setter each; no value is checked, so the
 * review and paid codes in the class comment are whatever text was set.
 */
package com.daldenor.voice.json.jsonmodle;

/**
 * A video in a user's video list. type is the review state (0 waiting, 1 passed,
 * 2 refused); status "2" means a paid video.
 */
public class VideoModel {

    private String img;
    private String title;
    private String viewed;
    private String share;
    /**
     * Text, so the paid case is matched as the string "2"; null when unset.
     */
    private String status;
    /**
     * Also text and independent of status, so a paid video still has its own review state.
     */
    private String type;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getViewed() {
        return viewed;
    }

    public void setViewed(String viewed) {
        this.viewed = viewed;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
