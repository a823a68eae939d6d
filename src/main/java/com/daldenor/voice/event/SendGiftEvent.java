package com.daldenor.voice.event;

/**
 * Description:聊天 发送礼物
 */
public class SendGiftEvent extends BaseEvent {//赠送礼物
}
