/*
 * Stand-in for OkGo 2.x (com.lzy.net:okgo): the base of its callbacks. StringCallback (the app's
 * callbacks) and typed callbacks that parse the answer themselves extend it. convertSuccess runs on
 * the network thread; the other methods run on the Android main thread, in the order
 * onBefore, then onSuccess or onError, then onAfter.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Before the request is sent. */
    public void onBefore(BaseRequest request) {
    }

    /** Turns a successful HTTP answer into the value handed to onSuccess (network thread). */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** The request failed, the server answered a non-2xx status, or the answer could not be read. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Last, after onSuccess ({@code t} set, {@code e} null) or onError ({@code t} null). */
    public void onAfter(T t, Exception e) {
    }
}
