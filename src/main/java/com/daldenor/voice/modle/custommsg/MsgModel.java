/*
 * Wraps one IM message for the app. A subclass's setTimMessage reads a V2TIMMessage and fills the
 * parsed CustomMsg, the conversation and the origin flags through the setters. Readers then ask
 * getCustomMsgType for the type, or call a typed getter. Each typed getter does a single
 * isInstance check, so a mismatch gives null rather than a ClassCastException. isPrivateMsg
 * depends on conversationPeer alone.
 */
package com.daldenor.voice.modle.custommsg;

import android.text.TextUtils;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 说明：一条收到（或本地投递）的 IM 消息：会话（群组 id，私聊为空）和解析出的自定义消息。
 * getCustomXxx() 在消息是该类型时返回它，否则返回 null。
 */
public abstract class MsgModel {
    /**
     * This is null until set. In that case every typed getter returns null, since isInstance is
     * false for null.
     */
    private CustomMsg customMsg;
    /**
     * 群组 id；私聊消息为空
     */
    private String conversationPeer;
    /**
     * 本地投递（没有经过 IM 服务器）
     */
    private boolean localPost;
    /**
     * 当前用户自己发出的
     */
    private boolean self;

    /**
     * 读取一条 IM 消息
     */
    public abstract void setTimMessage(V2TIMMessage timMessage);

    /**
     * This is abstract like setTimMessage, so each concrete subclass decides what removing the
     * message does.
     */
    public abstract void remove();

    public CustomMsg getCustomMsg() {
        return customMsg;
    }

    /**
     * This returns the same field as getCustomMsg, so the two give the same result.
     */
    public CustomMsg getCustomMsgReal() {
        return customMsg;
    }

    public void setCustomMsg(CustomMsg customMsg) {
        this.customMsg = customMsg;
    }

    /**
     * 自定义消息的类型；没有解析出自定义消息时为 -1
     */
    public int getCustomMsgType() {
        // For example, with no custom message it gives -1; for a CustomMsgImage built by its
        // constructor it gives the type that constructor set.
        return customMsg == null ? -1 : customMsg.getType();
    }

    public String getConversationPeer() {
        return conversationPeer;
    }

    public void setConversationPeer(String conversationPeer) {
        this.conversationPeer = conversationPeer;
    }

    public boolean isPrivateMsg() {
        // A null peer and an empty peer both count as private, since TextUtils.isEmpty is true for
        // either.
        return TextUtils.isEmpty(conversationPeer);
    }

    public void setLocalPost(boolean localPost) {
        this.localPost = localPost;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    /**
     * isInstance also accepts subclasses of cls, so a getter can return an instance of a subtype;
     * for a null message it returns null.
     */
    private <T extends CustomMsg> T as(Class<T> cls) {
        return cls.isInstance(customMsg) ? cls.cast(customMsg) : null;
    }

    /**
     * Each getter below is a typed view of the same customMsg and returns null for any other type,
     * so checking getCustomMsgType first avoids trying the getters one by one.
     */
    public CustomMsgText getCustomMsgText() {
        return as(CustomMsgText.class);
    }

    public CustomMsgImage getCustomMsgImage() {
        return as(CustomMsgImage.class);
    }

    public CustomJoinRoomMsg getCustomJoinRoomMsg() {
        return as(CustomJoinRoomMsg.class);
    }

    public CustomUserLeaveRoomMsg getCustomUserLeaveRoomMsg() {
        return as(CustomUserLeaveRoomMsg.class);
    }

    public CustomMsgCreaterLeaveRoom getCustomMsgCreaterLeaveRoom() {
        return as(CustomMsgCreaterLeaveRoom.class);
    }

    public CustomMsgChangeRoomType getCustomMsgChangeRoomType() {
        return as(CustomMsgChangeRoomType.class);
    }

    public CustomToushiMsg getCustomToushiMsg() {
        return as(CustomToushiMsg.class);
    }

    public CustomSendGiftMsg getCustomSendGiftMsg() {
        return as(CustomSendGiftMsg.class);
    }

    public CustomShutUpMsg getCustomShutUpMsg() {
        return as(CustomShutUpMsg.class);
    }

    public CustomShutUpVoiceMsg getCustomShutUpVoiceMsg() {
        return as(CustomShutUpVoiceMsg.class);
    }

    public CustomLiveVoiceWheatListMsg getCustomLiveVoiceWheatListMsg() {
        return as(CustomLiveVoiceWheatListMsg.class);
    }

    public CustomManagerOtherMic getCustomManagerOtherMic() {
        return as(CustomManagerOtherMic.class);
    }

    public CustomWheatStatusMsg getCustomWheatStatusMsg() {
        return as(CustomWheatStatusMsg.class);
    }

    public CustomSetAdminMsg getCustomSetAdminMsg() {
        return as(CustomSetAdminMsg.class);
    }

    public CustomKickUserMsg getCustomKickUserMsg() {
        return as(CustomKickUserMsg.class);
    }

    public CustomDispatchMic getCustomDispatchMic() {
        return as(CustomDispatchMic.class);
    }

    public CustomEmojMsg getCustomEmojMsg() {
        return as(CustomEmojMsg.class);
    }

    public CustomUpMic getCustomUpMic() {
        return as(CustomUpMic.class);
    }

    /**
     * A CustomRoomGameMsg built by its constructor carries LiveRoomEvent.GAME_MSG, so this getter
     * and a type check on that constant agree for such messages.
     */
    public CustomRoomGameMsg getCustomRoomGameMsg() {
        return as(CustomRoomGameMsg.class);
    }

    public CustomAtUserMsg getCustomAtUserMsg() {
        return as(CustomAtUserMsg.class);
    }

    public CustomUpdateRoomDetail getCustomUpdateRoomDetail() {
        return as(CustomUpdateRoomDetail.class);
    }

    public CustomMsgCloseOpenRoomCharm getCustomMsgCloseOpenRoomCharm() {
        return as(CustomMsgCloseOpenRoomCharm.class);
    }

    public CustomMsgGameDraw getCustomMsgGameDraw() {
        return as(CustomMsgGameDraw.class);
    }

    /**
     * The returned message still holds its ids as one comma-joined string that the caller splits.
     */
    public CustomClearRankMsg getCustomClearRankMsg() {
        return as(CustomClearRankMsg.class);
    }
}
