/*
 * Carries the other party of a one-to-one voice call from the parsed user list into the call
 * screens. Fastjson fills it through the setters, and keys the list leaves out keep 0, false or
 * null. With only String, int and boolean fields, it can be put into an intent extra as a whole.
 */
package com.ixnenor.common.bean;

import java.io.Serializable;

/**
 * The other user of a one-to-one voice call, as the 1v1 user list sends it and as the call screens
 * pass it on.
 */
public class OTOUserModel implements Serializable {
    /**
     * Null when the list entry had no id; nothing here checks it.
     */
    private String id;//用户id
    private String user_nickname;//昵称
    private String avatar;//头像
    /**
     * A missing key leaves 0, which is neither 1 nor 2.
     */
    private int sex;//性别 1男 2女
    private int age;//年龄
    private String province;//省
    private String city;//市
    /**
     * Kept as text, so sorting users by it compares characters: "10" sorts before "9".
     */
    private String distance;//距离
    private int level;//财富等级
    private int income_level;//收益等级
    private int is_vip;//是否VIP 1是
    private int is_auth;//是否认证 1是
    /**
     * is_online and is_voice_online are separate flags; one can be 1 while the other is 0, and
     * both read 0 when absent.
     */
    private int is_online;//是否在线 1是
    private int is_voice_online;//是否在语音通话中可接听 1是
    private String signature;//签名
    private String visualize_name;//形象标签
    private String audio_file;//语音介绍
    /**
     * Seconds as an int, 0 when the key is missing.
     */
    private int audio_time;//语音介绍时长（秒）
    /**
     * A String price; parse it before arithmetic and expect null when absent.
     */
    private String charging_coin;//每分钟通话价格
    /**
     * Defaults to false, so a user taken from the list counts as a chosen, not random, call until
     * setRandomCall(true) is called.
     */
    private boolean randomCall;//是否随机匹配发起的通话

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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public int getIs_voice_online() {
        return is_voice_online;
    }

    public void setIs_voice_online(int is_voice_online) {
        this.is_voice_online = is_voice_online;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getVisualize_name() {
        return visualize_name;
    }

    public void setVisualize_name(String visualize_name) {
        this.visualize_name = visualize_name;
    }

    public String getAudio_file() {
        return audio_file;
    }

    public void setAudio_file(String audio_file) {
        this.audio_file = audio_file;
    }

    public int getAudio_time() {
        return audio_time;
    }

    public void setAudio_time(int audio_time) {
        this.audio_time = audio_time;
    }

    public String getCharging_coin() {
        return charging_coin;
    }

    public void setCharging_coin(String charging_coin) {
        this.charging_coin = charging_coin;
    }

    /**
     * With the is prefix the bean property is randomCall, so fastjson reads and writes a key of
     * that name.
     */
    public boolean isRandomCall() {
        return randomCall;
    }

    public void setRandomCall(boolean randomCall) {
        this.randomCall = randomCall;
    }
}
