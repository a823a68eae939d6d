// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc.RtcEngine). A device stand-in: no audio or video
// is captured, sent or played. What it does:
// - create() gives an engine; destroy() releases every engine made so far (the SDK keeps one per app).
// - joinChannel() succeeds and calls onJoinChannelSuccess on the main thread. Engines of this process
//   that are in the same channel see each other as users (onUserJoined / onUserOffline /
//   onUserMuteAudio / onFirstRemoteVideoDecoded), counting only broadcasters in a live-broadcasting
//   channel; leaveChannel() calls onLeaveChannel.
// - Role, mute, volumes, speakerphone, reverb, in-ear monitoring, video set-up and audio mixing are
//   kept as state; speakerphone, reverb and mixing can be read back (the get/is methods below), as
//   can the last sound effect played. Mixing reports its states
//   (play/paused/stopped, error for a file that does not exist); it finishes (stopped, then
//   onAudioMixingFinished) after the file's duration when Android can tell the duration.
package io.agora.rtc;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * An in-process imitation: engines that join the same channel name find one another through the
 * static CHANNELS table, all under the class lock. Every callback is posted to the main looper
 * through post(), which drops it when no handler was given. Unlike the SDK, it makes no network
 * connection, so users in other processes or on other devices never appear in a channel.
 */
public class RtcEngine {

    private static final String SDK_VERSION = "3.4.0-stand-in";
    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    private static final Map<String, Set<RtcEngine>> CHANNELS = new HashMap<>();
    private static final Random RANDOM = new Random();

    private static final int MIXING_IDLE = 0;
    private static final int MIXING_PLAYING = 1;
    private static final int MIXING_PAUSED = 2;

    private final Context context;
    private final String appId;
    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private int audioProfile;
    private int audioScenario;
    private String channel;
    private int uid;
    private long joinedAt;

    private boolean audioEnabled = true;
    private boolean videoEnabled;
    private boolean localAudioMuted;
    private boolean speakerphoneEnabled = true;
    private int playbackSignalVolume = 100;
    private int localVoiceReverbPreset;
    private boolean inEarMonitoringEnabled;
    private int inEarMonitoringVolume = 100;
    private int volumeIndicationInterval;
    private String recordingPath;
    private VideoEncoderConfiguration videoEncoderConfiguration;
    private VideoCanvas localVideo;
    private final Map<Integer, VideoCanvas> remoteVideos = new HashMap<>();
    private boolean previewing;

    private String mixingPath;
    private int mixingState = MIXING_IDLE;
    private int mixingVolume = 100;
    private int mixingCycle;
    private int mixingDurationMs;
    private int mixingPositionMs;
    private long mixingStartedAt;
    private final Runnable mixingEnd = new Runnable() {
        @Override
        public void run() {
            onMixingEnd();
        }
    };

    private final Map<Integer, String> effects = new HashMap<>();
    /** The file of the last sound effect played (read back with getLastPlayedEffect). */
    private String lastPlayedEffect;
    private final IAudioEffectManager audioEffectManager = new IAudioEffectManager() {
        @Override
        public int preloadEffect(int soundId, String filePath) {
            effects.put(soundId, filePath);
            return 0;
        }

        @Override
        public int unloadEffect(int soundId) {
            effects.remove(soundId);
            return 0;
        }

        @Override
        public int playEffect(final int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
            lastPlayedEffect = filePath;
            // Posts onAudioEffectFinished right away and ignores loopCount, pitch, pan, gain,
            // publish and the preloaded effects table. The SDK reports the finish only when
            // playback ends, so there an effect looping forever (loopCount -1) never reports it.
            post(new Runnable() {
                @Override
                public void run() {
                    handler.onAudioEffectFinished(soundId);
                }
            });
            return 0;
        }
    };

