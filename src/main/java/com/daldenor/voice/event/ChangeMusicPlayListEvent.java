package com.daldenor.voice.event;

//播放界面，修改播放列表
public class ChangeMusicPlayListEvent extends BaseEvent {
}
