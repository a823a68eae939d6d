package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：全站礼物消息
 */
public class CustomMsgAllGift extends CustomMsg {
}
