package com.ixnenor.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.daldenor.voice.ui.MyTaskActivity;
import com.daldenor.voice.ui.RechargeActivity;
import com.ixnenor.common.CommonConfig;

/**
 * Jumps from the common module's views (gift panels) to screens of the app.
 */
public class ARIntentCommon {

    /**
     * 充值页面
     */
    public static void jumpRechange() {
        start(RechargeActivity.class);
    }

    /**
     * 任务中心
     */
    public static void jumpTask() {
        start(MyTaskActivity.class);
    }

    /**
     * Starts the screen from the activity on top; without one (app in background) from the
     * application context in a new task.
     */
    private static void start(Class<? extends Activity> target) {
        Activity top = ActivityUtils.getTopActivity();
        Context context = top != null ? top : CommonConfig.getContext();
        Intent intent = new Intent(context, target);
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
