package com.daldenor.voice.helper;

import com.daldenor.voice.R;

/**
 * Picks resources by state.
 */
public class SelectResHelper {

    /** The online dot: 1 = online, anything else offline. */
    public static int getOnLineRes(int isOnline) {
        return isOnline == 1 ? R.drawable.oval_online_drawable : R.drawable.oval_offline_drawable;
    }
}
