/*
 * Holds one site-wide gift banner message as plain fields with a getter and setter each; type
 * picks the display style, with type 0 styled apart from all others.
 */
package com.daldenor.voice.live.bean;

/**
 * 说明：全站礼物飘屏（type 0 与其他类型使用不同的样式）
 */
public class AllGiftDanmuEntity {
    /**
     * An int, so a missing type reads 0 and gets the type 0 style.
     */
    private int type;
    private String send_user_nickname;
    private String send_user_avatar;
    /**
     * Only the receiver's avatar is kept, with no receiver nickname field, while the sender has
     * both.
     */
    private String send_to_user_avatar;
    private String gift_icon;
    /**
     * Null when unset, so showing it needs a null check.
     */
    private String send_msg;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSend_user_nickname() {
        return send_user_nickname;
    }

    public void setSend_user_nickname(String send_user_nickname) {
        this.send_user_nickname = send_user_nickname;
    }

    public String getSend_user_avatar() {
        return send_user_avatar;
    }

    public void setSend_user_avatar(String send_user_avatar) {
        this.send_user_avatar = send_user_avatar;
    }

    public String getSend_to_user_avatar() {
        return send_to_user_avatar;
    }

    public void setSend_to_user_avatar(String send_to_user_avatar) {
        this.send_to_user_avatar = send_to_user_avatar;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public String getSend_msg() {
        return send_msg;
    }

    public void setSend_msg(String send_msg) {
        this.send_msg = send_msg;
    }
}
