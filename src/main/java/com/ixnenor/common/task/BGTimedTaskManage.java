package com.ixnenor.common.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task again and again on the main thread, every {@link #setTime(long)} milliseconds, until
 * it is stopped. While paused the ticks go on but the task is skipped.
 */
public class BGTimedTaskManage {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long time = 1000;
    private boolean isPause;
    private boolean isRunning;
    private BGTimeTaskRunnable timeTaskRunnable;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!isRunning) {
                return;
            }
            if (!isPause && timeTaskRunnable != null) {
                timeTaskRunnable.onRunTask();
            }
            // The task may have stopped this manager.
            if (isRunning) {
                handler.postDelayed(this, time);
            }
        }
    };

    /**
     * The interval in milliseconds.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeTaskRunnable(BGTimeTaskRunnable timeTaskRunnable) {
        this.timeTaskRunnable = timeTaskRunnable;
    }

    public void startRunnable(BGTimeTaskRunnable timeTaskRunnable, boolean isDelayed) {
        this.timeTaskRunnable = timeTaskRunnable;
        startRunnable(isDelayed);
    }

    /**
     * Starts (or restarts) the ticks; isDelayed runs the task first after one interval, otherwise
     * at once.
     */
    public void startRunnable(boolean isDelayed) {
        handler.removeCallbacks(tick);
        isRunning = true;
        if (isDelayed) {
            handler.postDelayed(tick, time);
        } else {
            handler.post(tick);
        }
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    public void stopRunnable() {
        isRunning = false;
        handler.removeCallbacks(tick);
    }

    public interface BGTimeTaskRunnable {
        void onRunTask();
    }
}
