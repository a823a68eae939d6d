/*
 * Holds one occupied mic seat: user identity, a 1-based location, gift earnings, decoration URLs,
 * role and status flags, and two locally kept PK selection flags. Several server flags are stored
 * as strings and exposed as booleans by comparing with "1". A null or any other value therefore
 * reads as false.
 */
package com.daldenor.voice.modle;

import android.text.TextUtils;

public class MicWheatBean {
    private int id;
    private int voice_id;
    private String user_id;
    private int status;
    private int audio_status;
    /**
     * Protected so same-package code such as LiveRoomInfoBean can read it directly. The value is
     * 1-based and indexes wheat_type at location - 1.
     */
    protected int location;
    private String gift_earnings;
    private String the_gift_earnings;

    private String user_nickname;
    private String avatar;

    /**
     * Like is_host and is_kick_out, this is kept as a string; only "1" counts as true in its
     * boolean getter.
     */
    private String is_admin;
    private String is_host;

    /**
     * Kept as a raw int with no boolean conversion, unlike the string flags.
     */
    private int is_ban_voice;
    private String is_kick_out;//是否踢掉

    private String headwear_url;
    private String headdress;


    private String is_black;

    private int is_room;

    public int getAudio_status() {
        return audio_status;
    }

    public void setAudio_status(int audio_status) {
        this.audio_status = audio_status;
    }

    /**
     * Returns true only for the exact string "1"; null, "0" or "true" all give false.
     */
    public boolean getIs_host() {
        return "1".equals(is_host);
    }

    public void setIs_host(String is_host) {
        this.is_host = is_host;
    }

    public boolean getIs_admin() {
        return "1".equals(is_admin);
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }


    private String mike_url;

    public String getMike_url() {
        return mike_url;
    }

    public void setMike_url(String mike_url) {
        this.mike_url = mike_url;
    }

    public String getHeaddress() {
        return headdress;
    }

    public void setHeaddress(String headdress) {
        this.headdress = headdress;
    }

    public String getIs_black() {
        return is_black;
    }

    public void setIs_black(String is_black) {
        this.is_black = is_black;
    }

    private String aperture_svga;


    public String getAperture_svga() {
        return aperture_svga;
    }

    public void setAperture_svga(String aperture_svga) {
        this.aperture_svga = aperture_svga;
    }

    private boolean redPkIsSelect;//红色是否已经选中
    private boolean bluePkIsSelect;//蓝色是否已经选中


    public boolean isRedPkIsSelect() {
        return redPkIsSelect;
    }

    public void setRedPkIsSelect(boolean redPkIsSelect) {
        this.redPkIsSelect = redPkIsSelect;
    }

    public boolean isBluePkIsSelect() {
        return bluePkIsSelect;
    }

    public void setBluePkIsSelect(boolean bluePkIsSelect) {
        this.bluePkIsSelect = bluePkIsSelect;
    }


    public String getHeadwear_url() {
        return headwear_url;
    }

    public void setHeadwear_url(String headwear_url) {
        this.headwear_url = headwear_url;
    }


    public MicWheatBean() {
    }

    /**
     * Sets only id and nickname; every other field keeps its default (null, 0 or false, and
     * voice_status 0).
     */
    public MicWheatBean(int id, String user_nickname) {
        this.id = id;
        this.user_nickname = user_nickname;
    }

    /**
     * Fills the seat display fields and voice_status; id, voice_id, status and the role flags keep
     * their defaults.
     */
    public MicWheatBean(String user_id, String user_nickname, String avatar, int location, String gift_earnings, String headwear_url, String headdress, int voice_status) {
        this.user_id = user_id;
        this.user_nickname = user_nickname;
        this.avatar = avatar;
        this.location = location;
        this.gift_earnings = gift_earnings;
        this.headwear_url = headwear_url;
        this.headdress = headdress;
        this.voice_status = voice_status;
    }

    public String getThe_gift_earnings() {
        return the_gift_earnings;
    }

    public void setThe_gift_earnings(String the_gift_earnings) {
        this.the_gift_earnings = the_gift_earnings;
    }

    public int getVoice_status() {
        return voice_status;
    }

    public void setVoice_status(int voice_status) {
        this.voice_status = voice_status;
    }

    /**
     * The initializer runs before any constructor body, so the 8-argument constructor's
     * voice_status assignment replaces this 0.
     */
    private int voice_status = 0;

    public int getIs_room() {
        return is_room;
    }

    public void setIs_room(int is_room) {
        this.is_room = is_room;
    }

    /**
     * Only "1" counts as kicked out; a null value gives false.
     */
    public boolean getIs_kick_out() {
        return "1".equals(is_kick_out);
    }

    public void setIs_kick_out(String is_kick_out) {
        this.is_kick_out = is_kick_out;
    }


    public int getIs_ban_voice() {
        return is_ban_voice;
    }


    public void setIs_ban_voice(int is_ban_voice) {
        this.is_ban_voice = is_ban_voice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVoice_id() {
        return voice_id;
    }

    public void setVoice_id(int voice_id) {
        this.voice_id = voice_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    /**
     * Replaces a null or empty value with "0" in the field itself, so the getter also changes the
     * stored value and later reads see "0".
     */
    public String getGift_earnings() {
        if (TextUtils.isEmpty(gift_earnings)) {
            gift_earnings = "0";
        }
        return gift_earnings;
    }


    public void setGift_earnings(String gift_earnings) {
        this.gift_earnings = gift_earnings;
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


}
