/*
 * Event with no data that does not extend BaseEvent; receivers act on its arrival alone.
 */
package com.daldenor.voice.event;

public class UpdateLiveRoomInfoEvent {//更新直播间信息
}
