/*
 * Payload for a 1v1 chat request, fixed to type 93, carrying the call's details.
 */
package com.daldenor.voice.msg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.daldenor.voice.oto.model.CallInfo;

public class CustomRequest1v1Chat extends CustomMsg {

    public CustomRequest1v1Chat() {
        setType(93);
    }

    /**
     * Filled by fastjson from the JSON when TIMMsgModel parses type 93.
     */
    private CallInfo callInfo;

    public CallInfo getCallInfo() {
        return callInfo;
    }

    public void setCallInfo(CallInfo callInfo) {
        this.callInfo = callInfo;
    }
}
