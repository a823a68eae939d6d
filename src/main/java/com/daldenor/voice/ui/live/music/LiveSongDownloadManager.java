/*
 * Downloads songs one at a time on a single worker thread and reports every change through the
 * song object itself. addTask registers the song in the shared task map and queues download.
 * download streams the file into a .part file, renames it into the music folder, fills in the
 * path, length and final status, and then drops the task. Each change is handed to the main thread
 * and sent from there on EventBus.
 */
package com.daldenor.voice.ui.live.music;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads songs of the music library into the app's music folder, one at a time. Each change of
 * a task (waiting, progress, done with its local file, failed) is posted as an ELiveSongDownload
 * on the main thread.
 */
public class LiveSongDownloadManager {

    private static final String TAG = "LiveSongDownload";
    private static volatile LiveSongDownloadManager instance;

    private final OkHttpClient client = new OkHttpClient();
    /**
     * One thread means downloads run in the order they were added and never at the same time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Tasks not finished yet, by song id. */
    private final Map<String, LiveSongModel> tasks = new LinkedHashMap<>();

    protected LiveSongDownloadManager() {
    }

    public static LiveSongDownloadManager getInstance() {
        if (instance == null) {
            synchronized (LiveSongDownloadManager.class) {
                if (instance == null) {
                    instance = new LiveSongDownloadManager();
                }
            }
        }
        return instance;
    }

    /** Queues the song's download (a song already queued is not queued again). */
    public void addTask(final LiveSongModel song) {
        if (song == null || TextUtils.isEmpty(song.getUrl())) {
            return;
        }
        // A song without an id is keyed by its url, so two such songs with the same url count as
        // one task.
        String key = TextUtils.isEmpty(song.getId()) ? song.getUrl() : song.getId();
        synchronized (tasks) {
            // The check and the put share one lock, so the same song cannot be queued twice at
            // once; after its task ends it can be added and downloaded again.
            if (tasks.containsKey(key)) {
                return;
            }
            tasks.put(key, song);
        }
        song.setStatus(0);
        song.setProgress(0);
        song.setDown_status(1);
        post(song);
        final String taskKey = key;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(taskKey, song);
            }
        });
    }

    /** Tells the lists again where the running downloads stand. */
    public void refreshSong() {
        synchronized (tasks) {
            for (LiveSongModel song : tasks.values()) {
                post(song);
            }
        }
    }

    private void download(String key, LiveSongModel song) {
        File target = new File(LocalMusicUtils.getMusicDir(), fileName(song));
        // Writing to a .part file keeps half-written songs out of the folder under their real
        // name, and folder scans skip the .part name because it is not an audio extension.
        File part = new File(target.getPath() + ".part");
        song.setStatus(1);
        post(song);
        Request request = new Request.Builder().url(song.getUrl()).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            long total = body.contentLength();
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // contentLength is -1 when the server sends no length, which keeps progress at
                    // 0; otherwise 4,000,000 of 8,000,000 bytes gives 50. An event goes out only
                    // when the whole percent changes.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        song.setProgress(progress);
                        post(song);
                    }
                }
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
            song.setFilePath(target.getAbsolutePath());
            // The url is replaced by the local path, so any later playback reads the file.
            song.setUrl(target.getAbsolutePath());
            song.setDeaution(LocalMusicUtils.getMusicDeaution(target.getAbsolutePath()));
            song.setProgress(100);
            song.setStatus(2);
            song.setDown_status(2);
            song.setCached(true);
        } catch (Exception e) {
            Log.w(TAG, "download failed: " + song.getUrl(), e);
            part.delete();
            song.setProgress(0);
            song.setStatus(-1);
            song.setDown_status(0);
        }
        // The task is removed whether it succeeded or failed, before the final event is posted, so
        // a listener reacting to the result can queue the song again.
        synchronized (tasks) {
            tasks.remove(key);
        }
        post(song);
    }

    /** The local file's name: the song's title (or its id), with the url's extension. */
    protected String fileName(LiveSongModel song) {
        String name = !TextUtils.isEmpty(song.getTitle()) ? song.getTitle() : song.getId();
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(Math.abs(song.getUrl().hashCode()));
        }
        name = name.replaceAll("[\\\\/:*?\"<>|]", "_");
        String url = song.getUrl();
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        int dot = path.lastIndexOf('.');
        String ext = dot > path.lastIndexOf('/') && path.length() - dot <= 5 ? path.substring(dot) : ".mp3";
        return name + ext;
    }

    private void post(LiveSongModel song) {
        // The event holds the same song object the worker keeps changing, so a listener sees the
        // song's state at the time it handles the event.
        final ELiveSongDownload event = new ELiveSongDownload(song);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(event);
            }
        });
    }
}
