// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMMessageManager): makes messages
// (text, custom, face, image, sound), sends them to a user or a group through IMStandInServer,
// reads a conversation's or group's history, marks a conversation read, deletes messages, and
// holds the listeners told of incoming messages.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {

    private final V2TIMManager client;

    V2TIMMessageManager(V2TIMManager client) {
        this.client = client;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !client.msgListeners.contains(listener)) client.msgListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        client.msgListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, String extension) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, new V2TIMCustomElem(data, description, extension));
    }

    /** An image message of a local file, or null when the file does not exist. */
    public V2TIMMessage createImageMessage(String imagePath) {
        if (imagePath == null || !new File(imagePath).isFile()) return null;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, o);
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE,
                new V2TIMImageElem(imagePath, Math.max(o.outWidth, 0), Math.max(o.outHeight, 0)));
    }

    /** A voice message of a local file and its length in seconds, or null when there is no file. */
    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        if (soundPath == null || !new File(soundPath).isFile()) return null;
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, new V2TIMSoundElem(soundPath, duration));
    }

    /**
     * Sends to a user (receiver set) or to a group (groupID set). Priority, online-only and push
     * info make no difference here. The callback gets the message, now stamped with its ID,
     * sender and time. Answers the message's ID.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              final V2TIMSendCallback<V2TIMMessage> callback) {
        String me = client.loginUser;
        int code;
        if (message == null) {
            code = IMStandInServer.ERR_INVALID_PARAMETERS;
        } else if (me == null) {
            code = IMStandInServer.ERR_NOT_LOGGED_IN;
        } else if (groupID != null && !groupID.isEmpty()) {
            code = IMStandInServer.sendGroup(client, me, message, groupID);
        } else {
            code = IMStandInServer.sendC2C(client, me, message, receiver);
        }
        if (code != 0) {
            if (message != null) message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            V2TIMManager.error(callback, code, describe(code));
            return message == null ? "" : message.msgID;
        }
        V2TIMManager.value(callback, message);
        return message.msgID;
    }

    private static String describe(int code) {
        switch (code) {
            case IMStandInServer.ERR_NOT_LOGGED_IN:
                return "not logged in";
            case IMStandInServer.ERR_IN_BLACKLIST:
                return "the receiver has blocked the sender";
            case IMStandInServer.ERR_NOT_GROUP_MEMBER:
                return "not a group member";
            default:
                return "invalid parameters";
        }
    }

    /** Up to count messages with the user older than lastMsg (the latest when null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (client.loginUser == null) {
            V2TIMManager.error(callback, IMStandInServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMManager.value(callback, IMStandInServer.history(client.loginUser, userID, count, lastMsg));
    }

    /** Up to count of the group's recent messages older than lastMsg, newest first. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (client.loginUser == null) {
            V2TIMManager.error(callback, IMStandInServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMManager.value(callback, IMStandInServer.groupHistory(client.loginUser, groupID, count, lastMsg));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        if (client.loginUser == null) {
            V2TIMManager.error(callback, IMStandInServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        IMStandInServer.markRead(client.loginUser, userID);
        V2TIMManager.success(callback);
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        if (client.loginUser == null) {
            V2TIMManager.error(callback, IMStandInServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        IMStandInServer.deleteMessages(client.loginUser, messages == null ? new ArrayList<>() : messages);
        V2TIMManager.success(callback);
    }
}
