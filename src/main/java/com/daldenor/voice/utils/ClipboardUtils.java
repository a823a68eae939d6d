/*
 * Copies text to the system clipboard as a plain-text clip, fetching the clipboard service through
 * the application instance.
 */
package com.daldenor.voice.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.daldenor.voice.CuckooApplication;

/**
 * Clipboard helpers.
 */
public class ClipboardUtils {

    /** Puts the text on the clipboard. */
    public static void copyText(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) CuckooApplication.getInstances().getSystemService(Context.CLIPBOARD_SERVICE);
        // When no clipboard service is available, the copy is silently skipped.
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
