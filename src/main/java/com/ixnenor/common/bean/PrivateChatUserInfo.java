/*
 * Fastjson fills it from the private-chat answer through its setters, and keys the answer leaves
 * out keep 0, null or the empty label list. With only Strings, ints and a String list, it can be
 * put whole into an intent or bundle.
 */
package com.ixnenor.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The other user of a private chat with the chat's settings (price, bubbles, background), as the
 * private-chat answer sends it.
 */
public class PrivateChatUserInfo implements Serializable {
    private String id;//用户id
    private String user_nickname;//昵称
    private String avatar;//头像
    /**
     * 0 when absent, neither 1 nor 2.
     */
    private int sex;//性别 1男 2女
    private int age;//年龄
    private String city;//市
    private int level;//财富等级
    private int income_level;//收益等级
    private int is_vip;//是否VIP 1是
    /**
     * A missing key leaves 0, read as not following.
     */
    private int is_attention;//是否已关注 1是
    /**
     * The one String flag here, unlike the int is_ flags; it reads null when absent, so test it as
     * "1".equals(value).
     */
    private String is_player;//是否陪玩 1是
    /**
     * A yes/no int; is_free below is a count, so the two are read differently.
     */
    private int is_pay;//发消息是否收费 1是
    /**
     * Despite the is_ prefix this is a count: 3 means three free messages, and a missing key
     * leaves 0.
     */
    private int is_free;//免费消息条数
    /**
     * Kept as the text sent, unlike the int level fields.
     */
    private String friendship_level;//挚友等级
    private String chat_bg;//聊天背景
    /**
     * One bubble per side: swapping this with touser_chat_bubble draws each side's messages in the
     * other's style.
     */
    private String user_chat_bubble;//自己的聊天气泡
    private String touser_chat_bubble;//对方的聊天气泡
    /**
     * Starts empty so a missing key still gives a list; getLabel returns this list itself, so
     * changing it changes this object.
     */
    private List<String> label = new ArrayList<>();//个性标签

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIncome_level() {
        return income_level;
    }

    public void setIncome_level(int income_level) {
        this.income_level = income_level;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public String getIs_player() {
        return is_player;
    }

    public void setIs_player(String is_player) {
        this.is_player = is_player;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public String getFriendship_level() {
        return friendship_level;
    }

    public void setFriendship_level(String friendship_level) {
        this.friendship_level = friendship_level;
    }

    public String getChat_bg() {
        return chat_bg;
    }

    public void setChat_bg(String chat_bg) {
        this.chat_bg = chat_bg;
    }

    public String getUser_chat_bubble() {
        return user_chat_bubble;
    }

    public void setUser_chat_bubble(String user_chat_bubble) {
        this.user_chat_bubble = user_chat_bubble;
    }

    public String getTouser_chat_bubble() {
        return touser_chat_bubble;
    }

    public void setTouser_chat_bubble(String touser_chat_bubble) {
        this.touser_chat_bubble = touser_chat_bubble;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }
}
