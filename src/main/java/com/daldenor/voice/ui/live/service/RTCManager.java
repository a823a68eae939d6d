/*
 * Wraps one Agora RtcEngine for a live voice room and drives joining, leaving and in-room audio.
 * init creates the engine as an audience member. joinChannel stores the channel id and asks the
 * server for a token, and the token callback does the actual SDK join and then notifies
 * RTCManageCallback. Engine events become EventBus posts (user or creator left, mic mute changes,
 * speaking activity, music refresh, first video view) or MusicManager calls. Most other methods
 * forward to the engine only while it exists, so they do nothing after destroyRtc until init runs
 * again.
 */
package com.daldenor.voice.ui.live.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.utils.StringUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.event.CreaterLeaveEvent;
import com.daldenor.voice.event.CuckooLiveRoomChangeVoiceStatusEvent;
import com.daldenor.voice.event.EventLiveRoomMikeStatusChange;
import com.daldenor.voice.event.RefreshMusicEvent;
import com.daldenor.voice.event.UserLeaveEvent;
import com.daldenor.voice.event.VideoLineFirstViewEvent;
import com.daldenor.voice.json.JsonAgoraToken;
import com.daldenor.voice.live.bean.EffectItemBean;
import com.daldenor.voice.live.liveroom.common.utils.NetworkUtil;
import com.daldenor.voice.manage.LiveSettingData;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * The fields below live on the instance: channelId and isInRoom are set on join and cleared by
 * leaveChannel or destroyRtc. mRtcEngine exists only between a successful init and destroyRtc.
 */
public class RTCManager {

    private static final String LOG_TAG = "RTCManager";

    /**
     * Set by the caller. It is notified only after a token response with code 1, and a null value
     * means nobody is told.
     */
    private RTCManageCallback mRtcManageCallback;

    public interface RTCManageCallback {

        /**
         * Runs right after joinChannel has been issued on the engine. It still runs if the engine
         * was null at that moment.
         */
        void onGetRTCTokenSuccess();

    }

    /**
     * Persisted in the "voice" preferences under key "muteMe" and defaults to false. setMute,
     * voiceRoomUpMic and voiceRoomMicMute write it.
     */
    public static boolean getMute() {
        return SPUtils.getInstance("voice").getBoolean("muteMe", false);
    }

    public static void setMute(boolean mute) {
        SPUtils.getInstance("voice").put("muteMe", mute);
    }

    /**
     * Read-only here: key "getVoiceRever" in the "voice" preferences, 0 when never stored.
     */
    public static int getVoiceReverb() {
        return SPUtils.getInstance("voice").getInt("getVoiceRever", 0);
    }

    /**
     * Persisted flag under key "ear_set" in the "voice" preferences, false by default.
     */
    public static boolean getEarSet() {
        return SPUtils.getInstance("voice").getBoolean("ear_set", false);
    }

    public void setRtcManageCallback(RTCManageCallback rtcManageCallback) {
        this.mRtcManageCallback = rtcManageCallback;
    }

    public RTCManager() {

    }

    /**
     * Null before init, after init returned early on a blank app key, and after destroyRtc.
     */
    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    /**
     * Set to true only by the Activity overload of joinChannel, and reset by leaveChannel and
     * destroyRtc.
     */
    public boolean isInRoom = false;

    private String channelId;
    private RtcEngine mRtcEngine;

    /**
     * Reloaded from LiveSettingData on join for preloading and again on leave for unloading, so
     * unloading uses the ids present at leave time.
     */
    private List<EffectItemBean> effectList;


