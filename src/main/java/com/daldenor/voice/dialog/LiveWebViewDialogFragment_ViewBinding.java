/*
 * Fills the web view, close button and progress bar fields of LiveWebViewDialogFragment from a
 * root view and nulls them again in unbind. Calling unbind twice throws IllegalStateException.
 */
package com.daldenor.voice.dialog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class LiveWebViewDialogFragment_ViewBinding implements Unbinder {
  private LiveWebViewDialogFragment target;

  @UiThread
  public LiveWebViewDialogFragment_ViewBinding(LiveWebViewDialogFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws at once and names the field, so a layout change
    // shows up as soon as the fragment binds.
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", BottomWebView.class);
    target.close_view = Utils.findRequiredView(source, R.id.close_view, "field 'close_view'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LiveWebViewDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
    target.close_view = null;
    target.mProgressBar = null;
  }
}
