// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMConversationListener): told when a
// conversation of the logged-in user is created or changes (new last message, unread count, read)
// and when the total unread count changes, on the main thread.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
