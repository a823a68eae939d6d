/*
 * Holds the editable profile as plain fields with a getter and setter each; nothing is derived or
 * checked, so whatever one edit sets stays in the object until another setter changes it.
 */
package com.daldenor.voice.json.jsonmodle;

import com.daldenor.voice.modle.UserImgModel;

import java.util.List;

/**
 * The editable profile of the current user. Also kept locally as JSON between edits
 * (SaveEditUserInfoData), and sent back whole when one field is saved.
 * audio_time is the length of the voice introduction in seconds, as text.
 */
public class UserData {

    private String avatar;
    private String user_nickname;
    /**
     * An int, so a missing sex reads 0.
     */
    private int sex;
    private String signature;
    /**
     * birthday and constellation are stored separately; nothing here keeps them in step, so
     * changing one leaves the other as it was.
     */
    private String birthday;
    private String constellation;
    private String province;
    private String city;
    private String visualize_name;
    /**
     * The name ladel is used as it stands, in the field, getter and setter alike.
     */
    private String ladel;
    private String audio_file;
    /**
     * Text here while VoiceMeetUserInfo holds its audio_time as an int, so copying between them
     * needs a parse, for example "15" to 15.
     */
    private String audio_time;
    /**
     * Text; no range or number check is made when it is set.
     */
    private String custom_video_charging_coin;
    /**
     * Stored by reference, so a change made to the list returned by getImg() becomes part of the
     * object that is sent back whole.
     */
    private List<UserImgModel> img;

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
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

    public String getVisualize_name() {
        return visualize_name;
    }

    public void setVisualize_name(String visualize_name) {
        this.visualize_name = visualize_name;
    }

    public String getLadel() {
        return ladel;
    }

    public void setLadel(String ladel) {
        this.ladel = ladel;
    }

    public String getAudio_file() {
        return audio_file;
    }

    public void setAudio_file(String audio_file) {
        this.audio_file = audio_file;
    }

    public String getAudio_time() {
        return audio_time;
    }

    public void setAudio_time(String audio_time) {
        this.audio_time = audio_time;
    }

    public String getCustom_video_charging_coin() {
        return custom_video_charging_coin;
    }

    public void setCustom_video_charging_coin(String custom_video_charging_coin) {
        this.custom_video_charging_coin = custom_video_charging_coin;
    }

    public List<UserImgModel> getImg() {
        return img;
    }

    public void setImg(List<UserImgModel> img) {
        this.img = img;
    }
}
