package com.ixnenor.common.bean;

import com.http.okhttp.base.UserModel;
import com.ixnenor.common.base.JsonRequestBase;

/**
 * Answer of starting a one-to-one call: the channel to join and the user being called.
 */
public class JsonRequestVideoCall extends JsonRequestBase {
    private RequestVideoCall data;

    public RequestVideoCall getData() {
        return data;
    }

    public void setData(RequestVideoCall data) {
        this.data = data;
    }

    /**
     * The call as the server created it. In the answer to the caller, anchor_id and
     * to_user_base_info are the user being called; as the custom payload of a call push (PushHelper),
     * read by the user being called, they are the caller, whose profile the push must carry.
     */
    public static class RequestVideoCall {
        private String channel_id;//通话频道
        private String anchor_id;//对方id（回答中为被叫，推送中为主叫）
        private UserModel to_user_base_info;//对方用户信息（回答中为被叫，推送中为主叫）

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
}
