package com.daldenor.voice.event;

/**
 * 拨打音视频通话, 显示计费提醒（对方计费才显示）
 */
public class CallChargeEvent extends BaseEvent {
}
