/*
 * Holds one shared TXVodPlayer, built with the Context of the first getInstance call; later calls
 * reuse it until onDeestory drops the reference.
 */
package com.daldenor.voice.video.fragment;

import android.content.Context;

import com.tencent.rtmp.TXVodPlayer;

public class MeetVideoPlayer {
    private static TXVodPlayer mVodPlayer = null;

    public static TXVodPlayer getInstance(Context context) {
        if (mVodPlayer == null) {
            mVodPlayer = new TXVodPlayer(context);
        }
        return mVodPlayer;
    }

    public static void onDeestory() {
        mVodPlayer = null;
    }
}
