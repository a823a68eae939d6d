/*
 * Posts runnables to the main thread's queue through one shared Handler.
 */
package com.ixnenor.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class SDHandlerManager {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        // The runnable is always queued, never run at once, even when called on the main thread.
        MAIN_HANDLER.post(runnable);
    }
}
