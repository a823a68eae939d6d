package com.ixnenor.common.utils;

import android.content.Context;

/**
 * The common module's preferences file.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_data";

    /**
     * Removes everything stored in the file (on logout).
     */
    public static void clear(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
