/*
 * Plain bean of boxed Integer and String fields with getters and setters; it does not extend
 * JsonRequestBase, so it has no code or msg.
 */
package com.daldenor.voice.json;

public class VoiceRoomDataBean {

    /**
     * Numbers are boxed Integers, so each stays null when unset, and assigning a getter's result
     * to an int then throws NullPointerException.
     */
    private Integer id;
    private Integer voice_type;
    private String avatar;
    private Integer user_id;
    private Integer type;
    private Integer voice_status;
    private Integer is_vip;
    private Integer is_online;
    /**
     * A String, unlike the numeric status fields next to it; the setter stores it as given, with
     * no checks.
     */
    private String voice_psd;
    private String title;
    private String name;
    private String city;
    /**
     * Also boxed, so a missing value is null rather than 0, and any comparison must handle null
     * first.
     */
    private Integer vip_end_time;
    private Integer watch_number;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * These accessors use user_nickname before its declaration further down, which Java allows for
     * fields read inside methods.
     */
    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public Integer getIs_online() {
        return is_online;
    }

    public void setIs_online(Integer is_online) {
        this.is_online = is_online;
    }

    /**
     * Declared after the methods that read and write it; its position has no effect on behaviour.
     */
    private String user_nickname;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getVoice_type() {
        return voice_type;
    }

    public void setVoice_type(Integer voice_type) {
        this.voice_type = voice_type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getVoice_status() {
        return voice_status;
    }

    public void setVoice_status(Integer voice_status) {
        this.voice_status = voice_status;
    }

    public String getVoice_psd() {
        return voice_psd;
    }

    public void setVoice_psd(String voice_psd) {
        this.voice_psd = voice_psd;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public Integer getVip_end_time() {
        return vip_end_time;
    }

    public void setVip_end_time(Integer vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    public Integer getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(Integer is_vip) {
        this.is_vip = is_vip;
    }

    public Integer getWatch_number() {
        return watch_number;
    }

    public void setWatch_number(Integer watch_number) {
        this.watch_number = watch_number;
    }
}
