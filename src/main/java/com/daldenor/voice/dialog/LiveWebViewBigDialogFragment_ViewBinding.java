/*
 * Copies the three views that LiveWebViewBigDialogFragment uses out of a root view into its
 * fields, and clears them again in unbind. The constructor and unbind pair once: after unbind the
 * target reference is gone, so a second unbind throws.
 */
package com.daldenor.voice.dialog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class LiveWebViewBigDialogFragment_ViewBinding implements Unbinder {
  private LiveWebViewBigDialogFragment target;

  @UiThread
  public LiveWebViewBigDialogFragment_ViewBinding(LiveWebViewBigDialogFragment target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a BottomWebView, and the message names the
    // field.
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", BottomWebView.class);
    target.close_view = Utils.findRequiredView(source, R.id.close_view, "field 'close_view'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LiveWebViewBigDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
    target.close_view = null;
    target.mProgressBar = null;
  }
}
