/*
 * Holds one int flag, is_ban_voice, which reads 0 until set; the caller must assign the type code.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：禁止发送语音消息
 */
public class CustomShutUpVoiceMsg extends CustomMsg {
    private int is_ban_voice;

    public int getIs_ban_voice() {
        return is_ban_voice;
    }

    public void setIs_ban_voice(int is_ban_voice) {
        this.is_ban_voice = is_ban_voice;
    }
}
