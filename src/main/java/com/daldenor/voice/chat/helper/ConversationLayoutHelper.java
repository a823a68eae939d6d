/*
 * Sets the conversation list's item text sizes and keeps unread dots enabled.
 */
package com.daldenor.voice.chat.helper;

import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

public class ConversationLayoutHelper {

    public static void customizeConversation(ConversationLayout layout) {
        ConversationListLayout listLayout = layout.getConversationList();
        listLayout.setItemTopTextSize(16);
        listLayout.setItemBottomTextSize(12);
        listLayout.setItemDateTextSize(10);
        // Passing false leaves the unread dot showing on each conversation item.
        listLayout.disableItemUnreadDot(false);
    }

}
