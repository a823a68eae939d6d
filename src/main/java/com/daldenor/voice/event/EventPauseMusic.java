package com.daldenor.voice.event;

//暂停音乐
public class EventPauseMusic extends BaseEvent {
}
