/*
 * Adds no fields; constructing it only stamps the MSG_OPEN_CLOSE_ROOM_CHARM type code, and it
 * carries no on/off flag of its own.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.daldenor.voice.ui.live.service.LiveRoomEvent;

/**
 * 说明：禁止房间显示魅力值
 */
public class CustomMsgCloseOpenRoomCharm extends CustomMsg {
    public CustomMsgCloseOpenRoomCharm() {
        setType(LiveRoomEvent.MSG_OPEN_CLOSE_ROOM_CHARM);
    }
}
