/*
 * Binds the shared chat logic to group chats: one instance whose isGroup is always true, selecting
 * group history, group sending and no read marking.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat;

import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;

/**
 * The open group chat.
 */
public class GroupChatManagerKit extends ChatManagerKit {

    private static final GroupChatManagerKit instance = new GroupChatManagerKit();

    public static GroupChatManagerKit getInstance() {
        return instance;
    }

    private GroupChatManagerKit() {
    }

    @Override
    protected boolean isGroup() {
        return true;
    }
}
