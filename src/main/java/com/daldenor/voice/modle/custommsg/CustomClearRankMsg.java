/*
 * A CustomMsg with no constructor of its own, so its type is whatever the sender sets. The ids
 * arrive as one comma-joined string that a receiver must split.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：清空排行榜消息；to_user_id 为被清空的用户 id，逗号分隔
 */
public class CustomClearRankMsg extends CustomMsg {
    private String to_user_id;

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }
}
