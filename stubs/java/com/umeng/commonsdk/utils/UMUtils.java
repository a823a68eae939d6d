// Stand-in for Umeng common (com.umeng.commonsdk.utils.UMUtils): whether this is the app's main
// process (its process name is the package name; unknown counts as main).
package com.umeng.commonsdk.utils;

import android.app.Application;
import android.content.Context;

public class UMUtils {

    public static boolean isMainProgress(Context context) {
        String process = null;
        try {
            process = Application.getProcessName();
        } catch (RuntimeException | LinkageError ignored) {
            // not known
        }
        return process == null || process.isEmpty() || process.equals(context.getPackageName());
    }
}
