package com.daldenor.voice.manage;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Closes the app's screens (the open activities are tracked by ActivityUtils).
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    public static AppManager getAppManager() {
        return instance;
    }

    /** Finishes every open screen of the given class. */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes every open screen. */
    public void finishAllActivity() {
        ActivityUtils.finishAllActivities();
    }
}
