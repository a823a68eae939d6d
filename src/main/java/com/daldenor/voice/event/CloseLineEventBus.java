package com.daldenor.voice.event;

/**
 * 关闭线路
 */
public class CloseLineEventBus {
}