    private RtcEngine(Context context, String appId, IRtcEngineEventHandler handler) {
        this.context = context;
        this.appId = appId;
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.trim().isEmpty()) {
            throw new IllegalArgumentException("RtcEngine.create needs a context and an app id");
        }
        RtcEngine engine = new RtcEngine(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                appId, handler);
        ENGINES.add(engine);
        return engine;
    }

    /** Releases the engines (each leaves its channel first). */
    public static synchronized void destroy() {
        for (RtcEngine engine : new ArrayList<>(ENGINES)) {
            engine.leaveChannelInternal(false);
            engine.stopMixing(false);
            engine.destroyed = true;
        }
        ENGINES.clear();
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    private void post(Runnable r) {
        if (handler != null) {
            main.post(r);
        }
    }

    // ---- channel ----------------------------------------------------------------------------

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        audioProfile = profile;
        audioScenario = scenario;
        return 0;
    }

    private boolean visible() {
        return channelProfile == Constants.CHANNEL_PROFILE_COMMUNICATION || clientRole == Constants.CLIENT_ROLE_BROADCASTER;
    }

    private List<RtcEngine> others() {
        List<RtcEngine> list = new ArrayList<>();
        if (channel != null && CHANNELS.containsKey(channel)) {
            for (RtcEngine e : CHANNELS.get(channel)) {
                if (e != this) {
                    list.add(e);
                }
            }
        }
        return list;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (RtcEngine.class) {
            if (destroyed) {
                return -7;
            }
            if (channel != null) {
                return -17;
            }
            if (channelName == null || channelName.isEmpty()) {
                return -2;
            }
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
            joinedAt = SystemClock.uptimeMillis();
            Set<RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) {
                members = new LinkedHashSet<>();
                CHANNELS.put(channelName, members);
            }
            members.add(this);
            final String joined = channel;
            final int myUid = uid;
            post(new Runnable() {
                @Override
                public void run() {
                    // Elapsed is always 0 here, while the SDK passes the milliseconds from the
                    // joinChannel call to the join.
                    handler.onJoinChannelSuccess(joined, myUid, 0);
                }
            });
            for (RtcEngine other : others()) {
                if (other.visible()) {
                    tellJoined(this, other);
                }
                if (visible()) {
                    tellJoined(other, this);
                }
            }
        }
        return 0;
    }

    /** Tells listener's app that user joined (with its video and mute state). */
    private static void tellJoined(final RtcEngine listener, final RtcEngine user) {
        final int userUid = user.uid;
        final boolean video = user.videoEnabled;
        final boolean muted = user.localAudioMuted;
        listener.post(new Runnable() {
            @Override
            public void run() {
                listener.handler.onUserJoined(userUid, 0);
                if (muted) {
                    listener.handler.onUserMuteAudio(userUid, true);
                }
                if (video) {
                    listener.handler.onUserEnableVideo(userUid, true);
                    // The size is fixed at 640x480 whatever encoder configuration the sender set,
                    // while the SDK reports the size of the first decoded frame.
                    listener.handler.onFirstRemoteVideoDecoded(userUid, 640, 480, 0);
                }
            }
        });
    }

    private static void tellOffline(final RtcEngine listener, final int userUid, final int reason) {
        listener.post(new Runnable() {
            @Override
            public void run() {
                listener.handler.onUserOffline(userUid, reason);
            }
        });
    }

    public int leaveChannel() {
        leaveChannelInternal(true);
        return 0;
    }

    private void leaveChannelInternal(boolean report) {
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return;
            }
            for (RtcEngine other : others()) {
                if (visible()) {
                    tellOffline(other, uid, Constants.USER_OFFLINE_QUIT);
                }
            }
            Set<RtcEngine> members = CHANNELS.get(channel);
            if (members != null) {
                members.remove(this);
                if (members.isEmpty()) {
                    CHANNELS.remove(channel);
                }
            }
            final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((SystemClock.uptimeMillis() - joinedAt) / 1000);
            stats.users = members == null ? 0 : members.size();
            channel = null;
            remoteVideos.clear();
            stopMixing(report);
            if (report) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onLeaveChannel(stats);
                    }
                });
            }
        }
    }

    public int setClientRole(int role) {
        synchronized (RtcEngine.class) {
            final int old = clientRole;
            boolean wasVisible = visible();
            clientRole = role;
            if (channel == null) {
                return 0;
            }
            if (old != role) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onClientRoleChanged(old, clientRole);
                    }
                });
            }
            boolean nowVisible = visible();
            if (wasVisible != nowVisible) {
                for (RtcEngine other : others()) {
                    if (nowVisible) {
                        tellJoined(other, this);
                    } else {
                        tellOffline(other, uid, Constants.USER_OFFLINE_BECOME_AUDIENCE);
                    }
                }
            }
        }
        return 0;
    }

    public int muteLocalAudioStream(final boolean muted) {
        synchronized (RtcEngine.class) {
            boolean changed = localAudioMuted != muted;
            localAudioMuted = muted;
            if (changed && channel != null && visible()) {
                final int myUid = uid;
                for (final RtcEngine other : others()) {
                    other.post(new Runnable() {
                        @Override
                        public void run() {
                            other.handler.onUserMuteAudio(myUid, muted);
                        }
                    });
                }
            }
        }
        return 0;
    }

    // ---- audio settings ---------------------------------------------------------------------

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        // Only stored: this stub never calls onAudioVolumeIndication, which the SDK raises every
        // interval milliseconds when interval is above 0.
        volumeIndicationInterval = interval;
        return 0;
    }

    public int setLocalVoiceReverbPreset(int preset) {
        localVoiceReverbPreset = preset;
        return 0;
    }

    public int enableInEarMonitoring(boolean enabled) {
        inEarMonitoringEnabled = enabled;
        return 0;
    }

    public int setInEarMonitoringVolume(int volume) {
        inEarMonitoringVolume = volume;
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        playbackSignalVolume = volume;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphoneEnabled = enabled;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphoneEnabled;
    }

    public int startAudioRecording(String filePath, int quality) {
        // Only the path is kept and no file is written, unlike the SDK, which records the audio to
        // filePath until stopAudioRecording.
        recordingPath = filePath;
        return 0;
    }

    public int stopAudioRecording() {
        recordingPath = null;
        return 0;
    }

    public IAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    // ---- video ------------------------------------------------------------------------------

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        videoEncoderConfiguration = config;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        localVideo = local;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        if (remote != null) {
            remoteVideos.put(remote.uid, remote);
        }
        return 0;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    // ---- audio mixing -----------------------------------------------------------------------

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        stopMixing(false);
        mixingPath = filePath;
        mixingCycle = cycle;
        boolean remote = filePath != null && (filePath.startsWith("http://") || filePath.startsWith("https://"));
        if (filePath == null || (!remote && !new File(filePath).exists())) {
            reportMixing(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_ERROR, Constants.MEDIA_ENGINE_AUDIO_ERROR_MIXING_OPEN);
            return 0;
        }
        mixingDurationMs = readDurationMs(filePath);
        mixingPositionMs = 0;
        playMixing();
        return 0;
    }

    private int readDurationMs(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Integer.parseInt(d.trim());
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    private void playMixing() {
        mixingState = MIXING_PLAYING;
        mixingStartedAt = SystemClock.uptimeMillis();
        main.removeCallbacks(mixingEnd);
        if (mixingDurationMs > 0) {
            main.postDelayed(mixingEnd, Math.max(0, mixingDurationMs - mixingPositionMs));
        }
        reportMixing(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY, 0);
    }

    private void onMixingEnd() {
        if (mixingState != MIXING_PLAYING) {
            return;
        }
        if (mixingCycle < 0 || mixingCycle > 1) {
            if (mixingCycle > 1) {
                mixingCycle--;
            }
            mixingPositionMs = 0;
            playMixing();
            return;
        }
        mixingPositionMs = mixingDurationMs;
        mixingState = MIXING_IDLE;
        reportMixing(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_STOPPED, 0);
        post(new Runnable() {
            @Override
            public void run() {
                handler.onAudioMixingFinished();
            }
        });
    }

    private void reportMixing(final int state, final int errorCode) {
        post(new Runnable() {
            @Override
            public void run() {
                handler.onAudioMixingStateChanged(state, errorCode);
            }
        });
    }

    private void stopMixing(boolean report) {
        main.removeCallbacks(mixingEnd);
        if (mixingState == MIXING_IDLE) {
            return;
        }
        mixingState = MIXING_IDLE;
        mixingPositionMs = 0;
        if (report) {
            reportMixing(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_STOPPED, 0);
        }
    }

    public int pauseAudioMixing() {
        if (mixingState == MIXING_PLAYING) {
            mixingPositionMs = getAudioMixingCurrentPosition();
            mixingState = MIXING_PAUSED;
            main.removeCallbacks(mixingEnd);
            reportMixing(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PAUSED, 0);
        }
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixingState == MIXING_PAUSED) {
            playMixing();
        }
        return 0;
    }

    public int stopAudioMixing() {
        stopMixing(true);
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        mixingVolume = volume;
        return 0;
    }

    public int setAudioMixingPosition(int pos) {
        if (mixingState == MIXING_IDLE) {
            return -3;
        }
        mixingPositionMs = Math.max(0, mixingDurationMs > 0 ? Math.min(pos, mixingDurationMs) : pos);
        if (mixingState == MIXING_PLAYING) {
            mixingStartedAt = SystemClock.uptimeMillis();
            main.removeCallbacks(mixingEnd);
            if (mixingDurationMs > 0) {
                main.postDelayed(mixingEnd, Math.max(0, mixingDurationMs - mixingPositionMs));
            }
        }
        return 0;
    }

    /** Milliseconds; 0 when the file's duration is not known. */
    public int getAudioMixingDuration() {
        return mixingState == MIXING_IDLE ? 0 : mixingDurationMs;
    }

    /** Milliseconds played of the current music file. */
    public int getAudioMixingCurrentPosition() {
        if (mixingState == MIXING_PLAYING) {
            long pos = mixingPositionMs + (SystemClock.uptimeMillis() - mixingStartedAt);
            if (mixingDurationMs > 0) {
                pos = Math.min(pos, mixingDurationMs);
            }
            return (int) pos;
        }
        return mixingState == MIXING_PAUSED ? mixingPositionMs : 0;
    }

    // ---- state read-back (stand-in) --------------------------------------------------------

    /** The channel the engine is in, or null. */
    public String getChannelName() {
        return channel;
    }

    public int getUid() {
        return uid;
    }

    /** The music file being mixed (playing or paused), or null. */
    /** The file of the last sound effect played, or null. */
    public String getLastPlayedEffect() {
        return lastPlayedEffect;
    }

    public String getAudioMixingFile() {
        return mixingState == MIXING_IDLE ? null : mixingPath;
    }

    public boolean isAudioMixingPlaying() {
        return mixingState == MIXING_PLAYING;
    }

    public int getLocalVoiceReverbPreset() {
        return localVoiceReverbPreset;
    }
}
