package com.daldenor.voice.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting for display.
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** A time in ms as "yyyy-MM-dd HH:mm:ss" (local time). */
    public static String millis2String(long millis) {
        return millis2String(millis, new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()));
    }

    /** A time in ms in the given format. */
    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /** A duration in seconds as "HH:mm:ss", with the whole days in front when there are any ("1天 02:03:04"). */
    public static String formatDateTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long days = seconds / 86400;
        long hours = (seconds % 86400) / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        String hms = String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, secs);
        return days > 0 ? days + "天 " + hms : hms;
    }
}
