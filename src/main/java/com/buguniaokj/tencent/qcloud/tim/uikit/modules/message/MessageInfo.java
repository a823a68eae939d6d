/*
 * A mutable holder for one message, with no checks of its own. MessageInfoUtil fills it in two
 * ways: its build methods create messages being sent, and its conversion method maps IM messages.
 * Which fields are set depends on the message kind and on which of those paths built it.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * One message of a chat as the kit shows it: the IM message, who sent it, its kind, its content
 * (text, file, custom JSON), its summary for the conversation list ({@link #getExtra()}) and its
 * send state.
 */
public class MessageInfo {

    /**
     * These are the values of msgType. The conversion in MessageInfoUtil also uses MSG_TYPE_CUSTOM
     * for IM element kinds it does not handle.
     */
    public static final int MSG_TYPE_TEXT = 0x00;
    public static final int MSG_TYPE_IMAGE = 0x20;
    public static final int MSG_TYPE_AUDIO = 0x30;
    public static final int MSG_TYPE_CUSTOM_FACE = 0x70;
    public static final int MSG_TYPE_CUSTOM = 0x80;

    /**
     * These are the values of status. A new MessageInfo holds 0 until one of these is set.
     */
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    /**
     * The underlying IM message, needed to act on the message through the IM SDK. It is set on
     * both the build path and the conversion path.
     */
    private V2TIMMessage timMessage;
    /**
     * Set from the IM message ID on conversion only; messages built for sending leave it null.
     */
    private String id;
    private String fromUser;
    /**
     * The nickname and face URL are copied only when converting an IM message.
     */
    private String fromNickName;
    private String fromFaceUrl;
    private boolean self;
    /**
     * True when the IM message carries a non-empty group ID; built messages keep false.
     */
    private boolean group;
    private boolean read;
    private int msgType;
    private int status;
    /** Milliseconds. */
    private long msgTime;
    private String extra;
    private String text;
    /**
     * For an image this is the first image's URL when it has one, otherwise the local path.
     */
    private String dataPath;
    /**
     * Width and height come from the first entry of the image list and stay 0 when there is no
     * list.
     */
    private int imgWidth;
    private int imgHeight;
    /** Seconds (voice messages). */
    private int duration;
    /**
     * The custom element's bytes decoded as UTF-8, or "" when the element has no data.
     */
    private String customData;
    private boolean showAnimation;

    public V2TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The sender's user ID. */
    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public String getFromFaceUrl() {
        return fromFaceUrl;
    }

    public void setFromFaceUrl(String fromFaceUrl) {
        this.fromFaceUrl = fromFaceUrl;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    /** The summary of the message shown in the conversation list. */
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The image or voice file. */
    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** The JSON of a custom message. */
    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    /** Whether a game message (dice, rock-paper-scissors) plays its roll when shown. */
    public boolean isShowAnimation() {
        return showAnimation;
    }

    public void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }
}
