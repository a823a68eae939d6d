/*
 * Tracks the timing and billing of a one-to-one call and reports progress through a callback.
 * start() picks one of three modes: a free-time countdown that reports the seconds left, periodic
 * billing requests when there is no free time, or a periodic prompt to fetch call info for a paid
 * call. Each mode also starts a live-time counter that reports elapsed time. The timers sit in
 * static fields, so one set runs at a time whichever instance started them. stop() cancels all of
 * them, clears the charge flag and drops the singleton, and some billing response codes call
 * stop() before notifying the callback.
 */
package com.daldenor.voice.utils;

import android.os.CountDownTimer;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.ixnenor.common.task.BGTimedTaskManage;
import com.ixnenor.common.utils.StringUtils;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.oto.json.JsonRequestOtoCallTimeCharging;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述:视频聊天 live time business utils
 * 免费与计费
 */
public class LineTimeBusiness {

    public static final String TAG = "LineTimeBusiness";
    /**
     * Created lazily. stop() clears it, so the next getInstance() builds a fresh object with
     * liveTime at zero and no callback.
     */
    private static LineTimeBusiness instance;
    /**
     * The three timers are static, so they outlive the instance that started them. Each is created
     * only when its slot is null and is released only by stop().
     */
    private static CountDownTimer freeCountDownTimer;
    private static BGTimedTaskManage chargingBgTimedTaskManage;
    private static BGTimedTaskManage liveTimedTaskManage;
    /**
     * Elapsed call time, raised by 1000 on each run of the live-time task and reset to 0 by
     * stop().
     */
    private long liveTime;
    /**
     * The live-time task and the billing response handlers read this field on every run, so
     * setCallback() redirects them. The free countdown and the call-info task instead call the
     * callback that was passed to start().
     */
    private VideoLineTimeBusinessCallback callback;
    /**
     * Static, so it is shared by every instance. charging() sets it and only stop() clears it.
     */
    private static boolean isCharge;

    /**
     * get LineTimeBusiness singleton
     * @return LineTimeBusiness
     */
    public static LineTimeBusiness getInstance() {
        if (instance == null) {
            instance = new LineTimeBusiness();
        }
        return instance;
    }

