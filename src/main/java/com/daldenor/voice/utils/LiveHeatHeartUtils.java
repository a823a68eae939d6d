/*
 * Polls the server for a live room's heat value and passes it to a listener. A repeating task
 * calls onRunTask, which sends one heat request, and setRoomId also sends one at once. Requests
 * are skipped while logged out or when no room id is set. The task starts only when the configured
 * online request interval is non-zero. stopHeartTime pauses and stops the task and drops the
 * singleton, so the next getInstance() starts again uninitialised.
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
import com.daldenor.voice.json.JsonRequestLiveHeatBase;

import okhttp3.Call;
import okhttp3.Response;

public class LiveHeatHeartUtils implements BGTimedTaskManage.BGTimeTaskRunnable {
    private final String TAG = LiveHeatHeartUtils.class.getName();
    private BGTimedTaskManage heartRunnable;
    private static LiveHeatHeartUtils instance = null;

    public static LiveHeatHeartUtils getInstance() {
        if (instance == null) {
            instance = new LiveHeatHeartUtils();
        }
        return instance;
    }

    private LiveHeatInfoListener liveHeatInfoListener;

    /**
     * Raised by one on each task run.
     */
    private int heatNumber = 0;

    private String roomId = "";

    /**
     * Becomes true only once the task has actually been started. While the interval setting is
     * zero, startHeartTime keeps calling initHeartBeat.
     */
    private boolean isInit = false;

    private void initHeartBeat() {
        // A new task object is made on every call, even when the interval check below leaves it
        // unstarted.
        heartRunnable = new BGTimedTaskManage();
        if (RequestConfig.getConfigObj().getRequestIntervalIsOnLine() != 0) {
            //默认30S
            if (TextUtils.isEmpty(ConfigModel.getInitData().getRequest_heartbeat_time())) {
                heartRunnable.setTime(30 * 1000);
            } else {
                heartRunnable.setTime(StringUtils.toInt(ConfigModel.getInitData().getRequest_heartbeat_time()) * 1000);
            }
            heartRunnable.startRunnable(LiveHeatHeartUtils.this, true);
            isInit = true;
        }
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
        LogUtils.iTag(TAG, " roomId：" + roomId);
        // The id is stored first because requestHeartBeat reads it. An empty id turns the request
        // into a no-op.
        requestHeartBeat();
    }

    /**
     * 开始计时
     */
    public void startHeartTime() {
        LogUtils.iTag(TAG, "：" + roomId);
        if (!isInit) {
            initHeartBeat();
        } else {
            if (heartRunnable != null) {
                // Restarts the existing task instead of building another one.
                heartRunnable.startRunnable(true);
            }
        }
        if (heartRunnable != null) {
            // Unpausing happens on both branches, including when initHeartBeat left the task
            // unstarted.
            heartRunnable.setPause(false);
        }
    }

    /**
     * 结束计时
     */
    public void stopHeartTime() {
        LogUtils.iTag(TAG, "：" + roomId);
        if (heartRunnable != null) {
            heartRunnable.setPause(true);
            heartRunnable.stopRunnable();
        }
        instance = null;
    }

    private void requestHeartBeat() {
        LogUtils.iTag(TAG, "：" + roomId + "==" + SaveData.getInstance().isIsLogin());
        if (!SaveData.getInstance().isIsLogin()) {
            return;
        }
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        Api.getLiveHeatInfo(roomId, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return null;
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                // A malformed body is logged and dropped, and the listener is only called for
                // code 1 when one has been set.
                try {
                    JsonRequestLiveHeatBase jsonRequestHeatBase = JsonRequestLiveHeatBase.getJsonObj(s);
                    if (jsonRequestHeatBase.getCode() == 1) {
                        JsonRequestLiveHeatBase.LiveHeatInfo liveHeatInfo = jsonRequestHeatBase.getData();
                        if (liveHeatInfoListener != null) {
                            liveHeatInfoListener.onLiveHeatInfoListener(liveHeatInfo.getHeat());
                        } else {
                            LogUtils.wTag(TAG, "no heat listener set: " + roomId);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.eTag(TAG, "heat response parse failed: " + roomId, e);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {

            }
        });
    }

    @Override
    public void onRunTask() {
        heatNumber++;
        // Each run sends at most one request, subject to the login and room id checks.
        requestHeartBeat();
    }

    public BGTimedTaskManage getHeartRunnable() {
        return heartRunnable;
    }

    public void setLiveHeatInfoListener(LiveHeatInfoListener liveHeatInfoListener) {
        this.liveHeatInfoListener = liveHeatInfoListener;
    }

    public interface LiveHeatInfoListener {
        void onLiveHeatInfoListener(String heat);
    }
}
