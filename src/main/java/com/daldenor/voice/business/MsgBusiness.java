/*
 * Base parser that routes a message to onMsgGroup when its peer equals the given group id, and
 * otherwise to onMsgC2C; both hooks are empty.
 */
package com.daldenor.voice.business;

import com.daldenor.voice.modle.custommsg.MsgModel;

/**
 * 消息类解析基类
 */
public class MsgBusiness {

    public MsgBusiness() {

    }

    public void parseMsg(MsgModel msg, String groupId) {
        if (msg.getConversationPeer().equals(groupId)) {
            onMsgGroup(msg);
        } else {
            onMsgC2C(msg);
        }
    }

    protected void onMsgGroup(MsgModel msg) {
    }

    protected void onMsgC2C(MsgModel msg) {
    }
}
