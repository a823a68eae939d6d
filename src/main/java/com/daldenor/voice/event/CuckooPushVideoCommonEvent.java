package com.daldenor.voice.event;

/**
 * No fields. Posting the event is the entire message.
 */
public class CuckooPushVideoCommonEvent {//音视频通话，拨打成功 当前邀请人正在通话中

}
