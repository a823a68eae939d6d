package com.daldenor.voice.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.ui.common.Common;

/**
 * The JS bridge "JavaScriptInterface" of the app's web views (room games, H5 pages): a page can
 * open a user's home page, a private chat with a user, or a voice room. The calls arrive on the
 * WebView's bridge thread and run on the main thread, from the screen on top.
 */
public class JavaScriptInterface {

    /** Opens the user's home page. */
    @JavascriptInterface
    public void visitors_jump(final String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> Common.jumpUserPage(context(), uid));
    }

    /** Opens the private chat with the user. */
    @JavascriptInterface
    public void private_chat(final String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> Common.startPrivatePage(context(), uid));
    }

    /** Enters the voice room. */
    @JavascriptInterface
    public void enter_room(final String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> Common.enterLiveRoomNew(context(), roomId));
    }

    private static Context context() {
        Activity top = ActivityUtils.getTopActivity();
        return top != null ? top : CuckooApplication.getInstances();
    }
}
