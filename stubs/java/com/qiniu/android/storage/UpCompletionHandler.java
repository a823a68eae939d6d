// Stand-in for the Qiniu Android SDK (com.qiniu.android.storage.UpCompletionHandler): told the end of
// an upload (the key, how it went, the server's JSON answer or null).
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
