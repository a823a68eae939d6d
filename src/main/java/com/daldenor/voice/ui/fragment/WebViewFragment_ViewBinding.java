/*
 * Looks up the web view, progress bar and SVGA view by id when binding and assigns them to the
 * fragment, throwing with the field name if one is missing or has the wrong type. unbind clears
 * all three fields and throws IllegalStateException if it is called a second time.
 */
package com.daldenor.voice.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.ui.live.view.WebViewSvgaView;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgressBar'", ProgressBar.class);
    target.svga_view = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'svga_view'", WebViewSvgaView.class);
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
    target.mProgressBar = null;
    target.svga_view = null;
  }
}
