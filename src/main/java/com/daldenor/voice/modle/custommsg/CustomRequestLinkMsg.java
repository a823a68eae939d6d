/*
 * Adds no fields; constructing it only stamps the MSG_REQUEST_LINK type code on the inherited
 * message.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.daldenor.voice.ui.live.service.LiveRoomEvent;

/**
 * 说明：申请上麦消息
 */
public class CustomRequestLinkMsg extends CustomMsg {
    public CustomRequestLinkMsg() {
        setType(LiveRoomEvent.MSG_REQUEST_LINK);
    }
}
