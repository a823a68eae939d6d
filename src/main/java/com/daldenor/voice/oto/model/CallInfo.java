/*
 * A plain holder of a one-to-one call's channel id, anchor id and called user, filled through its
 * setters. Every field stays null until it is set.
 */
package com.daldenor.voice.oto.model;

import com.http.okhttp.base.UserModel;

/**
 * 说明：一对一通话的信息（频道、主播、被叫用户），随通话邀请消息发送
 */
public class CallInfo {
    private String channel_id;
    private String anchor_id;
    /**
     * Holds the called user's full UserModel rather than only an id.
     */
    private UserModel to_user_base_info;

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public UserModel getTo_user_base_info() {
        return to_user_base_info;
    }

    public void setTo_user_base_info(UserModel to_user_base_info) {
        this.to_user_base_info = to_user_base_info;
    }
}
