package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：通知其他人，我退出了房间——退出房间，下麦
 */
public class CustomUserLeaveRoomMsg extends CustomMsg {
    /**
     * Type code 6 is fixed at construction.
     */
    public CustomUserLeaveRoomMsg() {
        setType(6);
    }
}
