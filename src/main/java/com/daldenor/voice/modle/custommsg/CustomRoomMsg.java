package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：房间公告消息
 */
public class CustomRoomMsg extends CustomMsg {
}
