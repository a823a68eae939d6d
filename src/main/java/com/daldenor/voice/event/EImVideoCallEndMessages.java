/*
 * Event wrapping a CustomMsgVideoCallEnd; the public field, its getter and its setter all read and
 * write the same reference.
 */
package com.daldenor.voice.event;

import com.daldenor.voice.modle.custommsg.CustomMsgVideoCallEnd;

public class EImVideoCallEndMessages{//单聊自定义消息，状态为通话结束时使用

    public CustomMsgVideoCallEnd msg;

    public CustomMsgVideoCallEnd getMsg() {
        return msg;
    }

    public void setMsg(CustomMsgVideoCallEnd msg) {
        this.msg = msg;
    }
}
