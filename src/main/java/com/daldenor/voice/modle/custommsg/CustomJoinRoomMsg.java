/*
 * Adds no fields; constructing it only stamps the MSG_VIEWER_JOIN type code on the inherited
 * message.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.daldenor.voice.ui.live.service.LiveRoomEvent;

/**
 * 说明：加入房间
 */
public class CustomJoinRoomMsg extends CustomMsg {
    public CustomJoinRoomMsg() {
        setType(LiveRoomEvent.MSG_VIEWER_JOIN);
    }
}
