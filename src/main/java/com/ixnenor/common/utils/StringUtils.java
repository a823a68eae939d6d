/*
 * Turns loosely typed server values into int, long or double. Numbers are converted directly;
 * anything else goes through its trimmed string, and text that will not parse gives 0. Also
 * formats millisecond durations in UTC.
 */
package com.ixnenor.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Lenient number conversions for values the server sends as strings or numbers: null, empty or
 * non-numeric text gives 0.
 */
public class StringUtils {

    /**
     * Integer parsing is tried first. On failure the text is read as a double and cut toward zero:
     * "-3.7" gives -3 and "1e3" gives 1000. Java's cast rules hold doubles outside the int range
     * at the int limits.
     */
    public static int toInt(Object obj) {
        if (obj == null) return 0;
        if (obj instanceof Number) return ((Number) obj).intValue();
        String s = obj.toString().trim();
        if (s.isEmpty()) return 0;
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                // "12.0" or "12.5" give 12.
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /**
     * This uses the same two steps as toInt, with long parsing and a cast to long.
     */
    public static long toLong(Object obj) {
        if (obj == null) return 0;
        if (obj instanceof Number) return ((Number) obj).longValue();
        String s = obj.toString().trim();
        if (s.isEmpty()) return 0;
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    public static double toDouble(Object obj) {
        if (obj == null) return 0;
        if (obj instanceof Number) return ((Number) obj).doubleValue();
        String s = obj.toString().trim();
        if (s.isEmpty()) return 0;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Formats a time in milliseconds with the pattern, e.g. 65000 with "mm:ss" gives "01:05".
     */
    public static String millisToStringDate(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // UTC keeps the device's time-zone offset from shifting a duration. With the local zone,
        // the hour field would move, and in half-hour zones the minute field as well.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