    /**
     * Passed to RtcEngine.create, so every SDK callback for this engine lands here.
     */
    private IRtcEngineEventHandler iRtcEngineEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onUserJoined(int uid, int elapsed) {
            LogUtils.i(LOG_TAG, "onUserJoined: " + uid + "  userJoinCallBack " + userJoinCallBack);
            // With no listener registered, a remote join is only logged.
            if (userJoinCallBack != null) {
                userJoinCallBack.onUserJoin(String.valueOf(uid));
            }
            super.onUserJoined(uid, elapsed);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            LogUtils.i(LOG_TAG, "onUserOffline: " + uid);
            // The numeric uid is compared as a string with the room creator id. The creator
            // leaving posts CreaterLeaveEvent without a uid, and anyone else posts UserLeaveEvent
            // carrying the uid.
            if (String.valueOf(uid).equals(LiveInformation.getInstance().getCreaterId())) {
                CreaterLeaveEvent ev = new CreaterLeaveEvent();
                EventBus.getDefault().post(ev);
            } else {
                UserLeaveEvent ev = new UserLeaveEvent();
                ev.setUid(String.valueOf(uid));
                EventBus.getDefault().post(ev);
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            LogUtils.i(LOG_TAG, "onJoinChannelSuccess: " + uid);
        }

        @Override
        public void onAudioEffectFinished(final int soundId) {
            LogUtils.i(LOG_TAG, "=======> 音效播放结束 soundId " + soundId);
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            LogUtils.iTag(LOG_TAG, "传麦0问题测试-2  " + StringUtils.toInt(uid + "==" + (muted ? 0 : 1)));

            // Listeners get the raw uid and the muted flag to update that seat's mic state.
            EventBus.getDefault().post(new EventLiveRoomMikeStatusChange(uid, muted));
        }

        // When a track ends, MusicManager moves on to the next one, which gives continuous
        // playlist playback.
        @Override
        public void onAudioMixingFinished() {
            //播放下一个音乐；
            MusicManager.getInstance().playNextMusic();
        }

        @Override
        public void onAudioMixingStateChanged(int state, int errorCode) {
            switch (state) {
                case Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY:
                    LogUtils.d("音乐文件正常播放");
                    refreshMusicView();
                    break;
                case Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PAUSED:
                    LogUtils.d("音乐文件暂停播放");
                    break;
                case Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_STOPPED:
                    LogUtils.d("音乐文件停止播放");
                    refreshMusicView();
                    LogUtils.d("音乐 setIsForceChange " + MusicManager.getInstance().isForceChange());
                    // A stop clears MusicManager's force-change flag so the next stop is handled
                    // normally.
                    if (MusicManager.getInstance().isForceChange()) {
                        MusicManager.getInstance().setIsForceChange(false);
                    }
                    break;
                // On a mixing error the user sees a toast, playback is stopped through
                // MusicManager and the music view is refreshed.
                case Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_ERROR:
                    LogUtils.d("音乐文件报错.errorCode " + errorCode);
                    ToastUtils.showShort("音乐文件无法播放");
                    MusicManager.getInstance().stopMusic();
                    refreshMusicView();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakerInfos, int totalVolume) {
            // These reports arrive every 1000 ms, per the setting in init. Only entries louder
            // than 10 are forwarded, so a volume of 120 passes while 8 is dropped. The SDK reports
            // the local user as uid 0, so that case is mapped to the own id from SaveData.
            if (speakerInfos != null) {
                for (IRtcEngineEventHandler.AudioVolumeInfo audioVolumeInfo : speakerInfos) {
                    if (audioVolumeInfo.volume > 10) {
                        if (audioVolumeInfo.uid == 0) {
                            sendVolumeChange(StringUtils.toInt(SaveData.getInstance().getId()), (float) audioVolumeInfo.volume / 200);
                        } else {
                            sendVolumeChange(audioVolumeInfo.uid, (float) audioVolumeInfo.volume / 200);
                        }
                    }
                }
            }
        }

        @Override
        public void onAudioSubscribeStateChanged(String channel, int uid, int oldState, int newState, int elapseSinceLastState) {
            LogUtils.iTag("onAudioSubscribeStateChanged", oldState + " - " + newState);
        }

        @Override
        public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats state) {
            LogUtils.iTag("onRemoteAudioStats", state);
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            LogUtils.iTag("onRemoteAudioStateChanged", state);
        }

        // All three video callbacks post the same event. They differ by the callback name and by
        // which flag they fill: decoded sends (false, false), mute sends (muted, false), and
        // enable sends (false, enabled).
        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            firstViewShow("onFirstRemoteVideoDecoded", uid, false, false);
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            firstViewShow("onUserMuteVideo", uid, muted, false);
        }

