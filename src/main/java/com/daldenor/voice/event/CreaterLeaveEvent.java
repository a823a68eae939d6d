package com.daldenor.voice.event;

/**
 * 主播离开房间
 */
public class CreaterLeaveEvent {
}
