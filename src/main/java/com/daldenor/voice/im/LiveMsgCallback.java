/*
 * Declares one callback per kind of live-room custom IM message, so implementers receive each
 * message as its concrete type. The callbacks cover chat and emoji, admin and moderation, mic
 * seats and their order, room details and charm, games, and leaving or being removed from the
 * room. Most callbacks receive a typed object from the custommsg package. Quitting, stepping off
 * the mic yourself and being forced onto the mic arrive as the base CustomMsg instead. Cancelling
 * a mic request carries no payload at all.
 */
package com.daldenor.voice.im;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.daldenor.voice.modle.custommsg.CustomAtUserMsg;
import com.daldenor.voice.modle.custommsg.CustomClearRankMsg;
import com.daldenor.voice.modle.custommsg.CustomDispatchMic;
import com.daldenor.voice.modle.custommsg.CustomEmojMsg;
import com.daldenor.voice.modle.custommsg.CustomJoinRoomMsg;
import com.daldenor.voice.modle.custommsg.CustomKickUserMsg;
import com.daldenor.voice.modle.custommsg.CustomLiveVoiceWheatListMsg;
import com.daldenor.voice.modle.custommsg.CustomManagerOtherMic;
import com.daldenor.voice.modle.custommsg.CustomMsgCloseOpenRoomCharm;
import com.daldenor.voice.modle.custommsg.CustomMsgCreaterLeaveRoom;
import com.daldenor.voice.modle.custommsg.CustomMsgGameDraw;
import com.daldenor.voice.modle.custommsg.CustomMsgText;
import com.daldenor.voice.modle.custommsg.CustomRoomGameMsg;
import com.daldenor.voice.modle.custommsg.CustomSendGiftMsg;
import com.daldenor.voice.modle.custommsg.CustomSetAdminMsg;
import com.daldenor.voice.modle.custommsg.CustomShutUpMsg;
import com.daldenor.voice.modle.custommsg.CustomShutUpVoiceMsg;
import com.daldenor.voice.modle.custommsg.CustomUpMic;
import com.daldenor.voice.modle.custommsg.CustomUpdateRoomDetail;
import com.daldenor.voice.modle.custommsg.CustomWheatStatusMsg;

/**
 * An implementer must handle every listed message kind, since all methods are abstract and none
 * has a default body.
 */
public interface LiveMsgCallback {

    //文字消息
    void onLiveRoomMsgText(CustomMsgText m);

    //管理员设置消息
    void onLiveRoomMsgAdmin(CustomSetAdminMsg m);

    //@指定人消息
    void onLiveRoomMsgAtUserMsg(CustomAtUserMsg m);

    //清空排行榜命令
    void onLiveRoomMsgClearRank( CustomClearRankMsg m);

    //禁言某用户发消息属性修改通知
    void onLiveRoomMsgForbit( CustomShutUpMsg m);

    //禁麦 属性修改通知
    void onLiveRoomMsgForceCloseMic( CustomShutUpVoiceMsg m);

    //退出房间通知
    void onLiveRoomMsgQuit( CustomMsg m);

    //送礼消息
    void onLiveRoomMsgGift( CustomSendGiftMsg m);

    //表情消息
    void onLiveRoomMsgFace( CustomEmojMsg m);

    //房间信息修改
    void onLiveRoomMsgChangeRoomDetail( CustomUpdateRoomDetail m);

    //观看人加入房间
    void onLiveRoomMsgViewerJoin( CustomJoinRoomMsg m);

    //房间麦上麦下状态修改 全量修改列表状态
    void onLiveRoomMsgRefreshWheatList( CustomLiveVoiceWheatListMsg m);

    //单个麦位状态修改
    void onLiveRoomMsgUpdateWheatState( CustomWheatStatusMsg m);

    //上麦后收到同意上麦后的操作
    void onLiveRoomMsgSelfStartLinkBack( CustomUpMic m);

    //主动下麦
    void onLiveRoomMsgSelfStopLink( CustomMsg m);

    //请求上麦后取消请求
    void onLiveRoomMsgCancelRequestLink();

    //请求上麦后被同意或被拒绝的回调
    void onLiveRoomMsgAcceptLinkBack( CustomManagerOtherMic m);

    //被管理员强制拉上麦
    void onLiveRoomMsgForceLink( CustomMsg m);

    //开启或关闭房间魅力值的命令
    void onLiveRoomMsgOpenCloseRoomCharm( CustomMsgCloseOpenRoomCharm m);

    //游戏类型消息
    void onLiveRoomMsgGameMsg( CustomRoomGameMsg customMsg);

    /**
     * Game draw messages get their own callback next to the general game message callback,
     * carrying a CustomMsgGameDraw.
     */
    void onLiveRoomMsgGameDraw( CustomMsgGameDraw customMsgGameDraw);

    //麦位顺序修改
    void onLiveRoomMsgDispatchOrderChange( CustomDispatchMic m);

    //房主离开房间
    void onLiveRoomMsgCreaterLeaveRoom( CustomMsgCreaterLeaveRoom m);

    //踢出房间
    void onLiveRoomMsgKickOutUser( CustomKickUserMsg m);
}
