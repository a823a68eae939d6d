package com.ixnenor.common.voice;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays one audio clip (file or URL) at a time for the whole app. getPath() is the clip last
 * started ("" before any), also after it stopped or finished.
 */
public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    private static AudioPlayer instance;

    private MediaPlayer mediaPlayer;
    private Callback callback;
    private String path = "";
    /**
     * Started and not paused (also while the clip is still being prepared).
     */
    private boolean isPlaying;
    private boolean isPause;

    private AudioPlayer() {
    }

    public static synchronized AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    /**
     * Stops what plays and starts the clip; callback.onCompletion(true) when it played to the end,
     * (false) when it could not be played.
     */
    public void startPlay(String path, Callback callback) {
        stopPlay();
        this.path = path == null ? "" : path;
        this.callback = callback;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        isPlaying = true;
        isPause = false;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            player.setDataSource(this.path);
            player.setOnPreparedListener(mp -> {
                if (mediaPlayer == mp && isPlaying && !isPause) {
                    mp.start();
                }
            });
            player.setOnCompletionListener(mp -> {
                if (mediaPlayer == mp) finish(true);
            });
            player.setOnErrorListener((mp, what, extra) -> {
                Log.w(TAG, "play error " + what + "/" + extra + ": " + this.path);
                if (mediaPlayer == mp) finish(false);
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "can't play " + this.path, e);
            finish(false);
        }
    }

    private void finish(boolean success) {
        Callback cb = callback;
        release();
        if (cb != null) {
            cb.onCompletion(success);
        }
    }

    public void pausePlay() {
        if (mediaPlayer != null && isPlaying) {
            try {
                if (mediaPlayer.isPlaying()) mediaPlayer.pause();
            } catch (IllegalStateException ignored) {
                // still preparing: it will not start while paused
            }
            isPlaying = false;
            isPause = true;
        }
    }

    public void resumePlay() {
        if (mediaPlayer != null && isPause) {
            isPause = false;
            isPlaying = true;
            try {
                mediaPlayer.start();
            } catch (IllegalStateException ignored) {
                // still preparing: onPrepared starts it
            }
        }
    }

    /**
     * Stops the clip without calling its callback.
     */
    public void stopPlay() {
        release();
    }

    private void release() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        callback = null;
        isPlaying = false;
        isPause = false;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // not prepared yet
            }
            player.release();
        }
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isPause() {
        return isPause;
    }

    public String getPath() {
        return path;
    }

    /**
     * The position in the clip, in milliseconds.
     */
    public int getCurrentPosition() {
        if (mediaPlayer == null) return 0;
        try {
            return mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public interface Callback {
        void onCompletion(Boolean success);
    }
}
