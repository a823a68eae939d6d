/*
 * Plays one video full screen from the URL in the VIDEO_URL extra and shows the COVER_URL image
 * until playback starts. initData obtains the player from BogoPlayUtils, attaches it to the video
 * view, registers this activity for play events and starts playing. onPlayEvent then hides the
 * cover and restarts the video whenever it ends. A tap toggles pause and resume, playback pauses
 * and resumes with the screen's lifecycle, and onDestroy stops the player and releases the view.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnenor.common.utils.GlideUtils;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.video.utils.BogoPlayUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Plays one video full screen (extras VIDEO_URL and COVER_URL; a post's video or the one about to
 * be published). The cover shows until the first frame; the video loops; a tap pauses and
 * resumes; the close button leaves.
 */
public class CuckooSmallVideoPlayerActivity extends BaseActivity implements ITXVodPlayListener {

    public static final String VIDEO_URL = "VIDEO_URL";
    public static final String COVER_URL = "COVER_URL";

    @BindView(R.id.holder)
    ImageView holder;

    private TXCloudVideoView videoView;
    /**
     * Null before initData and again after onDestroy; every use of it checks for null first.
     */
    private TXVodPlayer vodPlayer;
    private String videoUrl;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_small_video_player;
    }

    @Override
    protected boolean isLockScreen() {
        return true;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        videoView = findViewById(R.id.video_view);
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the player exists, or after it has been released, does nothing.
                if (vodPlayer == null) {
                    return;
                }
                if (vodPlayer.isPlaying()) {
                    vodPlayer.pause();
                } else {
                    vodPlayer.resume();
                }
            }
        });
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        videoUrl = getIntent().getStringExtra(VIDEO_URL);
        GlideUtils.loadImgToView(getIntent().getStringExtra(COVER_URL), holder);
        vodPlayer = BogoPlayUtils.getVodPlayer(this);
        // The view and the listener are set before startPlay, so the first frames and events reach
        // this screen.
        vodPlayer.setPlayerView(videoView);
        vodPlayer.setVodListener(this);
        // Without a VIDEO_URL extra nothing plays and only the cover is shown.
        if (videoUrl != null) {
            vodPlayer.startPlay(videoUrl);
        }
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    /** The close button. */
    @OnClick(R.id.video_play_close)
    public void onCloseClick() {
        finish();
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // Whichever comes first, the first key frame or the start of playback, removes the cover.
        if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME || event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            holder.setVisibility(View.GONE);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END && videoUrl != null && !isFinishing()) {
            // Played to the end: again from the start.
            player.startPlay(videoUrl);
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses playback, and onResume picks it up again.
        if (vodPlayer != null) {
            vodPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (vodPlayer != null) {
            vodPlayer.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (vodPlayer != null) {
            // The player is stopped and dropped before the view is destroyed and before
            // super.onDestroy runs.
            vodPlayer.stopPlay(true);
            vodPlayer = null;
        }
        if (videoView != null) {
            videoView.onDestroy();
        }
        super.onDestroy();
    }
}
