/*
 * WebView that makes its protected computeVerticalScrollRange public, so outside code can read the
 * content's full vertical scroll extent.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BottomWebView extends WebView {


    public BottomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public int getComputeVerticalScrollRange(){
        return this.computeVerticalScrollRange();
    }
}
