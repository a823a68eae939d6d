/*
 * Binds the dialog's list view from its layout and sends clicks on the close area to the dialog's
 * onClick through a debouncing listener. unbind clears the field and the listener and throws if it
 * is called twice.
 */
package com.daldenor.voice.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class WaitUpMicSelectDialog_ViewBinding implements Unbinder {
  private WaitUpMicSelectDialog target;

  private View view2131298290;

  public WaitUpMicSelectDialog_ViewBinding(final WaitUpMicSelectDialog target, View source) {
    this.target = target;

    View view;
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    // Only the click is bound here, with no field, so the view is kept solely to detach its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClick'");
    view2131298290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitUpMicSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;

    view2131298290.setOnClickListener(null);
    view2131298290 = null;
  }
}
