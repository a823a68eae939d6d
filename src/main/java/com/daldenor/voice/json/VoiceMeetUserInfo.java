/*
 * Holds one user record as plain mutable fields, each with a getter that returns it and a setter
 * that assigns it; nothing is checked or derived, so every value reads back exactly as set, and
 * reference fields stay null until set.
 */
package com.daldenor.voice.json;

import java.util.List;

/**
 * A user offered by voice meeting, with the voice introduction to play.
 */
public class VoiceMeetUserInfo {

    /**
     * An int, so a missing id reads 0 and cannot be told apart from a real 0.
     */
    private int id;
    private String avatar;
    private String user_nickname;
    private String user_name_colors;
    private int sex;
    /**
     * Kept as text while sex is an int, so any numeric use of age needs the caller to parse it.
     */
    private String age;
    private String audio_file;
    private int audio_time;
    /**
     * Stored by reference: getLabel returns the very list passed to setLabel, so a change made
     * through either side shows in both.
     */
    private List<String> label;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getUser_name_colors() {
        return user_name_colors;
    }

    public void setUser_name_colors(String user_name_colors) {
        this.user_name_colors = user_name_colors;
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

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }
}
