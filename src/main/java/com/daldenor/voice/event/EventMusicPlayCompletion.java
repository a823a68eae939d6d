/*
 * BaseEvent subtype with no data; receivers act on its arrival alone.
 */
package com.daldenor.voice.event;

public class EventMusicPlayCompletion extends BaseEvent {//音乐播放完成
}
