/*
 * Wraps one CustomMsg for listeners; the public field is also reachable through the getter and
 * setter.
 */
package com.daldenor.voice.event;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class EImOnAllMessage{//音视频通话/切换线路消息通知

    public CustomMsg msg;//音视频通话/切换线路消息通知

    public CustomMsg getMsg() {
        return msg;
    }

    public void setMsg(CustomMsg msg) {
        this.msg = msg;
    }
}
