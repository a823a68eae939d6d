/*
 * Runs one voice chat room session. It loads the room's info over HTTP into a VoiceRoomData
 * holder, sends mic, moderation and settings requests to the server, and broadcasts each accepted
 * change to the room's IM group as a CustomMsg. Public doX methods usually check isInitComplete()
 * and then hand off to a private request method. That method's callback parses the JSON, shows a
 * toast or calls the VoiceLiveBusinessCallBack listener, and sends a message through
 * doSendImMessage. The init flag becomes true only after a room-info fetch returns code 1, and
 * onDestroy clears it. Incoming IM messages enter through parseMsg, and UI refresh requests go out
 * as EventBus posts.
 */
package com.daldenor.voice.ui.live.business;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONValidator;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.utils.StringUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.TUIKit;
import com.buguniaokj.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.http.okhttp.interfaces.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.event.EventLiveRoomMikeStatusChange;
import com.daldenor.voice.im.LiveMsgCallback;
import com.daldenor.voice.json.IsBanVoiceBean;
import com.daldenor.voice.json.JsonGetVoiceResetCharmStatus;
import com.daldenor.voice.json.JsonIsVip;
import com.daldenor.voice.manage.SaveOldRoomData;
import com.daldenor.voice.modle.AddVoiceWheatBean;
import com.daldenor.voice.modle.HintBean;
import com.daldenor.voice.modle.LiveRoomInfoBean;
import com.daldenor.voice.modle.MicManBean;
import com.daldenor.voice.modle.MicWheatBean;
import com.daldenor.voice.modle.RandomEmojModel;
import com.daldenor.voice.modle.RoomGameBean;
import com.daldenor.voice.modle.RoomVoiceFloatWindowParamModel;
import com.daldenor.voice.modle.WheatTypeBean;
import com.daldenor.voice.modle.custommsg.CustomCancelRequestLinkMsg;
import com.daldenor.voice.modle.custommsg.CustomJoinRoomMsg;
import com.daldenor.voice.modle.custommsg.CustomRequestLinkMsg;
import com.daldenor.voice.modle.custommsg.MsgModel;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.common.LiveRoomUIEvent;
import com.daldenor.voice.ui.live.service.LiveRoomEvent;
import com.daldenor.voice.ui.live.service.VoiceRoomData;
import com.daldenor.voice.utils.IMUtils;
import com.daldenor.voice.utils.im.IMHelp;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance per room session. Its results flow back through the VoiceLiveBusinessCallBack given
 * to the constructor, LiveInformation, SaveData, SaveOldRoomData and EventBus.
 */
public class VoiceLiveBusiness extends LiveBusiness {

    private final String TAG = VoiceLiveBusiness.class.getSimpleName();
    private Context mContext;
    /**
     * Starts as the id passed to doInitRoomInfo, doNotifyRoomInfo or setRoomId. After a successful
     * init or notify fetch it is overwritten with the room's voice user id. Quit, collect and
     * seat-status requests send this field, while most other requests use getVoiceUserId().
     */
    private String roomId;
    private VoiceLiveBusinessCallBack mVoiceLiveBusinessCallback;
    /**
     * Its room info stays null until the first fetch returns code 1. setRoomData can replace the
     * whole holder, and getRoomInfo and isInitComplete() always read the current holder.
     */
    protected VoiceRoomData mRoomData = new VoiceRoomData();
    /**
     * parseMsg calls this without a null check, so setLiveMsgCallback must run before any IM
     * message is parsed.
     */
    private LiveMsgCallback mLiveMsgCallback;

    /**
     * Set true by the init and notify fetches on code 1 and set false by onDestroy. Most public
     * methods and doSendImMessage read it through isInitComplete(), which also requires room info
     * to be present.
     */
    private boolean isInitComplete = false;
    /**
     * Stops requestHttpApiUpMic from sending a second up-mic request while one is in flight. It is
     * set just before the request and cleared in onAfter.
     */
    private boolean lockRequestUpMicMark = false; //请求上麦标记

    /**
     * Keeps the context for string resources and for each JsonCallback's getContextToJson. It also
     * keeps the listener that receives results.
     */
    public VoiceLiveBusiness(Context context,
                             VoiceLiveBusinessCallBack mVoiceLiveBusinessCallback) {
        this.mContext = context;
        this.mVoiceLiveBusinessCallback = mVoiceLiveBusinessCallback;
    }

    public void setLiveMsgCallback(LiveMsgCallback mLiveMsgCallback) {
        this.mLiveMsgCallback = mLiveMsgCallback;
    }

