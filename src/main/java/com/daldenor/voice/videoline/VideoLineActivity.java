package com.daldenor.voice.videoline;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.bean.JsonRequestCheckIsCharging;
import com.ixnenor.common.bean.RequestCallVideoData;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.ixnenor.common.utils.TimeUtil;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.event.EImVideoCallEndMessages;
import com.daldenor.voice.event.UserLeaveEvent;
import com.daldenor.voice.json.JsonHandUpCall;
import com.daldenor.voice.modle.UserChatData;
import com.daldenor.voice.service.MonitorService;
import com.daldenor.voice.ui.CuckooVideoEndEvaluateActivity;
import com.daldenor.voice.ui.RechargeActivity;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.live.service.RTCManager;
import com.daldenor.voice.utils.LineTimeBusiness;
import com.daldenor.voice.utils.im.IMHelp;
import com.daldenor.voice.videoline.view.VideoLineCallView;
import com.daldenor.voice.window.FloatPermissionManager;
import com.daldenor.voice.window.LiveTopWindowUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 一对一视频通话. The 1v1 video call over RTC, the way VoiceLineActivity does the voice call:
 * <ul>
 * <li>outgoing (VideoLineCommon.callVideo: CALL_DATA, IS_NEED_CHARGE, CALL_INFO): the calling view
 * (VideoLineCallView) rings the other side with the call message and hangs up after 60 s; this
 * screen joins the call's channel at once, and the call starts when the other side joins it;</li>
 * <li>answered (Common.startVideoLineActivity: CALL_DATA, IS_NEED_CHARGE, CHANNEL_ID): joins the
 * channel and the call starts;</li>
 * <li>back from the floating window (LiveTopWindowUtils: SMALL_WINDOW_IN, VIDEO_UID): the call
 * never left its channel, the views are set up again.</li>
 * </ul>
 * In the call: the other side's video big, mine small, the call time, mute, speaker, the floating
 * window and hang-up. Billing runs through LineTimeBusiness as in the voice call. Hanging up (or
 * the other side hanging up, or the balance running out) ends the call; the caller may then rate
 * the other side (CuckooVideoEndEvaluateActivity).
 */
public class VideoLineActivity extends BaseActivity implements LineTimeBusiness.VideoLineTimeBusinessCallback {

    public static final String CALL_DATA = "CALL_DATA";
    public static final String IS_NEED_CHARGE = "IS_NEED_CHARGE";
    public static final String CALL_INFO = "CALL_INFO";
    public static final String CHANNEL_ID = "CHANNEL_ID";
    public static final String SMALL_WINDOW_IN = "SMALL_WINDOW_IN";
    public static final String VIDEO_UID = "VIDEO_UID";

    /**
     * The call that went on in the floating window: its RTC session (still in the channel), its
     * channel and whether it had started, kept until the screen comes back or the call ends.
     */
    private static RTCManager sFloatingRtc;
    private static String sFloatingChannel;
    private static boolean sFloatingInChat;
    private static boolean sFloatingIsCaller;

    private FrameLayout bigVideoFl;
    private FrameLayout smallVideoFl;
    private TextView tvName;
    private TextView tvCallTime;
    private ImageView ivAvatar;
    private ImageView ivMute;
    private ImageView ivHandsFree;
    private View llControl;
    private VideoLineCallView callView;

