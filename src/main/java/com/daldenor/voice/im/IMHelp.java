/*
 * Sends any object as an IM custom message, and edits the blacklist, through the V2TIM SDK. Each
 * send turns the object into JSON with Gson and takes the string's bytes in the platform default
 * charset, which is UTF-8 on Android. It builds a custom message from those bytes and sends it
 * either to a group or to one user. The two-argument overloads pass a null callback. The blacklist
 * helpers wrap a single user id in a one-element list for the SDK's batch calls.
 */
package com.daldenor.voice.im;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class IMHelp {

    public static void sendIMForGroup(Object object, String groupId) {
        sendIMForGroup(object, groupId, null);
    }

    public static void sendIMForGroup(Object object, String groupId, V2TIMSendCallback<V2TIMMessage> listener) {
        String json = new Gson().toJson(object);
        V2TIMMessage customMessage = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes());
        // Receiver is null and the group id is set, so the message goes to the group, with
        // priority 0, not online-only, and no offline push info.
        V2TIMManager.getMessageManager().sendMessage(customMessage, null, groupId, 0, false, null, listener);
    }

    public static void sendIMForC2C(Object object, String toUserId) {
        sendIMForC2C(object, toUserId, null);
    }

    public static void sendIMForC2C(Object object, String toUserId, V2TIMSendCallback<V2TIMMessage> listener) {
        String json = new Gson().toJson(object);
        V2TIMMessage customMessage = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes());
        V2TIMManager.getMessageManager().sendMessage(customMessage, toUserId, null, 0, false, null, listener);
    }

    public static void addBlackUser(String userId, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callBack){
        List<String> users = new ArrayList<>();
        users.add(userId);
        V2TIMManager.getFriendshipManager().addToBlackList(users,callBack);
    }

    public static void deleteBlackUser(String userId,V2TIMValueCallback<List<V2TIMFriendOperationResult>> callBack){
        List<String> users = new ArrayList<>();
        users.add(userId);
        V2TIMManager.getFriendshipManager().deleteFromBlackList(users,callBack);
    }

}