    /**
     * start time count task
     * @param isFree     boolean
     * @param freeTime   int
     * @param callback   VideoLineTimeBusinessCallback
     */
    public void start(boolean isFree, int freeTime, final VideoLineTimeBusinessCallback callback) {
        Log.e("LineTimeBusiness", isFree + "====" + freeTime);
        this.callback = callback;
        // Free with freeTime above zero runs a countdown. Free with freeTime of zero or less goes
        // straight to billing. Non-free polls for call info.
        if (isFree) {
            //如果是免费通话
            if (freeTime > 0) {
                // A second start() while the countdown exists does not restart it, so a new
                // freeTime is ignored until stop().
                if (freeCountDownTimer == null) {
                    // freeTime is in seconds. For example, 30 gives a 30 000 ms countdown that
                    // ticks every 1000 ms.
                    freeCountDownTimer = new CountDownTimer(freeTime * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (callback != null) {
                                // Integer division floors the remaining time, so 29 400 ms is
                                // reported as 29.
                                int t = StringUtils.toInt((millisUntilFinished / 1000));
                                callback.onFreeTime(t);
                                LogUtils.iTag(TAG, "LineTimeBusiness-t", "" + t);
                            }
                        }
                        @Override
                        public void onFinish() {
                            if (callback != null) {
                                // Reaching the end only notifies the callback. This method does
                                // not start billing itself.
                                callback.onFreeTimeEnd();
                            }
                        }
                    };
                    freeCountDownTimer.start();
                }
            } else {
                //如果免费周期=0为计费一直发送计费请求
                charging();
            }
        } else {
            //非免费通话定时获取通话信息
            if (chargingBgTimedTaskManage == null) {
                chargingBgTimedTaskManage = new BGTimedTaskManage();
                chargingBgTimedTaskManage.setTime(35 * 1000);
                chargingBgTimedTaskManage.startRunnable(new BGTimedTaskManage.BGTimeTaskRunnable() {
                    @Override
                    public void onRunTask() {
                        if (callback != null) {
                            callback.onCallbackGetCallInfo();
                        }
                    }
                }, true);
            }
        }
        //live time
        initLiveTime();
    }

    /**
     * 结束free、charging,liveTie 终止计时
     */
    public void stop() {
        // Each timer is cancelled or stopped before its field is cleared, so nothing schedules
        // further runs against the callback.
        if (chargingBgTimedTaskManage != null) {
            chargingBgTimedTaskManage.stopRunnable();
            chargingBgTimedTaskManage = null;
        }
        if (freeCountDownTimer != null) {
            freeCountDownTimer.cancel();
            freeCountDownTimer = null;
        }
        if (liveTimedTaskManage != null) {
            liveTimedTaskManage.stopRunnable();
            liveTimedTaskManage = null;
        }
        isCharge = false;
        liveTime = 0;
        // Clearing the singleton last leaves this object's callback field in place. This is what
        // lets doTimeCharging still notify the callback after it calls stop().
        instance = null;
    }

    /**
     * 开始计费
     */
    public void charging() {
        // The flag is set even when the slot is already taken and no billing task is started.
        isCharge = true;
        if (chargingBgTimedTaskManage == null) {
            chargingBgTimedTaskManage = new BGTimedTaskManage();
            chargingBgTimedTaskManage.setTime(60 * 1000);
            chargingBgTimedTaskManage.startRunnable(new BGTimedTaskManage.BGTimeTaskRunnable() {
                @Override
                public void onRunTask() {
                    doTimeCharging();
                }
            }, true);
        }
    }

    public void initLiveTime() {
        if (liveTimedTaskManage == null) {
            liveTimedTaskManage = new BGTimedTaskManage();
            // The period matches the 1000 added to liveTime on each run, so after three runs
            // onLiveTime receives 3000.
            liveTimedTaskManage.setTime(1000);
            liveTimedTaskManage.startRunnable(new BGTimedTaskManage.BGTimeTaskRunnable() {
                @Override
                public void onRunTask() {
                    liveTime = liveTime + 1000;
                    if (callback != null) {
                        callback.onLiveTime(liveTime);
                    }
                }
            }, true);
        }
    }

    /**
     * 开始发起计费请求
     */
    private void doTimeCharging() {
        Api.doVideoCallTimeCharging(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                // On a request error, all timing is stopped and the call is ended with an empty
                // message, but only when a callback is set. With no callback, the timers keep
                // running.
                super.onError(call, response, e);
                if (callback != null) {
                    getInstance().stop();
                    callback.onCallbackEndVideo("");
                }
            }
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestOtoCallTimeCharging jsonRequestVideoCallTimeCharging = JsonRequestOtoCallTimeCharging.getJsonObj(s);
                // Code 1 means the period was billed, and the task goes on to the next period.
                if (jsonRequestVideoCallTimeCharging.getCode() == 1) {
                    //计费成功
                    if (callback != null) {
                        callback.onCallbackChargingSuccess();
                    }
                } else {
                    if (jsonRequestVideoCallTimeCharging.getCode() == 10002) {
                        //余额不足
                        if (callback != null) {
                            // stop() runs before the callback, so no further billing request is
                            // sent once the balance is reported as insufficient.
                            getInstance().stop();
                            callback.onCallbackNotBalance();
                        }
                    } else if (jsonRequestVideoCallTimeCharging.getCode() == 10012) {
                        //无通话记录
                        if (callback != null) {
                            // Codes 10012 and 10013 only notify the callback. The billing task
                            // keeps running and sends its next request.
                            callback.onCallbackCallRecordNotFount();
                        }
                    } else if (jsonRequestVideoCallTimeCharging.getCode() == 10013) {
                        //达到通话时长上限
                        if (callback != null) {
                            callback.onCallbackCallNotMuch(jsonRequestVideoCallTimeCharging.getMsg());
                        }
                    } else {
                        // Any other code ends the call through the callback, but the timers are
                        // not stopped here.
                        if (callback != null) {
                            callback.onCallbackEndVideo(jsonRequestVideoCallTimeCharging.getMsg());
                        }
                    }
                }
            }
        });
    }

    public void setCallback(VideoLineTimeBusinessCallback callback) {
        this.callback = callback;
    }

    public interface VideoLineTimeBusinessCallback {
        void onLiveTime(long liveTime);
        void onFreeTime(int t);
        void onFreeTimeEnd();
        void onCallbackGetCallInfo();
        /**
         * 计费成功
         */
        void onCallbackChargingSuccess();
        /**
         * 计费余额不足
         */
        void onCallbackNotBalance();
        /**
         * 计费通话达到上限
         */
        void onCallbackCallNotMuch(String msg);
        /**
         * 没有通话记录
         */
        void onCallbackCallRecordNotFount();
        /**
         * 收到结束，直播关闭等的通知
         */
        void onCallbackEndVideo(String msg);
    }

    /**
     * Reads the static flag, so the result reflects charging() on any instance until stop() runs.
     */
    public boolean isCharge() {
        return isCharge;
    }
}
