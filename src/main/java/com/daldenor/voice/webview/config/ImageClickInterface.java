/*
 * A WebView JavaScript bridge that keeps the given Context; @JavascriptInterface makes imageClick
 * and textClick, each taking two strings, callable from page script once the object is added.
 */
package com.daldenor.voice.webview.config;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

public class ImageClickInterface {

    private Context context;

    public ImageClickInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void imageClick(String height, String weight) {
    }

    @JavascriptInterface
    public void textClick(String id, String title) {
        if (!TextUtils.isEmpty(id)) {
            if (!TextUtils.isEmpty(title)) {
            }
        }
    }
}
