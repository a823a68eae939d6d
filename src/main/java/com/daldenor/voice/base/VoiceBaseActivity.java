/*
 * Base screen for a voice room that subclasses extend: initView builds the room business object
 * and audio manager, and a subclass calls initRtc to create the RTC engine and join the room's
 * voice channel. EventBus events come in on the main thread. Music-control events go to the
 * MusicManager singleton, chat messages go to VoiceLiveBusiness.parseMsg, and a float-close event
 * tears the room down. Leaving has two paths: initSmallFloatWindows keeps the room alive behind a
 * floating window through a sticky event, while quiteRoom and closeRoom leave RTC, music and the
 * chat group and finish the task. initView must run before anything that touches
 * mVoiceLiveBusiness, and initRtc must run before the setRtc* helpers, which use mRTCManage
 * without a null check.
 */
package com.daldenor.voice.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.PremissionDialog;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.OkGo;
import com.daldenor.voice.R;
import com.daldenor.voice.event.EImOnNewMessages;
import com.daldenor.voice.event.EventFloatCloseVoiceRoom;
import com.daldenor.voice.event.EventShowFloatVoiceRoom;
import com.daldenor.voice.event.music.EventPlayBeforeMusic;
import com.daldenor.voice.event.music.EventPlayNextMusic;
import com.daldenor.voice.event.music.EventPlayerMusic;
import com.daldenor.voice.event.music.EventResumePauseMusic;
import com.daldenor.voice.event.music.EventSetSpeedMusic;
import com.daldenor.voice.event.music.EventSetVolumeMusic;
import com.daldenor.voice.im.LiveMsgCallback;
import com.daldenor.voice.manage.SaveOldRoomData;
import com.daldenor.voice.modle.MicManBean;
import com.daldenor.voice.modle.RoomGameBean;
import com.daldenor.voice.modle.RoomVoiceFloatWindowParamModel;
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
import com.daldenor.voice.modle.custommsg.CustomUserLeaveRoomMsg;
import com.daldenor.voice.modle.custommsg.CustomWheatStatusMsg;
import com.daldenor.voice.ui.MainActivity;
import com.daldenor.voice.ui.common.RoomUtils;
import com.daldenor.voice.ui.live.LiveRoomActivity;
import com.daldenor.voice.ui.live.business.VoiceLiveBusiness;
import com.daldenor.voice.ui.live.music.MusicSelActivity;
import com.daldenor.voice.ui.live.service.MusicManager;
import com.daldenor.voice.ui.live.service.RTCManager;
import com.daldenor.voice.utils.IMUtils;
import com.daldenor.voice.utils.LiveHeatHeartUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import io.agora.rtc.Constants;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceBaseActivity extends BaseActivity implements View.OnClickListener,
        VoiceLiveBusiness.VoiceLiveBusinessCallBack, LiveMsgCallback, RTCManager.RTCManageCallback {
    /**
     * Bundle key under which initSmallFloatWindows passes the floating-window parameters to
     * MainActivity.
     */
    public static final String FLOAT_PARAM = "FLOAT_PARAM";
    protected AudioManager mAudioManager;
    protected VoiceLiveBusiness mVoiceLiveBusiness;
    /**
     * Uses LiveRoomActivity's class name, so log lines from this base class appear under that
     * name.
     */
    private final String TAG = LiveRoomActivity.class.getName();
    protected RTCManager mRTCManage;
    /**
     * Not assigned in this class; showFloatVoiceRoomWindows copies it into the float event, so a
     * subclass must set it before the window is shown.
     */
    protected String roomId;
    /**
     * Last playback volume applied through setRtcVolume; it stays 50 until that method is first
     * called.
     */
    protected int voiceVolume = 50;

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The activity is passed both as context and as the business callback, so the
        // liveBusiness* methods below receive its results.
        mVoiceLiveBusiness = new VoiceLiveBusiness(this, this);
        // Routes the room messages that VoiceLiveBusiness decodes to this activity's
        // LiveMsgCallback methods.
        mVoiceLiveBusiness.setLiveMsgCallback(this);
    }

    @Override
    protected boolean isLockScreen() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initData() {
        // Drops any pending request under the float-info tag, so its response cannot reach this
        // screen after it has opened.
        OkGo.getInstance().cancelTag("getInRoomFloatInfo");
    }

    /**
     * 初始化RTC
     */
    protected void initRtc() {
        // 初始化RTC
        mRTCManage = new RTCManager();
        // The callback is set before init so that the manager can report to this activity from the
        // start.
        mRTCManage.setRtcManageCallback(this);
        mRTCManage.init();
        // The profile is set before joinChannel so the channel is joined in live-broadcasting
        // mode; the channel name is the voice id held by VoiceLiveBusiness.
        mRTCManage.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        mRTCManage.joinChannel(mVoiceLiveBusiness.getVoiceId());
        // Hands the same manager to the music singleton, so music playback and the handlers below
        // work on this room's engine.
        MusicManager.getInstance().setRTCManage(mRTCManage);
    }

    //音乐控件 - 播放音乐
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomMusicPlay(EventPlayerMusic playerMusic) {
        // Each music handler ignores its event until initRtc has created mRTCManage.
        if (mRTCManage != null) {
            MusicManager.getInstance().playMusic(playerMusic.musicList, playerMusic.position);
        }
    }

    //音乐控件 - 设置音乐速度
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomMusicSetSpeed(EventSetSpeedMusic eventSetSpeedMusic) {
        if (mRTCManage != null) {
            // Unlike the other handlers, this one passes the manager explicitly instead of relying
            // on the one stored in initRtc.
            MusicManager.getInstance().setSpeedMusic(mRTCManage, eventSetSpeedMusic.i);
        }
    }

    //音乐控件 - 设置音乐音量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomMusicVolume(EventSetVolumeMusic eventSetVolumeMusic) {
        if (mRTCManage != null) {
            MusicManager.getInstance().setVolume(eventSetVolumeMusic.i);
        }
    }

    //音乐控件 - 暂停、播放音乐
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomMusicResumePause(EventResumePauseMusic eventResumePauseMusic) {
        if (mRTCManage != null) {
            // The two flags are checked independently; if both are true, resume runs first and
            // pause second, so the music ends up paused.
            if (eventResumePauseMusic.isResume) {
                MusicManager.getInstance().resumeMusic();
            }
            if (eventResumePauseMusic.isPause) {
                MusicManager.getInstance().pauseMusic();
            }

        }
    }

    //音乐控件 - 上一首
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomMusicBeforeMusic(EventPlayBeforeMusic eventPlayBeforeMusic) {
        if (mRTCManage != null) {
            MusicManager.getInstance().playBeforeMusic();
        }
    }

    //音乐控件 - 下一首
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomMusicPlayerNext(EventPlayNextMusic eventPlayNextMusic) {
        if (mRTCManage != null) {
            MusicManager.getInstance().playNextMusic();
        }
    }

    //消息回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomTimNewMessage(EImOnNewMessages eImOnNewMessages) {
        // A null message is only logged and never parsed.
        if (eImOnNewMessages.msg == null) {
            LogUtils.iTag(TAG, "msg 为null");
        } else {
            String fromGroupId = eImOnNewMessages.msg.getConversationPeer();
            // A message is dropped only when room info is loaded, this room has a group id, and
            // the sender group is neither this room's group nor the global group from the init
            // config. Example: in room group A, a message from group B that is not the global
            // group makes the app quit B and return. If room info is null or the group id is
            // empty, every message is parsed.
            if (mVoiceLiveBusiness.getRoomInfo() != null && !TextUtils.isEmpty(mVoiceLiveBusiness.getIMGroupId()) && !mVoiceLiveBusiness.getIMGroupId().equals(fromGroupId) && !fromGroupId.equals(ConfigModel.getInitData().getGroup_id())) {  //不同房间的消息，抛弃
                IMUtils.quitGroup(fromGroupId, null);
                LogUtils.iTag(TAG, "nowRoom group Id:" + mVoiceLiveBusiness.getIMGroupId());
                LogUtils.iTag(TAG, "quitGroup other room:" + fromGroupId);
                return;
            }
            // Parsing passes fromGroupId along, so messages from the global group reach parseMsg
            // together with those from the room's own group.
            mVoiceLiveBusiness.parseMsg(eImOnNewMessages.msg, fromGroupId);
        }
    }

    //保存内存中的房间数据，并弹发送一个事件打了悬浮框
    protected void initSmallFloatWindows() {
        // Does nothing until the business object reports that initialisation is complete.
        if (mVoiceLiveBusiness.isInitComplete()) {
            // From Android M on, drawing a floating window needs the overlay permission; on older
            // versions the room is left outright.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionUtils.isGrantedDrawOverlays()) {
                    RoomVoiceFloatWindowParamModel floatWindowParamModel = mVoiceLiveBusiness.getFloatWindowsParam();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(FLOAT_PARAM, floatWindowParamModel);
                    // This path opens MainActivity with the parameters in the bundle and then
                    // posts the float event.
                    goActivity(MainActivity.class, bundle);
                    showFloatVoiceRoomWindows(floatWindowParamModel);
                } else {
                    // Without permission, a dialog is shown. Granting it keeps the room alive in a
                    // floating window and goes to the main screen, as above. Denying it, or
                    // cancelling the dialog, leaves the room completely.
                    YouXinStyleTextDialog youXinStyleTextDialog = new YouXinStyleTextDialog(this);
                    youXinStyleTextDialog.setContent(getString(R.string.small_window_tip), getString(R.string.line_fast_exit), getString(R.string.small_window_open_premission));
                    youXinStyleTextDialog.show();
                    youXinStyleTextDialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
                        @Override
                        public void onConfimClickListener() {
                            PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    // The parameters are read again at grant time, and
                                    // MainActivity is opened without the bundle, unlike the direct
                                    // path above.
                                    showFloatVoiceRoomWindows(mVoiceLiveBusiness.getFloatWindowsParam());
                                    goActivity(MainActivity.class);
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showLong(getString(R.string.small_window_permission_faild));
                                    quiteRoom();
                                }
                            });

                        }

                        @Override
                        public void onCancleClickListener() {
                            quiteRoom();
                        }
                    });
                }
            } else {
                quiteRoom();
                finishVoiceActivity();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFloatCloseRoom(EventFloatCloseVoiceRoom eventFloatCloseVoiceRoom) {
        // Ignored until the room has finished initialising.
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        RoomUtils.closeOldRoom(mRTCManage);
        finishVoiceActivity();
    }

    /**
     * 发送显示房间悬浮窗的事件
     */
    private void showFloatVoiceRoomWindows(RoomVoiceFloatWindowParamModel voiceFloatParams) {
        // Without complete initialisation no float event is posted, even when the caller passes
        // parameters.
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        // The room id comes from the field, not from the parameter model; every other value comes
        // from voiceFloatParams.
        EventShowFloatVoiceRoom eventShowFloatVoiceRoom = new EventShowFloatVoiceRoom(voiceFloatParams.getVoiceImg(), voiceFloatParams.getTitle(), voiceFloatParams.getUserId(), roomId, voiceFloatParams.getVoicePwd(), voiceFloatParams.getLuck());
        // Posted sticky, so a subscriber that registers later, such as a screen opened afterwards,
        // still receives the most recent float request.
        EventBus.getDefault().postSticky(eventShowFloatVoiceRoom);
    }

    /**
     * 关闭房间，清房间数据
     */
    protected void quiteRoom() {
        // closeRoom runs first, so RTC, music and the leave message are handled before the result
        // is set and the screen finishes.
        closeRoom();
        // Result code 700 is returned to whichever activity started this one for a result.
        setResult(700, null);
        OkGo.getInstance().cancelTag("getLiveRoomInfo");
        finishVoiceActivity();
    }

    protected void closeRoom() {
        // Order of teardown: forget the saved room, leave the voice channel if one exists, stop
        // music, let the subclass leave its mic, then announce the departure to the group.
        SaveOldRoomData.getInstance().clearData();
        if (mRTCManage != null) mRTCManage.leaveChannel();
        MusicManager.getInstance().closeMusic();
        onBaseCallbackLeaveMic();
        CustomMsg sendCustomMsg;
        // The message type depends on the user's role: if the saved user id equals the room
        // creator id, the creator-leave message is sent, otherwise the user-leave message.
        if (SaveData.getInstance().getId().equals(LiveInformation.getInstance().getCreaterId())) {
            sendCustomMsg = new CustomMsgCreaterLeaveRoom();
        } else {
            sendCustomMsg = new CustomUserLeaveRoomMsg();
        }
        getLiveIM().sendGroupMsg(sendCustomMsg, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(int code, String desc) {
                onLiveRoomExitIMGroupSuccess();  //如果发送消息失败了，仍然是做退群操作
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtils.d("发送消息成功 msg type:" + sendCustomMsg.getType());
                // The exit hook runs on both success and error, so a subclass's exit handling does
                // not depend on the message being delivered.
                onLiveRoomExitIMGroupSuccess();
            }
        });
        // Cancels the room-info request again after the send is queued; quiteRoom repeats this
        // cancel once closeRoom returns.
        OkGo.getInstance().cancelTag("getLiveRoomInfo");
    }

    /**
     * 直播房离开麦位
     */
    protected void onBaseCallbackLeaveMic() {

    }

    /**
     * 直播房关闭
     */
    protected void onLiveRoomToLeaveMic() {

    }

    /**
     * 直播房退房成功
     */
    protected void onLiveRoomExitIMGroupSuccess() {

    }

    /**
     * 耳返开关
     */
    protected void setRtcEnableInEarMonitoring(boolean enale) {
        // Requires initRtc first; each call also resets the monitoring volume to 80.
        mRTCManage.enableInEarMonitoring(enale);
        mRTCManage.setInEarMonitoringVolume(80);
    }

    /**
     * Passes the broadcaster role with the caller's flag. setRtcRoleAudience passes the audience
     * role and always true.
     */
    protected void setRtcRoleBroadcast(boolean enale) {
        mRTCManage.setClientRole(Constants.CLIENT_ROLE_BROADCASTER, enale);
    }

    protected void setRtcRoleAudience() {
        mRTCManage.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, true);
    }

    protected void setRtcLocalVoiceReverbPreset(int reverbPreset) { //美声设置
        // Passes the preset id to the RTC manager unchanged.
        mRTCManage.setLocalVoiceReverbPreset(reverbPreset);
    }

    //音效
    protected void setRtcPlayEffect(int effectId, String filePath) {
        // Requires initRtc; the effect id and file path go straight to the manager.
        mRTCManage.playEffect(effectId, filePath);
    }

    protected void setRtcVolume(int volume) {
        // Goes straight to the engine's playback signal volume instead of through RTCManager, and
        // records the value in voiceVolume.
        mRTCManage.getRtcEngine().adjustPlaybackSignalVolume(volume);
        voiceVolume = volume;
    }

    /**
     * 获取存储权限
     */
    protected void checkStoragePermission() {
        // Asks for the whole storage group; the music picker opens only when every requested
        // permission is granted.
        XXPermissions.with(this)
                // 申请多个权限
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            startActivity(new Intent(getNowContext(), MusicSelActivity.class));
                        } else {
                            // A partial grant is treated like a denial and shows the explanation
                            // dialog.
                            showNoPermissionDialog(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Both branches show the same dialog, whether or not the user chose never
                        // to be asked again.
                        if (never) {
                            showNoPermissionDialog(permissions);
                        } else {
                            showNoPermissionDialog(permissions);
                        }
                    }
                });
    }

    protected PremissionDialog musicPermissionDialog;

    private void showNoPermissionDialog(List<String> permissions) {
        // Returns early while a dialog is already showing, so repeated denials do not stack
        // dialogs.
        if (musicPermissionDialog != null && musicPermissionDialog.isShowing()) return;
        musicPermissionDialog = new PremissionDialog(getNowContext(), getString(R.string.get_music_list_need_permission));
        musicPermissionDialog.show();
        musicPermissionDialog.setConfimClickListener(new PremissionDialog.ConfimClickListener() {
            @Override
            public void onConfimClickListener() {
                // Confirming opens the system permission settings screen for the permissions that
                // were refused.
                XXPermissions.startPermissionActivity(VoiceBaseActivity.this, permissions);
            }
        });
    }

    /**
     * 网络判断是否可用
     */
    protected boolean isConnected(Context context) {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取网络连接管理的对象
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // No active network gives null, which counts as not connected.
        return info != null && info.isConnected();
    }

    protected BroadcastReceiver mNetworkChangeReceiver;

    /**
     * Registers a receiver for connectivity-change broadcasts and keeps it in a protected field
     * that subclasses can reach.
     */
    protected void initNetWorkReceiver() {
        //注册观察者监听网络变化
        mNetworkChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetworkChangeReceiver, intentFilter);
    }

    /**
     * 分发事件到各个页面
     */
    protected void sendUIEvent(Object msg) {
        Log.i(TAG, "sendUIEvent: " + msg);
        // A plain, non-sticky post: only subscribers registered at this moment receive it.
        EventBus.getDefault().post(msg);
    }

    protected void finishVoiceActivity() {
        // From Lollipop on, the whole task is finished and removed from the recents list instead
        // of finishing only this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //app 进入后台
        if (mVoiceLiveBusiness.isInitComplete() && !isFinishing()) {
            showFloatVoiceRoomWindows(mVoiceLiveBusiness.getFloatWindowsParam());  //显示小窗
        }
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in this order: IM, the heartbeat timer, then the RTC room if one was
        // created, before the base class destroys and the music singleton is released.
        getLiveIM().destroyIM();
        LiveHeatHeartUtils.getInstance().stopHeartTime();
        if (mRTCManage != null) {
            RoomUtils.closeOldRoom(mRTCManage);
        }
        super.onDestroy();
        MusicManager.getInstance().release();
        if (detectNetWordCountDownTimer != null) {
            // The timer is cancelled and cleared so a pending tick cannot fire after the activity
            // is gone.
            detectNetWordCountDownTimer.cancel();
            detectNetWordCountDownTimer = null;
        }
    }

    private CountDownTimer detectNetWordCountDownTimer;
    //是否需要离麦
    private boolean isNeedLeaveMic;

    @Override
    protected void onUserLeaveChatRoom(String closeUserId) {
    }

    /**
     * The liveBusiness* callbacks report the results of VoiceLiveBusiness requests; they are empty
     * here, and a subclass overrides the ones it needs.
     */
    @Override
    public void liveBusinessOnJoinIMGroupSuccess() {

    }

    @Override
    public void liveBusinessJoinImGroupError(String errMsg) {

    }

    @Override
    public void liveBusinessNotifyRoomInfoSuccess() {

    }

    @Override
    public void liveBusinessNotifyRoomInfoError(String errMsg) {

    }

    @Override
    public void liveBusinessGetRoomInfoSuccess() {

    }

    @Override
    public void liveBusinessGetRoomInfoError(String errMsg) {

    }

    @Override
    public void liveBusinessRefreshRoomInfoSuccess() {

    }

    @Override
    public void liveBusinessRefreshRoomInfoError(String errMsg) {

    }

    @Override
    public void liveBusinessApplyUpMicWheatSuccess() {
    }

    @Override
    public void liveBusinessApplyUpMicWheatError(String errMsg) {

    }

    /**
     * The onLiveRoomMsg* methods receive decoded room messages through the callback set in
     * initView; each is an empty default.
     */
    @Override
    public void onLiveRoomMsgAdmin(CustomSetAdminMsg customSetAdminMsg) {

    }

    @Override
    public void onLiveRoomMsgForceLink(CustomMsg customMsg) {

    }

    @Override
    public void onLiveRoomMsgViewerJoin(CustomJoinRoomMsg customJoinRoomMsg) {

    }

    @Override
    public void onLiveRoomMsgFace(CustomEmojMsg emojMsg) {

    }

    @Override
    public void onLiveRoomMsgSelfStartLinkBack(CustomUpMic upMic) {

    }

    @Override
    public void liveBusinessDirectUpMicWheatSuccess() {

    }

    @Override
    public void liveBusinessDirectUpMicWheatError(String errMsg) {

    }

    @Override
    public void liveBusinessLeaveMicWheatSuccess() {
    }

    @Override
    public void liveBusinessLeaveMicWheatError(String errMsg) {
    }

    @Override
    public void onLiveRoomMsgSelfStopLink(CustomMsg customMsg) {

    }

    /**
     * Not an interface override and not called in this class; it is an empty protected hook.
     */
    protected void onLiveRoomMsgSelfStopLinkBack() {

    }

    @Override
    public void onLiveRoomMsgQuit(CustomMsg customMsg) {

    }

    @Override
    public void onLiveRoomMsgForbit(CustomShutUpMsg customShutUpMsg) {

    }

    @Override
    public void onLiveRoomMsgKickOutUser(CustomKickUserMsg customKickUserMsg) {

    }

    @Override
    public void onLiveRoomMsgGift(CustomSendGiftMsg sendGiftMsg) {

    }

    @Override
    public void onLiveRoomMsgChangeRoomDetail(CustomUpdateRoomDetail customUpdateRoomDetail) {

    }

    @Override
    public void onLiveRoomMsgUpdateWheatState(CustomWheatStatusMsg customWheatStatusMsg) {

    }

    /**
     * status and posi come from the business object; this default ignores them.
     */
    @Override
    public void liveBusinessChangeMicAudio(String status, int posi) {

    }

    @Override
    public void liveBusinessCantSpeakSuccess(boolean canSpeak, String userId, String nickName) {

    }

    @Override
    public void onLiveRoomMsgDispatchOrderChange(CustomDispatchMic dispatchMic) {

    }

    @Override
    public void onLiveRoomMsgGameMsg(CustomRoomGameMsg customRoomGameMsg) {

    }

    @Override
    public void onLiveRoomMsgClearRank(CustomClearRankMsg customClearRankMsg) {

    }

    @Override
    public void onLiveRoomMsgRefreshWheatList(CustomLiveVoiceWheatListMsg customLiveVoiceWheatListMsg) {

    }

    @Override
    public void onLiveRoomMsgGameDraw(CustomMsgGameDraw customMsgGameDraw) {

    }

    @Override
    public void liveBusinessGetGameDataSuccess(List<RoomGameBean.GameBean> list, String ruleInfo) {

    }

    @Override
    public void liveBusinessCheckIsBanMic(boolean isBan, String errMsg) {

    }

    @Override
    public void liveBusinessGetIpMicApplyListSuccess(int number) {

    }

    @Override
    public void liveBusinessGetRoomCharmStatusSuccess(int status) {

    }

    @Override
    public void onLiveRoomMsgText(CustomMsgText customMsgText) {

    }

    @Override
    public void onLiveRoomMsgCancelRequestLink() {

    }

    @Override
    public void onLiveRoomMsgAtUserMsg(CustomAtUserMsg customAtUserMsg) {

    }

    @Override
    public void onLiveRoomMsgOpenCloseRoomCharm(CustomMsgCloseOpenRoomCharm customMsgCloseOpenRoomCharm) {

    }

    @Override
    public void onLiveRoomMsgForceCloseMic(CustomShutUpVoiceMsg customShutUpVoiceMsg) {
    }

    @Override
    public void onLiveRoomMsgAcceptLinkBack(CustomManagerOtherMic customManagerOtherMic) {
    }

    @Override
    public void onLiveRoomMsgCreaterLeaveRoom(CustomMsgCreaterLeaveRoom customMsgCreaterLeaveRoom) {

    }

    /**
     * Empty default; nothing here waits on the token, since initRtc joins the channel directly.
     */
    @Override
    public void onGetRTCTokenSuccess() {

    }

    /**
     * Empty default for the manager list result; a subclass overrides it to use the MicManBean.
     */
    @Override
    public void liveBusinessGetManagerListSuccess(MicManBean micManBean) {

    }
}
