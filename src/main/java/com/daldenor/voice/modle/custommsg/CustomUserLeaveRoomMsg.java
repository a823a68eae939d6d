/*
 * Adds no fields; constructing it only stamps the MSG_VIEWER_QUIT type code on the inherited
 * message.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.daldenor.voice.ui.live.service.LiveRoomEvent;

/**
 * 说明：通知其他人，我退出了房间——退出房间，下麦
 */
public class CustomUserLeaveRoomMsg extends CustomMsg {
    public CustomUserLeaveRoomMsg() {
        setType(LiveRoomEvent.MSG_VIEWER_QUIT);
    }
}
