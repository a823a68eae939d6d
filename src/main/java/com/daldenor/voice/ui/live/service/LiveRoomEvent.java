/*
 * Defines integer type codes for voice-room custom messages, a static registry that maps each code
 * to the CustomMsg subclass representing it, and static factories that build outgoing message
 * objects with their type code and payload fields filled in. The registry is filled once by the
 * static initializer when the class loads, so a message's type code can be resolved to the class
 * it belongs to. The factories only build and return objects and send nothing. The up/down-mic
 * factory also reads the current room from LiveInformation, falls back to SaveOldRoomData, and
 * returns null when neither holds room info.
 */
package com.daldenor.voice.ui.live.service;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.manage.SaveOldRoomData;
import com.daldenor.voice.modle.custommsg.CustomAtUserMsg;
import com.daldenor.voice.modle.custommsg.CustomCancelRequestLinkMsg;
import com.daldenor.voice.modle.custommsg.CustomClearRankMsg;
import com.daldenor.voice.modle.custommsg.CustomDispatchMic;
import com.daldenor.voice.modle.custommsg.CustomEmojMsg;
import com.daldenor.voice.modle.custommsg.CustomJoinRoomMsg;
import com.daldenor.voice.modle.custommsg.CustomKickUserMsg;
import com.daldenor.voice.modle.custommsg.CustomLiveVoiceWheatListMsg;
import com.daldenor.voice.modle.custommsg.CustomManagerOtherMic;
import com.daldenor.voice.modle.custommsg.CustomMsgChangeRoomType;
import com.daldenor.voice.modle.custommsg.CustomMsgCloseOpenRoomCharm;
import com.daldenor.voice.modle.custommsg.CustomMsgCreaterLeaveRoom;
import com.daldenor.voice.modle.custommsg.CustomMsgGameDraw;
import com.daldenor.voice.modle.custommsg.CustomMsgText;
import com.daldenor.voice.modle.custommsg.CustomRequestLinkMsg;
import com.daldenor.voice.modle.custommsg.CustomRoomGameMsg;
import com.daldenor.voice.modle.custommsg.CustomRoomMsg;
import com.daldenor.voice.modle.custommsg.CustomSendGiftMsg;
import com.daldenor.voice.modle.custommsg.CustomSetAdminMsg;
import com.daldenor.voice.modle.custommsg.CustomShutUpMsg;
import com.daldenor.voice.modle.custommsg.CustomShutUpVoiceMsg;
import com.daldenor.voice.modle.custommsg.CustomSysMsg;
import com.daldenor.voice.modle.custommsg.CustomToushiMsg;
import com.daldenor.voice.modle.custommsg.CustomUpMic;
import com.daldenor.voice.modle.custommsg.CustomUpdateRoomDetail;
import com.daldenor.voice.modle.custommsg.CustomUserLeaveRoomMsg;
import com.daldenor.voice.modle.custommsg.CustomWheatStatusMsg;

import java.util.HashMap;

/**
 * Every member is static; the codes are not numbered in order, and some registry keys are written
 * as bare literals rather than as these constants.
 */
public class LiveRoomEvent{
    
    public static final int SEND_GIF = 1; //打赏礼物
    public static final int MSG_FORBID_SEND_MSG = 4; //禁言
    public static final int MSG_VIEWER_JOIN = 5; //用户加入房间
    public static final int MSG_VIEWER_QUIT = 6; //用户离开房间
    public static final int MSG_CAN_SEND_MSG = 40;
    public static final int SYS_MSG = 41; //系统消息
    public static final int ROOM_MSG = 42; //房间公告消息
    public static final int AT_USER_MSG = 70; //被@了用户了
    public static final int GAME_MSG = 68; //游戏
    /**
     * The registry entry for this code uses the literal 745 rather than this constant, so changing
     * the value here alone leaves the map key unchanged.
     */
    public static final int MSG_ON_VOICE_LIVE_REFRESH_WHEAT_LIST = 745;


    //连麦操作相关
    public static final int MSG_REQUEST_LINK = 55; //用户请求连麦
    public static final int MSG_CANCEL_REQUEST_LINK = 56; //用户撤销连麦
    public static final int MSG_ACCEPT_LINK = 57; //接受用户连麦
    public static final int MSG_REJECT_LINK = 58; //拒绝连麦
    public static final int MSG_SELF_START_LINK = 59; //用户自己连麦
    public static final int MSG_SELF_STOP_LINK = 60; //用户自己取消连麦

