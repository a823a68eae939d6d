/*
 * Shows the incoming one-to-one call screen. start() builds it from a received call message,
 * passing the caller, the channel data, a free flag, the call type and an optional video URL as
 * intent extras. initView shows the caller, and initSet loops a ringtone and, when a URL is
 * present, a video. Accepting runs a permission check, a server charge check, an optional paid
 * confirmation and a reply of "1" before the call screen opens. Rejecting or pressing back replies
 * "2" and closes the screen, as does a remote end-call event. An application-wide wait flag stays
 * set from initView until onDestroy.
 */
package com.daldenor.voice.videoline;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.bean.JsonRequestCheckIsCharging;
import com.ixnenor.common.bean.RequestCallVideoData;
import com.ixnenor.common.dialog.PremissionDialog;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.event.EImVideoCallEndMessages;
import com.daldenor.voice.json.JsonRequestHangUpVideoCall;
import com.daldenor.voice.json.JsonRequestReplyCallVideo;
import com.daldenor.voice.modle.UserChatData;
import com.daldenor.voice.modle.custommsg.CustomMsgVideoCall;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.utils.im.IMHelp;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 呼叫等待接通
 */
public class VideoLineCallWaitActivity extends BaseActivity implements ITXLivePlayListener {
    /**
     * Extra keys shared by start() (writer) and initView/jumpVideoCallActivity (readers);
     * CHANNEL_ID carries the whole RequestCallVideoData parcel, not a bare id string.
     */
    public static final String CHANNEL_ID = "CHANNEL_ID";
    public static final String IS_USE_FREE = "IS_USE_FREE";
    public static final String CALL_USER_INFO = "CALL_USER_INFO";
    public static final String CALL_TYPE = "CALL_TYPE";
    public static final String CALL_VIDEO_URL = "CALL_VIDEO_URL";
    /**
     * Held in a field so showNoPermissionDialog can skip opening a second dialog while this one is
     * still showing.
     */
    private PremissionDialog voicePremissionDialog;
    /**
     * Local user; its id and token sign both reply requests (accept and hang up).
     */
    private UserModel mUserInfo;
    /**
     * Caller shown on screen and target of the reply requests and the end-call IM message.
     */
    private UserModel callUserInfo;
    private RequestCallVideoData callInfo;
    /**
     * Looping ringtone; created in initSet, released and set to null in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    @BindView(R.id.call_player_msg)
    TextView call_player_msg;
    /**
     * Plays the optional caller video into tx_video; onPlayEvent restarts it when it ends.
     */
    private TXVodPlayer mVodPlayer;
    @BindView(R.id.tv_video)
    TXCloudVideoView tx_video;
    private String videoUrl;
    /**
     * Blurred avatar background, hidden once a video starts playing over it.
     */
    private ImageView iv_bg;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_video_call_wait;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void beforeSetView() {
        super.beforeSetView();
        // Lets the incoming call wake the screen and appear above the lock screen, and keeps the
        // display on while it rings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initView() {
        // Marks the application as showing a call wait screen; onDestroy clears it.
        CuckooApplication.getInstances().setInVideoCallWait(true);
        QMUIStatusBarHelper.translucent(this);

        mUserInfo = SaveData.getInstance().getUserInfo();
        // Precondition: start() supplies both parcels; callUserInfo and callInfo are dereferenced
        // here and in every reply request without null checks.
        callUserInfo = getIntent().getParcelableExtra(CALL_USER_INFO);
        callInfo = getIntent().getParcelableExtra(CHANNEL_ID);
        // Read as a string and parsed with StringUtils.toInt; only a value of 1 swaps in the
        // fast_love_tip text.
        String isFree = getIntent().getStringExtra(IS_USE_FREE);
        videoUrl = getIntent().getStringExtra(CALL_VIDEO_URL);
        iv_bg = findViewById(R.id.iv_bg);
        ImageView user_iv = findViewById(R.id.call_player_img);
        TextView user_name = findViewById(R.id.call_player_name);
        TextView tv_text = findViewById(R.id.tv_text);
        findViewById(R.id.repulse_call).setOnClickListener(this);
        findViewById(R.id.accept_call).setOnClickListener(this);
        // 显示用户信息
        GlideUtils.loadRoundToView(callUserInfo.getAvatar(), user_iv, 5);
        GlideUtils.loadBlurryToView(callUserInfo.getAvatar(), iv_bg);
        user_name.setText(callUserInfo.getUser_nickname());
        if (StringUtils.toInt(isFree) == 1){
            tv_text.setText(getResources().getString(R.string.fast_love_tip));
        }
        // A call type of 1 (the video call's invitation) switches the status line to its wording; any other value,
        // including a missing extra (0), keeps the layout text.
        if (getIntent().getIntExtra(CALL_TYPE, 0) == 1){
            call_player_msg.setText(getResources().getString(R.string.to_voice_line) + "...");
        }
        // Listener is this activity so onPlayEvent receives PLAY_EVT_PLAY_END and can loop the
        // video.
        mVodPlayer = new TXVodPlayer(this);
        mVodPlayer.setPlayerView(tx_video);
        mVodPlayer.setPlayListener(this); //设置监听

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {
        // create() returns an already prepared player; the completion listener restarts it, so the
        // ring repeats until onPause or onDestroy.
        mediaPlayer = MediaPlayer.create(this, R.raw.call);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp != null) {
                    mp.start();
                }
            }
        });
        mediaPlayer.start();

        // With no URL the blurred background stays and the video player is never started.
        if (videoUrl != null && !TextUtils.isEmpty(videoUrl)){
            iv_bg.setVisibility(View.GONE);
            mVodPlayer.startPlay(videoUrl);
        }
    }

    /**
     * 点击接通视频电话按钮
     */
    private void doAcceptCall() {
        // A channel id that parses to 1111111 opens this dialog instead of accepting; "next_time"
        // dismisses it and closes the screen.
        if (StringUtils.toInt(callInfo.getChannel_id()) == 1111111) {
            final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
            builder.setTitle(getResources().getString(R.string.tip))
                    .setMessage(getResources().getString(R.string.no_money_toanchor))
                    .addAction(0, getResources().getString(R.string.next_time), 0, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .addAction(0, getResources().getString(R.string.to_change), 2, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                        }
                    })
                    .show();
        } else {
            // Any other channel id goes on to the server charge check.
            jumpVideoCallActivity();

        }
    }

    /**
     * 回复接听视频
     */
    private void doRequestReplyCall(String type, int callType,  int isNeedCharg, String coin, UserChatData userChatData) {
        // Reply type "1" accepts; on code 1 the loading dialog is left up while the call screen
        // opens, every other outcome hides it.
        showLoadingDialog(getResources().getString(R.string.loading_action));
        Api.doReplyVideoCall(mUserInfo.getId(), mUserInfo.getToken(), callUserInfo.getId(), callInfo.getChannel_id(), type, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestReplyCallVideo json = JsonRequestReplyCallVideo.getJsonObj(s);
                // isNeedCharg receives the is_free value from the charge check and coin its
                // charging_coin, both handed on to the call screen unchanged.
                if (json.getCode() == 1) {
                    Common.startVideoLineActivity(VideoLineCallWaitActivity.this, callType, isNeedCharg, coin, userChatData);
                } else if(json.getCode() == 10002){
                    hideLoadingDialog();
                    Common.showRechargeDialog(VideoLineCallWaitActivity.this, getResources().getString(R.string.no_money));
                }else {
                    hideLoadingDialog();
                    ToastUtils.showLong(json.getMsg());
                    finish();

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network failure closes the screen without any reply reaching the caller.
                hideLoadingDialog();
                finish();
            }
        });
    }

    /**
     * 同意申请跳转视频聊天页面 并需要判断是否要收费
     */
    private void jumpVideoCallActivity() {
        // Asks the server whether this call costs the local user, using the stored own id and the
        // caller's id.
        Api.doCheckIsNeedCharging(SaveData.getInstance().getId(), callUserInfo.getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                JsonRequestCheckIsCharging json = JsonRequestBase.getJsonObj(s, JsonRequestCheckIsCharging.class);
                if (json.getCode() == 1) {
                    //直播间id
                    if (callInfo != null && !TextUtils.isEmpty(callInfo.getChannel_id())) {
                        UserChatData userChatData = new UserChatData();
                        userChatData.setChannelName(callInfo.getChannel_id());
                        userChatData.setUserModel(callUserInfo);

                        // CALL_TYPE defaults to 0 when absent and is passed unchanged to the call
                        // screen.
                        final int type = getIntent().getIntExtra(CALL_TYPE, 0);

                        // When charging is needed the user must confirm a price text first;
                        // confirm accepts with "1", cancel rejects with "2". Otherwise the call is
                        // accepted directly.
                        if (json.getIs_need_charging() == 1) {
                            YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(VideoLineCallWaitActivity.this);
                            // Joined in order: videoline_pay, coin amount, currency name, "or",
                            // system currency name, minute, confim_videoline.
                            String text = getResources().getString(R.string.videoline_pay) +
                                    json.getCharging_coin() + ConfigModel.getInitData().getCurrency_name()
                                    + getResources().getString(R.string.or) + ConfigModel.getInitData().getSystem_currency_name()
                                    + getResources().getString(R.string.minute) + getResources().getString(R.string.confim_videoline);
                            dialog.setContent(text, getResources().getString(R.string.repulse_call), getResources().getString(R.string.determine));
                            dialog.show();
                            dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
                                @Override
                                public void onConfimClickListener() {
                                    doRequestReplyCall("1",type, json.getIs_free(),json.getCharging_coin(),userChatData);
                                }

                                @Override
                                public void onCancleClickListener() {
                                    doRepulseCall("2");
                                }
                            });
                        } else {
                            doRequestReplyCall("1", type, json.getIs_free(),json.getCharging_coin(),userChatData);

                        }
                    }
                } else {
                    // A non-1 code shows the server message and leaves the screen ringing.
                    ToastUtils.showLong(json.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On failure the exception message is shown and the screen stays open.
                ToastUtils.showLong(e.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.repulse_call) {// 回复挂断
            doRepulseCall("2");
        } else if (id == R.id.accept_call) {// 回复接听
            // Accepting always goes through the permission request; doAcceptCall runs only after
            // both permissions are granted.
            toCheckPermission();
        }
    }

    @Override
    public void onBackPressed() {
        // Back rejects the call rather than just leaving the screen.
        doRepulseCall("2");
    }

    public static void start(Context context, CustomMsg msg) {
        LogUtils.i("一对一通话", "启动通话页面");
        // The message must be a CustomMsgVideoCall; any other CustomMsg makes this cast throw
        // ClassCastException.
        CustomMsgVideoCall videoCallMsg = (CustomMsgVideoCall) msg;
        RequestCallVideoData channelId = videoCallMsg.getCallInfo();
        Intent intent = new Intent(context, VideoLineCallWaitActivity.class);
        intent.putExtra(CALL_USER_INFO, msg.getSender());
        intent.putExtra(CHANNEL_ID, channelId);
        intent.putExtra(IS_USE_FREE, videoCallMsg.getIs_free());
        intent.putExtra(CALL_TYPE, videoCallMsg.getCall_type());
        intent.putExtra(CALL_VIDEO_URL, videoCallMsg.getVideo_url());
        // NEW_TASK allows starting from a non-activity context; EXCLUDE_FROM_RECENTS keeps the
        // wait screen out of the recent apps list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    /**
     * 挂断
     */
    private void doRepulseCall(String type) {
        showToastMsg(getString(R.string.hang_up));
        showLoadingDialog(getString(R.string.now_hang_up));
        // onAfter hides the loading dialog once the request ends, on success or error.
        Api.doReplyVideoCall(mUserInfo.getId(), mUserInfo.getToken(), callUserInfo.getId(), callInfo.getChannel_id(), type, new StringCallback() {

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestHangUpVideoCall jsonObj = JsonRequestHangUpVideoCall.getJsonObj(s);
                // Only a confirmed hang-up (code 1) notifies the caller over IM; otherwise the
                // server message is shown. The screen closes either way.
                if (jsonObj.getCode() == 1) {
                    IMHelp.sendEndVideoCallMsg(callUserInfo.getId(), null);
                } else {
                    showToastMsg(jsonObj.getMsg());
                }
                finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoadingDialog();
                // A failed request closes the screen too, without notifying the caller.
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The ringtone is paused rather than stopped, so onResume can start it again without a
        // new prepare.
        mediaPlayer.pause();
        // The caller video pauses and resumes with the activity, like the ringtone.
        mVodPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        mVodPlayer.resume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoCallThread(EImVideoCallEndMessages msgs) {
        LogUtils.i("收到消息一对一视频回复消息:" + msgs.getMsg().getSender().getUser_nickname());
        try {
            showToastMsg(getString(R.string.user_refuse_call));
            finish();
        } catch (Exception e) {

            LogUtils.i("跳转接通电话页面错误error" + e.getMessage());
        }

    }

    private void showNoPermissionDialog(List<String> permissions) {
        // Keeps a repeated denial from stacking dialogs.
        if (voicePremissionDialog != null && voicePremissionDialog.isShowing()) {
            return;
        }

        voicePremissionDialog = new PremissionDialog(getNowContext(), getString(R.string.video_chat_permission));
        voicePremissionDialog.show();
        voicePremissionDialog.setConfimClickListener(new PremissionDialog.ConfimClickListener() {

            @Override
            public void onConfimClickListener() {
                // Confirm opens the system settings page for the listed permissions.
                XXPermissions.startPermissionActivity(VideoLineCallWaitActivity.this, permissions);
            }
        });
    }




    public void toCheckPermission() {
        // CAMERA and RECORD_AUDIO are requested together. Only a full grant accepts; a partial
        // grant or any denial shows the settings dialog, and the never flag does not change that.
        XXPermissions.with(this)
                // 申请单个权限
                .permission(Permission.CAMERA)
                // 申请多个权限
                .permission(Permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            doAcceptCall();
                        } else {
                            showNoPermissionDialog(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showNoPermissionDialog(permissions);

                        } else {
                            showNoPermissionDialog(permissions);
                        }
                    }
                });
    }

    @Override
    public void onPlayEvent(int event, Bundle bundle) {
        // 播放结束后重新播放
        if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // Restarts from the same videoUrl; this event only arrives after initSet has started
            // playback.
            mVodPlayer.startPlay(videoUrl);
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mediaPlayer != null) {
            // Stops and frees the ringtone; the field is set to null afterwards.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true); // true 代表清除最后一帧画面
            // The view is destroyed only after the player has stopped rendering into it.
            tx_video.onDestroy();
        }
        // Clears the wait flag set in initView, also when the screen closes through finish().
        CuckooApplication.getInstances().setInVideoCallWait(false);
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String usetId) {

    }
}
