/*
 * Reads the screen width and height in pixels from the context's display metrics on each call, so
 * the results follow the current orientation.
 */
package com.daldenor.voice.live.liveroom.common.utils;

import android.content.Context;

/**
 * Screen size in px.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
