/*
 * Pushes a seat's id and type as strings, both null until set. Unlike CustomManagerOtherMic,
 * wheat_type has no empty-string default, and no type code is stamped.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：麦位状态推送
 */
public class CustomWheatStatusMsg extends CustomMsg {
    private String wheat_type;

    public String getWheat_type() {
        return wheat_type;
    }

    public void setWheat_type(String wheat_type) {
        this.wheat_type = wheat_type;
    }

    public String getWheat_id() {
        return wheat_id;
    }

    public void setWheat_id(String wheat_id) {
        this.wheat_id = wheat_id;
    }

    private String wheat_id;
}
