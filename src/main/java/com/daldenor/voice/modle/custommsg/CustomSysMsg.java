package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：系统消息
 */
public class CustomSysMsg extends CustomMsg {
}
