/*
 * Extends the web page screen so the page's file inputs work. onShowFileChooser keeps the page's
 * callback and opens an image picker. onActivityResult then hands the picked image, or null, back
 * to that callback and clears it. The callback field is the only state the two share.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The real-name verification H5 page. Besides what WebViewActivity does, the page's file inputs
 * (the ID photos) open the system picker and get the chosen image back.
 */
public class AuthWebViewActivity extends WebViewActivity {

    /**
     * Marks the picker's result so onActivityResult can recognise it.
     */
    private static final int REQUEST_CHOOSE_FILE = 1101;

    private ValueCallback<Uri[]> mFilePathCallback;

    public static void openH5Activity(Context context, boolean isToken, String title, String url) {
        start(context, AuthWebViewActivity.class, isToken, title, url, false);
    }

    @Override
    protected WebChromeClient createWebChromeClient() {
        return new PageChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Only one pick at a time: a pending one is answered with nothing.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                try {
                    // If no activity can handle the intent, the callback is dropped and false
                    // tells the WebView that no chooser was opened.
                    startActivityForResult(Intent.createChooser(intent, null), REQUEST_CHOOSE_FILE);
                } catch (Exception e) {
                    mFilePathCallback = null;
                    return false;
                }
                return true;
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_FILE && mFilePathCallback != null) {
            Uri[] result = null;
            // A cancelled pick or an empty result still answers the page, with null, so the file
            // input does not wait forever.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                result = new Uri[]{data.getData()};
            }
            mFilePathCallback.onReceiveValue(result);
            // Cleared so the next chooser starts with no pending callback.
            mFilePathCallback = null;
        }
    }
}
