/*
 * Event holding one public CustomMsgCloseVideo, which is null until assigned.
 */
package com.daldenor.voice.event;

import com.daldenor.voice.modle.custommsg.CustomMsgCloseVideo;

/**
 * 收到关闭视频线路
 */
public class EImOnCloseVideoLine{

    public CustomMsgCloseVideo customMsgCloseVideo;
}
