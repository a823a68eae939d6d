package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：私密照片消息
 */
public class CustomMsgPrivatePhoto extends CustomMsg {
}
