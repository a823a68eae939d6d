/*
 * Holds one voice room as fields with a getter and setter each: ids, owner nickname and avatar,
 * title, counters, type and status codes, password, images, announcement and a list of
 * WheatTypeBean entries. getTitle falls back to the nickname when the title is empty and stores
 * that choice. The list starts empty, so getWheat_type gives a non-null list unless a caller sets
 * null. Values are stored as given, with no checks on ranges or codes.
 */
package com.daldenor.voice.modle;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class VoiceBean {
    private String id;

    private String group_id;
    private String user_id;
    private String user_nickname;
    private String avatar;
    private String title;
    private String heat;//	热度 热度格式化
    /**
     * Kept as text, while voice_type and type below are ints; callers must compare each in its own
     * form.
     */
    private String room_type;//	是否付费房间
    private String is_collect;//收藏
    private String voice_label;//麦位风格

    private int type;//是否隐藏房间
    private int online_count;//	在线人数
    private int is_focus;//是否关注
    private String luck;//是否加入贵族进房间主持头像特效
    private int online_number;//  人气值
    private int voice_bg;//房间背景

    private int voice_type;//房间类型
    private String voice_status;//房间状态
    private String voice_psd;//房间密码
    private String voice_avatar;//房间封面图
    private String voice_bg_image;
    private String announcement;//房间公告
    /**
     * Starts as an empty ArrayList so getWheat_type returns a list before any setter runs;
     * setWheat_type(null) replaces it with null.
     */
    private List<WheatTypeBean> wheat_type = new ArrayList<>();


    public String getHeat() {
        return heat;
    }

    public void setHeat(String heat) {
        this.heat = heat;
    }

    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getVoice_label() {
        return voice_label;
    }

    public void setVoice_label(String voice_label) {
        this.voice_label = voice_label;
    }

    public int getVoice_bg() {
        return voice_bg;
    }

    public void setVoice_bg(int voice_bg) {
        this.voice_bg = voice_bg;
    }

    public int getVoice_type() {
        return voice_type;
    }

    public void setVoice_type(int voice_type) {
        this.voice_type = voice_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOnline_number() {
        return online_number;
    }

    public void setOnline_number(int online_number) {
        this.online_number = online_number;
    }

    public int getOnline_count() {
        return online_count;
    }

    public void setOnline_count(int online_count) {
        this.online_count = online_count;
    }

    public String getLuck() {
        return luck;
    }

    public void setLuck(String luck) {
        this.luck = luck;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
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

    public String getTitle() {
        // Falling back writes user_nickname into title, so later calls keep returning that
        // nickname even if user_nickname changes afterwards. For example, title "" and
        // user_nickname "Amy" returns "Amy" now and on every later call. If both are empty or
        // null, the empty or null value is returned.
        if (TextUtils.isEmpty(title)) title = user_nickname;
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getVoice_bg_image() {
        return voice_bg_image;
    }

    public void setVoice_bg_image(String voice_bg_image) {
        this.voice_bg_image = voice_bg_image;
    }

    public String getVoice_status() {
        return voice_status;
    }

    public void setVoice_status(String voice_status) {
        this.voice_status = voice_status;
    }

    public String getVoice_psd() {
        return voice_psd;
    }

    public void setVoice_psd(String voice_psd) {
        this.voice_psd = voice_psd;
    }

    public String getVoice_avatar() {
        return voice_avatar;
    }

    public void setVoice_avatar(String voice_avatar) {
        this.voice_avatar = voice_avatar;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public List<WheatTypeBean> getWheat_type() {
        // Returns the stored list itself, so a caller adding or removing entries changes this
        // bean's list.
        return wheat_type;
    }

    public void setWheat_type(List<WheatTypeBean> wheat_type) {
        this.wheat_type = wheat_type;
    }
}
