/*
 * Produces MessageInfo objects along two paths: the build methods wrap newly created IM messages
 * for sending, and TIMMessage2MessageInfo maps existing IM messages by element kind. Both paths
 * fill the summary text (extra) shown in the conversation list. For custom JSON payloads,
 * customSummary picks the summary using parse, getString and getInt. The string helper falls back
 * to a fixed English label when the kit has no app context.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.modules.message;

import android.content.Context;
import android.text.TextUtils;

import com.buguniaokj.tencent.qcloud.tim.uikit.TUIKit;
import com.buguniaokj.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.daldenor.voice.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMTextElem;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Builds the kit's messages and turns IM messages into them.
 */
public class MessageInfoUtil {

    /**
     * The text doubles as the list summary.
     */
    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = outgoing(V2TIMManager.getMessageManager().createTextMessage(text), MessageInfo.MSG_TYPE_TEXT);
        info.setText(text);
        info.setExtra(text);
        return info;
    }

    /** A custom message carrying {@code data} (JSON). */
    public static MessageInfo buildCustomMessage(String data) {
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8));
        MessageInfo info = outgoing(msg, MessageInfo.MSG_TYPE_CUSTOM);
        info.setCustomData(data);
        // A freshly built message has no element description yet, so the summary comes from the
        // JSON keys or the fallback label.
        info.setExtra(customSummary(null, data));
        return info;
    }

    /** An image message of a local file, or null when there is no such file. */
    public static MessageInfo buildImageMessage(String path) {
        V2TIMMessage msg = V2TIMManager.getMessageManager().createImageMessage(path);
        if (msg == null) {
            return null;
        }
        MessageInfo info = outgoing(msg, MessageInfo.MSG_TYPE_IMAGE);
        // fillImage reads the size and the path or URL from the created message's image element.
        fillImage(info, msg.getImageElem());
        info.setExtra(string(R.string.tuikit_summary_image, "[Image]"));
        return info;
    }

    /** A voice message of a recorded file, or null when there is no such file. */
    public static MessageInfo buildAudioMessage(String path, int durationSeconds) {
        V2TIMMessage msg = V2TIMManager.getMessageManager().createSoundMessage(path, durationSeconds);
        if (msg == null) {
            return null;
        }
        MessageInfo info = outgoing(msg, MessageInfo.MSG_TYPE_AUDIO);
        info.setDataPath(path);
        info.setDuration(durationSeconds);
        info.setExtra(string(R.string.tuikit_summary_voice, "[Voice]"));
        return info;
    }

    /**
     * Shared set-up for messages being sent. They are marked as the user's own and already read,
     * stamped with the local clock in milliseconds, and start as SENDING. The message ID is left
     * unset.
     */
    private static MessageInfo outgoing(V2TIMMessage msg, int type) {
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(msg);
        info.setMsgType(type);
        info.setSelf(true);
        info.setRead(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgTime(System.currentTimeMillis());
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        return info;
    }

    /** The kit's view of an IM message (sent or received). */
    public static MessageInfo TIMMessage2MessageInfo(V2TIMMessage msg) {
        // A null input gives null, which TIMMessages2MessageInfos drops.
        if (msg == null) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(msg);
        info.setId(msg.getMsgID());
        info.setFromUser(msg.getSender());
        info.setFromNickName(msg.getNickName());
        info.setFromFaceUrl(msg.getFaceUrl());
        info.setSelf(msg.isSelf());
        info.setRead(msg.isRead());
        info.setGroup(!TextUtils.isEmpty(msg.getGroupID()));
        // The IM timestamp is in seconds; multiplying by 1000 gives the milliseconds MessageInfo
        // holds.
        info.setMsgTime(msg.getTimestamp() * 1000);
        // Only the IM fail and sending states are mapped as such; every other IM status becomes
        // SEND_SUCCESS.
        info.setStatus(msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL
                ? MessageInfo.MSG_STATUS_SEND_FAIL : msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SENDING
                ? MessageInfo.MSG_STATUS_SENDING : MessageInfo.MSG_STATUS_SEND_SUCCESS);
        switch (msg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT: {
                V2TIMTextElem elem = msg.getTextElem();
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setText(elem.getText());
                info.setExtra(elem.getText());
                break;
            }
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                fillImage(info, msg.getImageElem());
                info.setExtra(string(R.string.tuikit_summary_image, "[Image]"));
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND: {
                V2TIMSoundElem elem = msg.getSoundElem();
                info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
                info.setDataPath(elem.getPath());
                info.setDuration(elem.getDuration());
                info.setExtra(string(R.string.tuikit_summary_voice, "[Voice]"));
                break;
            }
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE: {
                V2TIMFaceElem elem = msg.getFaceElem();
                // The face data is decoded as UTF-8 text and used as the face's name; missing data
                // gives "".
                String name = elem.getData() == null ? "" : new String(elem.getData(), StandardCharsets.UTF_8);
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM_FACE);
                info.setText(name);
                // A name that FaceManager knows as a face character is shown as itself in the
                // list; anything else shows the emoji label.
                info.setExtra(FaceManager.isFaceChar(name) ? name : string(R.string.tuikit_summary_face, "[Emoji]"));
                break;
            }
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM: {
                V2TIMCustomElem elem = msg.getCustomElem();
                String data = elem.getData() == null ? "" : new String(elem.getData(), StandardCharsets.UTF_8);
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                info.setCustomData(data);
                // A non-empty element description wins over anything in the JSON.
                info.setExtra(customSummary(elem.getDescription(), data));
                break;
            }
            // Any other element kind becomes a custom message with only the generic label, with no
            // custom data set.
            default:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                info.setExtra(string(R.string.tuikit_summary_custom, "[Message]"));
        }
        return info;
    }

    /**
     * Never returns null: a null input list gives an empty list, and null entries are skipped.
     */
    public static java.util.ArrayList<MessageInfo> TIMMessages2MessageInfos(List<V2TIMMessage> msgs) {
        java.util.ArrayList<MessageInfo> list = new java.util.ArrayList<>();
        if (msgs != null) {
            for (V2TIMMessage m : msgs) {
                MessageInfo info = TIMMessage2MessageInfo(m);
                if (info != null) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    /**
     * The local path is set first and is replaced by the first image's URL when that URL is
     * non-empty. Width and height stay 0 when the image list is null or empty.
     */
    private static void fillImage(MessageInfo info, V2TIMImageElem elem) {
        if (elem == null) {
            return;
        }
        info.setDataPath(elem.getPath());
        List<V2TIMImageElem.V2TIMImage> images = elem.getImageList();
        if (images != null && !images.isEmpty()) {
            V2TIMImageElem.V2TIMImage image = images.get(0);
            if (!TextUtils.isEmpty(image.getUrl())) {
                info.setDataPath(image.getUrl());
            }
            info.setImgWidth(image.getWidth());
            info.setImgHeight(image.getHeight());
        }
    }

    /**
     * The summary of a custom message: the elem's description, else the JSON's "extra" (the app's
     * messages carry their summary there), its text ("content"/"text"/"msg_content"), its "msg",
     * else a plain label.
     */
    static String customSummary(String description, String data) {
        if (!TextUtils.isEmpty(description)) {
            return description;
        }
        JsonObject json = parse(data);
        if (json != null) {
            // Keys are tried in this order and the first non-empty value wins. For example,
            // {"content":"hi","msg":"x"} gives "hi", and an object value such as {"extra":{"a":1}}
            // gives its JSON text {"a":1}.
            for (String key : new String[]{"extra", "content", "text", "msg_content", "msg"}) {
                String value = getString(json, key);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
            // This is reached only when none of those keys held text. A numeric "type" equal to
            // the gift message type gives the gift label.
            if (getInt(json, "type", -1) == C2CChatManagerKit.MSG_TYPE_PRIVATE_GIFT) {
                return string(R.string.tuikit_summary_gift, "[Gift]");
            }
            // Only the exact string "map" in "isMap" counts as a location.
            if ("map".equals(getString(json, "isMap"))) {
                return string(R.string.tuikit_summary_location, "[Location]");
            }
        }
        return string(R.string.tuikit_summary_custom, "[Message]");
    }

    /** The JSON object of a custom message, or null. */
    public static JsonObject parse(String data) {
        // Null or empty data, malformed JSON, and JSON that is not an object (such as "[1]") all
        // give null.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JsonElement e = JsonParser.parseString(data);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getString(JsonObject json, String key) {
        JsonElement e = json == null ? null : json.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        // Primitives come back as their text, for example the number 3 gives "3" and true gives
        // "true". Arrays and objects come back as JSON text, and null or missing keys give null.
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int getInt(JsonObject json, String key, int fallback) {
        try {
            String s = getString(json, key);
            // The value is parsed as a double and then truncated, so "3.9" gives 3 and "1e3" gives
            // 1000. Text that is not a number gives the fallback.
            return s == null ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Without an app context the given English label is returned, so summaries can still be built
     * before the kit has a context.
     */
    static String string(int resId, String fallback) {
        Context context = TUIKit.getAppContext();
        return context == null ? fallback : context.getString(resId);
    }
}
