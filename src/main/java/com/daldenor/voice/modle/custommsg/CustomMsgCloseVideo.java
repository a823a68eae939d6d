/*
 * Stamps the literal type 25 and keeps its own msg_content field.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明： 主播关闭连麦视频
 */
public class CustomMsgCloseVideo extends CustomMsg {
    public CustomMsgCloseVideo() {
        setType(25);
    }

    private String msg_content;

    /**
     * Both accessors are overridden, so calls through a CustomMsg reference use this class's
     * field.
     */
    @Override
    public String getMsg_content() {
        return msg_content;
    }

    @Override
    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }
}
