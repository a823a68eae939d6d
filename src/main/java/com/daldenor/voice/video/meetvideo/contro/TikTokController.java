package com.daldenor.voice.video.meetvideo.contro;

import android.content.Context;
import android.util.Log;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Control layer of the short-video pager's player. It has no controls of its own: each page's
 * TikTokView is added to it as a private component (it stays in its page), and a failed video is
 * logged.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(Context context) {
        super(context);
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        if (playState == VideoView.STATE_ERROR) {
            Log.w("TikTokController", "video failed to play");
        }
    }
}
