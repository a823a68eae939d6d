/*
 * Runs one repeating task with a period of 1000 and notifies up to two listeners, a main one and a
 * small one, on each run. Both start methods share this task, and each registers its listener only
 * on its first call. stopHeartTime pauses the task, drops both listeners and clears the singleton,
 * so a later getInstance() builds a new instance with its own task.
 */
package com.daldenor.voice.utils;

import com.ixnenor.common.task.BGTimedTaskManage;

public class MusicHeartUtils implements BGTimedTaskManage.BGTimeTaskRunnable {
    private BGTimedTaskManage heartRunnable;
    private static MusicHeartUtils instance = null;

    public static MusicHeartUtils getInstance() {
        if (instance == null) {
            instance = new MusicHeartUtils();
        }
        return instance;
    }

    private MusicHeartListener musicHeartListener;
    private SmallMusicHeartListener smallMusicHeartListener;

    private boolean isInit = false;
    private boolean isInitSmall = false;

    /**
     * The constructor is public, so instances besides the singleton can be made, each with its own
     * task.
     */
    public MusicHeartUtils() {
    }

    /**
     * The task is built once per instance and shared by both listeners, so stopHeartTime() pauses
     * the only task.
     */
    private void initHeartBeat() {
        if (heartRunnable != null) {
            return;
        }
        heartRunnable = new BGTimedTaskManage();
        heartRunnable.setTime(1000);
        heartRunnable.startRunnable(MusicHeartUtils.this, true);
    }

    /**
     * 开始计时
     */
    public void startHeartTime(MusicHeartListener listener) {
        // Only the first call registers a listener. Later calls are ignored, even with a different
        // listener, until stopHeartTime and a new instance.
        if (!isInit) {
            initHeartBeat();
            this.musicHeartListener = listener;
            isInit = true;
        }
    }

    /**
     * 开始计时
     */
    public void startSmallHeartTime(SmallMusicHeartListener listener) {
        // Works like startHeartTime but uses its own flag, so the small listener can be added
        // after the main one without creating a second task.
        if (!isInitSmall) {
            initHeartBeat();
            this.smallMusicHeartListener = listener;
            isInitSmall = true;
        }
    }

    /**
     * 结束计时
     */
    public void stopHeartTime() {
        if (heartRunnable != null) {
            heartRunnable.setPause(true);
        }
        // With both listeners gone, any run of the paused task notifies no one.
        if(musicHeartListener!=null){
            musicHeartListener = null;
        }
        if(smallMusicHeartListener!=null){
            smallMusicHeartListener = null;
        }
        instance = null;
    }

    private void notifyListeners() {
        // Each listener is checked separately, so either one may be absent.
        if (musicHeartListener != null) {
            musicHeartListener.onMusicHeartListener();
        }
        if (smallMusicHeartListener != null) {
            smallMusicHeartListener.onMusicHeartListener();
        }
    }

    @Override
    public void onRunTask() {
        notifyListeners();
    }

    public interface MusicHeartListener {
        void onMusicHeartListener();
    }

    public interface SmallMusicHeartListener {
        void onMusicHeartListener();
    }
}
