/*
 * Adds no fields; constructing it only stamps the MSG_CANCEL_REQUEST_LINK type code on the
 * inherited message.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.daldenor.voice.ui.live.service.LiveRoomEvent;

/**
 * 说明：取消申请连麦
 */
public class CustomCancelRequestLinkMsg extends CustomMsg {
    public CustomCancelRequestLinkMsg() {
        setType(LiveRoomEvent.MSG_CANCEL_REQUEST_LINK);
    }
}
