/*
 * Rings for an incoming one-to-one voice call. The screen wakes over the lock screen, shows the
 * caller's avatar and name, and loops a ringtone until the user answers or rejects. Answering
 * first requests the microphone permission. It then asks the server whether the call is charged,
 * may ask the user to confirm the price, and finally replies "1", which opens VoiceLineActivity
 * with the caller's profile. Rejecting replies "2", then sends a hang-up IM message to the caller
 * and finishes. An application-wide waiting flag is set in initView and cleared in onDestroy. An
 * incoming hang-up event closes the screen.
 */
package com.daldenor.voice.oto.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.bean.JsonRequestCheckIsCharging;
import com.ixnenor.common.bean.OTOUserModel;
import com.ixnenor.common.dialog.PremissionDialog;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.utils.GlideUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.lzf.easyfloat.EasyFloat;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.event.EImOnAllMessage;
import com.daldenor.voice.msg.CustomHandUP1v1Chat;
import com.daldenor.voice.msg.CustomRequest1v1Chat;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceCallWaitActivity extends BaseActivity {

    /**
     * Taken from the CHANNEL_ID extra and sent back with every reply.
     */
    private String channel_id;
    /**
     * Caller profile from the SENDDER extra. initView, both server calls and the IM send all read
     * it, so the launching intent must carry it.
     */
    private UserModel sendder;
    /**
     * Kept so showNoPermissionDialog can tell whether a dialog is already on screen.
     */
    private PremissionDialog voicePremissionDialog;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_voice_call_wait;
    }

    @Override
    protected Context getNowContext() {
        return VoiceCallWaitActivity.this;
    }

    @Override
    protected void beforeSetView() {
        super.beforeSetView();
        // Set before the content view, so the call screen lights up, shows over the lock screen,
        // dismisses the keyguard and keeps the display on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initView() {
        // Marks the app as waiting on a call until onDestroy resets it.
        CuckooApplication.getInstances().setInVideoCallWait(true);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        channel_id = getIntent().getStringExtra("CHANNEL_ID");
        sendder = getIntent().getParcelableExtra("SENDDER");

        ImageView ivBg = findViewById(R.id.iv_bg);
        ImageView player_img = findViewById(R.id.call_player_img);
        TextView player_name = findViewById(R.id.call_player_name);

        View repulse = findViewById(R.id.repulse_call);
        // The activity itself handles both buttons; onClick dispatches on the view id.
        repulse.setOnClickListener(this);

        View accept = findViewById(R.id.accept_call);
        accept.setOnClickListener(this);

        // The avatar is drawn rounded in the header and blurred as the full background.
        GlideUtils.loadRoundToView(sendder.getAvatar(), player_img,5);
        GlideUtils.loadBlurryToView(sendder.getAvatar(),ivBg);
        player_name.setText(sendder.getUser_nickname());

    }
    private MediaPlayer mediaPlayer;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Left empty so the back key cannot close the call. The user must answer, reject, or be hung
     * up on.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initSet() {
        // Created from the raw ringtone resource and started once at the end of this method.
        mediaPlayer = MediaPlayer.create(VoiceCallWaitActivity.this, R.raw.call);//重新设置要播放的音频
        // Restarting on completion makes the ringtone loop until onDestroy stops and releases the
        // player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                if (mp!=null){
                    mp.start();
                }
            }

        });
        mediaPlayer.start();
    }

    @Override
    protected void onUserLeaveChatRoom(String leaveType) {

        // Leaving the chat room counts as a rejection, so the caller is told the call ended.
        onReplyVoice("2");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.repulse_call:
                //拒绝
                onReplyVoice("2");
                break;
            case R.id.accept_call:
                //接受

                toCheckVoicePermission();

                break;
        }

    }


    /**
     * status is "1" to accept or "2" to reject. It is sent with the current user's id and token,
     * the caller's id and the channel.
     */
    public void onReplyVoice(String status){

        Api.doReplyVideoCall(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), sendder.getUser_id(), channel_id, status,new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response2) {

                JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(response, JsonRequestBase.class);

                // A reply the server does not accept just closes the screen, without opening the
                // room or sending the hang-up message.
                if(jsonRequestBase.isOk()){
                    if("1".equals(status)){
                        //同意进入1V1直播间
                        OTOUserModel otoUserModel = new OTOUserModel();
                        otoUserModel.setAge(sendder.getAge());
                        otoUserModel.setAvatar(sendder.getAvatar());
                        otoUserModel.setCity(sendder.getCity());
                        otoUserModel.setId(sendder.getId());
                        otoUserModel.setLevel(Integer.parseInt(sendder.getLevel()));
                        otoUserModel.setIncome_level(Integer.parseInt(sendder.getIncome_level()));
                        otoUserModel.setIs_vip(sendder.getIs_vip());
                        otoUserModel.setProvince(sendder.getProvince());
                        otoUserModel.setSex(sendder.getSex());
                        otoUserModel.setUser_nickname(sendder.getUser_nickname());
                        VoiceLineActivity.start1v1ChatRoom(VoiceCallWaitActivity.this,channel_id,otoUserModel);
                        // Finishing after opening the room keeps the ringing screen off the back
                        // stack.
                        finish();
                    }else{
                        // Rejection tells the caller through a C2C IM message. The screen closes
                        // whether the send succeeds or fails.
                        CustomHandUP1v1Chat entity = new CustomHandUP1v1Chat();
                        entity.setMsg(getString(R.string.message_type_voice_line_reject));
                        entity.setExtra(getString(R.string.im_message_videoline));

                        getLiveIM().sendC2CMsg(entity, sendder.getUser_id(),new V2TIMSendCallback<V2TIMMessage>() {
                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage) {

                                destoryActivity();

                            }
                            @Override
                            public void onError(int code, String msg) {
                                LogUtils.i(" code:"+code+"  .msg : "+msg);
                                destoryActivity();
                            }
                            @Override
                            public void onProgress(int progress) {

                            }
                        });


                    }

                }else{
                    finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed request also closes the screen.
                finish();
            }
        });
    }
    private void destoryActivity(){
        finish();
    }
    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping and releasing here ends the ringtone loop and frees the player. Nulling it
        // prevents a second release.
        if (mediaPlayer != null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Cleared last, so the waiting flag spans the whole life of the screen.
        CuckooApplication.getInstances().setInVideoCallWait(false);
    }


    public static void start(Context context,CustomRequest1v1Chat entity){
        // Builds the intent from an incoming call request: the channel id from its call info and
        // the sender's profile.
        Intent video_wait_intent = new Intent(context, VoiceCallWaitActivity.class);
        video_wait_intent.putExtra("CHANNEL_ID",entity.getCallInfo().getChannel_id());
        video_wait_intent.putExtra("SENDDER",entity.getSender());

        // NEW_TASK lets any Context, not only an activity, start the screen. EXCLUDE_FROM_RECENTS
        // keeps it out of the recent apps list.
        video_wait_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(video_wait_intent);
    }







    //查询语音权限
    public void toCheckVoicePermission() {
        // Only RECORD_AUDIO is requested. Answering goes on only when all requested permissions
        // are granted.
        XXPermissions.with(this)
                .permission(Permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            checkChargingThenAnswer();
                        } else {
                            showNoPermissionDialog(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Denied once or permanently, the result is the same: the dialog that
                        // leads to permission settings.
                        if (never) {
                            showNoPermissionDialog(permissions);
                        } else {
                            showNoPermissionDialog(permissions);
                        }
                    }
                });
    }

    private void showNoPermissionDialog(List<String> permissions) {
        // Returns early when a dialog is already visible, so repeated denials do not stack
        // dialogs.
        if (voicePremissionDialog != null) {
            if (voicePremissionDialog.isShowing()) return;
        }
        voicePremissionDialog = new PremissionDialog(getNowContext(), getString(R.string.voice_chat_permission));
        voicePremissionDialog.show();
        voicePremissionDialog.setConfimClickListener(new PremissionDialog.ConfimClickListener() {
            @Override
            public void onConfimClickListener() {
                // Confirming opens the system permission page for the permissions that were
                // refused.
                XXPermissions.startPermissionActivity(VoiceCallWaitActivity.this, permissions);
            }
        });
    }



    //查询是否扣费的
    private void checkChargingThenAnswer() {
        // Asks the server whether answering this caller costs the current user before the call is
        // accepted.
        Api.doCheckIsNeedCharging(SaveData.getInstance().getId(), sendder.getUser_id(), new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response2) {
                JsonRequestCheckIsCharging jsonRequestCheckIsCharging = JsonRequestBase.getJsonObj(response, JsonRequestCheckIsCharging.class);

                // Code 1 means the check worked. With is_need_charging 1 the user sees the
                // per-minute price in both currency names: confirm accepts and cancel rejects. Any
                // other charging value accepts at once. Other codes only show the server message,
                // and the ringtone keeps looping.
                if (jsonRequestCheckIsCharging.getCode() == 1) {
                    if (jsonRequestCheckIsCharging.getIs_need_charging() ==1){
                        YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(VoiceCallWaitActivity.this);
                        dialog.setContent(getString(R.string.voiceline_pay)
                                +jsonRequestCheckIsCharging.getCharging_coin()+ConfigModel.getInitData().getCurrency_name()
                                +getResources().getString(R.string.or)+ConfigModel.getInitData().getSystem_currency_name()
                                +getString(R.string.minute)
                                +"，"+getString(R.string.confim_voice)
                                , getString(R.string.cancel), getString(R.string.determine));
                        dialog.show();
                        dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
                            @Override
                            public void onConfimClickListener() {
                                onReplyVoice("1");
                            }

                            @Override
                            public void onCancleClickListener() {
                                onReplyVoice("2");
                            }
                        });
                    }else{
                        onReplyVoice("1");
                        //不需要扣费的则进入视频房间就行
                    }
                } else {
                    ToastUtils.showLong(jsonRequestCheckIsCharging.getMsg());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onGlobalAllNotifyMessageEvent(EImOnAllMessage messageEvent) {
        // Only type 94 messages are handled. They are cast to CustomHandUP1v1Chat below.
        if (messageEvent.msg.getType() != 94) return;
        // The event is ignored unless this screen is in front.
        if (ActivityUtils.getTopActivity() == VoiceCallWaitActivity.this) {
            CustomHandUP1v1Chat entity = (CustomHandUP1v1Chat) messageEvent.msg;
            BaseActivity topActivity = (BaseActivity) ActivityUtils.getTopActivity();
            // Any floating window is closed before the call screen reacts.
            EasyFloat.dismiss();



            // Shows the caller-hung-up notice and finishes.
            if (topActivity instanceof VoiceCallWaitActivity) {
                ToastUtils.showShort(getString(R.string.other_close_voice_line));
                destoryActivity();
            } else {
                // Falls back to the generic hang-up text when the message has none, then handles
                // it as leaving the room.
                if (!TextUtils.isEmpty(entity.getText())) {
                    ToastUtils.showShort(entity.getText());
                } else {
                    ToastUtils.showShort(getString(R.string.other_close_voice_line));
                }
                onUserLeaveChatRoom(entity.getText());
            }

        }
    }




}
