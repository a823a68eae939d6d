package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：表情消息
 */
public class CustomEmojMsg extends CustomMsg {
}
