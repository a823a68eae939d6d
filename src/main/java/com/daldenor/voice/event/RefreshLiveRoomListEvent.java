/*
 * Event with no data, built through its explicit no-argument constructor.
 */
package com.daldenor.voice.event;

/**
 * 创建房间成功后，刷新列表
 */
public class RefreshLiveRoomListEvent {

    public RefreshLiveRoomListEvent() {
    }
}
