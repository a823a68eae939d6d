/*
 * Event holding one public MsgModel field, which is null until assigned.
 */
package com.daldenor.voice.event;

import com.daldenor.voice.modle.custommsg.MsgModel;

public class EImVideoCallReplyMessages {//音视频通话回复
    public MsgModel msg;
}
