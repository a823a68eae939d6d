package com.daldenor.voice.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the app's events on the default EventBus.
 */
public class BGEventManage {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
