/*
 * Runs a one-to-one voice call screen in three modes picked by the START_TYPE extra: return to a
 * connected call, answer a call, or place one. To place a call, initView asks the server for a
 * call and sends an IM invite. It then joins the RTC channel and waits, with a looping ringtone
 * and a 60-second timer, until the other user's id joins. The in-call state then asks the server
 * whether charging applies and starts the shared LineTimeBusiness timer, whose callbacks show the
 * duration or end the call. Hanging up calls the hang-up API, messages the other side, then leaves
 * the channel and stops the timer.
 */
package com.daldenor.voice.oto.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.bean.JsonRequestCheckIsCharging;
import com.ixnenor.common.bean.JsonRequestVideoCall;
import com.ixnenor.common.bean.OTOUserModel;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.utils.BGViewUtil;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.ixnenor.common.utils.TimeUtil;
import com.buguniaokj.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzf.easyfloat.EasyFloat;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.base.OtoBaseActivity;
import com.daldenor.voice.event.EImOnAllMessage;
import com.daldenor.voice.event.OtOChatRoomSmallEvent;
import com.daldenor.voice.json.JsonHandUpCall;
import com.daldenor.voice.manage.AppManager;
import com.daldenor.voice.msg.CustomHandUP1v1Chat;
import com.daldenor.voice.msg.CustomRequest1v1Chat;
import com.daldenor.voice.oto.model.CallInfo;
import com.daldenor.voice.service.MonitorService;
import com.daldenor.voice.ui.RechargeActivity;
import com.daldenor.voice.ui.SplashActivity;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.common.LoginUtils;
import com.daldenor.voice.ui.live.LiveRoomActivity;
import com.daldenor.voice.ui.live.service.RTCManager;
import com.daldenor.voice.ui.live.view.VoiceRoomSvgaView;
import com.daldenor.voice.utils.LineTimeBusiness;
import com.daldenor.voice.widget.UserDefaultInfoView;
import com.daldenor.voice.widget.UserLabelView;
import com.daldenor.voice.window.FloatPermissionManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import io.agora.rtc.Constants;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 一对一语音聊天
 */
public class VoiceLineActivity extends OtoBaseActivity implements IUIKitCallBack, LineTimeBusiness.VideoLineTimeBusinessCallback {

