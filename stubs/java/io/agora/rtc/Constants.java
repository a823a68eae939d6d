// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc.Constants): the constants the app passes to and
// gets from the engine.
package io.agora.rtc;

public class Constants {

    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    public static final int AUDIO_RECORDING_QUALITY_LOW = 0;
    public static final int AUDIO_RECORDING_QUALITY_MEDIUM = 1;
    public static final int AUDIO_RECORDING_QUALITY_HIGH = 2;

    /** States reported by onAudioMixingStateChanged. */
    public static final int MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY = 710;
    public static final int MEDIA_ENGINE_AUDIO_EVENT_MIXING_PAUSED = 711;
    public static final int MEDIA_ENGINE_AUDIO_EVENT_MIXING_STOPPED = 713;
    public static final int MEDIA_ENGINE_AUDIO_EVENT_MIXING_ERROR = 714;

    /** Error code of onAudioMixingStateChanged when the music file cannot be opened. */
    public static final int MEDIA_ENGINE_AUDIO_ERROR_MIXING_OPEN = 701;

    /** Reasons of onUserOffline. */
    public static final int USER_OFFLINE_QUIT = 0;
    public static final int USER_OFFLINE_BECOME_AUDIENCE = 2;

    public enum AudioProfile {
        DEFAULT,
        SPEECH_STANDARD,
        MUSIC_STANDARD,
        MUSIC_STANDARD_STEREO,
        MUSIC_HIGH_QUALITY,
        MUSIC_HIGH_QUALITY_STEREO;

        public static int getValue(AudioProfile profile) {
            return profile.ordinal();
        }
    }
}
