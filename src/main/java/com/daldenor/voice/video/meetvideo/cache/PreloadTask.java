/*
 * Warms a video cache by reading the start of a video through the local proxy URL from
 * HttpProxyCacheServer, so the proxy writes those bytes to its cache file. The caller sets
 * mCacheServer, mRawUrl and mPosition, then calls executeOn. cancel raises a flag that is checked
 * before the download starts and after each read. run clears both flags when it ends, so the same
 * task can be submitted again.
 */
package com.daldenor.voice.video.meetvideo.cache;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;

public class PreloadTask implements Runnable{

    /**
     * Volatile because the flags are set on the caller's thread and read on the executor thread.
     */
    private volatile boolean mIsCanceled;
    private volatile boolean mIsExecuted;
    public HttpProxyCacheServer mCacheServer;
    public String mRawUrl;
    public int mPosition;
    @Override
    public void run() {
        if (!mIsCanceled) {
            start();
        }
        mIsExecuted = false;
        mIsCanceled = false;
    }

    private void start() {
        int totalRead = -1;
        URL url = null;
        HttpURLConnection httpConnection = null;
        try {
            // Reading through the proxy rather than the raw URL is what fills the cache.
            String proxyUrl = mCacheServer.getProxyUrl(mRawUrl);
            url = new URL(proxyUrl);
            httpConnection = (HttpURLConnection) url.openConnection();
            httpConnection.setConnectTimeout(5000);
            httpConnection.setReadTimeout(5000);
            InputStream is = new BufferedInputStream(httpConnection.getInputStream());
            byte[] data = new byte[8 * 1024];
            int len = -1;
            while ((len = is.read(data)) != -1) {
                totalRead += len;
                // With full 8 KB reads, totalRead is 524287 after 64 reads and passes 512 KB on
                // the 65th, which ends the loop.
                if (mIsCanceled || totalRead >= 512 * 1024) {
                    break;
                }
            }
            // totalRead is still -1 only when the first read hit end of stream.
            if (totalRead == -1) {
                File cacheFile = mCacheServer.getCacheFile(mRawUrl);
                if (cacheFile.exists()) {
                    //没有读到数据时删除缓存文件
                    cacheFile.delete();
                }
            }
        } catch (Exception e) {
            //预加载失败时忽略
        } finally {
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
        }
    }

    public void executeOn(ExecutorService executor) {
        // A second call while the task is queued or running is ignored.
        if (mIsExecuted) {
            return;
        }
        mIsExecuted = true;
        executor.submit(this);
    }

    public void cancel() {
        // A task that was never submitted stays uncancelled.
        if (mIsExecuted) {
            mIsCanceled = true;
        }
    }
}
