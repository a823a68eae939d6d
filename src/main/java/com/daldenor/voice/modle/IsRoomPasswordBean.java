/*
 * Holds a room password check result as an int type and an optional password string.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * 说明：进房前查询房间是否有密码；type 1 可直接进入（带 voice_psd），其他需输入密码
 */
public class IsRoomPasswordBean extends JsonRequestBase {
    /**
     * The type reads 0 when the key is missing, and voice_psd stays null unless it is sent.
     */
    private int type;
    private String voice_psd;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVoice_psd() {
        return voice_psd;
    }

    public void setVoice_psd(String voice_psd) {
        this.voice_psd = voice_psd;
    }
}
