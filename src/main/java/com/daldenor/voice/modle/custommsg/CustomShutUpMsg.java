/*
 * Holds a single int flag, is_kick_out, which reads 0 until set; no type code is stamped here.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：禁言操作
 */
public class CustomShutUpMsg extends CustomMsg {
    private int is_kick_out;

    public int getIs_kick_out() {
        return is_kick_out;
    }

    public void setIs_kick_out(int is_kick_out) {
        this.is_kick_out = is_kick_out;
    }
}
