/*
 * Holds one subscription record as display strings only; nothing here parses or checks any value.
 */
package com.daldenor.voice.modle;

/**
 * 说明：预约记录
 */
public class CuckooSubscribeModel {
    private String user_nickname;
    private String avatar;
    /**
     * Kept as raw text, so date formatting or sorting by time must parse it first.
     */
    private String create_time;
    private String status_msg;
    /**
     * A string rather than a boolean or int, so compare it with equals on the sent value, never
     * with ==.
     */
    private String is_online;

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }
}
