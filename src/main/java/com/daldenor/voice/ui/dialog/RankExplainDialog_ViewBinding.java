/*
 * Binds the OK view and the content TextView of a RankExplainDialog and routes OK clicks to onOK.
 * unbind clears both fields and the listener, and throws if run twice.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class RankExplainDialog_ViewBinding implements Unbinder {
  private RankExplainDialog target;

  /**
   * Keeps the OK view so unbind can detach its listener after the target's field has been nulled.
   */
  private View view2131297926;

  public RankExplainDialog_ViewBinding(final RankExplainDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ok field and the click binding, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onOK'");
    target.ok = view;
    view2131297926 = view;
    // Debounced, so repeat taps in the same frame are dropped before onOK is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOK();
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    RankExplainDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ok = null;
    target.mTvContent = null;

    view2131297926.setOnClickListener(null);
    view2131297926 = null;
  }
}
