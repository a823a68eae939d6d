/*
 * Routes live-room messages for the room's group conversation to a single registered callback,
 * with one callback method per custom message type. MsgBusiness.parseMsg decides whether a message
 * is a group message or a one-to-one message. For group messages, onMsgGroup reads the custom type
 * code and calls the matching onMsg* handler, which takes the typed payload out of the MsgModel
 * and hands it to the callback. The callback must be set before parsing begins, because each
 * handler calls it directly.
 */
package com.daldenor.voice.business;

import com.daldenor.voice.modle.custommsg.CustomJoinRoomMsg;
import com.daldenor.voice.modle.custommsg.CustomMsgChangeRoomType;
import com.daldenor.voice.modle.custommsg.CustomMsgCreaterLeaveRoom;
import com.daldenor.voice.modle.custommsg.CustomMsgImage;
import com.daldenor.voice.modle.custommsg.CustomMsgText;
import com.daldenor.voice.modle.custommsg.CustomToushiMsg;
import com.daldenor.voice.modle.custommsg.CustomUserLeaveRoomMsg;
import com.daldenor.voice.modle.custommsg.MsgModel;
import com.daldenor.voice.ui.live.service.LiveRoomEvent;

/**
 * 直播间使用的消息解析
 */
public class LiveMsgBusiness extends MsgBusiness {
    /**
     * Receives every decoded group message; each setBusinessCallback call replaces it, so only the
     * last registered listener gets messages.
     */
    private LiveMsgBusinessCallback mBusinessCallback;

    public void setBusinessCallback(LiveMsgBusinessCallback callback) {
        this.mBusinessCallback = callback;
    }

    @Override
    protected void onMsgGroup(MsgModel msg) {
        // MsgBusiness.onMsgGroup is empty, so this call does not change what is dispatched below.
        super.onMsgGroup(msg);
        int msgType = msg.getCustomMsgType();
        // Each type code maps to exactly one handler, and a code that matches no branch is dropped
        // silently. The two LiveRoomEvent constants are compared in the same chain, so if one of
        // them equalled a literal code, the earlier branch would win.
        if (msgType == 0) {
            onMsgLiveMsg(msg);
        } else if (101 == msgType) {
            onMsgLiveImage(msg);
        } else if (102 == msgType) {
            onMsgLiveChangeRoomType(msg);
        } else if (103 == msgType) {
            onMsgLiveCreaterLeave(msg);
        } else if (LiveRoomEvent.MSG_VIEWER_JOIN == msgType) {
            onMsgViewerJoin(msg);
        } else if (104 == msgType) {
            onMsgToushi(msg);
        } else if (LiveRoomEvent.MSG_VIEWER_QUIT == msgType) {
            onMsgViewerLeave(msg);
        }
    }

    @Override
    protected void onMsgC2C(MsgModel msg) {
        super.onMsgC2C(msg);
        msg.getCustomMsgType();
        msg.isPrivateMsg();
    }

    /** 解析IMText */
    protected void onMsgLiveMsg(MsgModel msg) {
        mBusinessCallback.onMsgLiveMsg(msg.getCustomMsgText());
    }

    /** 解析IMImage */
    protected void onMsgLiveImage(MsgModel msg) {
        mBusinessCallback.onMsgLiveImage(msg.getCustomMsgImage());
    }

    /** 解析IMLiveChangeRoomType */
    protected void onMsgLiveChangeRoomType(MsgModel msg) {
        mBusinessCallback.onMsgLiveChangeRoomType(msg.getCustomMsgChangeRoomType());
    }

    /** 解析 房主离开房间 */
    protected void onMsgLiveCreaterLeave(MsgModel msg) {
        mBusinessCallback.onMsgLiveCreaterLeave(msg.getCustomMsgCreaterLeaveRoom());
    }

    /** 解析 观众进场 */
    protected void onMsgViewerJoin(MsgModel msg) {
        mBusinessCallback.onMsgViewerJoin(msg.getCustomJoinRoomMsg());
    }

    /** 解析 Toushi 消息 */
    protected void onMsgToushi(MsgModel msg) {
        mBusinessCallback.onMsgToushi(msg.getCustomToushiMsg());
    }

    /** 解析观众退场 */
    protected void onMsgViewerLeave(MsgModel msg) {
        mBusinessCallback.onMsgViewerLeave(msg.getCustomUserLeaveRoomMsg());
    }

    protected void onMsgData(MsgModel msg) {
    }

    /**
     * Contract the room screen implements; each method receives the payload already taken out of
     * MsgModel for one message type.
     */
    public interface LiveMsgBusinessCallback {

        void onMsgLiveMsg(CustomMsgText liveMsg);

        void onMsgLiveImage(CustomMsgImage liveMsg);

        void onMsgLiveChangeRoomType(CustomMsgChangeRoomType liveMsg);

        void onMsgLiveCreaterLeave(CustomMsgCreaterLeaveRoom liveMsg);

        void onMsgViewerJoin(CustomJoinRoomMsg liveMsg);

        void onMsgToushi(CustomToushiMsg liveMsg);

        void onMsgViewerLeave(CustomUserLeaveRoomMsg liveMsg);

    }

}
