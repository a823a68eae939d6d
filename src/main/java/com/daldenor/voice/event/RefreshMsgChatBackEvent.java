package com.daldenor.voice.event;

/**
 * 往 底部发消息，回到底部
 */
public class RefreshMsgChatBackEvent {
}
