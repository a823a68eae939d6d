package com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

/**
 * Which chat to open: its type ({@code V2TIMConversation.V2TIM_C2C} = 1 for a user,
 * {@code V2TIM_GROUP} = 2 for a group), the user's or group's ID and the title to show.
 */
public class ChatInfo implements Serializable {

    private int type;
    private String id;
    private String chatName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
