package com.daldenor.voice.video.utils;

import android.content.Context;

import com.tencent.rtmp.TXVodPlayer;

/**
 * Makes the video-on-demand players of the video pages.
 */
public class BogoPlayUtils {

    /** A new player for one video page (the caller binds its view and listener). */
    public static TXVodPlayer getVodPlayer(Context context) {
        return new TXVodPlayer(context.getApplicationContext());
    }
}
