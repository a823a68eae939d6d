/*
 * Wraps the IM SDK's group exit so callers may pass a null callback. An empty group id fails at
 * once without calling the SDK.
 */
package com.daldenor.voice.utils;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * IM group helpers.
 */
public class IMUtils {

    /** Leaves the IM group; the callback may be null. */
    public static void quitGroup(String groupId, V2TIMCallback callback) {
        // Reports error code -1 straight to the callback, so the caller hears an outcome even when
        // no request was made.
        if (TextUtils.isEmpty(groupId)) {
            if (callback != null) {
                callback.onError(-1, "group id is empty");
            }
            return;
        }
        // A wrapper callback is passed because the SDK is given an object even when the caller's
        // callback is null; each result is only forwarded when there is a listener.
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }
}
