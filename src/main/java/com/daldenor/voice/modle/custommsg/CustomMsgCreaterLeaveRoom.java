/*
 * Fieldless message; the constructor only stamps the literal type code 103.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomMsgCreaterLeaveRoom extends CustomMsg {
    public CustomMsgCreaterLeaveRoom() {
        setType(103);
    }

}
