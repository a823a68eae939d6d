/*
 * Connects a LiveBimaiListDialog to its layout: the constructor binds recy and title and routes
 * debounced rl_close clicks to the dialog's onClick. unbind() clears these fields and the
 * listener. It works a single time; calling it again throws IllegalStateException because target
 * has already been set to null.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class LiveBimaiListDialog_ViewBinding implements Unbinder {
  private LiveBimaiListDialog target;

  private View rlCloseView;

  public LiveBimaiListDialog_ViewBinding(final LiveBimaiListDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type.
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
    LiveBimaiListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.title = null;

    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
  }
}
