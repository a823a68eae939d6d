/*
 * An IM image message whose constructor fixes its type, so a new instance needs no setType call.
 * path and url refer to the same picture from the sending and the receiving side. width and height
 * stay 0 until set.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：图片消息（类型 101）；path 为发送端的本地文件，url 为收到后的图片地址
 */
public class CustomMsgImage extends CustomMsg {
    private String path;
    private String url;
    private int width;
    private int height;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public CustomMsgImage() {
        setType(101);
    }
}
