// Stand-in for the Tencent LiteAV player (com.tencent.rtmp.TXVodPlayer). A renderer stand-in: no
// video is fetched or decoded, but a started URL "plays" on the main thread's clock with the events
// the app waits for: PLAY_EVT_RCV_FIRST_I_FRAME and PLAY_EVT_PLAY_BEGIN at the start (and BEGIN
// again on resume), PLAY_EVT_PLAY_PROGRESS every second (EVT_PLAY_DURATION / EVT_PLAY_PROGRESS in
// seconds), then PLAY_EVT_PLAY_END after the video's length. The length is the system property
// "standin.video.seconds" (default 15).
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView playerView;
    private ITXVodPlayListener vodListener;
    private ITXLivePlayListener playListener;
    private String url;
    private boolean playing;
    private int durationSec;
    private int progressSec;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            progressSec++;
            if (progressSec >= durationSec) {
                progressSec = durationSec;
                playing = false;
                event(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progressBundle());
                event(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
                return;
            }
            event(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progressBundle());
            handler.postDelayed(this, 1000);
        }
    };

    public TXVodPlayer(Context context) {
        this.context = context;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.vodListener = listener;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.playListener = listener;
    }

    /** Starts the URL from its beginning; 0 when it starts, -1 for an empty URL. */
    public int startPlay(String playUrl) {
        handler.removeCallbacks(tick);
        playing = false;
        if (playUrl == null || playUrl.trim().isEmpty()) {
            return -1;
        }
        url = playUrl;
        durationSec = videoSeconds();
        progressSec = 0;
        playing = true;
        // The events follow the call, as they come from the player's own thread in the SDK.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!playing) {
                    return;
                }
                event(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, new Bundle());
                event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
            }
        });
        handler.postDelayed(tick, 1000);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacks(tick);
        playing = false;
        url = null;
        progressSec = 0;
        return 0;
    }

    public void pause() {
        if (playing) {
            playing = false;
            handler.removeCallbacks(tick);
        }
    }

    public void resume() {
        if (!playing && url != null && progressSec < durationSec) {
            playing = true;
            event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
            handler.postDelayed(tick, 1000);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    private static int videoSeconds() {
        try {
            return Math.max(1, Integer.parseInt(System.getProperty("standin.video.seconds", "15").trim()));
        } catch (NumberFormatException e) {
            return 15;
        }
    }

    private Bundle progressBundle() {
        Bundle b = new Bundle();
        b.putInt(TXLiveConstants.EVT_PLAY_DURATION, durationSec);
        b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, progressSec);
        return b;
    }

    private void event(int event, Bundle param) {
        if (vodListener != null) {
            vodListener.onPlayEvent(this, event, param);
        }
        if (playListener != null) {
            playListener.onPlayEvent(event, param);
        }
    }
}