    public static final int MSG_FORCE_LINK = 61; //在线用户强制连麦
    public static final int MSG_UPDATE_WHEAT_STATE = 62; //更新连麦的声音状态
    public static final int MSG_KICK_OUT_USER = 63; //踢人
    public static final int MSG_ROOM_ADMIN = 64; //房间管理员（设置房间管理员、共管、取消管理员）
    public static final int MSG_FORCE_CLOSEMIC = 65; //操作用户禁麦
    public static final int MSG_FACE = 66; //表情
    public static final int MSG_CHANGR_ROOM_DETAIL = 47; //更改房间配置

    public static final int CLEAR_RANK = 92; //清除排名

    public static final int MSG_OPEN_CLOSE_ROOM_CHARM = 77; //房间守护值开始关闭、开启

    public static final int MSG_DISPATCH_ORDER_CHANGE = 122; //派单中心派单插入到上麦用户

    public static final int 	MSG_GAME_DRAW = 90;

    /**
     * Keyed by type code. Each key holds exactly one class, so a second put with the same key
     * replaces the first. Several codes share a class (57 and 61 both map to
     * CustomManagerOtherMic; 59 and 60 both map to CustomUpMic), so a class alone cannot identify
     * its code; the message's own type field is what tells them apart. Key 0 is plain text and has
     * no named constant.
     */
    public static final HashMap<Integer, Class<? extends CustomMsg>> mapCustomVoiceLiveMsgClass = new HashMap<>();

    //消息分两类, 1自己生成的 2,服务器返回的
    static {
        //自己生成的消息
        //文本消息
        mapCustomVoiceLiveMsgClass.put(0, CustomMsgText.class);
        //用户加入房间
        mapCustomVoiceLiveMsgClass.put(LiveRoomEvent.MSG_VIEWER_JOIN, CustomJoinRoomMsg.class);
        //用户请求连麦
        mapCustomVoiceLiveMsgClass.put(LiveRoomEvent.MSG_REQUEST_LINK, CustomRequestLinkMsg.class);
        //用户撤销连麦
        mapCustomVoiceLiveMsgClass.put(LiveRoomEvent.MSG_CANCEL_REQUEST_LINK, CustomCancelRequestLinkMsg.class);

        //清除排行榜
        mapCustomVoiceLiveMsgClass.put(LiveRoomEvent.CLEAR_RANK, CustomClearRankMsg.class);

        //踢人
        mapCustomVoiceLiveMsgClass.put(LiveRoomEvent.MSG_KICK_OUT_USER, CustomKickUserMsg.class);
        //接受用户连麦
        mapCustomVoiceLiveMsgClass.put(LiveRoomEvent.MSG_ACCEPT_LINK, CustomManagerOtherMic.class);
        //强制连麦
        mapCustomVoiceLiveMsgClass.put(LiveRoomEvent.MSG_FORCE_LINK, CustomManagerOtherMic.class);
        //表情消息
        mapCustomVoiceLiveMsgClass.put(LiveRoomEvent.MSG_FACE, CustomEmojMsg.class);

        //房间管理员(设为管理员、取消管理员、普通饭管理权限下放、房间主人拿回管理权限)
        mapCustomVoiceLiveMsgClass.put(LiveRoomEvent.MSG_ROOM_ADMIN, CustomSetAdminMsg.class);
        //禁言
        mapCustomVoiceLiveMsgClass.put(LiveRoomEvent.MSG_FORBID_SEND_MSG, CustomShutUpMsg.class);
        //禁麦
        mapCustomVoiceLiveMsgClass.put(LiveRoomEvent.MSG_FORCE_CLOSEMIC, CustomShutUpVoiceMsg.class);
        //用户自己上下麦
        mapCustomVoiceLiveMsgClass.put(LiveRoomEvent.MSG_SELF_START_LINK, CustomUpMic.class);
        // Both the up-mic and the down-mic code decode to CustomUpMic; meUpMic chooses between
        // them with its boolean.
        mapCustomVoiceLiveMsgClass.put(LiveRoomEvent.MSG_SELF_STOP_LINK, CustomUpMic.class);
        //@用户消息
        mapCustomVoiceLiveMsgClass.put(LiveRoomEvent.AT_USER_MSG, CustomAtUserMsg.class);

        //修改房间配置
        mapCustomVoiceLiveMsgClass.put(LiveRoomEvent.MSG_CHANGR_ROOM_DETAIL, CustomUpdateRoomDetail.class);

        //----------下面是服务器发送给我们的消息-----------------
        //系统消息
        mapCustomVoiceLiveMsgClass.put(LiveRoomEvent.SYS_MSG, CustomSysMsg.class);
        //房间公告消息
        mapCustomVoiceLiveMsgClass.put(LiveRoomEvent.ROOM_MSG, CustomRoomMsg.class);
        //送礼物
        mapCustomVoiceLiveMsgClass.put(LiveRoomEvent.SEND_GIF, CustomSendGiftMsg.class);
        //更新连麦用户信息
        mapCustomVoiceLiveMsgClass.put(LiveRoomEvent.MSG_UPDATE_WHEAT_STATE, CustomWheatStatusMsg.class);

        //标记用户打开、关闭房间守护值
        mapCustomVoiceLiveMsgClass.put(LiveRoomEvent.MSG_OPEN_CLOSE_ROOM_CHARM, CustomMsgCloseOpenRoomCharm.class);

        // Maps dispatch-order changes to CustomDispatchMic and game-draw results to
        // CustomMsgGameDraw.
        mapCustomVoiceLiveMsgClass.put(LiveRoomEvent.MSG_DISPATCH_ORDER_CHANGE, CustomDispatchMic.class);
        mapCustomVoiceLiveMsgClass.put(MSG_GAME_DRAW, CustomMsgGameDraw.class);

        //房间模式变化
        mapCustomVoiceLiveMsgClass.put(102, CustomMsgChangeRoomType.class);

        //房主离开房间
        mapCustomVoiceLiveMsgClass.put(103, CustomMsgCreaterLeaveRoom.class);

        //用户离开房间
        mapCustomVoiceLiveMsgClass.put(MSG_VIEWER_QUIT, CustomUserLeaveRoomMsg.class);

        // Keys 102, 103 and 104 exist only as literals in this block, with no named constant for
        // any of them.
        mapCustomVoiceLiveMsgClass.put(104, CustomToushiMsg.class);

        mapCustomVoiceLiveMsgClass.put(GAME_MSG, CustomRoomGameMsg.class);

        // The same value as MSG_ON_VOICE_LIVE_REFRESH_WHEAT_LIST, written as a literal.
        mapCustomVoiceLiveMsgClass.put(745, CustomLiveVoiceWheatListMsg.class);


    }

