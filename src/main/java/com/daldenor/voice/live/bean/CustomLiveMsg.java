package com.daldenor.voice.live.bean;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：直播间普通消息（文本、弹幕、进出房间、直播结束、点亮）
 */
public class CustomLiveMsg extends CustomMsg {
}
