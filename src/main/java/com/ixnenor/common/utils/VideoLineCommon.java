/*
 * Starts one-to-one calls from any screen. A video call makes two server requests in order: first
 * the charge check, then the call creation. When the call is charged and not free, a confirmation
 * dialog comes between them. The creation answer fills the intent extras for VideoLineActivity,
 * and a balance-too-low answer shows a recharge dialog instead. A voice call fetches the callee's
 * home-page profile, copies it into an OTOUserModel and hands it to VoiceLineActivity. Both paths
 * refuse a null callee or the logged-in user's own id before any request, and add
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
 */
package com.ixnenor.common.utils;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.daldenor.voice.oto.activity.VoiceLineActivity;
import com.daldenor.voice.videoline.VideoLineActivity;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.ixnenor.common.base.ARIntentCommon;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.base.TargetUserData;
import com.ixnenor.common.bean.JsonRequestCheckIsCharging;
import com.ixnenor.common.bean.JsonRequestTarget;
import com.ixnenor.common.bean.JsonRequestVideoCall;
import com.ixnenor.common.bean.OTOUserModel;
import com.ixnenor.common.bean.RequestCallVideoData;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Starts a one-to-one call with a user from anywhere in the app (chat, video pages).
 */
public class VideoLineCommon {
    /**
     * Intent extras of an outgoing video call for VideoLineActivity: the called user (UserModel),
     * whether the call is charged (boolean) and the created call (RequestCallVideoData).
     */
    public static final String CALL_DATA = "CALL_DATA";
    public static final String IS_NEED_CHARGE = "IS_NEED_CHARGE";
    public static final String CALL_INFO = "CALL_INFO";

    /**
     * Server code for "balance too low".
     */
    private static final int CODE_NO_MONEY = 10002;