    //上下麦
    public static CustomUpMic meUpMic(boolean isUpMic, String wheatId, String giftEarnings){
        CustomUpMic customUpMic = new CustomUpMic();
        // true gives 59 (MSG_SELF_START_LINK) and false gives 60 (MSG_SELF_STOP_LINK); both
        // resolve to CustomUpMic through the registry.
        customUpMic.setType(isUpMic ? MSG_SELF_START_LINK : MSG_SELF_STOP_LINK);
        customUpMic.setGift_earnings(giftEarnings);
        customUpMic.setWheat_id(wheatId);
        // The user comes from the locally saved login info; the steps below then copy the
        // room-specific admin, voice-ban and headwear values onto the sender from the room's user
        // entry.
        customUpMic.setUser(SaveData.getInstance().getUserInfo());

        // Prefers the live room held by LiveInformation, and reads the room saved by
        // SaveOldRoomData only when no live room is set.
        if (LiveInformation.getInstance().getRoomInfo() != null) {
            customUpMic.getSender().setIs_admin(LiveInformation.getInstance().getRoomInfo().getUser().getIs_admin());
            customUpMic.getSender().setIs_ban_voice(LiveInformation.getInstance().getRoomInfo().getUser().getIs_ban_voice());
            customUpMic.getSender().setHeadwear_url(LiveInformation.getInstance().getRoomInfo().getUser().getHeadwear_url());
        }else {
           // When neither source has room info, the partly built message is dropped and null is
           // returned, so callers must check the result before using it.
           if (SaveOldRoomData.getInstance().getRoomInfo()==null){
               return null;
           }
            customUpMic.getSender().setIs_admin(SaveOldRoomData.getInstance().getRoomInfo().getUser().getIs_admin());
            customUpMic.getSender().setIs_ban_voice(SaveOldRoomData.getInstance().getRoomInfo().getUser().getIs_ban_voice());
            customUpMic.getSender().setHeadwear_url(SaveOldRoomData.getInstance().getRoomInfo().getUser().getHeadwear_url());

        }



        // Reached only after the sender fields have been copied from one of the two room sources.
        return customUpMic;
    }

