package com.daldenor.voice.event;

//关闭房间背景选择页面Event
public class ColoseSelectRoomBgEvent extends BaseEvent {
}
