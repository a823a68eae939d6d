/*
 * Shows the caller's side of an outgoing call. initView starts a 60-second timer that hangs up if
 * nobody answers. displayData sends the call IM message, fills in the callee's name, avatar and
 * blurred background, and loops a ring tone. Hang-up comes from the button, the back key or the
 * timer, and goes through cancelVideoCall; on a success code or a network error it sends an
 * end-call IM message and finishes the host activity. The host context is cast to BaseActivity,
 * onStartVideo stops the ring and hides the view, and onDestroy releases the player and timer.
 */
package com.daldenor.voice.videoline.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.bean.RequestCallVideoData;
import com.ixnenor.common.utils.GlideUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.UserModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonRequestHangUpVideoCall;
import com.daldenor.voice.ui.live.BaseView;
import com.daldenor.voice.utils.Utils;
import com.daldenor.voice.utils.im.IMHelp;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

public class VideoLineCallView extends BaseView implements View.OnClickListener {

    private CircleImageView callPlayerImg;
    private TextView callPlayerName;
    private TextView callPlayerMsg;
    ImageView iv_bg;
    private MediaPlayer mediaPlayer;
    /**
     * Once true, the ring tone's completion listener stops restarting playback.
     */
    private boolean isStartVideo = false;
    private BasePopupView loadingDialog;
    /**
     * Created at most once per view and cancelled and cleared in onDestroy, so it cannot fire a
     * hang-up after the screen is gone.
     */
    private CountDownTimer timer;
    private UserModel callUserInfo;
    private RequestCallVideoData requestCallVideoData;

    public VideoLineCallView(Context context) {
        super(context);
    }

    public VideoLineCallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoLineCallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void initView(View view) {
        findViewById(R.id.repulse_call_btn).setOnClickListener(this);
        callPlayerImg = findViewById(R.id.call_player_img);
        callPlayerName = findViewById(R.id.call_player_name);
        callPlayerMsg = findViewById(R.id.call_player_msg);
        iv_bg = findViewById(R.id.iv_bg);

        // The null check keeps a repeated initView from starting a second countdown; only onFinish
        // acts, ticks are ignored.
        if (timer == null) {
            //60秒后自动挂断
            timer = new CountDownTimer(60 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    ToastUtils.showShort("由于对方长时间未接通，本次通话正在挂断");
                    doRepulseCall();
                }
            };
            timer.start();
        }

    }

    @Override
    protected int setRes() {
        return R.layout.activity_call_player;
    }

    /**
     * Needs initView to have run first, because it writes into the views found there; callUserInfo
     * is kept for the end-call message sent on hang-up.
     */
    public void displayData(UserModel callUserInfo, RequestCallVideoData requestCallVideoData) {
        this.callUserInfo = callUserInfo;
        this.requestCallVideoData = requestCallVideoData;

        //先发送拨打通话的IM消息 不管成功与否
        IMHelp.sendVideoCallMsg(requestCallVideoData, callUserInfo.getId(), 1, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.showLong("拨打通话失败");
            }
        });

        // The blurred background gets the raw avatar value, while the round avatar below goes
        // through getCompleteImgUrl first.
        GlideUtils.loadBlurryToView(callUserInfo.getAvatar(), iv_bg);

        callPlayerMsg.setText(R.string.call_player_msg_to);
        if (null != callUserInfo.getUser_nickname()) {
            callPlayerName.setText(callUserInfo.getUser_nickname());
        }
        if (callUserInfo.getAvatar() != null) {
            GlideUtils.loadAvatarImgToView(Utils.getCompleteImgUrl(callUserInfo.getAvatar()), callPlayerImg);
        }

        mediaPlayer = MediaPlayer.create(getContext(), R.raw.call);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Restarting on completion turns the one-shot tone into a loop that ends once the
                // host activity is finishing or video has started.
                if (mediaPlayer != null && !((BaseActivity) getContext()).isFinishing() && !isStartVideo) {
                    mediaPlayer.start();
                }
            }
        });
        mediaPlayer.start();
    }


    public void onResume() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.repulse_call_btn) {
            doRepulseCall();
        }
    }

    private void doRepulseCall() {
        ToastUtils.showShort(getContext().getString(R.string.hang_up));
        // The loading popup is built once and reused on later hang-up attempts.
        if (loadingDialog == null) {
            loadingDialog = new XPopup.Builder(getContext()).asLoading(getContext().getString(R.string.now_hang_up));
        }
        loadingDialog.show();
        Api.cancelVideoCall(new StringCallback() {
            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // onAfter runs after either onSuccess or onError, so the popup is dismissed on
                // both paths.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestHangUpVideoCall jsonObj = JsonRequestHangUpVideoCall.getJsonObj(s);
                // Only code 1 sends the end-call message and closes the screen; any other code
                // shows the server message and leaves the call screen open.
                if (jsonObj.getCode() == 1) {
                    IMHelp.sendEndVideoCallMsg(callUserInfo.getId(),null);
                    ((BaseActivity) getContext()).finish();
                } else {
                    ToastUtils.showShort(jsonObj.getMsg());
                }
            }

            // Network failures still end the call locally, so a failed request does not leave the
            // call running.
            @Override
            public void onError(Call call, Response response, Exception e) {
                //防止由于网络特殊原因 视频没有停止
                IMHelp.sendEndVideoCallMsg(callUserInfo.getId(),null);
                ((BaseActivity) getContext()).finish();
            }
        });
    }

    /**
     * Marks the call as started, stops the ring and hides this overlay.
     */
    public void onStartVideo() {
        isStartVideo = true;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        setVisibility(GONE);
    }

    /**
     * Always returns false after starting the hang-up; the activity itself is finished by the
     * request callbacks.
     */
    public boolean onBackPressed() {
        doRepulseCall();
        return false;
    }

    public void onPause() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    /**
     * Stops and releases the player and cancels the timer; both are nulled, so a second call does
     * nothing.
     */
    public void onDestroy() {
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    public boolean getIsStartVideo() {
        return isStartVideo;
    }

    public interface VideoLineCallViewCallback {
    }
}
