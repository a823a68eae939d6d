package com.ixnenor.common;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Gives the common module the application context for resources and system services.
 */
public class CommonConfig {

    /**
     * The application context, as utilcode finds it (it registers itself with the application at
     * start-up, or finds the current application through the framework).
     */
    public static Context getContext() {
        return Utils.getApp();
    }
}
