package com.daldenor.voice.dynamic.bean;

/**
 * 说明：动态图片
 */
public class ImageListBean {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
