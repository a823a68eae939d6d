// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMManager): the client of this app.
// It logs a user in and out, joins and quits groups (the app's rooms), reads and sets user
// profiles, and gives the message, conversation and friendship managers. The service behind it
// is IMStandInServer (in-memory, with a hook to the backend stand-in); callbacks and listeners
// are called on the main thread.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {

    private static final V2TIMManager instance = new V2TIMManager();

    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);
    private final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager(this);

    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();

    volatile String loginUser;
    private Context context;
    private int sdkAppID;

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return instance.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return instance.conversationManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return instance.friendshipManager;
    }

    /**
     * The stub only stores the arguments and always returns true, unlike the real SDK, which
     * returns false when initialization fails.
     */
    public boolean initSDK(Context context, int sdkAppID) {
        this.context = context == null ? null : context.getApplicationContext();
        this.sdkAppID = sdkAppID;
        return true;
    }

    /** Logs the user out; the listeners stay, as the app registers them once. */
    public void unInitSDK() {
        if (loginUser != null) {
            IMStandInServer.offline(this);
            loginUser = null;
        }
    }

    /**
     * userSig is ignored here, so any non-empty userID logs in. The real SDK verifies the
     * signature and fails the login when it is invalid.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            error(callback, IMStandInServer.ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        if (loginUser != null && !loginUser.equals(userID)) {
            IMStandInServer.offline(this);
        }
        loginUser = userID;
        IMStandInServer.online(this);
        success(callback);
    }

    public void logout(V2TIMCallback callback) {
        if (loginUser != null) {
            IMStandInServer.offline(this);
            loginUser = null;
        }
        success(callback);
    }

    /** The logged-in user's ID, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    /**
     * The join message is ignored here. In the real SDK it is the request text shown to the admins
     * of groups that need approval to join.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        int code = IMStandInServer.join(this, groupID);
        if (code == 0) success(callback);
        else error(callback, code, code == IMStandInServer.ERR_NOT_LOGGED_IN ? "not logged in" : "invalid group ID");
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        int code = IMStandInServer.quit(this, groupID);
        if (code == 0) success(callback);
        else error(callback, code, code == IMStandInServer.ERR_NOT_GROUP_MEMBER ? "not a group member" : "invalid parameters");
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (loginUser == null) {
            error(callback, IMStandInServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        if (userIDList != null) {
            for (String id : userIDList) list.add(IMStandInServer.profile(id));
        }
        value(callback, list);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            error(callback, IMStandInServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        IMStandInServer.setSelf(loginUser, info);
        success(callback);
    }

    // ---------------------------------------------------------------- dispatch (main thread)

    void dispatchMessage(V2TIMMessage msg) {
        for (V2TIMAdvancedMsgListener l : msgListeners) l.onRecvNewMessage(msg);
    }

    void dispatchConversations(List<V2TIMConversation> created, List<V2TIMConversation> changed, long totalUnread) {
        for (V2TIMConversationListener l : conversationListeners) {
            if (created != null) l.onNewConversation(created);
            if (changed != null) l.onConversationChanged(changed);
            l.onTotalUnreadMessageCountChanged(totalUnread);
        }
    }

    void dispatchMemberEnter(String groupID, V2TIMGroupMemberInfo info) {
        for (V2TIMGroupListener l : groupListeners) l.onMemberEnter(groupID, Collections.singletonList(info));
    }

    void dispatchMemberLeave(String groupID, V2TIMGroupMemberInfo info) {
        for (V2TIMGroupListener l : groupListeners) l.onMemberLeave(groupID, info);
    }

    // ---------------------------------------------------------------- callbacks

    static void success(final V2TIMCallback callback) {
        if (callback != null) IMStandInServer.post(callback::onSuccess);
    }

    static void error(final V2TIMCallback callback, final int code, final String desc) {
        if (callback != null) IMStandInServer.post(() -> callback.onError(code, desc));
    }

    static <T> void value(final V2TIMValueCallback<T> callback, final T value) {
        if (callback != null) IMStandInServer.post(() -> callback.onSuccess(value));
    }

    static void error(final V2TIMValueCallback<?> callback, final int code, final String desc) {
        if (callback != null) IMStandInServer.post(() -> callback.onError(code, desc));
    }
}
