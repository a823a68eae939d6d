/*
 * Fieldless message; the constructor only stamps the literal type code 96.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：视频通话中挂断消息
 */
public class CustomMsgVideoCallEnd extends CustomMsg {
    public CustomMsgVideoCallEnd() {
        setType(96);
    }
}