    public static CustomManagerOtherMic managerOtherMic(boolean isUpMic, String wheatId, UserModel userModel, String giftEarnings){
        CustomManagerOtherMic managerOtherMic = new CustomManagerOtherMic();
        managerOtherMic.setGift_earnings(giftEarnings);
        managerOtherMic.setWheat_id(wheatId);
        // true gives 57 (MSG_ACCEPT_LINK) and false gives 61 (MSG_FORCE_LINK); both decode to
        // CustomManagerOtherMic. Unlike meUpMic, the target user is passed in, and no room info is
        // read.
        managerOtherMic.setType(isUpMic ? MSG_ACCEPT_LINK : MSG_FORCE_LINK);
        managerOtherMic.setUser(userModel);
        return managerOtherMic;
    }

    //生成系统消息
    public static CustomSysMsg buildSystemMessage(String content){
        CustomSysMsg sysMsg = new CustomSysMsg();
        sysMsg.setText(content);
        sysMsg.setType(SYS_MSG);
        UserModel userModel = new UserModel();
        // The sender is a fresh UserModel with only a nickname, taken from the localized
        // system_msg string; its id and the other fields are left at their defaults.
        userModel.setUser_nickname(CuckooApplication.getStringStr(R.string.system_msg));
        sysMsg.setUser(userModel);
        return sysMsg;
    }

    //生成房间公告消息
    public static CustomRoomMsg buildRoomMessage(String content){
        CustomRoomMsg roomMsg = new CustomRoomMsg();
        roomMsg.setText(content);
        roomMsg.setType(ROOM_MSG);
        UserModel userModel = new UserModel();
        // Same shape as the system message, except that the sender nickname is the localized
        // room_announcement string and the type is ROOM_MSG.
        userModel.setUser_nickname(CuckooApplication.getStringStr(R.string.room_announcement));
        roomMsg.setUser(userModel);
        return roomMsg;
    }

    //生成房间公告消息
    public static CustomRoomMsg buildRoomMessage(String title,String content){
        CustomRoomMsg roomMsg = new CustomRoomMsg();
        roomMsg.setText(content);
        roomMsg.setType(ROOM_MSG);
        UserModel userModel = new UserModel();
        // Here the caller's title becomes the displayed sender nickname in place of the localized
        // announcement label.
        userModel.setUser_nickname(title);
        roomMsg.setUser(userModel);
        return roomMsg;
    }

    public static CustomKickUserMsg kickOut(String userId){
        CustomKickUserMsg userMsg = new CustomKickUserMsg();
        userMsg.setType(LiveRoomEvent.MSG_KICK_OUT_USER);
        UserModel userModel = new UserModel();
        // Only the id of the user being kicked is carried; no nickname or other fields are set.
        userModel.setId(userId);
        userMsg.setUser(userModel);
        return userMsg;
    }

    //禁言/解除禁言
    public static CustomShutUpMsg buildCreateCanSendMessageModel(String userId, String name, boolean isBan) {
        CustomShutUpMsg customMsgCanSendMessage = new CustomShutUpMsg();
        customMsgCanSendMessage.setType(MSG_FORBID_SEND_MSG);
        UserModel userModel = new UserModel();
        userModel.setId(userId);
        userModel.setUser_nickname(name);
        customMsgCanSendMessage.setUser(userModel);
        // The flag is inverted: isBan true stores 0 and false stores 1. Both the mute and the
        // unmute message carry type MSG_FORBID_SEND_MSG, so this field alone tells them apart.
        customMsgCanSendMessage.setIs_kick_out(isBan?0:1);
        return customMsgCanSendMessage;
    }

    //禁麦/解除禁麦
    public static CustomShutUpVoiceMsg closeSpeak(String userId,int isBan){
        CustomShutUpVoiceMsg customShutUpVoiceMsg = new CustomShutUpVoiceMsg();
        customShutUpVoiceMsg.setType(MSG_FORCE_CLOSEMIC);
        UserModel userModel = new UserModel();
        userModel.setId(userId);
        customShutUpVoiceMsg.setUser(userModel);
        // isBan is passed through as an int, with no check on its range, unlike the boolean
        // mapping used for text muting.
        customShutUpVoiceMsg.setIs_ban_voice(isBan);
        return customShutUpVoiceMsg;
    }