    /**
     * Intent extra keys read in initView; start1v1ChatRoom and return1v1ChatRoom fill all three.
     */
    public static final String START_TYPE = "START_TYPE";
    public static final String CHANNEL_ID = "channel_id";
    public static final String USER_MODEL = "USER_MODEL";
    @BindView(R.id.im_hands_free)
    ImageView imHandsFree;
    @BindView(R.id.hands_free_ll)
    LinearLayout hangFreeLl;
    @BindView(R.id.im_mute)
    ImageView imMute;
    @BindView(R.id.mute_ll)
    LinearLayout muteLl;
    @BindView(R.id.im_head)
    ImageView imHead;
    @BindView(R.id.flow_layout)
    UserLabelView flowLayout;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_wait_chat_link)
    RelativeLayout rlWaitChatLink;//等待匹配
    @BindView(R.id.rl_match_success)
    RelativeLayout rlMatchSuccess;//匹配成功
    @BindView(R.id.rl_control)
    RelativeLayout rlControl;//操作控件(声音，麦克风静音等)
    @BindView(R.id.room_bg_iv)
    ImageView roomBgIv;
    @BindView(R.id.tv_call_time)//等待xxx连接  及 通话计费时间
            TextView tvCallTime;
    @BindView(R.id.tv_sound_time)
    TextView tvSoundTime;
    @BindView(R.id.ll_sound)
    LinearLayout llSound;
    @BindView(R.id.svga_view)
    VoiceRoomSvgaView svga_view;

    @BindView(R.id.bg)
    RelativeLayout bg;
    @BindView(R.id.user_default_view)
    UserDefaultInfoView user_default_view;

    /**
     * initView overwrites this from the intent with a default of 0, which matches no case, so no
     * channel is joined and no user info is shown.
     */
    private int start_type = 3;//1已连接返回, 2别人连接 3主动连接
    private String channel_id;
    private CountDownTimer timer;
    private MediaPlayer mMediaPlayer;
    protected RTCManager mRTCManage;
    private OTOUserModel userModel;//通话对方model
    /**
     * Set true only after the invite message is sent; the hang-up button, the confirm dialog and
     * onDestroy use it to pick cancelVoiceCall, and showInChatState clears it once connected.
     */
    private boolean isInLink = false;//是否正在连接
    /**
     * Set to true just before the activity finishes into the floating-window path.
     */
    boolean isOpenSamllWindow;
    /**
     * Counts permission prompts: clicks 1 to 3 without float permission show the dialog, click 4
     * resets the count to 0 and shows nothing, click 5 shows it again.
     */
    private int requestTimes = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_live_oto_chat;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Any floating window is dismissed before this full screen takes over; an exception there
        // is ignored so setup still runs.
        try {
            EasyFloat.dismiss();
        } catch (Exception e) {
        }
        BGViewUtil.initTransP(bg);
        start_type = getIntent().getIntExtra(START_TYPE, 0);
        // Created and initialised before the switch because case 2 joins the channel at once and
        // case 3 joins later from a send callback.
        mRTCManage = new RTCManager();
        mRTCManage.init();
        switch (start_type) {
            case 1://1已连接返回
                // Return mode only restores the views and the in-chat state; unlike case 2 it does
                // not join the channel here.
                channel_id = getIntent().getStringExtra(CHANNEL_ID);
                userModel = (OTOUserModel) getIntent().getSerializableExtra(USER_MODEL);
                setUserInfoView();
                showInChatState();
                LogUtils.d("userModel " + userModel.getAvatar());
                break;
            case 2://2别人连接
                channel_id = getIntent().getStringExtra(CHANNEL_ID);
                userModel = (OTOUserModel) getIntent().getSerializableExtra(USER_MODEL);
                setUserInfoView();
                showInChatState();
                // The answering side joins straight away as broadcaster in communication profile
                // and applies the app-wide mute flag, so a mute chosen earlier carries over.
                mRTCManage.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                mRTCManage.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
                mRTCManage.joinChannel(this, channel_id);
                mRTCManage.muteLocalAudioStream(CuckooApplication.isMute);
                break;
            case 3://3主动连接
                userModel = (OTOUserModel) getIntent().getSerializableExtra(USER_MODEL);
                // The labels are set first and hidden with INVISIBLE when the name is empty, which
                // keeps their space in the layout; requestVideoCall then starts the outgoing flow.
                userModel.setRandomCall(false);
                flowLayout.setLabels(userModel.getVisualize_name(), R.drawable.bg_label_chat_room, getResources().getColor(R.color.color_999999), 11);
                if (TextUtils.isEmpty(userModel.getVisualize_name())) {
                    flowLayout.setVisibility(View.INVISIBLE);
                }
                setUserInfoView();
                requestVideoCall();
                break;
        }
        svga_view.startSvgAHandel();
        startService(new Intent(this, MonitorService.class));
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        // Only the caller hears the ringtone; the completion listener restarts it each time it
        // ends, so it loops until the activity is finishing or onUserJoin releases it.
        if (start_type == 3) {
            mMediaPlayer = MediaPlayer.create(this, R.raw.call);
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (mediaPlayer != null && !VoiceLineActivity.this.isFinishing()) {
                        mediaPlayer.start();
                    }
                }
            });
            mMediaPlayer.start();
        }
    }

    /**
     * Waiting layout: both info panels shown, call controls hidden, and the label shows the
     * waiting text instead of a duration.
     */
    private void showLinkingState() {
        rlMatchSuccess.setVisibility(View.VISIBLE);
        rlWaitChatLink.setVisibility(View.VISIBLE);
        rlControl.setVisibility(View.GONE);
        muteLl.setVisibility(View.INVISIBLE);
        hangFreeLl.setVisibility(View.INVISIBLE);
        // 倒计时挂断
        tvCallTime.setText(getString(R.string.call_player_msg_to));
        // The timer is built only once: 60,000 ms in total with 1,000 ms ticks that do nothing. If
        // the callee has not joined by then, onFinish hangs up and finishes. onUserJoin and
        // onDestroy cancel it.
        if (timer == null) {
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    ToastUtils.showShort(getString(R.string.line_hang_up));
                    handUpVoiceCall(VoiceLineActivity.this, true, false);
                }
            };
            timer.start();
        }
    }

    /**
     * Clearing isInLink means later hang-ups go through handUpVoiceCall. userIsNeedPayMoney starts
     * the billing timer, so it runs each time this state is shown.
     */
    private void showInChatState() {
        isInLink = false;
        userIsNeedPayMoney();
        llSound.setVisibility(View.GONE);
        rlMatchSuccess.setVisibility(View.VISIBLE);
        rlWaitChatLink.setVisibility(View.GONE);
        rlControl.setVisibility(View.VISIBLE);
        muteLl.setVisibility(View.VISIBLE);
        hangFreeLl.setVisibility(View.VISIBLE);
    }

    /**
     * Asks the server whether this pair is charged. On code 1 it stores the per-minute coin rate,
     * refreshes the price label and starts LineTimeBusiness with the free flag set when is_free is
     * 1. Any other code only shows the server message.
     */
    public void userIsNeedPayMoney() {
        Api.doCheckIsNeedCharging(SaveData.getInstance().getId(), userModel.getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestCheckIsCharging model = JsonRequestBase.getJsonObj(s, JsonRequestCheckIsCharging.class);
                if (model.getCode() == 1) {
                    userModel.setCharging_coin(model.getCharging_coin());
                    setUserInfoView();
                    Log.e("doVoiceCallTimeCharging", "" + model.getIs_free());
                    LineTimeBusiness.getInstance().start(1 == model.getIs_free(), 0, VoiceLineActivity.this);
                } else {
                    ToastUtils.showLong(model.getMsg());
                }
            }
        });
    }

    //发起一对一通话请求
    private void requestVideoCall() {
        // On an OK reply the CallInfo for the invite is built from the server data, not from
        // userModel. Other replies branch on the code.
        Api.requestVideoCall(userModel.getId(), "1", "0", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("requestVideoCall", s);
                JsonRequestVideoCall jsonRequestVideoCall = JsonRequestVideoCall.getJsonObj(s, JsonRequestVideoCall.class);
                if (jsonRequestVideoCall.isOk()) {
                    CustomRequest1v1Chat customMsg = new CustomRequest1v1Chat();
                    CallInfo callInfo = new CallInfo();
                    callInfo.setAnchor_id(jsonRequestVideoCall.getData().getAnchor_id());
                    callInfo.setChannel_id(jsonRequestVideoCall.getData().getChannel_id());
                    callInfo.setTo_user_base_info(jsonRequestVideoCall.getData().getTo_user_base_info());
                    customMsg.setCallInfo(callInfo);
                    customMsg.setMsg(getString(R.string.message_type_voice_line_send));
                    customMsg.setExtra(getString(R.string.im_message_videoline));
                    // The waiting layout and its 60-second timer start before the invite is sent,
                    // so the countdown also covers a slow send.
                    showLinkingState();
                    getLiveIM().sendC2CMsg(customMsg, userModel.getId(), new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int i) {
                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            isInLink = true;
                            // The channel id comes from the server reply; it is stored here so
                            // hang-up and the floating window can use it.
                            channel_id = jsonRequestVideoCall.getData().getChannel_id();
                            mRTCManage.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                            mRTCManage.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
                            mRTCManage.joinChannel(VoiceLineActivity.this, channel_id);
                            mRTCManage.getRtcEngine().enableAudio();
                            mRTCManage.muteLocalAudioStream(false);
                            // The join listener is registered only after joining. It reacts to the
                            // other user's id alone, and posts its work to the UI thread because
                            // it changes views.
                            mRTCManage.setUserJoinCallBack(new RTCManager.RtcUserJoin() {
                                @Override
                                public void onUserJoin(String userId) {
                                    LogUtils.i("RtcManager onUserJoined: " + userId + " userModel.getId() " + userModel.getId());
                                    if (userId.equals(userModel.getId())) {
                                        VoiceLineActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                LogUtils.i("mMediaPlayer== " + mMediaPlayer);
                                                if (mMediaPlayer != null) {
                                                    // The ringtone is stopped, released and set to null,
                                                    // so the completion listener and later checks no
                                                    // longer touch it. The timer is cancelled but kept,
                                                    // so showLinkingState would not build a new one.
                                                    mMediaPlayer.stop();
                                                    mMediaPlayer.release();
                                                    mMediaPlayer = null;
                                                }
                                                if (timer != null) {
                                                    timer.cancel();
                                                }
                                                showInChatState();
                                            }
                                        });
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError(int i, String s) {
                            // When the invite cannot be sent the screen just closes; isInLink is
                            // still false, so onDestroy sends no hang-up.
                            ToastUtils.showShort("send msg error code:" + i + "  .msg : " + s);
                            finish();
                        }
                    });
                } else if (jsonRequestVideoCall.getCode() == 10002) {
                    // Code 10002 opens the recharge screen and code 10001 logs out; in both cases
                    // this activity stays open.
                    ToastUtils.showShort(getString(R.string.no_money));
                    RechargeActivity.startRechargeActivity(VoiceLineActivity.this);
                } else if (jsonRequestVideoCall.getCode() == 10001) {
                    ToastUtils.showShort(getString(R.string.login_error));
                    LoginUtils.doLoginOut(VoiceLineActivity.this);
                } else {
                    ToastUtils.showShort(jsonRequestVideoCall.getMsg());
                    // For any other failure the hang-up runs with isForceReject true.
                    // finishVoiceRoom then does nothing, so this explicit finish() is what closes
                    // the screen.
                    handUpVoiceCall(VoiceLineActivity.this, false, true);
                    finish();
                }
            }
        });
    }

    private void setUserInfoView() {
        // Returns early once the activity is finishing, because the charging callback can call
        // this after the screen has started to close.
        if (isFinishing()) {
            return;
        }
        GlideUtils.loadRoundToView(userModel.getAvatar(), imHead, 5);
        GlideUtils.loadBlurryToView(userModel.getAvatar(), roomBgIv);
        user_default_view.setView(0, userModel.getLevel(), userModel.getIncome_level());
        user_default_view.setLlAgeSexView(userModel.getAge(), userModel.getSex());
        tvCity.setText(userModel.getCity());
        tvName.setText(userModel.getUser_nickname());
        if (userModel.getIs_vip() == 1) {
            tvName.setTextColor(CuckooApplication.getInstances().getResources().getColor(R.color.red));
        }
        // The price reads as the coin rate, then the configured currency name, then the minute
        // string; a rate of 20 shows "20" followed by both.
        price.setText(userModel.getCharging_coin() + ConfigModel.getInitData().getCurrency_name() + getString(R.string.minute));
    }


    @OnClick({R.id.hang_up, R.id.im_screen_small, R.id.ll_sound, R.id.im_mute, R.id.im_hands_free, R.id.im_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Minimising goes through logoutChat(true), which checks float permission before the
            // screen closes.
            case R.id.im_screen_small://缩小到悬浮窗
                logoutChat(true);
                break;
            case R.id.hang_up://挂断通话
                if (isInLink) {
                    cancelVoiceCall(VoiceLineActivity.this, true, false);
                } else {
                    handUpVoiceCall(VoiceLineActivity.this, true, false);
                }
                break;
            case R.id.ll_sound://播放声音
                mRTCManage.playMusic(userModel.getAudio_file());
                break;
            case R.id.im_mute://麦克风静音
                // The mute state lives in the app-wide flag, not in this activity, so an answered
                // call (case 2) starts with the same setting; the RTC stream is updated after the
                // icon.
                if (!CuckooApplication.isMute) {
                    imMute.setImageResource(R.mipmap.mute);
                    CuckooApplication.isMute = true;
                } else {
                    imMute.setImageResource(R.mipmap.un_mute);
                    CuckooApplication.isMute = false;
                }
                mRTCManage.muteLocalAudioStream(CuckooApplication.isMute);
                break;
            case R.id.im_hands_free://免提
                // The speaker state is read back from the RTC manager each time, so the icon
                // follows the engine rather than a local field.
                if (!mRTCManage.isSpeakerphoneEnabled()) {
                    imHandsFree.setImageResource(R.mipmap.hands_free);
                    mRTCManage.setEnableSpeakerphone(true);
                } else {
                    imHandsFree.setImageResource(R.mipmap.un_hands_free);
                    mRTCManage.setEnableSpeakerphone(false);
                }
                break;
            case R.id.im_head://跳转到对方的个人主页
                Common.jumpUserPage(this, userModel.getId());
                break;
        }
    }

    @Override
    protected void onUserLeaveChatRoom(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(getString(R.string.other_side_hangup_video));
        }
        finish();
    }

    private void logoutChat(boolean isShowWindows) {
        // True goes to the floating-window path using the current float permission. False asks for
        // confirmation, then ends the call the same way as the hang-up button.
        if (isShowWindows) {
            toOpenWindow(FloatPermissionManager.isRequestFloatPermission(this), false);

        } else {
            new XPopup.Builder(this)
                    .asConfirm("提示", getString(R.string.sure_hangup_video), new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            if (isInLink) {
                                cancelVoiceCall(VoiceLineActivity.this, true, false);
                            } else {
                                handUpVoiceCall(VoiceLineActivity.this, true, false);
                            }
                        }
                    }).show();
        }
    }

    private void toOpenWindow(boolean isOpenFloat, boolean isLogout) {
        // With permission, the call details (channel, other user, and whether this side placed the
        // call) go into a small-window event, the flag is set and the screen finishes.
        if (isOpenFloat) {
            OtOChatRoomSmallEvent event = new OtOChatRoomSmallEvent();
            event.setType(701);
            event.setChannel_id(channel_id);
            event.setSender(userModel);
            event.setRadom(start_type == 3);
            event.setTitle("");
            isOpenSamllWindow = true;
            finish();
        } else {
            if (!isLogout) {
                //判断跳转设置页失败次数
                requestTimes++;
                if (requestTimes > 3) {
                    requestTimes = 0;
                } else {
                    YouXinStyleTextDialog youXinStyleTextDialog = new YouXinStyleTextDialog(getNowContext());
                    youXinStyleTextDialog.setContent(getString(R.string.small_window_apply_permission_tip),
                            getString(R.string.cancel), getString(R.string.open_permission));
                    youXinStyleTextDialog.show();
                    youXinStyleTextDialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
                        @Override
                        public void onConfimClickListener() {
                            FloatPermissionManager.requestFloatPermission(VoiceLineActivity.this);
                        }

                        @Override
                        public void onCancleClickListener() {
                            ToastUtils.showLong(getString(R.string.small_window_no_permission));
                        }
                    });
                }
            } else {
                // With isLogout set, the activity is closed through AppManager rather than
                // finish().
                AppManager.getAppManager().finishActivity(VoiceLineActivity.class);
            }
        }
    }


    /**
     * The LineTimeBusiness callbacks that only report progress do nothing here; only the ones that
     * end the call, and the duration tick, act.
     */
    @Override
    public void onCallbackCallNotMuch(String msg) {

    }

    @Override
    public void onCallbackChargingSuccess() {

    }

    @Override
    public void onCallbackGetCallInfo() {

    }

    @Override
    public void onCallbackNotBalance() {
        // These end-of-call callbacks hang up with isForceReject true. The hang-up request and the
        // busy-text message go out, but finishVoiceRoom then leaves the activity, channel and
        // timer as they are.
        handUpVoiceCall(VoiceLineActivity.this, false, true);
        ToastUtils.showShort(R.string.money_insufficient);
    }

    @Override
    public void onCallbackCallRecordNotFount() {
        handUpVoiceCall(VoiceLineActivity.this, false, true);
        ToastUtils.showShort(R.string.money_insufficient);
    }

    @Override
    public void onCallbackEndVideo(String msg) {
        handUpVoiceCall(VoiceLineActivity.this, false, true);
    }

    @Override
    public void onLiveTime(long time) {
        // The elapsed time arrives in milliseconds and is shown in seconds; 125,000 ms becomes
        // 125, which TimeUtil formats.
        tvCallTime.setText(TimeUtil.formatSeconds(StringUtils.toInt(time / 1000)));
    }

    @Override
    public void onFreeTime(int seconds) {

    }

    @Override
    public void onFreeTimeEnd() {

    }

    @Override
    protected void onDestroy() {
        // A call still ringing at destroy is cancelled first. The animation, timer and RTC engine
        // are then torn down before super.onDestroy.
        if (isInLink) {
            cancelVoiceCall(VoiceLineActivity.this, true, false);
        }
        if (svga_view != null) {
            svga_view.stopSvgAHandel();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mRTCManage != null) {
            mRTCManage.destroyRtc();
        }
        super.onDestroy();
    }

    @Override
    protected Context getNowContext() {
        return this;
    }


    /**
     * Opens the screen in answer mode (type 2), which joins the given channel at once; 600 is the
     * request code.
     */
    public static void start1v1ChatRoom(Activity activity, String channelId, OTOUserModel model) {
        LogUtils.d("====> channel_id " + channelId);
        Intent intent = new Intent(activity, VoiceLineActivity.class);
        intent.putExtra(CHANNEL_ID, channelId);
        intent.putExtra(START_TYPE, 2);
        intent.putExtra(USER_MODEL, model);
        activity.startActivityForResult(intent, 600);
    }

    /**
     * Opens the screen in return mode (type 1), which only restores the in-call views for the
     * given channel.
     */
    public static void return1v1ChatRoom(Activity activity, String channelId, OTOUserModel model) {
        LogUtils.d("====> channel_id " + channelId);
        Intent intent = new Intent(activity, VoiceLineActivity.class);
        intent.putExtra(CHANNEL_ID, channelId);
        intent.putExtra(START_TYPE, 1);
        intent.putExtra(USER_MODEL, model);
        activity.startActivityForResult(intent, 600);
    }


    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onError(String module, int errCode, String errMsg) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }


    /**
     * Sends the same hang-up request as handUpVoiceCall and handles the reply the same way. On a
     * network error the IM message is skipped and only finishVoiceRoom runs.
     */
    public void cancelVoiceCall(Activity activity, boolean isFinish, boolean isForceReject) {
        Api.handUpVideoCall(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("cancelVoiceCall", s);
                onSuccessInterface(s, isForceReject, isFinish, activity);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.e("cancelVoiceCall", e.toString());
                finishVoiceRoom(isForceReject, isFinish, activity);
            }
        });
    }

    /**
     * Ends a call through the hang-up API; isFinish controls whether the activity closes, and
     * isForceReject adds the busy text and skips the local teardown.
     */
    public void handUpVoiceCall(Activity activity, boolean isFinish, boolean isForceReject) {
        Api.handUpVideoCall(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("handUpVoiceCall", s);
                onSuccessInterface(s, isForceReject, isFinish, activity);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.e("handUpVoiceCall", e.toString());
                finishVoiceRoom(isForceReject, isFinish, activity);
            }
        });
    }

    private void onSuccessInterface(String s, boolean isForceReject, boolean isFinish, Activity activity) {
        // The message goes to the to_uid in the server reply. Whether that send succeeds or fails,
        // finishVoiceRoom runs, so teardown never waits on IM delivery.
        JsonHandUpCall jsonHandUpCall = JsonHandUpCall.getJsonObj(s, JsonHandUpCall.class);
        if (jsonHandUpCall.isOk()) {
            CustomHandUP1v1Chat customMsg = new CustomHandUP1v1Chat();
            // A forced reject adds the busy text so the other side sees why the call ended.
            if (isForceReject) {
                customMsg.setText(getString(R.string.voice_busy_wait_call));
            }
            customMsg.setMsg(getString(R.string.message_type_voice_line_reject));
            customMsg.setExtra(getString(R.string.im_message_videoline));
            getLiveIM().sendC2CMsg(customMsg, jsonHandUpCall.getData().getTo_uid(), new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onProgress(int i) {
                }

                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    finishVoiceRoom(isForceReject, isFinish, activity);
                }

                @Override
                public void onError(int i, String s) {
                    finishVoiceRoom(isForceReject, isFinish, activity);
                }
            });
        } else {
            finishVoiceRoom(isForceReject, isFinish, activity);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalAllNotifyMessageEvent(EImOnAllMessage event) {
        // 94: 对方挂断通话的消息
        if (event.msg.getType() == 94 && ActivityUtils.getTopActivity() == this) {
            CustomMsg customMsg = event.getMsg();
            // Because the content is joined with an empty string, any non-null content passes the
            // emptiness check unless its text is empty.
            if (null != customMsg.getMsg_content() && !TextUtils.isEmpty("" + customMsg.getMsg_content())) {
                ToastUtils.showShort("" + customMsg.getMsg_content());
            } else {
                ToastUtils.showShort(getString(R.string.his_close_voiveline));
            }
            // The top activity was just checked to be this screen, so the VoiceLineActivity test
            // matches and the screen finishes; the channel and billing timer are stopped after
            // that.
            BaseActivity baseActivity = (BaseActivity) ActivityUtils.getTopActivity();
            if (baseActivity instanceof LiveRoomActivity ||
                    baseActivity instanceof VoiceLineActivity ||
                    baseActivity instanceof SplashActivity) {
                finish();
            }
            mRTCManage.leaveChannel();
            LineTimeBusiness.getInstance().stop();
        } else {
            ToastUtils.showShort(getString(R.string.his_close_voiveline));
        }
    }

    /**
     * Does nothing for forced rejects. Otherwise it finishes the given activity only when isFinish
     * is set, and always leaves the channel and stops the billing timer.
     */
    private void finishVoiceRoom(boolean isForceReject, boolean isFinish, Activity activity) {
        if (!isForceReject) {
            if (isFinish) {
                activity.finish();
            }
            mRTCManage.leaveChannel();
            LineTimeBusiness.getInstance().stop();
        }
    }
}
