/*
 * Plain holder for one album slot: an id, the image string and a locality flag.
 */
package com.daldenor.voice.modle;

/**
 * 说明：用户相册图片；id "0" 为空位（添加按钮），"-1" 为本地新选的图片
 */
public class UserImgModel {
    private String id;
    private String img;
    /**
     * A separate int, 0 by default; nothing here ties it to the id markers above.
     */
    private int isLocal;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(int isLocal) {
        this.isLocal = isLocal;
    }
}
