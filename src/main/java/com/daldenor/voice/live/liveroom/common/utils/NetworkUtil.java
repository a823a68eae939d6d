/*
 * Asks the system ConnectivityManager for the active network and reports whether it is connected,
 * and whether it is Wi-Fi; both methods treat a missing service or no active network as false.
 */
package com.daldenor.voice.live.liveroom.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class NetworkUtil {

    /** Whether a network connection is up. */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(Context context) {
        // Reading network info needs the ACCESS_NETWORK_STATE permission.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, which returns false here.
        return info != null && info.isConnected();
    }

    /** Whether the connection that is up is Wi-Fi. */
    @SuppressWarnings("deprecation")
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // All three must hold, so a connected mobile network returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