    //初始化IM
    public void initIM() {

        // The login user is read here, but it is only used after the init check passes.
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        // Checks the raw field, not isInitComplete(). Until the room info has loaded, the group id
        // would be unavailable, so nothing is attempted.
        if (!isInitComplete) {
            return;
        }

        // With no logged-in IM user it only starts a login with the stored id and user signature.
        // Only the else branch, when a user is already logged in, joins the room group.
        if (TextUtils.isEmpty(loginUser)) {
            TUIKit.login(SaveData.getInstance().getId(), SaveData.getInstance().getUserSig(),
                    new IUIKitCallBack() {
                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                        }

                        @Override
                        public void onSuccess(Object data) {
                        }
                    });
        } else {
            applyJoinGroup();
        }

    }

    //申请加入群组
    private void applyJoinGroup() {

        // Joins the group id taken from the loaded room info. Success is reported to the listener.
        // Failure logs the error and shows a toast with the code and description, then passes only
        // the description to the listener.
        V2TIMManager
                .getInstance()
                .joinGroup(
                        getIMGroupId(),
                        "some reason",
                        new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                LogUtils.i("加入IM房间成功");
                                mVoiceLiveBusinessCallback.liveBusinessOnJoinIMGroupSuccess();
                            }

                            @Override
                            public void onError(int errCode, String errMsg) {
                                Log.e("直播聊天", "applyJoinGroup err code = " + errCode + ", desc = " + errMsg);
                                ToastUtils.showLong("IM Error Code = " + errCode + ", Desc = " + errMsg);
                                mVoiceLiveBusinessCallback.liveBusinessJoinImGroupError(errMsg);
                            }
                        });
    }

    //初始化房间信息
    public void doInitRoomInfo(String roomId) {
        // The field must be set first because requestHttpGetRoomInfo reads roomId, not a
        // parameter.
        this.roomId = roomId;
        requestHttpGetRoomInfo();
    }

    //初始化房间信息
    private void requestHttpGetRoomInfo() {

        // Passes 0 as the second argument, where the notify and refresh fetches pass 1.
        Api.getLiveRoomInfo(roomId,
                0,
                new JsonCallback() {
                    @Override
                    public Context getContextToJson() {
                        return mContext;
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        // Uses fastjson here, while the notify and refresh fetches parse the same
                        // type with Gson.
                        LiveRoomInfoBean bean = JSON.parseObject(s, LiveRoomInfoBean.class);
                        LogUtils.iTag(TAG, "获取房间信息 init: " + s + "," + bean);
                        // On code 1, saveData runs before mRoomData takes the new bean, so it
                        // receives the holder still carrying the previous room info, or null on a
                        // first load. The notify fetch does this in the opposite order.
                        if (bean.getCode() == 1) {
                            SaveOldRoomData.getInstance().saveData(bean, mRoomData);
                            mRoomData.setRoomInfo(bean);
                            LiveInformation.getInstance().setRoomInfo(bean);
                            LiveInformation.getInstance().setCreaterId(bean.getVoice().getUser_id());
                            LiveInformation.getInstance().setRoom_type(bean.getVoice().getRoom_type());
                            // The game list callback reads getRoomInfo().getVoice().getId() later,
                            // which is already set from this bean.
                            requestHttpGetGameData();//游戏活动信息接口

                            // Copies this user's level, noble image, badge, chat bubble URLs and
                            // nickname card from the room response into the global SaveData.
                            SaveData.getInstance().updateLevel(bean.getUser().getLevel());
                            SaveData.getInstance().updateNobleImg(bean.getUser().getNoble_img());
                            SaveData.getInstance().updateBadgeImg(bean.getUser().getBadge_url());
                            SaveData.getInstance().updateChatBubbleUrl(bean.getUser().getChat_bubble_url(),
                                    bean.getUser().getChat_bubble_ios_url());
                            SaveData.getInstance().updateNicknameCardUrl(bean.getUser().getNickname_card_url());

                            // From here on, roomId holds the room's voice user id. Later quit,
                            // collect and seat-status requests send that value, not the id passed
                            // in.
                            roomId = bean.getVoice().getUser_id();
                            // Set true on success, on a failure code and on an HTTP error alike,
                            // so the join attempt is marked finished whatever the outcome.
                            Common.IS_END_JOIN_VOICE_ROOM_ACTION = true;
                            // Must come before the listener call and the join message.
                            // doSendImMessage returns early unless initialisation is complete, so
                            // setting this later would drop the join announcement.
                            isInitComplete = true;

                            if (mVoiceLiveBusinessCallback != null)
                                mVoiceLiveBusinessCallback.liveBusinessGetRoomInfoSuccess();

                            sendUIEvent(LiveRoomUIEvent.NOTIFY_MSG);

                            // Announces this viewer's arrival, with the sender set to the user
                            // block from the response. doSendImMessage both shows it locally and
                            // sends it to the group.
                            CustomJoinRoomMsg joinRoomMsg = new CustomJoinRoomMsg();
                            joinRoomMsg.setSender(bean.getUser());
                            joinRoomMsg.setType(LiveRoomEvent.MSG_VIEWER_JOIN);
                            doSendImMessage(joinRoomMsg);
                        } else {

                            // Shows a toast only when the server message is non-empty, but passes
                            // the message to the listener in either case.
                            if (!TextUtils.isEmpty(bean.getMsg())) ToastUtils.showShort(bean.getMsg());
                            Common.IS_END_JOIN_VOICE_ROOM_ACTION = true;
                            if (mVoiceLiveBusinessCallback != null)
                                mVoiceLiveBusinessCallback.liveBusinessGetRoomInfoError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Lets JsonCallback's own error handling run before the flag is set and
                        // the listener is told.
                        super.onError(call, response, e);
                        Common.IS_END_JOIN_VOICE_ROOM_ACTION = true;
                        if (mVoiceLiveBusinessCallback != null)
                            mVoiceLiveBusinessCallback.liveBusinessGetRoomInfoError(e.getMessage());
                    }
                });
    }



    /**
     * Replaces roomId and refetches with argument 1. Unlike doRefreshRoomInfo, this path also
     * updates LiveInformation's creator and room type and sets the init flag.
     */
    public void doNotifyRoomInfo(String id){
        this.roomId = id;
        requestHttpNotifyRoomInfo();
    }

    //通知请求房间信息
    public void requestHttpNotifyRoomInfo() {

        Api.getLiveRoomInfo(roomId,
                1,
                new JsonCallback() {
                    @Override
                    public Context getContextToJson() {
                        return mContext;
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        // Parsed with Gson, like the refresh fetch.
                        LiveRoomInfoBean bean = new com.google.gson.Gson().fromJson(s, LiveRoomInfoBean.class);
                        if (bean.getCode() == 1) {

                            // Runs before setRoomInfo so it reads the mute list from the room info
                            // currently held and copies it into the new bean's seats. It needs
                            // room info to be present already, so this path is not a first load.
                            setOldMicStatus(bean);
                            mRoomData.setRoomInfo(bean);
                            LiveInformation.getInstance().setRoomInfo(bean);
                            LiveInformation.getInstance().setCreaterId(bean.getVoice().getUser_id());
                            LiveInformation.getInstance().setRoom_type(bean.getVoice().getRoom_type());

                            // Here saveData runs after mRoomData holds the new bean, the reverse
                            // of the order in the init fetch.
                            SaveOldRoomData.getInstance().saveData(bean, mRoomData);
                            isInitComplete = true;


                            if (mVoiceLiveBusinessCallback != null)
                                mVoiceLiveBusinessCallback.liveBusinessNotifyRoomInfoSuccess();


                            // As in the init fetch, roomId becomes the voice user id before the
                            // game list is fetched.
                            roomId = bean.getVoice().getUser_id();
                            //游戏活动信息接口
                            requestHttpGetGameData();

                            Common.IS_END_JOIN_VOICE_ROOM_ACTION = true;

                            // Posts REFRESH, where the init fetch posts NOTIFY_MSG.
                            sendUIEvent(LiveRoomUIEvent.REFRESH);
                        } else {
                            // On a failure code it shows the message and posts ERR, but the
                            // listener is not called. The listener only hears of HTTP errors, in
                            // onError.
                            ToastUtils.showShort(bean.getMsg());
                            sendUIEvent(LiveRoomUIEvent.ERR);
                            Common.IS_END_JOIN_VOICE_ROOM_ACTION = true;
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Common.IS_END_JOIN_VOICE_ROOM_ACTION = true;
                        if (mVoiceLiveBusinessCallback != null)
                            mVoiceLiveBusinessCallback.liveBusinessNotifyRoomInfoError(e.getMessage());
                    }
                });

    }


    /**
     * Refetches with the current roomId unchanged, which after a successful init or notify is the
     * voice user id.
     */
    public void doRefreshRoomInfo(){
        refreshHttpNotifyRoomInfo();
    }

    //更新房间信息
    private void refreshHttpNotifyRoomInfo() {

        Api.getLiveRoomInfo(roomId,
                1,
                new JsonCallback() {
                    @Override
                    public Context getContextToJson() {
                        return mContext;
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        LiveRoomInfoBean bean = new com.google.gson.Gson().fromJson(s, LiveRoomInfoBean.class);
                        if (bean.getCode() == 1) {

                            // Carries the current per-user mute state into the new bean before it
                            // replaces the old one, as in the notify fetch.
                            setOldMicStatus(bean);

                            mRoomData.setRoomInfo(bean);
                            LiveInformation.getInstance().setRoomInfo(bean);
                            SaveOldRoomData.getInstance().saveData(bean, mRoomData);

                            // Rewrites roomId from the new response, then requests the game list.
                            roomId = bean.getVoice().getUser_id();
                            requestHttpGetGameData();

                            if (mVoiceLiveBusinessCallback != null)
                                mVoiceLiveBusinessCallback.liveBusinessRefreshRoomInfoSuccess();

                            sendUIEvent(LiveRoomUIEvent.REFRESH);
                        } else {
                            // A failure code calls the listener with the server message and posts
                            // ERR.
                            if (mVoiceLiveBusinessCallback != null)
                                mVoiceLiveBusinessCallback.liveBusinessRefreshRoomInfoError(bean.getMsg());
                            sendUIEvent(LiveRoomUIEvent.ERR);
                        }
                    }
                });
    }

    /**
     * Posts to the default EventBus. The room UI subscribes to LiveRoomUIEvent values sent through
     * here.
     */
    private void sendUIEvent(Object eventObj) {
        Log.i(TAG, "sendUIEvent: " + eventObj);
        EventBus.getDefault().post(eventObj);
    }


    //删除离开房间前 自己在用的麦位
    private void leaveMic() {
        //本人在麦位上
        if (getRoomInfo().isOnMic(SaveData.getInstance().getId())) {
            //房主不是自己 离开房间后自动下麦
            if (!getRoomInfo().isHomeowner()) {
                // Acts only when this user holds a seat and is not the homeowner. The seat is
                // removed from local room data before the server call, and the server's response
                // is not read.
                getRoomInfo().delEvenWheatBeanForUID(SaveData.getInstance().getId());
                Api.toLeaveMic(getRoomInfo().getVoice().getUser_id(),
                        new JsonCallback() {
                            @Override
                            public Context getContextToJson() {
                                return mContext;
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                            }
                        });
            }
        }
    }


    //IM转发调取上麦
    public void doApplyMic(String wid){
        // Dropped before the room info loads, because the request needs the voice user id.
        if (!isInitComplete()) return;
        requestHttpApiApplyMic(wid);
    }


    //IM申请上麦
    private void requestHttpApiApplyMic(String wid) {
        // Calls the same up-mic endpoint as requestHttpApiUpMic, but without the
        // lockRequestUpMicMark guard. On success it shows a toast and broadcasts a
        // CustomRequestLinkMsg.
        Api.upMic(getVoiceUserId(), wid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                // Checks that the body is valid JSON before parsing, so a malformed body shows a
                // format-error toast instead of reaching the parser.
                if (JSONValidator.from(s).validate()) {
                    AddVoiceWheatBean bean = JSON.parseObject(s, AddVoiceWheatBean.class);
                    if (bean.isOk()) {
                        ToastUtils.showShort(mContext.getString(R.string.already) + mContext.getString(R.string.room_apply_open_mic));
                        doSendImMessage(new CustomRequestLinkMsg());
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }

                } else {
                    ToastUtils.showShort("返回信息格式错误");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    //IM收到取消申请上麦
    public void doCancelApplyMic(){
        if (!isInitComplete()) return;
        requestHttpApiCancelApply();
    }

    //IM取消申请上麦
    private void requestHttpApiCancelApply() {

        // Parses the body without a validation step. Success broadcasts a
        // CustomCancelRequestLinkMsg. Failure shows a fixed string, not the server message.
        Api.cancelApply(getVoiceUserId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i(TAG, "取消上麦onSuccess: " + s);
                HintBean bean = JSON.parseObject(s, HintBean.class);
                if (bean.isOk()) {
                    ToastUtils.showShort(mContext.getString(R.string.already) + mContext.getString(R.string.room_cancel_apply_open_mic));
                    doSendImMessage(new CustomCancelRequestLinkMsg());
                } else {
                    ToastUtils.showShort(mContext.getString(R.string.room_apply_open_mic_cancel_error));
                }
            }
        });
    }


    //上麦：无需申请时直接上空麦位，否则走申请流程
    public void doUpMic() {
        // Dropped before init, so the listener hears nothing in that case.
        if (!isInitComplete()) {
            return;
        }
        // Admins and hosts skip the application step and take the first empty seat id. Example: an
        // admin in a room with no free seat gets the seat_is_full message through
        // liveBusinessApplyUpMicWheatError, and no request is sent.
        if (!isNeedApplyUpWheat()) {
            String wid = getRoomInfo().getEmptWheatId();
            if (TextUtils.isEmpty(wid)) {
                if (mVoiceLiveBusinessCallback != null)
                    mVoiceLiveBusinessCallback.liveBusinessApplyUpMicWheatError(mContext.getString(R.string.seat_is_full));
                return;
            }
            requestHttpApiUpMic(wid);
        } else {
            // When an application is needed, no request is sent here. The listener's
            // ApplyUpMicWheatSuccess is called so the caller can run the application flow.
            if (mVoiceLiveBusinessCallback != null)
                mVoiceLiveBusinessCallback.liveBusinessApplyUpMicWheatSuccess();
        }
    }


    //直接上麦
    public void doDirectUpMic(String wid) {
        // Goes straight to the up-mic request for the given seat id, without the admin or host
        // check that doUpMic makes.
        if (!isInitComplete()) {
            return;
        }
        requestHttpApiUpMic(wid);
    }


    private void requestHttpApiUpMic(String wid) {
        if (!isInitComplete()) {
            return;
        }
        // Rejects a call while the previous up-mic request has not finished, with a toast and no
        // request.
        if (this.lockRequestUpMicMark) {
            ToastUtils.showLong("操作太快~");
            return;
        }
        // Set before sending and cleared in onAfter. The callback library runs onAfter once the
        // response is handled, on success or error, so the lock does not stay held after a
        // failure.
        this.lockRequestUpMicMark = true;

        Api.upMic(getVoiceUserId(), wid, new StringCallback() {

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                lockRequestUpMicMark = false;
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {

                // Validated with fastjson's JSONValidator, then parsed with Gson.
                if (JSONValidator.from(s).validate()) {

                    AddVoiceWheatBean bean = new com.google.gson.Gson().fromJson(s, AddVoiceWheatBean.class);
                    if (bean.isOk()) {

                        if (mVoiceLiveBusinessCallback != null)
                            mVoiceLiveBusinessCallback.liveBusinessDirectUpMicWheatSuccess();

                        // Broadcasts that this user went up on seat wid, carrying the gift
                        // earnings from the response.
                        CustomMsg msg = LiveRoomEvent.meUpMic(true, wid, bean.getGift_earnings());
                        doSendImMessage(msg);


                    } else {

                        if (mVoiceLiveBusinessCallback != null)
                            mVoiceLiveBusinessCallback.liveBusinessDirectUpMicWheatError(bean.getMsg());

                        // On a rejected request it also logs this user's ban-voice value from the
                        // room info.
                        LogUtils.eTag(TAG, "onRoomCallbackUpMic-e", "" + getRoomInfo().getUser().getIs_ban_voice());
                    }
                } else {
                    ToastUtils.showShort("返回信息格式错误");
                }
            }
        });
    }

    //IM转发调取下麦
    public void doLeaveMic(int position){
        if (!isInitComplete()) {
            return;
        }
        // Looks up this user's seat. If the user holds none, nothing is requested.
        MicWheatBean evenWheatBean = getRoomInfo().findMe();
        // position indexes the room's wheat_type list and must be in range. The seat id is read
        // from that list, not from the user's own seat entry.
        String wid = getRoomInfo().getVoice().getWheat_type().get(position).getWheat_id();
        if (evenWheatBean != null) {
            LogUtils.iTag(TAG, "下麦onSuccess: ");
            // Uses the user id from this user's seat entry as the target of the leave request.
            requestHttpApiLeaveMic(evenWheatBean.getUser_id(), wid, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    JsonRequestBase bean = JSON.parseObject(s, JsonRequestBase.class);
                    if (bean.getCode() == 1) {

                        // On success it stores muteMe = true in the "voice" preferences before
                        // broadcasting.
                        SPUtils.getInstance("voice").put("muteMe", true);

                        // Broadcasts a leave for the seat id with empty gift earnings.
                        CustomMsg msg = LiveRoomEvent.meUpMic(false, wid, "");
                        doSendImMessage(msg);

                        if (mVoiceLiveBusinessCallback != null)
                            mVoiceLiveBusinessCallback.liveBusinessLeaveMicWheatSuccess();
                    } else {

                        if (mVoiceLiveBusinessCallback != null)
                            mVoiceLiveBusinessCallback.liveBusinessLeaveMicWheatError(bean.getMsg());
                    }
                }
            });

        }
    }

    /**
     * A null callback is replaced with one that only logs the response. Note that Api.leaveMic
     * takes the voice user id, then the seat id, then the target user id.
     */
    private void requestHttpApiLeaveMic(String user_id,String wid, StringCallback stringCallback) {
        StringCallback callBack;
        if (stringCallback != null) {
            callBack = stringCallback;
        } else {
            callBack = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i(TAG, "下麦: " + s);
                }
            };
        }

        Api.leaveMic(getVoiceUserId(), wid,user_id, callBack);
    }


    //IM转发调取 检查是否禁麦
    public void doCheckIsBanVoice(){
        // Has no init check. Before load, getVoiceUserId() gives "", and that empty id is sent.
        Api.isBanVoice(getVoiceUserId(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return mContext;
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                IsBanVoiceBean bean = JSON.parseObject(s, IsBanVoiceBean.class);
                if (bean.getCode() == 1) {
                    IsBanVoiceBean.IsBanVoiceDataBean isBanVoiceBean = bean.getData();
                    if (mVoiceLiveBusinessCallback != null)
                        mVoiceLiveBusinessCallback.liveBusinessCheckIsBanMic(StringUtils.toInt(isBanVoiceBean.getIs_ban_voice()) == 1 , bean.getMsg());
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }

            }
        });
    }


    //收藏房间
    public void doCollectRoom(){
        // Sends roomId, which after a successful load is the voice user id. Only on code 1 is the
        // collect flag copied into the room info and the message shown. Other codes are silent.
        if (!isInitComplete()) return;
        Api.collectRoom(roomId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
               JsonIsVip bean = new com.google.gson.Gson().fromJson(s, JsonIsVip.class);
                if (bean.getCode() == 1) {
                    getRoomInfo().getVoice().setIs_collect(bean.getData().getIs_collect());
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }


    public void doLeaveMicSelf(){
        if (!isInitComplete()) return;
        requestHttpApiToLeaveMic();
    }

    /**
     * Asks the server to take this user off the mic for the current room. Only JsonCallback's
     * default success handling runs on the response.
     */
    private void requestHttpApiToLeaveMic() {

        Api.toLeaveMic(getVoiceUserId(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return mContext;
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
            }
        });
    }


    //退出直播间
    public void doQuitRoom(){
        // Has no init check. The roomId check inside the request stands in for it.
        requestHttpQuitRoomApi();

    }

    private void requestHttpQuitRoomApi() {
        // roomId is empty before any load, so no quit request is sent.
        if (TextUtils.isEmpty(roomId)) {
            LogUtils.i("退出直播间 房间id为空");
            return;
        }

        Api.quitRoom(roomId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i(TAG, "onSuccess: 退出直播间");

                CustomJoinRoomMsg customJoinRoomMsg = new CustomJoinRoomMsg();
                // This send is skipped if isInitComplete is already false when the response
                // arrives.
                customJoinRoomMsg.setType(LiveRoomEvent.MSG_VIEWER_QUIT);
                doSendImMessage(customJoinRoomMsg);
            }
        });
    }

    /**
     * Only users who hold a seat may send a random emoji. Others get a tip toast and no request.
     */
    public void doRandomEmoji(String emojiId,String url){

        if ( getRoomInfo().findMe() == null) {
            ToastUtils.showLong(mContext.getString(R.string.send_emojy_tip));
            return;
        }
        requestHttpApiRandomEmoji(emojiId, url);
    }

    private void requestHttpApiRandomEmoji(String emojiId,String url) {

        // Uses the server's URL when the response is ok and the URL is non-empty. Otherwise it
        // falls back to the url passed in. If both are empty, nothing is sent. The && stops
        // getData() being read on a failed response.
        Api.randomEmoj(emojiId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                RandomEmojModel bean = new com.google.gson.Gson().fromJson(s, RandomEmojModel.class);

                if (bean.isOk() && !TextUtils.isEmpty(bean.getData().getUrl())) {
                    CustomMsg msg = LiveRoomEvent.sendEmoj(bean.getData().getUrl());
                    doSendImMessage(msg);
                } else {
                    if (!TextUtils.isEmpty(url)) {
                        CustomMsg msg = LiveRoomEvent.sendEmoj(url);
                        doSendImMessage(msg);
                    }
                }

            }
        });
    }


    //设置或取消禁言
    public void doSpeakUser(boolean canSpeak, String user_id,String nickName) {
        // Dropped before init, because the request needs the voice user id.
        if (!isInitComplete()) {
            return;
        }

        // On success it tells the listener, then refreshes the room info so the changed user's
        // flags reload from the server. Failure shows a generic retry string, not the server
        // message.
        Api.cantSpeak(canSpeak, getVoiceUserId(), user_id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                HintBean bean = HintBean.get(s);
                if (bean.isOk()) {
                    if (mVoiceLiveBusinessCallback != null)
                        mVoiceLiveBusinessCallback.liveBusinessCantSpeakSuccess(canSpeak, user_id,nickName);

                    refreshHttpNotifyRoomInfo();
                } else {
                    ToastUtils.showShort(mContext.getString(R.string.wait_try_again));
                }
            }
        });
    }


    //设置任命或取消任命
    public void doSetHost(boolean isAdd,String uid,String userNickname){
        // Dropped before init. The target's nickname is passed through into the broadcast message.
        if (!isInitComplete()) return;
        requestHttpApiSetHost(isAdd, uid,userNickname);
    }

    private void requestHttpApiSetHost(boolean isAdd, String uid,String userNickname) {
        // The toast prefix is the add string when isAdd is true and repulse_call otherwise. The
        // message is built with a last argument of false, where requestHttpApiSetAdmin passes
        // true.
        Api.setHost(isAdd, getVoiceUserId(), uid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                HintBean bean = HintBean.get(s);
                if (bean.isOk()) {
                    ToastUtils.showShort((isAdd ? mContext.getString(R.string.add) : mContext.getResources().getString(R.string.repulse_call)) + mContext.getString(R.string.add_host_success));

                    CustomMsg msg = LiveRoomEvent.buildCreateSetAdminCustomMessageModel(uid, userNickname, isAdd, false);
                    doSendImMessage(msg);
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        });

    }


    //改变座位状态
    public void doSetWheatStatus(String status,String wid){
        // Dropped before init. status and wid are passed through unchanged to the server and the
        // broadcast.
        if (!isInitComplete()) return;
        requestHttpApiSetWheatStatus(status,wid);
    }


    private void requestHttpApiSetWheatStatus(String status,String wid) {

        // Sends roomId, not getVoiceUserId(). Both results show the server message, and only
        // success broadcasts the new status for seat wid.
        Api.setWheatStatus(roomId, wid, status, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i(TAG, "修改座位状态onSuccess: " + s);
                HintBean bean = JSON.parseObject(s, HintBean.class);
                if (bean.isOk()) {
                    ToastUtils.showShort(bean.getMsg());
                    CustomMsg msg = LiveRoomEvent.wheatStatus(wid, status);
                    doSendImMessage(msg);
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        });
    }

    //设置或取消管理员
    public void doSetAdmin(boolean isAdd,String uid,String userNickname){
        // Dropped before init, which also ensures the room info that requestHttpApiSetAdmin reads
        // directly is present.
        if (!isInitComplete()) return;
        requestHttpApiSetAdmin(isAdd, uid,userNickname);
    }


    private void requestHttpApiSetAdmin(boolean isAdd, String uid,String userNickname) {

        // Success shows a toast built the same way as for hosts and broadcasts with a last
        // argument of true.
        Api.setAdmin(isAdd, getRoomInfo().getVoice().getUser_id(), uid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                HintBean bean = HintBean.get(s);
                if (bean.isOk()) {
                    ToastUtils.showShort((isAdd ? mContext.getString(R.string.add) : mContext.getResources().getString(R.string.repulse_call)) + mContext.getString(R.string.add_admin_success));
                    CustomMsg msg = LiveRoomEvent.buildCreateSetAdminCustomMessageModel(uid, userNickname, isAdd, true);
                    doSendImMessage(msg);
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        });
    }

    //获取上麦申请列表
    public void doGetUpMicApplyList(){
        // Dropped before init. The listener gets a count, not the list.
        if (!isInitComplete()) return;
        requestHttpApiGetUpMicApplyList();
    }

    private void requestHttpApiGetUpMicApplyList() {

        Api.getUpMicApplyList(getVoiceUserId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                MicManBean bean = new com.google.gson.Gson().fromJson(s, MicManBean.class);
                if (bean.getCode() == 1) {
                    // Counts only entries whose status is "0". Codes other than 1 produce no
                    // callback or toast.
                    int size = getApplySize(bean.getList());
                    Log.d("getUpMicApplyList", size + "");
                    if (mVoiceLiveBusinessCallback != null) mVoiceLiveBusinessCallback.liveBusinessGetIpMicApplyListSuccess(size);
                }
            }
        });
    }


    //房间魅力状态
    public void doGetRoomCharmStatus(){
        // Dropped before init. The result arrives through liveBusinessGetRoomCharmStatusSuccess.
        if (!isInitComplete()) return;
        requestHttpApiGetRoomCharmStatus();
    }

    private void requestHttpApiGetRoomCharmStatus() {

        Api.doRequestGetVoiceResetCharmStatus(getVoiceUserId(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return mContext;
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonGetVoiceResetCharmStatus bean = JSON.parseObject(s, JsonGetVoiceResetCharmStatus.class);
                // Passes only the integer charm_status from the data block. Other codes show the
                // server message.
                if (bean.getCode() == 1) {
                    if (mVoiceLiveBusinessCallback != null)
                        mVoiceLiveBusinessCallback.liveBusinessGetRoomCharmStatusSuccess(bean.getData().getCharm_status());
                } else {
                    ToastUtils.showLong(bean.getMsg());
                }
            }
        });
    }

    //同意上麦
    public void doAgreeMic(String user_id,String wid,String finalWid){
        // Dropped before init. wid is the seat sent to the server, and finalWid is the seat named
        // in the broadcast.
        if (!isInitComplete()) return;
        requestHttpApiAgreeMic(user_id, wid, finalWid);
    }

    private void requestHttpApiAgreeMic(String user_id, String wid, String finalWid) {

        // Passes false as the fourth argument, and the listener is not called here. The
        // broadcast's UserModel carries only the target id, plus the gift earnings from the
        // response.
        Api.agreeMic(getVoiceUserId(), wid, user_id, false, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                Log.i(TAG, "管理别人上下麦: " + s);

                AddVoiceWheatBean bean = new com.google.gson.Gson().fromJson(s, AddVoiceWheatBean.class);
                if (bean.isOk()) {
                    ToastUtils.showShort(mContext.getString(R.string.hold) + mContext.getString(R.string.room_leave_romm_success));
                    UserModel userModel = new UserModel();
                    userModel.setId(user_id);
                    CustomMsg msg = LiveRoomEvent.managerOtherMic(false, finalWid, userModel, bean.getGift_earnings());
                    doSendImMessage(msg);
                } else {
                    ToastUtils.showShort(mContext.getString(R.string.hold) + mContext.getString(R.string.room_leave_romm_error));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On an HTTP error it shows a retry toast after JsonCallback's default handling.
                ToastUtils.showShort(mContext.getString(R.string.please_try_again));
            }
        });
    }

    /**
     * Finds the seat held by that user. If none is found, nothing happens. Otherwise the same seat
     * id is passed as both wid and finalWid.
     */
    public void doRemoveWheat(MicWheatBean wheat) {
        String wid = getRoomInfo().getWidForUid(wheat.getUser_id());
        if (wid == null) return;
        doAgreeMic(wheat.getUser_id(),wid,wid);
    }


    //静音
    public void doSetUserMic(boolean unmute, MicWheatBean evenWheatBean){
        // Dropped before init. The seat bean passed in is updated in place on success.
        if (!isInitComplete()) return;
        requestHttpApiSetUserMic(unmute, evenWheatBean);
    }


    private void requestHttpApiSetUserMic(boolean unmute, MicWheatBean evenWheatBean) {

        // On success the seat object the caller passed is mutated, so any list holding that same
        // object shows the new ban value.
        Api.setMicMute(unmute, getVoiceUserId(), evenWheatBean.getUser_id(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                HintBean bean = JSON.parseObject(s, HintBean.class);

                if (bean.isOk()) {

                    // unmute true stores 0 and false stores 1, both locally and in the
                    // broadcast. This goes out through IMHelp.sendIM only, so it is not added to
                    // the local message list.
                    evenWheatBean.setIs_ban_voice(unmute ? 0 : 1);

                    CustomMsg msg = LiveRoomEvent.closeSpeak(evenWheatBean.getUser_id(), unmute ? 0 : 1);
                    IMHelp.sendIM(msg, getRoomInfo().getVoice().getGroup_id());

                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        });

    }


    public void doGetDispatchManagerList(){
        // Dropped before init. The listener gets the whole MicManBean on code 1, and other codes
        // show a long toast.
        if (!isInitComplete()) return;
        getDispatchManagerList();
    }

    //获取调度管理人
    private void getDispatchManagerList() {

        Api.getDispatchManagerList(getRoomInfo().getVoice().getUser_id(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                MicManBean bean = new com.google.gson.Gson().fromJson(s, MicManBean.class);
                if (bean.getCode() == 1) {
                    if (mVoiceLiveBusinessCallback != null) mVoiceLiveBusinessCallback.liveBusinessGetManagerListSuccess(bean);
                } else {
                    ToastUtils.showLong(bean.getMsg());
                }
            }
        });
    }


    //踢人
    public void doKickOutUser(String uid){
        // Dropped before init. On success the kick is broadcast and then a toast is shown.
        if (!isInitComplete()) return;
        requestHttpApiKickOutUser(uid);
    }


    private void requestHttpApiKickOutUser(String uid) {

        Api.kickOutUser(getRoomInfo().getVoice().getUser_id(), uid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                HintBean bean = HintBean.get(s);
                if (bean.isOk()) {
                    CustomMsg msg = LiveRoomEvent.kickOut(uid);
                    doSendImMessage(msg);
                    ToastUtils.showShort(mContext.getString(R.string.room_go_out));
                } else {
                    // Parses the body a second time to read the failure message.
                    ToastUtils.showShort(HintBean.get(s).getMsg());
                }
            }
        });
    }

    /**
     * Has no init check. It only updates the global VIP flag in SaveData on an ok response and
     * ignores failures.
     */
    public void doGetUserIsVip(){
        requestHttpApiGetUserIsVip();
    }

    private void requestHttpApiGetUserIsVip(){

        Api.getUserIsVip(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonIsVip bean = JsonIsVip.getJsonObj(s, JsonIsVip.class);
                if (bean.isOk()) {
                    SaveData.getInstance().updateVip(bean.getData().getIs_vip());
                }
            }
        });
    }


    /**
     * Dropped before init. The response is not read here, so the new state has to be fetched with
     * doGetRoomCharmStatus.
     */
    public void doOpenOrCloseRoomCharm(){
        if (!isInitComplete()) return;
        requestHttpApiOpenOrCloseRoomCharm();
    }

    private void requestHttpApiOpenOrCloseRoomCharm() {

        Api.doRequestVoiceResetCharm(getVoiceUserId(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return mContext;
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
            }
        });
    }


    //端转发调用 切换麦位状态、赋值AudioStatus字段
    public void doChangeMicAudioStatus(boolean isMy, String userId, int location){
        if (!isInitComplete()) return;
        // When isMy is true, the location comes from this user's own seat, so the user must hold
        // one. Otherwise the caller's location is used.
        requestHttpApiChangeMicAudioStatus(userId, isMy ? getRoomInfo().findMe().getLocation() : location);
    }

    /**
     * 切换麦位状态、赋值AudioStatus字段
     *
     * @param user_id      用户id
     * @param location     麦位位置
     */
    private void requestHttpApiChangeMicAudioStatus(final String user_id, int location) {


        Api.requestUpdateMicStatus(getVoiceUserId(), user_id, location, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return mContext;
            }

            @Override
            public void onSuccess(String result, Call call, Response response) {
                // Parsed as a generic JSONObject. Only a code of 1 with a data key reaches
                // audio_status. Code 1 without data does nothing.
                JSONObject json = JSON.parseObject(result);
                if (json.getInteger("code") == 1) {

                    if(json.containsKey("data")){
                        int audioStatus = json.getJSONObject("data").getInteger("audio_status");

                        if (mVoiceLiveBusinessCallback != null) mVoiceLiveBusinessCallback.liveBusinessChangeMicAudio(user_id, audioStatus);

                        // The event's boolean is true exactly when audio_status is 0, and the user
                        // id is converted with StringUtils.toInt.
                        EventLiveRoomMikeStatusChange event = new EventLiveRoomMikeStatusChange(StringUtils.toInt(user_id), audioStatus == 0);

                        EventBus.getDefault().post(event);


                        // The broadcast value is inverted: audio_status 0 sends 1, and any other
                        // value sends 0. It goes out through IMHelp.sendIM only, so it is not
                        // added to the local message list.
                        CustomMsg msg = LiveRoomEvent.closeSpeak(user_id, audioStatus == 0 ? 1 : 0);
                        IMHelp.sendIM(msg, getRoomInfo().getVoice().getGroup_id());
                    }

                } else {
                    ToastUtils.showShort(json.getString("msg"));
                }
            }
        });
    }


    //IM发消息
    public void doSendImMessage(CustomMsg msg){

        // Before the room info loads or after onDestroy, messages are silently dropped. This is
        // why several response callbacks stop sending once the session ends.
        if (!isInitComplete()) {
            return;
        }

        if (msg == null) return;
        // The local post goes first so this user's own view shows the message, then the message is
        // sent to the room group. Both use the group id from the room info.
        IMHelp.postMsgLocal(msg, getRoomInfo().getVoice().getGroup_id());
        IMHelp.sendIM(msg,getRoomInfo().getVoice().getGroup_id());
    }

    //游戏活动
    private void requestHttpGetGameData() {

        Api.getGameList(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                RoomGameBean bean = new com.google.gson.Gson().fromJson(s, RoomGameBean.class);
                // The listener is called only for code 1 with a non-empty list, and it is given
                // the room's voice id as well.
                if (bean.getCode() == 1 && bean.getData().size() > 0) {
                    if (mVoiceLiveBusinessCallback != null) mVoiceLiveBusinessCallback.liveBusinessGetGameDataSuccess(bean.getData(), getRoomInfo().getVoice().getId());
                }
            }
        });
    }

    //处理IM消息
    public void parseMsg(MsgModel msgModel, String filterRoomId) {
        // filterRoomId is not read. Every branch goes to mLiveMsgCallback, which must already be
        // set.
        CustomMsg customMsgObj = msgModel.getCustomMsg();
        LogUtils.iTag(TAG, "收到IM消息:" + customMsgObj.getType());
        // Each known type is forwarded to its own handler, mostly with the typed payload from
        // msgModel's matching getter. Types not listed fall through to default and are ignored.
        switch (customMsgObj.getType()) {
            case 0: // text
                mLiveMsgCallback.onLiveRoomMsgText(msgModel.getCustomMsgText());
                break;

            case LiveRoomEvent.MSG_VIEWER_JOIN: //加入直播间
                mLiveMsgCallback.onLiveRoomMsgViewerJoin(msgModel.getCustomJoinRoomMsg());
                break;
            case LiveRoomEvent.SEND_GIF: //礼物
                mLiveMsgCallback.onLiveRoomMsgGift(msgModel.getCustomSendGiftMsg());
                break;
            case LiveRoomEvent.MSG_VIEWER_QUIT: //离开房间
                // Quit, force-link and self-stop-link handlers receive the raw CustomMsg, not a
                // typed payload.
                mLiveMsgCallback.onLiveRoomMsgQuit(customMsgObj);
                break;
            case LiveRoomEvent.MSG_FORBID_SEND_MSG: //禁言
                mLiveMsgCallback.onLiveRoomMsgForbit(msgModel.getCustomShutUpMsg());
                break;
            case LiveRoomEvent.MSG_ON_VOICE_LIVE_REFRESH_WHEAT_LIST: //直播间麦位列表
                mLiveMsgCallback.onLiveRoomMsgRefreshWheatList(msgModel.getCustomLiveVoiceWheatListMsg());
                break;
            case LiveRoomEvent.MSG_ACCEPT_LINK: //申请上麦
                mLiveMsgCallback.onLiveRoomMsgAcceptLinkBack(msgModel.getCustomManagerOtherMic());
                break;
            // The literal 55 has no break, so it runs the same handler as MSG_CANCEL_REQUEST_LINK.
            case 55: //取消申请上麦
            case LiveRoomEvent.MSG_CANCEL_REQUEST_LINK: //主动下麦
                mLiveMsgCallback.onLiveRoomMsgCancelRequestLink();
                break;
            case LiveRoomEvent.MSG_UPDATE_WHEAT_STATE: //切换麦位状态
                mLiveMsgCallback.onLiveRoomMsgUpdateWheatState(msgModel.getCustomWheatStatusMsg());
                break;
            case LiveRoomEvent.MSG_FORCE_CLOSEMIC: //房主强制用户闭麦
                mLiveMsgCallback.onLiveRoomMsgForceCloseMic(msgModel.getCustomShutUpVoiceMsg());
                break;
            case LiveRoomEvent.MSG_ROOM_ADMIN://任命管理员或取消
                mLiveMsgCallback.onLiveRoomMsgAdmin(msgModel.getCustomSetAdminMsg());
                break;
            case LiveRoomEvent.MSG_KICK_OUT_USER: //踢人
                mLiveMsgCallback.onLiveRoomMsgKickOutUser(msgModel.getCustomKickUserMsg());
                break;
            case LiveRoomEvent.MSG_FORCE_LINK: //同意连麦
                mLiveMsgCallback.onLiveRoomMsgForceLink(customMsgObj);
                break;

            case LiveRoomEvent.MSG_DISPATCH_ORDER_CHANGE://调度变化
                mLiveMsgCallback.onLiveRoomMsgDispatchOrderChange(msgModel.getCustomDispatchMic());
                break;

            case LiveRoomEvent.MSG_FACE: //发表情
                mLiveMsgCallback.onLiveRoomMsgFace(msgModel.getCustomEmojMsg());
                break;

            case LiveRoomEvent.MSG_SELF_START_LINK: //请求连麦返回
                mLiveMsgCallback.onLiveRoomMsgSelfStartLinkBack(msgModel.getCustomUpMic());
                break;

            case LiveRoomEvent.MSG_SELF_STOP_LINK: // 结束连麦
                mLiveMsgCallback.onLiveRoomMsgSelfStopLink(customMsgObj);
                break;
            case LiveRoomEvent.GAME_MSG://房间游戏
                mLiveMsgCallback.onLiveRoomMsgGameMsg(msgModel.getCustomRoomGameMsg());
                break;

            case LiveRoomEvent.AT_USER_MSG://@消息
                mLiveMsgCallback.onLiveRoomMsgAtUserMsg(msgModel.getCustomAtUserMsg());
                break;

            case LiveRoomEvent.MSG_CHANGR_ROOM_DETAIL://修改房间设置
                mLiveMsgCallback.onLiveRoomMsgChangeRoomDetail(msgModel.getCustomUpdateRoomDetail());
                break;

            case LiveRoomEvent.MSG_OPEN_CLOSE_ROOM_CHARM: //开启关闭魅力值

                mLiveMsgCallback.onLiveRoomMsgOpenCloseRoomCharm(msgModel.getCustomMsgCloseOpenRoomCharm());
                break;

            case LiveRoomEvent.MSG_GAME_DRAW: // 游戏抽成信息改变
                mLiveMsgCallback.onLiveRoomMsgGameDraw(msgModel.getCustomMsgGameDraw());

                break;
            // The literal 103 is routed to the creator-leave handler with its typed payload.
            case 103: // 房主离开
                mLiveMsgCallback.onLiveRoomMsgCreaterLeaveRoom(msgModel.getCustomMsgCreaterLeaveRoom());
                break;
            case LiveRoomEvent.CLEAR_RANK: // 清空排名榜
                mLiveMsgCallback.onLiveRoomMsgClearRank(msgModel.getCustomClearRankMsg());

                break;

            default:
                break;
        }

    }


    /**
     * The flag is cleared before leaving the group so that callbacks still in flight find
     * isInitComplete() false and skip their sends. This does not call doQuitRoom.
     */
    public void onDestroy(){
        isInitComplete = false;
        doQuitIMGroup(false);
    }

    //退出IM群聊
    public void doQuitIMGroup(boolean isLogout) {

        // Returns when the room info never loaded, since there is no group id to leave.
        if (getRoomInfo() == null || getRoomInfo().getVoice() == null) return;

        // With isLogout true nothing happens. Only false quits the room group, with no result
        // callback.
        if (isLogout) {
            return;
        } else {
            IMUtils.quitGroup( getRoomInfo().getVoice().getGroup_id(), null);
        }
    }

    /**
     * Counts entries whose status equals "0". Example: statuses "0", "1", "0" give 2, and an empty
     * list gives 0.
     */
    private int getApplySize(List<MicManBean.ListBean> list) {
        int size = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStatus().equals("0")) {
                size += 1;
            }
        }
        return size;
    }


    /**
     * Swaps the whole holder. isInitComplete() and every getter then read the new holder's room
     * info.
     */
    public void setRoomData(VoiceRoomData roomData) {
        this.mRoomData = roomData;
    }

    /**
     * Has no null check, so the room info must already be loaded.
     */
    public List<MicWheatBean> getRoomWheat() {
        return mRoomData.getRoomInfo().getEven_wheat();
    }

    //获取麦位
    public WheatTypeBean getRoomWheatTypeByPos(int pos) {

        // Returns null before room info exists. pos must be a valid index into wheat_type.
        if (getRoomInfo() == null)
            return null;
        return getRoomInfo().getVoice().getWheat_type().get(pos);
    }

    /**
     * These getters fall back to "" or 0 when no room info is loaded. Requests built on them then
     * carry an empty id.
     */
    public String getVoiceId() {
        if (getRoomInfo() != null)
            return getRoomInfo().getVoice().getId();
        return "";
    }

    public String getVoiceUserId() {
        if (getRoomInfo() != null)
            return getRoomInfo().getVoice().getUser_id();
        return "";
    }

    public String getVoiceLuck() {
        if (getRoomInfo() != null)
            return getRoomInfo().getVoice().getLuck();
        return "";
    }


    /**
     * The room type is stored as a string and converted with StringUtils.toInt.
     */
    public int getRoomType() {
        if (getRoomInfo() != null)
            return StringUtils.toInt(getRoomInfo().getVoice().getRoom_type());
        return 0;
    }


    //房间是否自己主持
    public boolean isVoiceHost() {

        // Compares this user's stored id with the room's MC host through isMCHost. Returns false
        // before init.
        if (!isInitComplete()) return false;
        return getRoomInfo().isMCHost(SaveData.getInstance().getId());
    }


    //是否在上麦位上
    public boolean isOnVoiceWheat() {
        if (!isInitComplete()) return false;
        return getRoomInfo().isOnMic(SaveData.getInstance().getId());
    }

    /**
     * Same check as isOnVoiceWheat, but for any user id.
     */
    public boolean isOnVoiceWheatByUserId(String userId) {
        if (!isInitComplete()) return false;
        return getRoomInfo().isOnMic(userId);
    }

    public void clearRoomMsg(){
        mRoomData.clearMsg();
    }


    //恢复Wheat Listitem数据
    public void reSetWheatUserListData(List<MicWheatBean> waitVoiceList) {
        // Replaces the seat list's contents in place, then persists the room info. Passing the
        // same list object that getEven_wheat returns would clear it before addAll and leave it
        // empty.
        mRoomData.getRoomInfo().getEven_wheat().clear();
        mRoomData.getRoomInfo().getEven_wheat().addAll(waitVoiceList);
        saveRoomInfo();
    }

    //是否是房主
    public boolean isHomeowner() {
        // Depends only on room info being present, not on the init flag.
        if (mRoomData.getRoomInfo() == null) return false;
        return mRoomData.getRoomInfo().isHomeowner();
    }

    //是否禁言
    public boolean isShutUp() {
        // Returns the user's getIs_kick_out_b value, and false before init.
        if (!isInitComplete()) return false;
        return getRoomInfo().getUser().getIs_kick_out_b();
    }

    //是否需要申请上麦
    public boolean isNeedApplyUpWheat() {
        // An application is needed unless the user is an admin or host. Example: a plain viewer
        // gets true and an admin gets false. Before init it returns false.
        if (!isInitComplete()) return false;
        return !(getRoomInfo().getUser().getIs_admin_b() || getRoomInfo().getUser().getIs_host_b());
    }


    // 房间管理权限
    public boolean isHasRoomManagePermission(){
        // True for the homeowner, an admin or a host. It checks only that room info exists, not
        // the init flag.
        if (getRoomInfo() == null) return false;
        return getRoomInfo().isHomeowner() || getRoomInfo().getUser().getIs_admin_b() || getRoomInfo().getUser().getIs_host_b();
    }

    // 房间调度/ 排麦管理权限
    public boolean isHasDispatchOrderMangerPermission(){
        // Both parts must hold: homeowner or host, and also the current MC host. Example: a
        // homeowner who is not the MC host gets false.
        if (getRoomInfo() == null) return false;
        return (getRoomInfo().isHomeowner() || getRoomInfo().getUser().getIs_host_b()) && getRoomInfo().isMCHost(SaveData.getInstance().getId());
    }

    //直播间是否是排麦模式
    public boolean getIsDispatchOrderRoom() {

        //房间模式：排麦
        return "2".equals(getRoomInfo().getVoice().getRoom_type());
    }

    //房主或者主持是否可以显示调度/排麦
    public boolean isCanShowDispatchDialog() {
        // Same rule as isHasDispatchOrderMangerPermission, but gated by init and using
        // isHomeowner() for the first test.
        if (!isInitComplete()) return false;
        return (isHomeowner() || getRoomInfo().getUser().getIs_host_b()) && getRoomInfo().isMCHost(SaveData.getInstance().getId());
    }

    /**
     * These setters change only the local user block, storing the int as a string. They send no
     * request and do nothing before init.
     */
    public void setIsBanVoice(int isBanVoice) {
        if (!isInitComplete()) return;
        getRoomInfo().getUser().setIs_ban_voice(String.valueOf(isBanVoice));
    }

    public void setIsKickVoice(int isKickVoice) {
        if (!isInitComplete()) return;
        getRoomInfo().getUser().setIs_kick_out(String.valueOf(isKickVoice));
    }

    public void setIsVoiceAdmin(int isVoiceAdmin) {
        if (!isInitComplete()) return;
        getRoomInfo().getUser().setIs_admin(String.valueOf(isVoiceAdmin));
    }

    /**
     * Before init it returns a new empty list that is not tied to any room.
     */
    public List<WheatTypeBean> getWheatTypeList() {
        if (!isInitComplete()) return new ArrayList<>();
        return getRoomInfo().getVoice().getWheat_type();
    }

    /**
     * Returns "" before init. initIM checks the flag itself before a join would use this.
     */
    public String getIMGroupId() {
        if (!isInitComplete()) return "";
        return getRoomInfo().getVoice().getGroup_id();
    }

    /**
     * Passes both the room info and its holder to SaveOldRoomData.
     */
    public void saveRoomInfo() {
        SaveOldRoomData.getInstance().saveData(getRoomInfo(), mRoomData);
    }

    /**
     * Needs loaded room info for the password, avatar and title. ID and voiceId both come from
     * getVoiceUserId(), so they carry the same value.
     */
    public RoomVoiceFloatWindowParamModel getFloatWindowsParam() {

        //房间密码    userid 房间头像  房间名称  房间主持id  房间luck
        String pass = getRoomInfo().getVoice().getVoice_psd();
        String ID = getVoiceUserId();
        String headIcon = getRoomInfo().getVoice().getVoice_avatar();
        String roomName = getRoomInfo().getVoice().getTitle();
        String voiceId = getVoiceUserId();
        String voiceLuck = getVoiceLuck();
        return new RoomVoiceFloatWindowParamModel(pass, ID, headIcon, roomName, voiceId, voiceLuck);
    }

    /**
     * Dropped before init. Otherwise the message is added to the room data's list and NOTIFY_MSG
     * is posted so the UI redraws.
     */
    public void addIMMessage(CustomMsg msg){
        if(!isInitComplete()) return;
        if(mRoomData!=null){
            mRoomData.addIMMsg(msg);
        }
        sendUIEvent(LiveRoomUIEvent.NOTIFY_MSG);
    }



    /**
     * Needs both the flag and room info. After setRoomData with an empty holder this returns false
     * even while the flag is set.
     */
    public boolean isInitComplete(){
        return isInitComplete && mRoomData.getRoomInfo()!=null;
    }

    public LiveRoomInfoBean getRoomInfo(){
        return  mRoomData.getRoomInfo();
    }

    public VoiceRoomData getRoomData(){
        return mRoomData;
    }

    /**
     * For each user id in the current room's mute map, it finds the first seat in the new bean
     * with that user and copies the stored value into voice_status. Users not seated are skipped.
     * Example: a map entry for user "42" and new seats held by "7" and "42" set the second seat's
     * voice_status. Room info must already be present.
     */
    public void setOldMicStatus(LiveRoomInfoBean newDataBean) {
        Map<String, Integer> map = mRoomData.getRoomInfo().getMuteList();

        for (String key : map.keySet()) {
            for (int i = 0; i < newDataBean.getEven_wheat().size(); i++) {
                if (newDataBean.getEven_wheat().get(i).getUser_id().equals(key)) {
                    newDataBean.getEven_wheat().get(i).setVoice_status(map.get(key));
                    break;
                }
            }
        }
    }


    /**
     * Only sets the id. Nothing is fetched until doRefreshRoomInfo or doQuitRoom reads it.
     */
    public void setRoomId(String roomId){
        this.roomId = roomId;
    }


    /**
     * Receives results from the HTTP callbacks. Most call sites check for a null listener, but
     * applyJoinGroup's callbacks call it directly.
     */
    public interface VoiceLiveBusinessCallBack {

        void liveBusinessGetRoomInfoSuccess();

        void liveBusinessNotifyRoomInfoSuccess();

        void liveBusinessRefreshRoomInfoSuccess();

        /**
         * Called only with a non-empty game list, together with the room's voice id.
         */
        void liveBusinessGetGameDataSuccess(List<RoomGameBean.GameBean> list, String voiceId);

        /**
         * Called from doUpMic when the user must apply, before any request is sent.
         */
        void liveBusinessApplyUpMicWheatSuccess();

        void liveBusinessApplyUpMicWheatError(String errorMsg);

        void liveBusinessLeaveMicWheatSuccess();

        void liveBusinessLeaveMicWheatError(String errorMsg);

        void liveBusinessCantSpeakSuccess(boolean canSpeak, String user_id,String nickName);

        /**
         * size is the number of applications with status "0".
         */
        void liveBusinessGetIpMicApplyListSuccess(int size);

        void liveBusinessDirectUpMicWheatSuccess();

        void liveBusinessDirectUpMicWheatError(String errorMsg);

        /**
         * isBand is true only when is_ban_voice converts to 1, and errorMsg carries the server
         * message even on success.
         */
        void liveBusinessCheckIsBanMic(boolean isBand ,String errorMsg);

        /**
         * Called when a refresh returns a failure code. HTTP errors on refresh do not reach it.
         */
        void liveBusinessRefreshRoomInfoError(String errorMsg);

        void liveBusinessGetRoomInfoError(String errorMsg);

        void liveBusinessJoinImGroupError(String errorMsg);

        void liveBusinessNotifyRoomInfoError(String errorMsg);

        void liveBusinessOnJoinIMGroupSuccess();

        /**
         * newAudioStatus is the raw audio_status from the server's data block.
         */
        void liveBusinessChangeMicAudio(String toUserId,int newAudioStatus);

        void liveBusinessGetManagerListSuccess(MicManBean managerBean);

        void liveBusinessGetRoomCharmStatusSuccess(int newCharmStatus);


    }

}
