/*
 * Event pairing a MsgModel with a boolean flag; both are public and unset by default.
 */
package com.daldenor.voice.event;

import com.daldenor.voice.modle.custommsg.MsgModel;

/**
 * @Description: 新消息通知
 */
public class EImOnNewMessages {
    public MsgModel msg;
    public boolean isReadLocal ;//自己本地用于判断数据是否已读
}