    private RTCManager mRTCManage;
    private UserModel callUser;
    private boolean isNeedCharge;
    private String channelId;
    /** I made the call (so I may rate the other side afterwards). */
    private boolean isCaller;
    /** The other side has joined: the call is on. */
    private boolean isInChat;
    private boolean isEnding;
    /** Leaving for the floating window: the RTC session stays. */
    private boolean isToFloatWindow;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_video_line;
    }

    @Override
    protected boolean isLockScreen() {
        return true;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        bigVideoFl = findViewById(R.id.video_chat_big);
        smallVideoFl = findViewById(R.id.video_chat_small);
        tvName = findViewById(R.id.tv_name);
        tvCallTime = findViewById(R.id.tv_call_time);
        ivAvatar = findViewById(R.id.iv_avatar);
        ivMute = findViewById(R.id.iv_mute);
        ivHandsFree = findViewById(R.id.iv_hands_free);
        llControl = findViewById(R.id.ll_control);
        callView = findViewById(R.id.call_view);
        setOnclickListener(new int[]{R.id.iv_hang_up, R.id.iv_mute, R.id.iv_hands_free, R.id.iv_small_window, R.id.iv_avatar});
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        callUser = getIntent().getParcelableExtra(CALL_DATA);
        isNeedCharge = getIntent().getBooleanExtra(IS_NEED_CHARGE, false);
        if (callUser == null) {
            ToastUtils.showShort(getString(R.string.video_call_error));
            finish();
            return;
        }
        tvName.setText(callUser.getUser_nickname());
        GlideUtils.loadAvatarImgToView(callUser.getAvatar(), ivAvatar);
        startService(new Intent(this, MonitorService.class));

        RequestCallVideoData callInfo = getIntent().getParcelableExtra(CALL_INFO);
        if (getIntent().getBooleanExtra(SMALL_WINDOW_IN, false) && sFloatingRtc != null) {
            // Back from the floating window: same session, same channel.
            LiveTopWindowUtils.getInstance().destoryWindow();
            mRTCManage = sFloatingRtc;
            channelId = sFloatingChannel;
            isCaller = sFloatingIsCaller;
            boolean wasInChat = sFloatingInChat;
            clearFloating();
            callView.setVisibility(View.GONE);
            setupLocalVideo();
            listenUserJoin();
            if (wasInChat) {
                setupRemoteVideo(getIntent().getIntExtra(VIDEO_UID, StringUtils.toInt(callUser.getId())));
                onCallStart();
            } else {
                showWaiting();
            }
            return;
        }

        mRTCManage = new RTCManager();
        mRTCManage.init();
        setupLocalVideo();
        listenUserJoin();
        if (callInfo != null) {
            // Outgoing: ring the other side and wait in the call's channel.
            isCaller = true;
            channelId = callInfo.getChannel_id();
            callView.setVisibility(View.VISIBLE);
            callView.displayData(callUser, callInfo);
            showWaiting();
        } else {
            // Answered: the call is on as soon as we are in the channel.
            channelId = getIntent().getStringExtra(CHANNEL_ID);
            callView.setVisibility(View.GONE);
            showWaiting();
        }
        if (TextUtils.isEmpty(channelId)) {
            ToastUtils.showShort(getString(R.string.video_call_error));
            finish();
            return;
        }
        mRTCManage.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        mRTCManage.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
        mRTCManage.joinChannel(this, channelId);
        mRTCManage.muteLocalAudioStream(CuckooApplication.isMute);
        showMute();
    }

    private static void clearFloating() {
        sFloatingRtc = null;
        sFloatingChannel = null;
        sFloatingInChat = false;
        sFloatingIsCaller = false;
    }

    /** My camera, small. */
    private void setupLocalVideo() {
        RtcEngine engine = mRTCManage.getRtcEngine();
        if (engine == null) {
            return;
        }
        engine.enableVideo();
        SurfaceView surfaceView = RtcEngine.CreateRendererView(this);
        // Drawn over the other side's video.
        surfaceView.setZOrderMediaOverlay(true);
        smallVideoFl.removeAllViews();
        smallVideoFl.addView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        engine.setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        engine.startPreview();
    }

    /** The other side's video, big. */
    private void setupRemoteVideo(int uid) {
        RtcEngine engine = mRTCManage.getRtcEngine();
        if (engine == null) {
            return;
        }
        SurfaceView surfaceView = RtcEngine.CreateRendererView(this);
        surfaceView.setTag(uid);
        bigVideoFl.removeAllViews();
        bigVideoFl.addView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        engine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    /** The call starts when the other side (uid = its user id) joins the channel. */
    private void listenUserJoin() {
        mRTCManage.setUserJoinCallBack(new RTCManager.RtcUserJoin() {
            @Override
            public void onUserJoin(final String userId) {
                LogUtils.i("VideoLine onUserJoined: " + userId + " callUser " + callUser.getId());
                if (!userId.equals(callUser.getId())) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing() || isInChat) {
                            return;
                        }
                        setupRemoteVideo(StringUtils.toInt(userId));
                        onCallStart();
                    }
                });
            }
        });
    }

    private void showWaiting() {
        llControl.setVisibility(View.VISIBLE);
        tvCallTime.setText(getString(R.string.call_player_msg_to));
    }

    private void onCallStart() {
        isInChat = true;
        callView.onStartVideo();
        callView.onDestroy();
        callView.setVisibility(View.GONE);
        llControl.setVisibility(View.VISIBLE);
        userIsNeedPayMoney();
    }

    /** Billing as in the voice call: the server says whether the call is free. */
    private void userIsNeedPayMoney() {
        Api.doCheckIsNeedCharging(SaveData.getInstance().getId(), callUser.getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (isFinishing() || !isInChat) {
                    return;
                }
                JsonRequestCheckIsCharging model = JsonRequestBase.getJsonObj(s, JsonRequestCheckIsCharging.class);
                if (model.getCode() == 1) {
                    LineTimeBusiness.getInstance().start(1 == model.getIs_free(), 0, VideoLineActivity.this);
                } else {
                    ToastUtils.showLong(model.getMsg());
                }
            }
        });
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_hang_up:
                confirmHangUp();
                break;
            case R.id.iv_mute:
                CuckooApplication.isMute = !CuckooApplication.isMute;
                mRTCManage.muteLocalAudioStream(CuckooApplication.isMute);
                showMute();
                break;
            case R.id.iv_hands_free:
                boolean speaker = !mRTCManage.isSpeakerphoneEnabled();
                mRTCManage.setEnableSpeakerphone(speaker);
                ivHandsFree.setImageResource(speaker ? R.mipmap.hands_free : R.mipmap.un_hands_free);
                break;
            case R.id.iv_small_window:
                toFloatWindow();
                break;
            case R.id.iv_avatar:
                Common.jumpUserPage(this, callUser.getId());
                break;
        }
    }

    private void showMute() {
        ivMute.setImageResource(CuckooApplication.isMute ? R.mipmap.mute : R.mipmap.un_mute);
    }

    private void confirmHangUp() {
        YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(this);
        dialog.setContent(getString(R.string.sure_hangup_video), getString(R.string.cancel), getString(R.string.determine));
        dialog.show();
        dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                hangUp(false);
            }

            @Override
            public void onCancleClickListener() {
            }
        });
    }

    /** The call goes on in the floating window (needs the overlay permission). */
    private void toFloatWindow() {
        if (!isInChat) {
            return;
        }
        if (!FloatPermissionManager.isRequestFloatPermission(this)) {
            YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(this);
            dialog.setContent(getString(R.string.small_window_apply_permission_tip), getString(R.string.cancel),
                    getString(R.string.open_permission));
            dialog.show();
            dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
                @Override
                public void onConfimClickListener() {
                    FloatPermissionManager.requestFloatPermission(VideoLineActivity.this);
                }

                @Override
                public void onCancleClickListener() {
                    ToastUtils.showLong(getString(R.string.small_window_no_permission));
                }
            });
            return;
        }
        sFloatingRtc = mRTCManage;
        sFloatingChannel = channelId;
        sFloatingInChat = isInChat;
        sFloatingIsCaller = isCaller;
        UserChatData chatData = new UserChatData();
        chatData.setChannelName(channelId);
        chatData.setUserModel(callUser);
        isToFloatWindow = true;
        LiveTopWindowUtils.init(chatData, StringUtils.toInt(callUser.getId()), isNeedCharge);
        finish();
    }

    /**
     * Ends the call: the server closes it and names the other side, who gets the hang-up
     * message; then this side leaves. byServer: ended by billing, no message of mine needed
     * beyond the server's.
     */
    private void hangUp(final boolean byServer) {
        if (isEnding) {
            return;
        }
        isEnding = true;
        showLoadingDialog(getString(R.string.now_hang_up));
        Api.handUpVideoCall(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("handUpVideoCall", s);
                JsonHandUpCall json = JsonRequestBase.getJsonObj(s, JsonHandUpCall.class);
                String toUid = json.isOk() && json.getData() != null && !TextUtils.isEmpty(json.getData().getTo_uid())
                        ? json.getData().getTo_uid() : callUser.getId();
                IMHelp.sendEndVideoCallMsg(toUid, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        endCall();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        endCall();
                    }
                });
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Not to leave the call open for a network error: the other side is told anyway.
                IMHelp.sendEndVideoCallMsg(callUser.getId(), null);
                endCall();
            }
        });
    }

    /** Leaves the channel, stops billing and closes; the caller of a call that took place may rate it. */
    private void endCall() {
        hideLoadingDialog();
        LineTimeBusiness.getInstance().stop();
        if (mRTCManage != null) {
            mRTCManage.leaveChannel();
        }
        if (isCaller && isInChat && !isFinishing()) {
            CuckooVideoEndEvaluateActivity.start(this, callUser.getId());
        }
        isInChat = false;
        finish();
    }

    /** The other side hung up (their end message). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoCallEnd(EImVideoCallEndMessages event) {
        if (isFinishing() || isEnding) {
            return;
        }
        isEnding = true;
        ToastUtils.showShort(getString(R.string.other_side_hangup_video));
        endCall();
    }

    /** The other side left the channel. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserLeave(UserLeaveEvent event) {
        if (event == null || callUser == null || !TextUtils.equals(event.getUid(), callUser.getId())) {
            return;
        }
        onEventVideoCallEnd(null);
    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {
        onEventVideoCallEnd(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isInChat && callView.getVisibility() == View.VISIBLE) {
                // Still ringing: back cancels the call (the calling view closes this screen).
                callView.onBackPressed();
            } else {
                confirmHangUp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // ---- billing (LineTimeBusiness) ------------------------------------------------------

    @Override
    public void onLiveTime(long time) {
        tvCallTime.setText(TimeUtil.formatSeconds(StringUtils.toInt(time / 1000)));
    }

    @Override
    public void onFreeTime(int t) {

    }

    @Override
    public void onFreeTimeEnd() {

    }

    @Override
    public void onCallbackGetCallInfo() {

    }

    @Override
    public void onCallbackChargingSuccess() {

    }

    @Override
    public void onCallbackNotBalance() {
        ToastUtils.showShort(R.string.money_insufficient);
        hangUp(true);
        RechargeActivity.startRechargeActivity(this);
    }

    @Override
    public void onCallbackCallNotMuch(String msg) {

    }

    @Override
    public void onCallbackCallRecordNotFount() {
        hangUp(true);
    }

    @Override
    public void onCallbackEndVideo(String msg) {
        hangUp(true);
    }

    @Override
    protected void onDestroy() {
        if (callView != null) {
            callView.onDestroy();
        }
        if (!isToFloatWindow) {
            if (!isEnding && isInChat) {
                // Closed without hanging up (e.g. by the system): the call ends too.
                Api.handUpVideoCall(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }
                });
                if (callUser != null) {
                    IMHelp.sendEndVideoCallMsg(callUser.getId(), null);
                }
                LineTimeBusiness.getInstance().stop();
            }
            if (mRTCManage != null) {
                mRTCManage.destroyRtc();
            }
        }
        super.onDestroy();
    }
}
