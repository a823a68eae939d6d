package com.daldenor.voice.event;

/**
 * Description:刷新 消息页面（需要刷新）
 */
public class RefreshMsgNumEvent {//刷新 消息页面（红点 个数）
}
