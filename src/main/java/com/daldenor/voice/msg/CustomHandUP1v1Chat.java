/*
 * Payload for hanging up a 1v1 chat, fixed to type 94.
 */
package com.daldenor.voice.msg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomHandUP1v1Chat extends CustomMsg {

    public CustomHandUP1v1Chat() {
        setType(94);
    }
}
