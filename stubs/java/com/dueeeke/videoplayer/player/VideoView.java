// Stand-in for DKPlayer (com.dueeeke.videoplayer.player.VideoView): a video view that takes a URL
// and plays, pauses, resumes and releases it. A renderer stand-in: no frames are decoded; the play
// state (STATE_*) is kept and handed to the controller laid over it.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class VideoView<P extends AbstractPlayer> extends FrameLayout {

    public static final int SCREEN_SCALE_DEFAULT = 0;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private PlayerFactory<P> playerFactory;
    private P player;
    private BaseVideoController controller;
    private String url;
    private boolean looping;
    private int screenScaleType = SCREEN_SCALE_DEFAULT;
    private int playState = STATE_IDLE;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerFactory(PlayerFactory<P> playerFactory) {
        this.playerFactory = playerFactory;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void setScreenScaleType(int screenScaleType) {
        // The scale type is only stored here, while DKPlayer also applies it to its render view.
        this.screenScaleType = screenScaleType;
    }

    public void setVideoController(BaseVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(playState);
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Starts the URL set with setUrl; without one the view goes to STATE_ERROR. */
    public void start() {
        if (url == null || url.isEmpty()) {
            setPlayState(STATE_ERROR);
            return;
        }
        if (player == null && playerFactory != null) {
            player = playerFactory.createPlayer(getContext());
        }
        if (player != null) {
            player.setDataSource(url);
            player.setLooping(looping);
        }
        setPlayState(STATE_PREPARING);
        // The three states are set at once with no decoding between them, unlike DKPlayer, where
        // PREPARED and PLAYING follow the player's asynchronous callbacks.
        setPlayState(STATE_PREPARED);
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (playState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (playState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        // The player is only dropped, not released, unlike DKPlayer, which releases its decoder
        // here.
        player = null;
        setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
    }
}
