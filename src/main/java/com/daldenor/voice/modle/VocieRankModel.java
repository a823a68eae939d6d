/*
 * Holds one ranking entry as strings: id, avatar, nickname, two totals, sex, level, host and
 * player level names and images, medal fields and age. getLevel never returns an empty value: it
 * substitutes "1" and stores it. getTotal_data picks one of the two totals from a flag, so a list
 * can show either figure from the same object.
 */
package com.daldenor.voice.modle;

import android.text.TextUtils;

public class VocieRankModel {
    private String id;
    private String avatar;
    private String user_nickname;
    private String total_ticket;
    private String total_diamonds;
    private String sex;
    private String level;
    private String talker_level_name;//	主持人等级名称
    private String talker_level_img;//	主持人等级图片
    private String player_level_name;//	语音玩家等级名称
    private String player_level_img;//	语音玩家等级图片
    private String medal_icon;
    private String medal_name;
    /**
     * Every field, including numeric-looking ones such as totals, level and age, is kept as text
     * and never parsed here.
     */
    private String medal_time;
    private String age;

    public String getTalker_level_name() {
        return talker_level_name;
    }

    public void setTalker_level_name(String talker_level_name) {
        this.talker_level_name = talker_level_name;
    }

    public String getTalker_level_img() {
        return talker_level_img;
    }

    public void setTalker_level_img(String talker_level_img) {
        this.talker_level_img = talker_level_img;
    }

    public String getPlayer_level_name() {
        return player_level_name;
    }

    public void setPlayer_level_name(String player_level_name) {
        this.player_level_name = player_level_name;
    }

    public String getPlayer_level_img() {
        return player_level_img;
    }

    public void setPlayer_level_img(String player_level_img) {
        this.player_level_img = player_level_img;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getTotal_ticket() {
        return total_ticket;
    }

    public void setTotal_ticket(String total_ticket) {
        this.total_ticket = total_ticket;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLevel() {
        // The "1" is written back into the field, so later reads and anything that serializes this
        // object see "1" rather than the original null or empty value. A space-only string is not
        // empty to TextUtils.isEmpty and is returned unchanged.
        if (TextUtils.isEmpty(level)) {//	用户主持人等级（为空默认为1）
            level = "1";
        }
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTotal_diamonds() {
        return total_diamonds;
    }

    /**
     * With total_ticket "500" and total_diamonds "80", true returns "500" and false returns "80";
     * neither value is defaulted, so null comes back when the chosen field was never set.
     */
    public String getTotal_data(boolean isAuthorize) {
        return isAuthorize ? total_ticket : total_diamonds;
    }

    public void setTotal_diamonds(String total_diamonds) {
        this.total_diamonds = total_diamonds;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMedal_icon() {
        return medal_icon;
    }

    public void setMedal_icon(String medal_icon) {
        this.medal_icon = medal_icon;
    }

    public String getMedal_name() {
        return medal_name;
    }

    public void setMedal_name(String medal_name) {
        this.medal_name = medal_name;
    }

    public String getMedal_time() {
        return medal_time;
    }

    public void setMedal_time(String medal_time) {
        this.medal_time = medal_time;
    }
}
