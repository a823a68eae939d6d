/*
 * Runs the online heartbeat through a single shared instance created on first use. startHeartTime
 * builds a BGTimedTaskManage with this object as its task, and the manager calls onRunTask each
 * interval. stopHeartTime stops the manager and discards it, so the next start builds a new one
 * and reads the interval again. Each beat is skipped while logged out, and its answer is only
 * logged.
 */
package com.daldenor.voice.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.ixnenor.common.task.BGTimedTaskManage;
import com.ixnenor.common.utils.StringUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.RequestConfig;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.json.JsonChangeIsOnline;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The logged-in user's online heartbeat: while the main screen lives, the server is told every
 * request_heartbeat_time seconds (default 30) that the user is online, when the config switch
 * request_interval_is_online is on.
 */
public class UserOnlineHeartUtils implements BGTimedTaskManage.BGTimeTaskRunnable {
    private static final String TAG = "UserOnlineHeartUtils";
    private static UserOnlineHeartUtils instance;

    private BGTimedTaskManage heartRunnable;

    public static UserOnlineHeartUtils getInstance() {
        if (instance == null) {
            instance = new UserOnlineHeartUtils();
        }
        return instance;
    }

    /** Starts the heartbeat (one beat at once, then one per interval). */
    public void startHeartTime() {
        // A switch value of 0 means the heartbeat is off, and nothing is started.
        if (RequestConfig.getConfigObj().getRequestIntervalIsOnLine() == 0) {
            return;
        }
        if (heartRunnable == null) {
            heartRunnable = new BGTimedTaskManage();
            String seconds = ConfigModel.getInitData().getRequest_heartbeat_time();
            // The interval is given in ms: an empty setting gives 30000, and "15" gives 15000.
            heartRunnable.setTime(TextUtils.isEmpty(seconds) ? 30 * 1000 : StringUtils.toInt(seconds) * 1000);
            heartRunnable.startRunnable(this, true);
        } else {
            // An existing manager is restarted with the interval it already has; a changed setting
            // takes effect only after stopHeartTime.
            heartRunnable.startRunnable(true);
        }
        // Clears any pause left from an earlier setPause(true).
        heartRunnable.setPause(false);
    }

    /** Stops the heartbeat. */
    public void stopHeartTime() {
        if (heartRunnable != null) {
            heartRunnable.setPause(true);
            heartRunnable.stopRunnable();
            // Dropping the manager makes the next startHeartTime build a new one.
            heartRunnable = null;
        }
    }

    @Override
    public void onRunTask() {
        // While logged out the timer keeps running, but no request is sent.
        if (!SaveData.getInstance().isIsLogin()) {
            return;
        }
        Api.userOnlineHeartbeat(new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return null;
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                // A malformed answer is logged with its raw text instead of letting the exception
                // escape the callback.
                try {
                    JsonChangeIsOnline result = JsonChangeIsOnline.getJsonObj(s, JsonChangeIsOnline.class);
                    LogUtils.iTag(TAG, "online heartbeat: " + result.getCode() + " voice online " + result.getIs_voice_online());
                } catch (RuntimeException e) {
                    LogUtils.iTag(TAG, "online heartbeat answer unreadable: " + s);
                }
            }
        });
    }
}
