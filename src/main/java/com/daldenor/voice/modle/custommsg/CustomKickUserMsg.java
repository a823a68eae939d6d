/*
 * Carries one int flag, is_kick_out, which reads 0 until set; no constructor stamps a type code
 * here.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：房间踢人消息
 */
public class CustomKickUserMsg extends CustomMsg {
    private int is_kick_out;

    public int getIs_kick_out() {
        return is_kick_out;
    }

    public void setIs_kick_out(int is_kick_out) {
        this.is_kick_out = is_kick_out;
    }
}
