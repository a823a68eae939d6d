/*
 * Shows the callee's side of an incoming call and loops a ring tone until the call is answered.
 * Rejecting sends reply type "2" and finishes the host activity on any result. Accepting first
 * requests camera and microphone permission, then checks the channel id, then asks the server
 * whether the call is charged, showing the price for confirmation if so. It then sends reply type
 * "1", and on success notifies the registered callback, stops the ring and hides the view. The
 * host context is cast to BaseActivity, and onDestroy clears the application's in-call-wait flag.
 */
package com.daldenor.voice.videoline.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.bean.JsonRequestCheckIsCharging;
import com.ixnenor.common.dialog.PremissionDialog;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonRequestHangUpVideoCall;
import com.daldenor.voice.json.JsonRequestReplyCallVideo;
import com.daldenor.voice.modle.UserChatData;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.live.BaseView;
import com.daldenor.voice.utils.im.IMHelp;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class VideoLineCallWaitView extends BaseView implements View.OnClickListener {

    private ImageView mIvHead;
    private TextView mTvName;
    private TextView mTvText;
    private boolean isStartVideo = false;
    private MediaPlayer mediaPlayer;
    /**
     * Only set through setVideoLineCallWaitCallback; if it is null when a reply succeeds,
     * isStartVideo stays false and nobody is told.
     */
    private VideoLineCallWaitViewCallback mVideoLineCallWaitCallback;
    private UserModel callUserInfo;
    /**
     * Type 1 switches the prompt text to the voice-line message; other values keep the layout's
     * text.
     */
    private int type;
    private BasePopupView loadingDialog;
    private ImageView iv_bg;
    private TextView call_player_msg;
    private String channelId;
    /**
     * The signed-in user, read in displayData; its id and token are sent with every reply request,
     * so displayData must run before any accept or reject.
     */
    private UserModel mUserInfo;
    /**
     * Set once the server accepts the reply, so the ring loop stops restarting.
     */
    private boolean isAnswer = false;
    /**
     * Kept so a permission dialog that is already showing is not stacked with another.
     */
    private PremissionDialog voicePremissionDialog;

    public VideoLineCallWaitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoLineCallWaitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoLineCallWaitView(Context context) {
        super(context);
    }

    @Override
    protected int setRes() {
        return R.layout.activity_cuckoo_video_call_wait;
    }

    @Override
    public void initView(View view) {
        iv_bg = findViewById(R.id.iv_bg);
        mIvHead = findViewById(R.id.call_player_img);
        mTvName = findViewById(R.id.call_player_name);
        mTvText = findViewById(R.id.tv_text);
        call_player_msg = findViewById(R.id.call_player_msg);
        findViewById(R.id.repulse_call).setOnClickListener(this);
        findViewById(R.id.accept_call).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.repulse_call) {//拒绝
            doRepulseCall();
        } else if (viewId == R.id.accept_call) {//接受
            //需要校验是否有权限
            toCheckPermission();
        }
    }

    /**
     * Needs initView to have run, because it writes into the views found there.
     */
    public void displayData(UserModel userModel, String channelId, int type) {
        this.channelId = channelId;
        this.callUserInfo = userModel;
        this.type = type;
        mUserInfo = SaveData.getInstance().getUserInfo();
        GlideUtils.loadRoundToView(userModel.getAvatar(), mIvHead, 5);
        GlideUtils.loadBlurryToView(userModel.getAvatar(), iv_bg);
        mTvName.setText(userModel.getUser_nickname());
        if (type == 1) {
            call_player_msg.setText(getResources().getString(R.string.to_voice_line) + "...");
        }
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.call);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Replays the tone on each completion until the call is answered.
                if (mediaPlayer != null && !isAnswer) {
                    mediaPlayer.start();
                }
            }
        });
        mediaPlayer.start();
    }

    //接收通话
    private void doAcceptCall() {
        // A channel id that parses to this fixed value shows a message dialog instead of
        // answering; "next time" closes the dialog and finishes the activity, and the second
        // action's listener is empty.
        if (StringUtils.toInt(channelId) == 1111111) {
            new QMUIDialog.MessageDialogBuilder(getContext())
                    .setTitle(getResources().getString(R.string.tip))
                    .setMessage(getResources().getString(R.string.no_money_toanchor))
                    .addAction(0, getResources().getString(R.string.next_time), 0, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            ((BaseActivity) getContext()).finish();
                        }
                    }).addAction(0, getResources().getString(R.string.to_change), 2, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                }
            }).show();

            return;
        } else {
            jumpVideoCallActivity();
        }
    }

    //拒绝通话
    private void doRepulseCall() {
        ToastUtils.showShort(R.string.hang_up);
        if (loadingDialog == null) {
            loadingDialog = new XPopup.Builder(getContext()).asLoading(getContext().getString(R.string.now_hang_up));
        }
        // The loading popup is shared with doRequestReplyCall and keeps the label of whichever
        // method created it first.
        loadingDialog.show();
        Api.doReplyVideoCall(mUserInfo.getId(),
                mUserInfo.getToken(),
                callUserInfo.getId(),
                channelId,
                "2"
                , new StringCallback() {
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonRequestHangUpVideoCall jsonObj = JsonRequestHangUpVideoCall.getJsonObj(s);
                        // The end-call IM message is sent only on code 1; other codes show the
                        // server message, and the activity closes either way.
                        if (jsonObj.getCode() == 1) {//成功
                            IMHelp.sendEndVideoCallMsg(callUserInfo.getId(), null);
                        } else {
                            ToastUtils.showShort(jsonObj.getMsg());
                        }
                        ((BaseActivity) getContext()).finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        ((BaseActivity) getContext()).finish();
                    }
                });
    }

    /**
     * hintType is sent as the reply type; every call in this view passes "1", which accepts the
     * call.
     */
    private void doRequestReplyCall(String hintType, final int isFree) {
        if (loadingDialog == null) {
            loadingDialog = new XPopup.Builder(getContext()).asLoading(getContext().getString(R.string.loading_action));
        }
        loadingDialog.show();
        Api.doReplyVideoCall(mUserInfo.getId(),
                mUserInfo.getToken(),
                callUserInfo.getId(),
                channelId,
                String.valueOf(hintType),
                new StringCallback() {
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonRequestReplyCallVideo jsonObj = JsonRequestReplyCallVideo.getJsonObj(s);
                        if (jsonObj.getCode() == 1) {//成功
                            // isStartVideo is set only when a callback is registered, while the
                            // ring is stopped and the view hidden whatever the callback state.
                            if (mVideoLineCallWaitCallback != null) {
                                isStartVideo = true;
                                mVideoLineCallWaitCallback.onCallWaitReplyCall();
                            }
                            if (mediaPlayer != null) {
                                mediaPlayer.stop();
                            }
                            isAnswer = true;
                            VideoLineCallWaitView.this.setVisibility(GONE);
                        } else if (jsonObj.getCode() == 10002) {//金币不足
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            Common.showRechargeDialog((BaseActivity) getContext(), getResources().getString(R.string.no_money));
                        } else {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            ToastUtils.showLong(jsonObj.getMsg());
                            ((BaseActivity) getContext()).finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ((BaseActivity) getContext()).finish();
                    }
                });
    }

    /**
     * Asks the server whether answering is charged, with no loading popup and no error handler, so
     * a failed request leaves the screen unchanged.
     */
    private void jumpVideoCallActivity() {
        //需要判断是否需要收费 如果需要的话，需要进行支付
        Api.doCheckIsNeedCharging(SaveData.getInstance().getId(),
                callUserInfo.getId(),
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonRequestCheckIsCharging jsonObj = JsonRequestBase.getJsonObj(s, JsonRequestCheckIsCharging.class);
                        if (jsonObj.getCode() == 1) {
                            // With an empty channel id nothing further happens, even on a success
                            // code.
                            if (!TextUtils.isEmpty(channelId)) {

                                // userChatData is filled in but not passed on by the shown code.
                                UserChatData userChatData = new UserChatData();
                                userChatData.setChannelName(channelId);
                                userChatData.setUserModel(callUserInfo);

                                // Charged calls show a confirm dialog whose text is the pay
                                // prompt, the charging_coin value, both currency names joined by
                                // the "or" string, the per-minute text and the confirm prompt;
                                // confirming accepts, cancelling rejects.
                                if (jsonObj.getIs_need_charging() == 1) {//收费
                                    YouXinStyleTextDialog textDialog = new YouXinStyleTextDialog(getContext());
                                    textDialog.setContent(getResources().getString(R.string.videoline_pay)
                                                    + jsonObj.getCharging_coin() +
                                                    ConfigModel.getInitData().getCurrency_name() + getResources().getString(R.string.or) +
                                                    ConfigModel.getInitData().getSystem_currency_name() +
                                                    getResources().getString(R.string.minute)
                                                    + getResources().getString(R.string.confim_videoline)
                                            , getResources().getString(R.string.repulse_call)
                                            , getResources().getString(R.string.determine));
                                    textDialog.show();
                                    textDialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
                                        @Override
                                        public void onConfimClickListener() {
                                            doRequestReplyCall("1", jsonObj.getIs_free());
                                        }

                                        @Override
                                        public void onCancleClickListener() {
                                            doRepulseCall();
                                        }
                                    });
                                } else {//直接进入不用收费
                                    // Free calls are accepted without asking.
                                    doRequestReplyCall("1", jsonObj.getIs_free());
                                }
                            }
                        } else {
                            ToastUtils.showLong(jsonObj.getMsg());
                        }
                    }
                });
    }

    /**
     * Both camera and audio recording must be granted before doAcceptCall runs; a partial grant
     * and every denial, permanent or not, lead to the same settings dialog.
     */
    public void toCheckPermission() {
        XXPermissions.with(getContext())
                .permission("android.permission.CAMERA")
                .permission("android.permission.RECORD_AUDIO")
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

    private void showNoPermissionDialog(List<String> permissions) {
        // If a dialog is already showing nothing happens; otherwise a new dialog replaces any old
        // one.
        if (voicePremissionDialog == null) {
        } else if (voicePremissionDialog != null && voicePremissionDialog.isShowing()) {
            return;
        }
        voicePremissionDialog = new PremissionDialog(getContext(),
                getResources().getString(R.string.video_chat_permission));
        voicePremissionDialog.show();
        // Confirming opens the system settings page for the permissions that were reported.
        voicePremissionDialog.setConfimClickListener(() -> {
            XXPermissions.startPermissionActivity(((BaseActivity) getContext()), permissions);
        });
    }

    public void onResume() {
    }

    /**
     * The back key rejects the call, going through the same server request and finish as the
     * reject button.
     */
    public void onBackPressed() {
        doRepulseCall();
    }

    /**
     * Stops the ring while the host is paused.
     */
    public void onPause() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    /**
     * Releases the ring player once and nulls it, then resets the application-wide in-call-wait
     * flag.
     */
    public void onDestroy() {
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        CuckooApplication.getInstances().setInVideoCallWait(false);
    }

    public boolean getIsStartVideo() {
        return isStartVideo;
    }

    /**
     * Lets the host set the started flag directly, besides the automatic set after a successful
     * reply.
     */
    public void setStartVideo(boolean startVideo) {
        isStartVideo = startVideo;
    }

    public void setVideoLineCallWaitCallback(VideoLineCallWaitViewCallback callWaitCallback) {
        mVideoLineCallWaitCallback = callWaitCallback;
    }

    /**
     * Implemented by the host to learn when the server has accepted the answer to the call.
     */
    public interface VideoLineCallWaitViewCallback {
        /**
         * 回复通话
         */
        void onCallWaitReplyCall();
    }
}
