/*
 * Connects a LiveAdminListDialog to its layout: the constructor looks up recy and title in the
 * source view and sends rl_close clicks, with rapid repeat taps debounced, to the dialog's
 * onClick. unbind() reverses this by clearing the fields and the click listener. It works once
 * only; a second call throws IllegalStateException because target is already null.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class LiveAdminListDialog_ViewBinding implements Unbinder {
  private LiveAdminListDialog target;

  private View rlCloseView;

  public LiveAdminListDialog_ViewBinding(final LiveAdminListDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and names
    // the field in the message.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClick'");
    rlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveAdminListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.title = null;

    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
  }
}
