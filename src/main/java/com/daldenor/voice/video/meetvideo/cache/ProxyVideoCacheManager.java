/*
 * Keeps one lazily made caching proxy per process, built on the application context. It also
 * deletes the video cache folder's contents from both the external and the internal cache dirs.
 */
package com.daldenor.voice.video.meetvideo.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;

/**
 * The one local caching proxy of the short videos, and clearing its cache.
 */
public class ProxyVideoCacheManager {

    private static final String CACHE_DIR = "video-cache";
    private static HttpProxyCacheServer sharedProxy;

    private ProxyVideoCacheManager() {
    }

    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (sharedProxy == null) {
            sharedProxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return sharedProxy;
    }

    /** Deletes every cached video; true when nothing is left. */
    public static boolean clearAllCache(Context context) {
        // Stays true when there is no external cache dir, so only the internal folder then decides
        // the result.
        boolean cleared = true;
        File external = context.getExternalCacheDir();
        if (external != null) {
            cleared = deleteFiles(new File(external, CACHE_DIR));
        }
        // The internal deletion comes first in the expression, so it runs even when the external
        // one failed.
        return deleteFiles(new File(context.getCacheDir(), CACHE_DIR)) && cleared;
    }

    private static boolean deleteFiles(File dir) {
        if (!dir.exists()) {
            return true;
        }
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    ok &= deleteFiles(file);
                }
                // A file that is already gone counts as deleted; the folder passed in is emptied,
                // not removed.
                ok &= file.delete() || !file.exists();
            }
        }
        return ok;
    }
}
