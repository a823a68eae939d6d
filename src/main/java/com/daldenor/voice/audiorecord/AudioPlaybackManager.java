/*
 * Keeps one shared instance, created lazily, that holds at most one MediaPlayer and the listener
 * for the clip it plays. playAudio stops the current clip first, then prepares the new one
 * asynchronously and starts it when ready. Completion, errors and stopAudio all end in release,
 * which frees the player and clears the listener. Each of these paths copies the listener before
 * release, so that listener still hears onComplete or onStop. getDuration works apart from the
 * shared player and reads the length from the file's metadata.
 */
package com.daldenor.voice.audiorecord;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

/**
 * Plays one audio clip at a time (voice intros, recorded takes). Starting a clip stops the one
 * playing; the listener hears start, stop (stopped early) and complete.
 */
public class AudioPlaybackManager {
    private static final String TAG = "AudioPlaybackManager";
    /**
     * Created on the first getInstance call; the synchronized getter keeps two threads from making
     * two instances.
     */
    private static AudioPlaybackManager instance;

    private MediaPlayer mediaPlayer;
    private OnPlayingListener listener;

    public static synchronized AudioPlaybackManager getInstance() {
        if (instance == null) {
            instance = new AudioPlaybackManager();
        }
        return instance;
    }

    /** Length of the audio file (or URL) in ms, 0 when it cannot be read. */
    public static int getDuration(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a string of milliseconds. A missing key gives 0, and a
            // non-numeric one throws NumberFormatException, which is caught below as a
            // RuntimeException.
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // A failure while releasing is ignored, so the value already chosen is still
                // returned.
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    public void playAudio(String path, OnPlayingListener playingListener) {
        // Stopping first means the previous clip's listener hears onStop before the new listener
        // replaces it.
        stopAudio();
        listener = playingListener;
        MediaPlayer player = new MediaPlayer();
        // The field is set before setDataSource, so the catch below can release this player.
        mediaPlayer = player;
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> {
                // Copied first because release clears the listener before onComplete runs.
                OnPlayingListener l = listener;
                release();
                if (l != null) {
                    l.onComplete();
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                OnPlayingListener l = listener;
                release();
                if (l != null) {
                    l.onStop();
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            player.setOnPreparedListener(mp -> {
                // Playback starts only once preparation finishes, so onStart is heard then, not
                // when playAudio returns.
                mp.start();
                if (listener != null) {
                    listener.onStart();
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            // A bad or missing path fails here and is reported to the listener as onStop.
            Log.w(TAG, "cannot play " + path, e);
            OnPlayingListener l = listener;
            release();
            if (l != null) {
                l.onStop();
            }
        }
    }

    /** Stops the clip that is playing (its listener hears onStop). */
    public void stopAudio() {
        // With no player, nothing is playing and no onStop is sent.
        if (mediaPlayer == null) {
            return;
        }
        OnPlayingListener l = listener;
        try {
            // A player that is still preparing is not playing, so it is released without stop. An
            // IllegalStateException from a player in a bad state is ignored.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException ignored) {
            // not started yet
        }
        // Release comes before onStop, so a listener that starts another clip from onStop finds no
        // old player to stop.
        release();
        if (l != null) {
            l.onStop();
        }
    }

    public boolean isPlaying() {
        try {
            // A player in an error state can throw from isPlaying, and that case counts as not
            // playing.
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        listener = null;
    }

    public interface OnPlayingListener {
        void onStart();

        void onStop();

        void onComplete();
    }
}