    /**
     * 发起视频通话: checks the price first (a charged call asks for confirmation), then has the
     * server create the call and opens the call screen, which rings the other user.
     *
     * @param type passed on to the server with the call request (0 = a normal call)
     */
    public static void callVideo(Context context, String toUserId, int type) {
        // A null id stops at the first test, so equals is never called on null; calling oneself
        // only shows the toast and sends nothing to the server.
        if (toUserId == null || toUserId.equals(SaveData.getInstance().getId())) {
            ToastUtils.showShort("不能和自己通话");
            return;
        }
        // The price check runs first so that a charged call can be confirmed before the server
        // creates anything.
        Api.doCheckIsNeedCharging(SaveData.getInstance().getId(), toUserId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestCheckIsCharging json = JsonRequestBase.getJsonObj(s, JsonRequestCheckIsCharging.class);
                // Any code other than 1 counts as a refusal: the server's message is shown and the
                // call request is never sent.
                if (json.getCode() != 1) {
                    ToastUtils.showShort(json.getMsg());
                    return;
                }
                boolean isNeedCharge = json.getIs_need_charging() == 1;
                // A call that is charged and not free asks first. With charging_coin 10, the
                // dialog asks whether to spend 10 of the config's currency per minute. Only the
                // confirm button goes on, and it passes isNeedCharge as true.
                if (isNeedCharge && json.getIs_free() != 1) {
                    YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(context);
                    dialog.setContent("视频通话每分钟需要花费" + json.getCharging_coin()
                            + ConfigModel.getInitData().getCurrency_name() + "，是否发起通话?", "取消", "确定");
                    dialog.show();
                    dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
                        @Override
                        public void onConfimClickListener() {
                            requestVideoCall(context, toUserId, type, true);
                        }

                        // Cancelling has nothing to undo, because the call has not been created on
                        // the server yet.
                        @Override
                        public void onCancleClickListener() {
                        }
                    });
                } else {
                    // An uncharged call, or a charged call marked free, goes straight on. In the
                    // free case isNeedCharge is still true; only the dialog is skipped.
                    requestVideoCall(context, toUserId, type, isNeedCharge);
                }
            }
        });
    }

    /**
     * Has the server create the call. On success it opens the video screen with the callee, the
     * charge flag and a RequestCallVideoData that carries only the channel id from the answer.
     */
    private static void requestVideoCall(Context context, String toUserId, int type, boolean isNeedCharge) {
        // "2" is the video call type; "1" is a voice call (sent by the voice call screen).
        Api.requestVideoCall(toUserId, "2", String.valueOf(type), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestVideoCall json = JsonRequestBase.getJsonObj(s, JsonRequestVideoCall.class);
                // An ok answer without data falls through to the code checks below, so it ends in
                // the recharge dialog or the server's message.
                if (json.isOk() && json.getData() != null) {
                    UserModel toUser = json.getData().getTo_user_base_info();
                    // When the answer lacks the callee's profile, a bare UserModel holding only
                    // the id is sent so the call screen can still start.
                    if (toUser == null) {
                        toUser = new UserModel();
                        toUser.setId(toUserId);
                    }
                    RequestCallVideoData callInfo = new RequestCallVideoData();
                    callInfo.setChannel_id(json.getData().getChannel_id());
                    Intent intent = new Intent(context, VideoLineActivity.class);
                    intent.putExtra(CALL_DATA, toUser);
                    intent.putExtra(IS_NEED_CHARGE, isNeedCharge);
                    intent.putExtra(CALL_INFO, callInfo);
                    // Android needs a new task when an activity is started from a context that is
                    // not an Activity, such as the application context.
                    if (!(context instanceof android.app.Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } else if (json.getCode() == CODE_NO_MONEY) {
                    showRecharge(context);
                } else {
                    ToastUtils.showShort(json.getMsg());
                }
            }
        });
    }

    /**
     * 发起语音通话: loads the user's profile and opens the voice call screen, which creates the
     * call and rings the other user.
     */
    public static void callVoice(Context context, String toUserId) {
        if (toUserId == null || toUserId.equals(SaveData.getInstance().getId())) {
            ToastUtils.showShort("不能和自己通话");
            return;
        }
        // The home-page answer supplies the profile shown on the voice call screen; the logged-in
        // user's id and token go along with the request.
        Api.getUserHomePageInfo(toUserId, SaveData.getInstance().getId(), SaveData.getInstance().getToken(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestTarget json = JsonRequestBase.getJsonObj(s, JsonRequestTarget.class);
                // A refusal, or an answer without data, shows the message and opens nothing.
                if (json.getCode() != 1 || json.getData() == null) {
                    ToastUtils.showShort(json.getMsg());
                    return;
                }
                Intent intent = new Intent(context, VoiceLineActivity.class);
                intent.putExtra(VoiceLineActivity.START_TYPE, 3);
                intent.putExtra(VoiceLineActivity.USER_MODEL, toOtoUser(json.getData()));
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
    }

    /**
     * Copies the target's profile field by field into the model the voice call screen is given;
     * fields not listed here keep their defaults.
     */
    private static OTOUserModel toOtoUser(TargetUserData data) {
        OTOUserModel model = new OTOUserModel();
        model.setId(data.getId());
        model.setSex(data.getSex());
        model.setUser_nickname(data.getUser_nickname());
        model.setIs_vip(data.getIs_vip());
        model.setAvatar(data.getAvatar());
        model.setLevel(data.getLevel());
        model.setIncome_level(data.getIncome_level());
        model.setSignature(data.getSignature());
        model.setIs_online(data.getIs_online());
        model.setProvince(data.getProvince());
        model.setCity(data.getCity());
        model.setIs_auth(data.getIs_auth());
        // The price comes from the callee's custom audio-call coin, converted to text because the
        // model's setter takes a String.
        model.setCharging_coin(String.valueOf(data.getCustom_audio_call_coin()));
        model.setAudio_file(data.getAudio_file());
        model.setAudio_time(data.getAudio_time());
        model.setAge(data.getAge());
        model.setVisualize_name(data.getVisualize_name());
        return model;
    }

    /**
     * Reached only from a balance-too-low answer to call creation; only the confirm button does
     * anything, which is to open the recharge page.
     */
    private static void showRecharge(Context context) {
        YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(context);
        dialog.setContent("余额不足，请去充值~", "取消", "去充值");
        dialog.show();
        dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                ARIntentCommon.jumpRechange();
            }

            @Override
            public void onCancleClickListener() {
            }
        });
    }
}
