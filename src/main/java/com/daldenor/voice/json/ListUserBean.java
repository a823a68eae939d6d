/*
 * Minimal user entry with an avatar string and a nickname, both null when absent from the source.
 */
package com.daldenor.voice.json;

public class ListUserBean {

    private String avatar;
    private String user_nickname;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
