/*
 * Stores one list row as mutable fields with plain getters and setters; nothing is validated, so
 * the meanings in the class comment hold only as far as the data that was set follows them.
 */
package com.daldenor.voice.json.jsonmodle;

/**
 * A user in the follow, fans or friends list. focus "1" when the current user follows
 * them; voice_id is the room they are in ("0" or null for none). luck is the pretty id
 * (0 for none).
 */
public class AboutAndFans {

    /**
     * id and showId are separate strings; nothing here links one to the other or derives one from
     * the other.
     */
    private String id;
    /**
     * An int, so a missing luck reads 0, which the class comment already treats as none; absent
     * and none look alike.
     */
    private int luck;
    private String showId;
    private String avatar;
    private String headwear_url;
    private String user_nickname;
    private int sex;
    private String age;
    private String level;
    /**
     * An int flag while focus and voice_id are strings, so each must be tested in its own type.
     */
    private int is_vip;
    /**
     * Matched as text: "1" is the only value the class comment gives a meaning; null and any other
     * string fall outside it.
     */
    private String focus;
    /**
     * Two values mean no room, "0" and null, so a check for no room must test both.
     */
    private String voice_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLuck() {
        return luck;
    }

    public void setLuck(int luck) {
        this.luck = luck;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getHeadwear_url() {
        return headwear_url;
    }

    public void setHeadwear_url(String headwear_url) {
        this.headwear_url = headwear_url;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    public String getVoice_id() {
        return voice_id;
    }

    public void setVoice_id(String voice_id) {
        this.voice_id = voice_id;
    }
}
