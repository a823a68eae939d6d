package com.daldenor.voice.live.bean;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：直播间礼物消息
 */
public class CustomLiveGiftMsg extends CustomMsg {
}
