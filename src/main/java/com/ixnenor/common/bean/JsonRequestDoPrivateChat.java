package com.ixnenor.common.bean;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * Answer of opening a private chat: the other user and the chat's settings.
 */
public class JsonRequestDoPrivateChat extends JsonRequestBase {
    private PrivateChatUserInfo data;

    public PrivateChatUserInfo getData() {
        return data;
    }

    public void setData(PrivateChatUserInfo data) {
        this.data = data;
    }
}
