/*
 * Carries a user's nickname and a voice_id as strings, and both are null until set. No constructor
 * stamps a type code, so the caller must assign one.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：成为粉丝消息
 */
public class CustomMsgFansNotice extends CustomMsg {
    private String user_nickname;
    private String voice_id;

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getVoice_id() {
        return voice_id;
    }

    public void setVoice_id(String voice_id) {
        this.voice_id = voice_id;
    }
}
