/*
 * Event with no data, built only through its explicit no-argument constructor.
 */
package com.daldenor.voice.event;

public class EventFloatCloseVoiceRoom {
    // 关闭浮窗
    public EventFloatCloseVoiceRoom() {
    }
}
