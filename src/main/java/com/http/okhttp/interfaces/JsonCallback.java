package com.http.okhttp.interfaces;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A StringCallback for answers in the server's JSON form ({@code code}, {@code msg}, {@code data}).
 * Each user names the Context it answers for in getContextToJson; the subclass parses the body in
 * onSuccess itself. The base onSuccess and onError only log, so subclasses may call super first.
 */
public abstract class JsonCallback extends StringCallback {
    private static final String TAG = "JsonCallback";

    /** The screen or component this answer belongs to. */
    public abstract Context getContextToJson();

    @Override
    public void onSuccess(String s, Call call, Response response) {
        Log.d(TAG, "answer for " + owner() + ": " + s);
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        Log.w(TAG, "request failed for " + owner() + ": " + e);
    }

    private String owner() {
        Context context = getContextToJson();
        return context == null ? "-" : context.getClass().getSimpleName();
    }
}
