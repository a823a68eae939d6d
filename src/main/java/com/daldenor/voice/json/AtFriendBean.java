/*
 * Holds the avatar, nickname and id of one contact, all three set through the constructor. Each
 * can be read and replaced through its own getter and setter with no checks, so null values are
 * stored as given.
 */
package com.daldenor.voice.json;

/**
 * A conversation partner that can be picked for an "@".
 */
public class AtFriendBean {

    private String avatar;
    private String user_nickname;
    private String id;

    public AtFriendBean(String avatar, String user_nickname, String id) {
        this.avatar = avatar;
        this.user_nickname = user_nickname;
        this.id = id;
    }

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
