/*
 * Carries a room's title, background and avatar as three independent strings, each null until its
 * setter runs. No constructor stamps a type code, so the caller must assign one. A receiver must
 * check each getter for null before using it.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：更新房间信息
 */
public class CustomUpdateRoomDetail extends CustomMsg {

    public String getVoice_title() {
        return voice_title;
    }

    public void setVoice_title(String voice_title) {
        this.voice_title = voice_title;
    }

    public String getVoice_bg() {
        return voice_bg;
    }

    public void setVoice_bg(String voice_bg) {
        this.voice_bg = voice_bg;
    }

    public String getVoice_avatar() {
        return voice_avatar;
    }

    public void setVoice_avatar(String voice_avatar) {
        this.voice_avatar = voice_avatar;
    }

    private String voice_bg;
    private String voice_avatar;
    private String voice_title;

}
