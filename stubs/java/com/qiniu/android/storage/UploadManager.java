// Stand-in for the Qiniu Android SDK (com.qiniu.android.storage.UploadManager), a working
// replacement: put() sends the file's bytes to the backend stand-in's upload path under the key
// (standin.UploadClient, base URL = the app's server_url setting) on a background thread, and calls
// the handler on the main thread with the key, a ResponseInfo and the server's JSON answer (its
// data.url is where the bytes are fetched again). The token is not checked here.
package com.qiniu.android.storage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import standin.StandInSettings;
import standin.UploadClient;

public class UploadManager {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    public UploadManager() {
    }

    public void put(final File file, final String key, final String token,
                    final UpCompletionHandler completionHandler, final UploadOptions options) {
        final Context context = StandInSettings.application();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final UploadClient.Result result = UploadClient.upload(context, key, file);
                JSONObject json = null;
                if (result.ok) {
                    try {
                        json = new JSONObject(result.body);
                    } catch (Exception e) {
                        json = new JSONObject();
                    }
                    try {
                        json.put("key", key);
                        json.put("url", result.url);
                    } catch (Exception ignored) {
                        // keep what the server said
                    }
                }
                final String host = StandInSettings.serverUrl(context);
                final ResponseInfo info = new ResponseInfo(result.ok ? 200 : result.statusCode, result.ok ? null : result.error, host);
                final JSONObject response = json;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (completionHandler != null) {
                            completionHandler.complete(key, info, response);
                        }
                    }
                });
            }
        });
    }
}
