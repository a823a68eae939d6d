/*
 * A stopwatch that reports elapsed time as HH:MM:SS once a second. It works through a Handler
 * bound to the constructing thread's Looper. start posts a self-reposting runnable only if none is
 * active. A second start call while running only replaces the callback, and for the two-argument
 * form also the base time. stop removes the runnable and resets the count to zero.
 */
package com.daldenor.voice.utils;

import android.os.Handler;

public class TimingUtils {

    private Handler mHandler;
    private MyRunnable mRunnable;
    private long time;
    private TimeCallBack timeCallBack;

    public interface TimeCallBack {
        void onTimeCallBack(String time);
    }

    public TimingUtils() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
    }

    public void start(TimeCallBack timeCallBack) {
        this.timeCallBack = timeCallBack;
        if (mRunnable == null) {
            mRunnable = new MyRunnable();
            // Posted with no delay, and run adds 1000 before reporting, so starting from 0 gives a
            // first callback of 00:00:01 at once.
            mHandler.postDelayed(mRunnable, 0);
        }
    }

    /**
     * @param time 默认时间
     * @param callBack 计时回调
     */
    public void start(long time, TimeCallBack callBack) {
        this.timeCallBack = callBack;
        this.time = time;
        if (mRunnable == null) {
            mRunnable = new MyRunnable();
            mHandler.postDelayed(mRunnable, 0);
        }
    }

    public void stop() {
        mHandler.removeCallbacks(mRunnable);
        mRunnable = null;
        this.time = 0;
    }

    private class MyRunnable implements Runnable {

        @Override
        public void run() {
            // The next tick is queued before the callback runs, so the callback is invoked from
            // the Handler's thread each second until stop.
            time = time + 1000;
            mHandler.postDelayed(this, 1000);
            timeCallBack.onTimeCallBack(getFormatHMS(time));
        }
    }

    /**
     * Works in whole seconds, and hours are not capped at 24. For example, 3725000 ms gives 3725
     * s, which formats as 01:02:05.
     */
    public String getFormatHMS(long time) {
        time = time / 1000;
        int sencond = (int) (time % 60);
        int minute = (int) ((time / 60) % 60);
        int hour = (int) (time / 3600);
        return String.format("%02d:%02d:%02d", hour, minute, sencond);
    }


}
