package com.daldenor.voice;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.TUIKit;
import com.daldenor.voice.event.EImOnAllMessage;
import com.daldenor.voice.event.EImVideoCallMessages;
import com.daldenor.voice.manage.LiveSettingData;
import com.daldenor.voice.manage.SaveEditUserInfoData;
import com.daldenor.voice.modle.custommsg.TIMMsgModel;
import com.daldenor.voice.msg.CustomRequest1v1Chat;
import com.daldenor.voice.oto.activity.VoiceCallWaitActivity;
import com.daldenor.voice.umeng.PushHelper;
import com.daldenor.voice.utils.Utils;
import com.daldenor.voice.videoline.VideoLineCallWaitActivity;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The app. onCreate only does local set-up (utilities, the saved room / profile settings, the push
 * pre-init that needs no consent); the SDKs (IM and its global message listener, push) start in
 * initSDK, which runs once the user has agreed to the rules: at once on later launches, or when
 * the splash's rules dialog is accepted.
 * Incoming call invitations (IM custom messages 93 and 95, posted by TIMMsgModel) open the ringing
 * screens from here, whatever screen is shown.
 */
public class CuckooApplication extends Application {
    private static final String TAG = "CuckooApplication";

    private static CuckooApplication instances;

    /** Whether the microphone of the current one-to-one call is muted. */
    public static boolean isMute = false;

    /** The IM listener of the running app (one per process). */
    private static V2TIMAdvancedMsgListener sImMsgListener;

    /** Room chat bubbles: bubble image URL to its (nine-patch) drawable, filled by the splash. */
    private final Map<String, Drawable> bubbleMap = new ConcurrentHashMap<>();

    /** A ringing screen (voice or video call) is open, so further invitations wait. */
    private volatile boolean inVideoCallWait;

    private boolean isSDKInit;

    public static CuckooApplication getInstances() {
        return instances;
    }

    public static String getStringStr(int resId) {
        return instances.getResources().getString(resId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CuckooApplication previous = instances;
        instances = this;
        if (previous != null && EventBus.getDefault().isRegistered(previous)) {
            EventBus.getDefault().unregister(previous);
        }
        com.blankj.utilcode.util.Utils.init(this);

        LiveSettingData.init(this);
        SaveEditUserInfoData.init(this);

        PushHelper.preInit(this);

        EventBus.getDefault().register(this);

        if (SPUtils.getInstance().getBoolean(Utils.SDK_AGREEMENT_KEY, false)) {
            initSDK();
        }
    }

    /** Starts the SDKs; runs once per process, after the user agreed to the rules. */
    public void initSDK() {
        if (isSDKInit) {
            return;
        }
        isSDKInit = true;

        // IM: the chat kit, and the listener that turns each incoming custom message into the
        // app's events (room messages, call invitations, notices, broadcasts).
        TUIKit.init(this, getResources().getInteger(R.integer.im_sdk_app_id));
        if (sImMsgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(sImMsgListener);
        }
        sImMsgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                dispatchIMMessage(msg);
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(sImMsgListener);

        // push
        PushHelper.init(this);
    }

    private static void dispatchIMMessage(V2TIMMessage msg) {
        if (msg == null || msg.getCustomElem() == null || msg.getCustomElem().getData() == null) {
            return;
        }
        try {
            new TIMMsgModel(msg, true);
        } catch (RuntimeException e) {
            Log.w(TAG, "unreadable custom message " + msg.getMsgID(), e);
        }
    }

    /** A one-to-one voice call invitation (93) opens the ringing screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalCallInvitation(EImOnAllMessage event) {
        if (event == null || !(event.msg instanceof CustomRequest1v1Chat) || inVideoCallWait) {
            return;
        }
        VoiceCallWaitActivity.start(this, (CustomRequest1v1Chat) event.msg);
    }

    /** A video call invitation (95) opens the ringing screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCallInvitation(EImVideoCallMessages event) {
        if (event == null || event.msg == null || inVideoCallWait) {
            return;
        }
        VideoLineCallWaitActivity.start(this, event.msg);
    }

    public Map<String, Drawable> getBubbleMap() {
        return bubbleMap;
    }

    public void setInVideoCallWait(boolean inVideoCallWait) {
        this.inVideoCallWait = inVideoCallWait;
    }
}
