package com.daldenor.voice.event;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * @Description: Im 音视频通话，拨打/接听 单聊
 */
public class EImVideoCallMessages {
    /**
     * Same CustomMsg type as EImOnAllMessage, so receivers tell them apart by event class.
     */
    public CustomMsg msg;
}
