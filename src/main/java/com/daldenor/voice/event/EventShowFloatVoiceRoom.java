/*
 * Carries the strings that describe a floating room view: image, title, user id, room id, password
 * and luck. The constructor sets all six at once, and each one can be changed later through its
 * own setter, with no checks on null or empty values.
 */
package com.daldenor.voice.event;

public class EventShowFloatVoiceRoom {
    private String luck;

    // 显示浮窗
    private String voiceImg, title, userId,roomId, voicePwd;

    /**
     * The argument order differs from the field order, since luck comes last here but is declared
     * first. All six are Strings, so swapping positional arguments compiles and quietly mixes up
     * the fields.
     */
    public EventShowFloatVoiceRoom(String voiceImg, String title, String userId,String roomId, String voicePwd,String luck) {
        this.voiceImg = voiceImg;
        this.title = title;
        this.userId = userId;
        this.roomId = roomId;
        this.voicePwd = voicePwd;
        this.luck = luck;
    }


    public String getLuck() {
        return luck;
    }

    public void setLuck(String luck) {
        this.luck = luck;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getVoicePwd() {
        return voicePwd;
    }

    public void setVoicePwd(String voicePwd) {
        this.voicePwd = voicePwd;
    }

    public String getVoiceImg() {
        return voiceImg;
    }

    public void setVoiceImg(String voiceImg) {
        this.voiceImg = voiceImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


}
