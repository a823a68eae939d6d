/*
 * Plain holder for one VIP privilege entry: an image string and its text, both stored as given.
 */
package com.daldenor.voice.modle;

/**
 * 说明：VIP 特权说明
 */
public class VipDetailsModel {
    private String img;
    private String center;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }
}
