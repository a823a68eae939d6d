/*
 * Event with one public CustomMsgPrivateGift field, which is null unless assigned.
 */
package com.daldenor.voice.event;

import com.daldenor.voice.modle.custommsg.CustomMsgPrivateGift;

public class EImOnPrivateMessage{
    //私聊礼物
    public CustomMsgPrivateGift customMsgPrivateGift;
}
