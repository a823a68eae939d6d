/*
 * Stand-in for OkGo 2.x (com.lzy.net:okgo), which no registry here serves. It holds only what the
 * app and its HTTP layer (com.http.okhttp.api.Api) call: getInstance(), post(url), cancelTag(tag).
 * Requests really go out through the served OkHttp 3.12.13; the answers are handed to the
 * callbacks on the Android main thread, as the app's callbacks expect.
 */
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static volatile OkGo instance;

    private final OkHttpClient okHttpClient;
    private final Handler delivery;
    /** Calls sent and not yet answered to their callback; cancelTag looks here. */
    private final List<Call> pendingCalls = new ArrayList<>();

    private OkGo() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        delivery = new Handler(Looper.getMainLooper());
    }

    public static OkGo getInstance() {
        if (instance == null) {
            synchronized (OkGo.class) {
                if (instance == null) {
                    instance = new OkGo();
                }
            }
        }
        return instance;
    }

    /** A form POST to the given full URL. */
    public static BaseRequest post(String url) {
        return new BaseRequest(url);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** The main-thread handler that callbacks are delivered on. */
    public Handler getDelivery() {
        return delivery;
    }

    /**
     * Cancels every call tagged with {@code tag} whose answer has not yet reached its callback:
     * queued, running, or answered and waiting for the main thread. Their callbacks are not called.
     */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        List<Call> toCancel = new ArrayList<>();
        synchronized (pendingCalls) {
            for (Call call : pendingCalls) {
                if (tag.equals(call.request().tag())) {
                    toCancel.add(call);
                }
            }
        }
        for (Call call : toCancel) {
            call.cancel();
        }
    }

    /** Registers a call sent by BaseRequest until its callback has run. */
    public void addPendingCall(Call call) {
        synchronized (pendingCalls) {
            pendingCalls.add(call);
        }
    }

    public void removePendingCall(Call call) {
        synchronized (pendingCalls) {
            pendingCalls.remove(call);
        }
    }
}
