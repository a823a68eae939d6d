// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMConversationManager): the
// logged-in user's one-to-one conversations (latest first, with unread counts and last messages),
// their deletion, the total unread count, and the listeners told when they change.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {

    private final V2TIMManager client;

    V2TIMConversationManager(V2TIMManager client) {
        this.client = client;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !client.conversationListeners.contains(listener)) {
            client.conversationListeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        client.conversationListeners.remove(listener);
    }

    /** count conversations from position nextSeq of the list (0 = the latest). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (client.loginUser == null) {
            V2TIMManager.error(callback, IMStandInServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all = IMStandInServer.conversations(client.loginUser);
        // nextSeq here is a plain position in the list, clamped to its bounds. The next page's
        // nextSeq is where this page ended. In the real SDK, nextSeq is a cursor from the previous
        // result, to be passed back unchanged.
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(all.size(), from + Math.max(count, 0));
        List<V2TIMConversation> page = new ArrayList<>(all.subList(from, to));
        V2TIMManager.value(callback, new V2TIMConversationResult(to, to >= all.size(), page));
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        if (client.loginUser == null) {
            V2TIMManager.error(callback, IMStandInServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (IMStandInServer.deleteConversation(client.loginUser, conversationID)) {
            V2TIMManager.success(callback);
        } else {
            V2TIMManager.error(callback, IMStandInServer.ERR_INVALID_PARAMETERS, "no such conversation");
        }
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        if (client.loginUser == null) {
            V2TIMManager.error(callback, IMStandInServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMManager.value(callback, IMStandInServer.totalUnread(client.loginUser));
    }
}
