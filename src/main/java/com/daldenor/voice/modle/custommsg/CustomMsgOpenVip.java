package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：开通会员的全站消息
 */
public class CustomMsgOpenVip extends CustomMsg {
}
