/*
 * Stamps the literal type 102 rather than a LiveRoomEvent constant, and carries room_type as an
 * int that reads 0 until set.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：修改房间类型
 */
public class CustomMsgChangeRoomType extends CustomMsg {
    public CustomMsgChangeRoomType() {
        setType(102);
    }
    private int room_type;

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }
}
