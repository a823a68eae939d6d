package com.daldenor.voice.event;

/**
 * Description:发送消息有一个跳动动画
 */
public class SendMessageEvent extends BaseEvent {

}
