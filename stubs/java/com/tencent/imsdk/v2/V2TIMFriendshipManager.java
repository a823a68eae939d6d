// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMFriendshipManager): adds friends
// and keeps the logged-in user's blacklist; IMStandInServer refuses one-to-one messages from a
// user on the receiver's blacklist.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {

    private final V2TIMManager client;

    V2TIMFriendshipManager(V2TIMManager client) {
        this.client = client;
    }

    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        if (client.loginUser == null) {
            V2TIMManager.error(callback, IMStandInServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (application == null || application.getUserID() == null || application.getUserID().isEmpty()) {
            V2TIMManager.error(callback, IMStandInServer.ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        // The friendship is made at once and always reported with code 0. In the real SDK, the
        // other user's add setting can require their approval, and then the result is not an
        // immediate friendship.
        IMStandInServer.befriend(client.loginUser, application.getUserID());
        V2TIMManager.value(callback, new V2TIMFriendOperationResult(application.getUserID(), 0, "OK"));
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change(userIDList, true, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change(userIDList, false, callback);
    }

    private void change(List<String> userIDList, boolean add, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        if (client.loginUser == null) {
            V2TIMManager.error(callback, IMStandInServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<String> ids = userIDList == null ? new ArrayList<>() : new ArrayList<>(userIDList);
        IMStandInServer.blacklist(client.loginUser, ids, add);
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String id : ids) results.add(new V2TIMFriendOperationResult(id, 0, "OK"));
        V2TIMManager.value(callback, results);
    }
}
