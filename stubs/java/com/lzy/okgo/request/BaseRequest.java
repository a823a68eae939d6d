/*
 * Stand-in for OkGo 2.x (com.lzy.net:okgo): one request, built and sent through the served OkHttp.
 * The app sees it only as the argument of onBefore; the HTTP layer builds it with url, tag and
 * form params and sends it with execute(callback).
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class BaseRequest {
    private static final String TAG = "OkGo";

    private final String url;
    private Object tag;
    private final HttpParams params = new HttpParams();

    public BaseRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    /** The tag that OkGo.cancelTag(tag) cancels this request by. */
    public BaseRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public BaseRequest params(HttpParams httpParams) {
        params.put(httpParams);
        return this;
    }

    public BaseRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    private Request buildRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) {
                form.add(e.getKey(), v);
            }
        }
        Request.Builder builder = new Request.Builder().url(url).post(form.build());
        if (tag != null) {
            builder.tag(tag);
        }
        return builder.build();
    }

    /**
     * Sends the request. onBefore runs first (on the main thread), then the call goes out on
     * OkHttp's threads; the answer is read there and handed to onSuccess/onError and onAfter on the
     * main thread. A call cancelled with OkGo.cancelTag gets no further callbacks.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        final Request request;
        try {
            request = buildRequest();
        } catch (final IllegalArgumentException e) {
            // A malformed URL: the request never starts, the callback hears of it as an error.
            runOnMain(delivery, () -> {
                callback.onBefore(this);
                callback.onError(null, null, e);
                callback.onAfter(null, e);
            });
            return;
        }
        runOnMain(delivery, () -> {
            callback.onBefore(this);
            Call call = OkGo.getInstance().getOkHttpClient().newCall(request);
            OkGo.getInstance().addPendingCall(call);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (call.isCanceled()) {
                        OkGo.getInstance().removePendingCall(call);
                        return;
                    }
                    Log.w(TAG, "request failed: " + url + " " + e);
                    deliverError(delivery, callback, call, null, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (call.isCanceled()) {
                        response.close();
                        OkGo.getInstance().removePendingCall(call);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        response.close();
                        deliverError(delivery, callback, call, response,
                                new IOException("HTTP " + response.code() + " " + url));
                        return;
                    }
                    final T t;
                    try {
                        t = callback.convertSuccess(response);
                    } catch (Exception e) {
                        deliverError(delivery, callback, call, response, e);
                        return;
                    }
                    delivery.post(() -> {
                        OkGo.getInstance().removePendingCall(call);
                        if (call.isCanceled()) {
                            return;
                        }
                        callback.onSuccess(t, call, response);
                        callback.onAfter(t, null);
                    });
                }
            });
        });
    }

    private static <T> void deliverError(Handler delivery, AbsCallback<T> callback, Call call,
                                         Response response, Exception e) {
        delivery.post(() -> {
            if (call != null) {
                OkGo.getInstance().removePendingCall(call);
            }
            if (call != null && call.isCanceled()) {
                return;
            }
            callback.onError(call, response, e);
            callback.onAfter(null, e);
        });
    }

    private static void runOnMain(Handler delivery, Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            delivery.post(r);
        }
    }
}
