/*
 * Turns a duration in seconds into an mm:ss or hh:mm:ss string, treating negative input as zero.
 */
package com.ixnenor.common.utils;

import java.util.Locale;

/**
 * Call-time formatting.
 */
public class TimeUtil {

    /**
     * Formats a duration given in seconds: 125 gives "02:05", 3725 gives "01:02:05".
     */
    public static String formatSeconds(int seconds) {
        if (seconds < 0) seconds = 0;
        int hours = seconds / 3600;
        // The remainder drops the whole hours before dividing: 3725 % 3600 = 125, and 125 / 60 = 2
        // minutes.
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
