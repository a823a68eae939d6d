/*
 * Contract a WebView host screen implements to show progress, toggle the page and full-screen
 * video views, and attach image clicks.
 */
package com.daldenor.voice.webview.config;

import android.view.View;

public interface IWebPageView {
    void startProgress();

    void progressChanged(int progress);

    void hindProgressBar();
    void hindWebView();
    void showWebView();

    void showVideoFullView();

    void hindVideoFullView();


    void addImageClickListener();

    void fullViewAddView(View view);

}
