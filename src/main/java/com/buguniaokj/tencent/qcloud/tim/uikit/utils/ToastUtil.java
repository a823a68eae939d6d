/*
 * Shows a long toast on the main thread, whatever thread calls it.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.buguniaokj.tencent.qcloud.tim.uikit.TUIKit;

/**
 * Toasts from any thread.
 */
public class ToastUtil {

    public static void toastLongMessage(final String message) {
        // Posting to the main looper lets background threads call this.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Context context = TUIKit.getAppContext();
                if (context == null) {
                    // When the kit has no app context yet, the utility library's application is
                    // used instead.
                    context = Utils.getApp();
                }
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
