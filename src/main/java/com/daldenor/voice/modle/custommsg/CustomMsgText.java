/*
 * Fieldless message; the constructor only stamps the literal type code 0.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：普通文本消息
 */
public class CustomMsgText extends CustomMsg {
    public CustomMsgText() {
        setType(0);
    }
}