    //设置管理员相关，设为管理员、取消管理员、普通饭管理权限下放、房间主人拿回管理权限
    public static CustomSetAdminMsg buildCreateSetAdminCustomMessageModel(String userId, String name, boolean isSet, boolean isAll) {
        CustomSetAdminMsg customSetAdminMsg = new CustomSetAdminMsg();
        customSetAdminMsg.setType(MSG_ROOM_ADMIN);
        UserModel userModel = new UserModel();
        userModel.setId(userId);
        userModel.setUser_nickname(name);
        customSetAdminMsg.setUser(userModel);
        // isSet true stores is_admin 1 and false stores 0.
        customSetAdminMsg.setIs_admin(isSet?1:0);
        // Inverted mapping: isAll true stores purview_msg_type 0 and false stores 1.
        customSetAdminMsg.setPurview_msg_type(isAll?0:1);
        return customSetAdminMsg;
    }

    //设置连麦用户是否开麦
    public static CustomWheatStatusMsg wheatStatus(String wheatId,String wheatType){
        CustomWheatStatusMsg customWheatStatusMsg = new CustomWheatStatusMsg();
        // No user is attached; the message carries only the seat id and the seat state string
        // given by the caller.
        customWheatStatusMsg.setType(MSG_UPDATE_WHEAT_STATE);
        customWheatStatusMsg.setWheat_type(wheatType);
        customWheatStatusMsg.setWheat_id(wheatId);
        return customWheatStatusMsg;
    }

    //清除榜单
    public static CustomClearRankMsg clearRankMsg(String toUserId){
        CustomClearRankMsg customClearRankMsg = new CustomClearRankMsg();
        customClearRankMsg.setType(CLEAR_RANK);
        // Carries only the target user id and the CLEAR_RANK type.
        customClearRankMsg.setTo_user_id(toUserId);
        return customClearRankMsg;
    }

    public static CustomSendGiftMsg buildCreateSendGiftCustomMessageModel(UserModel userModel, String gif, String svga, String giftName, String giftNum, int propId, String icon, String totalTicket, int divideInfo) {
        CustomSendGiftMsg customSendGiftMsg = new CustomSendGiftMsg();
        customSendGiftMsg.setType(SEND_GIF);
        // The gif argument goes into the text field, while the svga animation is stored separately
        // below.
        customSendGiftMsg.setText(gif);
        customSendGiftMsg.setGift_num(giftNum);
        customSendGiftMsg.setGift_name(giftName);
        customSendGiftMsg.setIcon(icon);
        customSendGiftMsg.setProp_id(propId);
        // userModel must be non-null, because its nickname and id are read here. Note that the
        // recipient id comes from getUser_id, whereas the other factories build users with setId.
        customSendGiftMsg.setTo_user_name(userModel.getUser_nickname());
        customSendGiftMsg.setTo_user_id(userModel.getUser_id());
        customSendGiftMsg.setTotal_ticket(totalTicket);
        customSendGiftMsg.setRoom_divide_info(divideInfo);
        customSendGiftMsg.setSvga(svga);
        // The full recipient model is attached as well, alongside the separately copied name and
        // id.
        customSendGiftMsg.setTo_user(userModel);
        return customSendGiftMsg;
    }

    //发送表情
    public static CustomEmojMsg sendEmoj(String emoj){
        CustomEmojMsg customEmojMsg = new CustomEmojMsg();
        customEmojMsg.setText(emoj);
        // The emoji is carried as the message text under type MSG_FACE.
        customEmojMsg.setType(MSG_FACE);
        return customEmojMsg;
    }

    public static CustomRoomGameMsg buildGameMsg(String gameType, String gameValue, UserModel sender){
        CustomRoomGameMsg customRoomGameMsg = new CustomRoomGameMsg();
        customRoomGameMsg.setGameType(gameType);
        customRoomGameMsg.setGameValue(gameValue);
        // The sender is supplied by the caller rather than read from the saved login info, as
        // meUpMic does.
        customRoomGameMsg.setSender(sender);
        return customRoomGameMsg;
    }
}