        @Override
        public void onUserEnableVideo(int uid, boolean enabled) {
            firstViewShow("onUserEnableVideo", uid, false, enabled);
        }
    };

    /**
     * Must run before any join. On success it leaves the engine configured for live broadcasting
     * in the audience role.
     */
    public void init() {
        LogUtils.dTag("SDK 版本 ", "声网:" + RtcEngine.getSdkVersion());
        String appId = ConfigModel.getInitData().getApp_qgorq_key();
        // A missing or empty app key shows a toast and leaves mRtcEngine null. joinChannel then
        // reports the failure and the other methods become no-ops.
        if (appId == null || TextUtils.isEmpty(appId)) {
            ToastUtils.showShort("声网参数异常");
            return;
        }
        try {
            LogUtils.iTag("RTC_TAG", "Agora版本号：" + RtcEngine.getSdkVersion());
            android.util.Log.d(LOG_TAG, "joinChannel-appID " + appId);
            // 初始化声网
            mRtcEngine = RtcEngine.create(CuckooApplication.getInstances(), appId,
                    iRtcEngineEventHandler);
            mRtcEngine.setAudioProfile(2, 3);
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            // Asks for volume reports every 1000 ms, which feed onAudioVolumeIndication.
            mRtcEngine.enableAudioVolumeIndication(1000, 3, false);
            // Starting as audience ignores the mute flag and closes any music.
            setClientRole(Constants.CLIENT_ROLE_AUDIENCE, true);
        } catch (Exception e) {
            // Any SDK failure during setup is rethrown unchecked, with the stack trace in the
            // message.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Full room entry: it marks the manager as in a room, preloads every configured sound effect,
     * closes music and then fetches the token. The join itself happens asynchronously in
     * getAgoraToken.
     */
    public void joinChannel(Activity activity, final String channelId) {
        if (mRtcEngine == null) {
            ToastUtils.showShort("RTC 初始化失败，请重新进入");
            return;
        }
        LogUtils.iTag("RTC_TAG", "加入RTC频道，频道ID： " + channelId);
        this.channelId = channelId;
        isInRoom = true;

        // With no live settings, effects are not preloaded and playEffect has nothing cached for
        // their ids.
        if (LiveSettingData.getInstance().getLiveSettingData() != null) {
            effectList = LiveSettingData.getInstance().getLiveSettingData().getEffectList();
            //遍历
            for (EffectItemBean effectItemBean : effectList) {
                //预加载
                preloadEffect(effectItemBean);
            }
        }

        MusicManager.getInstance().closeMusic();
        getAgoraToken();
    }

    /**
     * Lighter variant: it only stores the channel id and fetches the token. It does not set
     * isInRoom, preload effects or close music.
     */
    public void joinChannel(final String channelId) {
        if (mRtcEngine == null) {
            ToastUtils.showShort("RTC 初始化失败，请重新进入");
            return;
        }
        LogUtils.iTag("RTC_TAG", "加入RTC频道，频道ID： " + channelId);
        this.channelId = channelId;

        getAgoraToken();
    }

    /**
     * Posts a voice-status event for the uid with a fixed status of 1.
     */
    public void sendVolumeChange(int uid, float volume) {
        EventBus.getDefault().post(new CuckooLiveRoomChangeVoiceStatusEvent(uid, 1));
    }

    /**
     * Unloads effects by id, closes music, leaves, then tears down the engine through destroyRtc.
     * It also resets the application-wide mute flag to false.
     */
    public void leaveChannel() {
        LogUtils.iTag("RTC_TAG", "退出RTC频道： " + channelId);
        if (LiveSettingData.getInstance().getLiveSettingData() != null) {
            effectList = LiveSettingData.getInstance().getLiveSettingData().getEffectList();
            //遍历
            for (EffectItemBean effectItemBean : effectList) {
                //卸载
                if (mRtcEngine != null) {
                    mRtcEngine.getAudioEffectManager().unloadEffect(effectItemBean.getId());
                }
            }
        }

        MusicManager.getInstance().closeMusic();
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
        destroyRtc();
        channelId = null;
        isInRoom = false;
        CuckooApplication.isMute = false;
    }

    /**
     * RtcEngine.destroy releases the SDK engine, and mRtcEngine is nulled, so init must run again
     * before another join.
     */
    public void destroyRtc() {
        LogUtils.iTag("RTC_TAG", "释放销毁RTC实例");
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
        }
        MusicManager.getInstance().closeMusic();
        channelId = null;
        isInRoom = false;
        mRtcEngine = null;
    }

    /**
     * Type 0 picks by network: high-quality music on Wi-Fi, standard speech otherwise. Types 1 to
     * 3 are fixed profiles, and any other value changes nothing.
     */
    public void setAudioProfile(int type) {
        switch (type) {
            case 0:
                if (NetworkUtil.isWifiConnected(CuckooApplication.getInstances())) {
                    mRtcEngine.setAudioProfile(Constants.AudioProfile.getValue(Constants.AudioProfile.MUSIC_HIGH_QUALITY),
                            1);
                } else {
                    mRtcEngine.setAudioProfile(Constants.AudioProfile.getValue(Constants.AudioProfile.SPEECH_STANDARD),
                            1);
                }
                break;
            case 1:
                mRtcEngine.setAudioProfile(Constants.AudioProfile.getValue(Constants.AudioProfile.SPEECH_STANDARD),
                        1);
                break;
            case 2:
                mRtcEngine.setAudioProfile(Constants.AudioProfile.getValue(Constants.AudioProfile.MUSIC_HIGH_QUALITY),
                        1);
                break;
            case 3:
                mRtcEngine.setAudioProfile(Constants.AudioProfile.getValue(Constants.AudioProfile.MUSIC_HIGH_QUALITY_STEREO),
                        1);
                break;
            default:
                break;
        }
    }

    public void refreshMusicView() {
        RefreshMusicEvent event = new RefreshMusicEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * Bundles the callback name, uid and flags into one event so a single subscriber can handle
     * all three video callbacks.
     */
    public void firstViewShow(String type, int uid, boolean mute, boolean enable) {
        VideoLineFirstViewEvent event = new VideoLineFirstViewEvent();
        event.setType(type);
        event.setUid(uid);
        event.setMute(mute);
        event.setEnable(enable);
        EventBus.getDefault().post(event);
    }

    /**
     * 预加载音频资源
     */
    private void preloadEffect(EffectItemBean item) {
        LogUtils.i("=======> 音效 加载 soundId " + item.getId());
        if (mRtcEngine != null) {
            // Caches the file under the effect id so later playEffect calls with that id start
            // quickly.
            mRtcEngine.getAudioEffectManager().preloadEffect(item.getId(), item.getFilePath());
        }
    }

    /**
     * 录音
     *
     * @param recordingFilePath
     */
    public void startAudioRecording(String recordingFilePath) {
        if (mRtcEngine != null) {
            mRtcEngine.startAudioRecording(recordingFilePath, Constants.AUDIO_RECORDING_QUALITY_HIGH);
        }
    }

    /**
     * 停止录音
     */
    public void stopAudioRecording() {
        if (mRtcEngine != null) {
            mRtcEngine.stopAudioRecording();
        }
    }

    /**
     * Role-only variant: switching to audience also closes music, while broadcaster keeps the
     * current mute state.
     */
    public void setClientRole(int role) {
        if (mRtcEngine != null) {
            getRtcEngine().setClientRole(role);
            if (role == Constants.CLIENT_ROLE_AUDIENCE) {
                MusicManager.getInstance().closeMusic();
            }
        }
    }

    /**
     * For a broadcaster the mute flag is applied to the local stream right away. For an audience
     * member it is ignored and music is closed.
     */
    public void setClientRole(int role, boolean isMuteAudio) {
        if (mRtcEngine == null) {
            return;
        }
        getRtcEngine().setClientRole(role);
        if (role == Constants.CLIENT_ROLE_BROADCASTER) {
            muteLocalAudioStream(isMuteAudio);
            LogUtils.iTag("传麦0问题测试-5", StringUtils.toInt(SaveData.getInstance().getId()) + "==" + (isMuteAudio ? 0 : 1));
        }

        if (role == Constants.CLIENT_ROLE_AUDIENCE) {
            MusicManager.getInstance().closeMusic();
        }
    }

    public void muteLocalAudioStream(boolean isMuteAudio) {
        if (mRtcEngine != null) {
            getRtcEngine().muteLocalAudioStream(isMuteAudio);
        }
    }

    public void setLocalVoiceReverbPreset(int preset) {
        if (mRtcEngine != null) {
            getRtcEngine().setLocalVoiceReverbPreset(preset);
        }
    }

    public void enableInEarMonitoring(boolean enabled) {
        if (mRtcEngine != null) {
            getRtcEngine().enableInEarMonitoring(enabled);
        }
    }

    public void setInEarMonitoringVolume(int volume) {
        if (mRtcEngine != null) {
            getRtcEngine().setInEarMonitoringVolume(volume);
        }
    }

    public void adjustPlaybackSignalVolume(int volume) {
        if (mRtcEngine != null) {
            getRtcEngine().adjustPlaybackSignalVolume(volume);
        }
    }

    public void startAudioMixing(String filePath, boolean loop, boolean replace, int cycle) {
        if (mRtcEngine != null) {
            getRtcEngine().startAudioMixing(filePath, loop, replace, cycle);
        }
    }

    //播放音乐开始；
    public void playMusic(String filePath) {
        if (mRtcEngine != null) {
            // Plays the file once (cycle 1) mixed with the mic rather than replacing it. The end
            // of the track triggers onAudioMixingFinished, which advances the playlist.
            getRtcEngine().startAudioMixing(filePath, true, false, 1);
        }
    }

    public void pauseAudioMixing() {
        if (mRtcEngine != null) {
            getRtcEngine().pauseAudioMixing();
        }
    }

    public void resumeAudioMixing() {
        if (mRtcEngine != null) {
            getRtcEngine().resumeAudioMixing();
        }
    }

    public void stopAudioMixing() {
        if (mRtcEngine != null) {
            mRtcEngine.stopAudioMixing();
        }
    }

    /**
     * Returns 0 without an engine, the same value as an empty track.
     */
    public int getAudioMixingDuration() {
        if (mRtcEngine != null) {
            return mRtcEngine.getAudioMixingDuration();
        }
        return 0;
    }

    public int getAudioMixingCurrentPosition() {
        if (mRtcEngine != null) {
            return mRtcEngine.getAudioMixingCurrentPosition();
        }
        return 0;
    }

    public void adjustAudioMixingVolume(int volume) {
        if (mRtcEngine != null) {
            mRtcEngine.adjustAudioMixingVolume(volume);
        }
    }

    public void setChannelProfile(int profile) {
        if (mRtcEngine != null) {
            mRtcEngine.setChannelProfile(profile);
        }
    }

    public void setEnableSpeakerphone(boolean enabled) {
        if (mRtcEngine != null) {
            getRtcEngine().setEnableSpeakerphone(enabled);
        }
    }

    public void playEffect(int item, String path) {
        LogUtils.i("=======> 音效播放 soundId " + item);
        if (mRtcEngine != null) {
            // The arguments mean: play once (loop count 0), normal pitch 1.0, centred pan 0.0,
            // gain 100 and publish true, so remote users hear the effect too.
            getRtcEngine().getAudioEffectManager().playEffect(item, path, 0,
                    1.0, 0.0, 100.0, true);
        }
    }

    public boolean isSpeakerphoneEnabled() {
        if (mRtcEngine != null) {
            return getRtcEngine().isSpeakerphoneEnabled();
        }
        return false;
    }

    public void setAudioMixingPosition(int pos) {
        if (mRtcEngine != null) {
            getRtcEngine().setAudioMixingPosition(pos);
        }
    }

    /**
     * Asynchronous. channelId is read again when the response arrives, so the join uses whatever
     * value the field holds at that moment.
     */
    private void getAgoraToken() {
        LogUtils.iTag("RTC_TAG", "开始请求Api获取频道Token信息 " + "频道ID：" + channelId);
        Api.getAgoraToken(channelId,
                new JsonCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        JsonAgoraToken jsonObj = JsonRequestBase.getJsonObj(data, JsonAgoraToken.class);
                        // Only code 1 leads to a join. Any other code is dropped without a
                        // message.
                        if (jsonObj.getCode() == 1) {
                            LogUtils.iTag("RTC_TAG", "获取频道Token成功，实际加入频道ID：" + channelId);
                            if (mRtcEngine != null)
                                mRtcEngine.joinChannel(jsonObj.getToken(), channelId, "", Integer.parseInt(SaveData.getInstance().getId()));
                            if (mRtcManageCallback != null) {
                                mRtcManageCallback.onGetRTCTokenSuccess();
                            }
                        }
                    }

                    @Override
                    public Context getContextToJson() {
                        return null;
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShort("RTC 参数获取失败，请重新进入");
                    }
                }
        );
    }

    /**
     * 语聊报名上麦
     */
    public void voiceRoomUpMic() {
        // Taking a mic stores mute as true, then becomes broadcaster with the local stream muted,
        // so a new speaker starts silent.
        setMute(true);
        setClientRole(Constants.CLIENT_ROLE_BROADCASTER, true);
    }

    /**
     * 语聊麦克风静音
     */
    public void voiceRoomMicMute(boolean isMuteAudio) {
        setMute(isMuteAudio);
        muteLocalAudioStream(isMuteAudio);
    }

    /**
     * 语聊下麦
     */
    public void voiceRoomDownMic() {
        // Dropping to audience first, then storing and applying mute, leaves the mute preference
        // true for the next time the mic is taken.
        setClientRole(Constants.CLIENT_ROLE_AUDIENCE, true);
        voiceRoomMicMute(true);
    }

    /**
     * Optional listener for remote joins, called from onUserJoined with the uid as a string.
     */
    private RtcUserJoin userJoinCallBack;

    public void setUserJoinCallBack(RtcUserJoin userJoinCallBack) {
        this.userJoinCallBack = userJoinCallBack;
    }

    public interface RtcUserJoin {
        void onUserJoin(String uid);
    }


}
