package com.daldenor.voice.video.meetvideo.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Preloads the start of the short videos around the one shown, through the caching proxy, so a
 * swipe starts playing at once. Preloading pauses while the pager scrolls (only the tasks in the
 * scroll direction are cancelled) and resumes when it settles.
 */
public class PreloadManager {

    private static PreloadManager sPreloadManager;

    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    /** Raw video URL to its task, in the order added. */
    private final LinkedHashMap<String, PreloadTask> mPreloadTasks = new LinkedHashMap<>();
    private boolean mIsStartPreload = true;
    private final HttpProxyCacheServer mHttpProxyCacheServer;

    private PreloadManager(Context context) {
        mHttpProxyCacheServer = ProxyVideoCacheManager.getProxy(context);
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            sPreloadManager = new PreloadManager(context);
        }
        return sPreloadManager;
    }

    /** Queues the preload of the video shown at position (nothing when it is cached already). */
    public synchronized void addPreloadTask(String rawUrl, int position) {
        if (rawUrl == null || isPreloaded(rawUrl)) {
            return;
        }
        PreloadTask task = new PreloadTask();
        task.mRawUrl = rawUrl;
        task.mPosition = position;
        task.mCacheServer = mHttpProxyCacheServer;
        mPreloadTasks.put(rawUrl, task);
        if (mIsStartPreload) {
            task.executeOn(mExecutorService);
        }
    }

    private boolean isPreloaded(String rawUrl) {
        File cacheFile = mHttpProxyCacheServer.getCacheFile(rawUrl);
        if (cacheFile == null) {
            return false;
        }
        File tempCacheFile = new File(cacheFile.getParentFile(), cacheFile.getName() + ".download");
        return (cacheFile.exists() && cacheFile.length() >= 1024)
                || (tempCacheFile.exists() && tempCacheFile.length() >= 1024);
    }

    /** Scrolling: stops the preloads ahead in the scroll direction. */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = false;
        for (Map.Entry<String, PreloadTask> next : mPreloadTasks.entrySet()) {
            PreloadTask task = next.getValue();
            if (isReverseScroll ? task.mPosition >= position : task.mPosition <= position) {
                task.cancel();
            }
        }
    }

    /** Settled: preloads again the videos beyond position in the scroll direction. */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = true;
        for (Map.Entry<String, PreloadTask> next : mPreloadTasks.entrySet()) {
            PreloadTask task = next.getValue();
            boolean ahead = isReverseScroll ? task.mPosition < position : task.mPosition > position;
            if (ahead && !isPreloaded(task.mRawUrl)) {
                task.executeOn(mExecutorService);
            }
        }
    }

    /** The page of this video was dropped. */
    public synchronized void removePreloadTask(String rawUrl) {
        PreloadTask task = mPreloadTasks.remove(rawUrl);
        if (task != null) {
            task.cancel();
        }
    }

    public synchronized void removeAllPreloadTask() {
        for (PreloadTask task : mPreloadTasks.values()) {
            task.cancel();
        }
        mPreloadTasks.clear();
    }

    /** The address to play: the proxy's (cached bytes first) once a preload is there, else the raw URL. */
    public synchronized String getPlayUrl(String rawUrl) {
        PreloadTask task = mPreloadTasks.get(rawUrl);
        if (task != null) {
            task.cancel();
        }
        if (isPreloaded(rawUrl)) {
            return mHttpProxyCacheServer.getProxyUrl(rawUrl);
        }
        return rawUrl;
    }
}
