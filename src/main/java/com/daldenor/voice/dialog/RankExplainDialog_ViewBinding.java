/*
 * Binds the content text view and the OK view onto a RankExplainDialog and sends taps on OK to
 * onOK. There is only the two-argument constructor, so the caller supplies the root view to
 * search. unbind clears both fields and the listener, and it throws if it is called twice.
 */
package com.daldenor.voice.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class RankExplainDialog_ViewBinding implements Unbinder {
  private RankExplainDialog target;

  private View okView;

  @UiThread
  public RankExplainDialog_ViewBinding(RankExplainDialog target, View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The ok field is typed as a plain View, so the found view is stored without a cast.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onOK'");
    target.ok = view;
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOK();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankExplainDialog target = this.target;
    // Nulling the target before clearing the rest makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.ok = null;

    // The listener captures the target, so it is detached before the reference is dropped.
    okView.setOnClickListener(null);
    okView = null;
  }
}
