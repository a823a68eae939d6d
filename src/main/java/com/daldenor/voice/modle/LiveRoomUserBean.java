/*
 * Holds one user shown in a room; AdminList reuses it for each of its entries.
 */
package com.daldenor.voice.modle;

/**
 * 说明：房间里的用户（在线用户、管理员）
 */
public class LiveRoomUserBean {
    /**
     * A string id, so compare users with equals rather than ==.
     */
    private String user_id;
    private String user_nickname;
    private String avatar;
    /**
     * Both sex and is_vip are ints that read 0 when the key is missing, so 0 cannot be told apart
     * from an absent value.
     */
    private int sex;
    /**
     * Unlike sex, age is a string. Parse it before any numeric check, and note that
     * Integer.parseInt throws on null or empty text.
     */
    private String age;
    private int is_vip;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }
}
