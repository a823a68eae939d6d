/*
 * Connects TuningDialog's recy and off fields to their views and sends debounced taps on off to
 * onEarMonitorClick. unbind drops both fields and the listener.
 */
package com.daldenor.voice.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

/**
 * Only a view-based constructor is provided. It binds recy and routes clicks on off to onEarMonitorClick().
 */
public class TuningDialog_ViewBinding  implements Unbinder {
  private TuningDialog target;

  private View view2131297916;

  public TuningDialog_ViewBinding(TuningDialog target, View source) {
    this.target = target;

    View view;
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    // One lookup serves both the off field and its click listener; castView checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.off, "field 'off' and method 'onEarMonitorClick'");
    target.off = Utils.castView(view, R.id.off, "field 'off'", ImageView.class);
    view2131297916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEarMonitorClick();
      }
    });
  }

  @Override
  public void unbind() {
    TuningDialog target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.off = null;

    // Removing the listener stops later taps from calling onEarMonitorClick on the released
    // dialog.
    view2131297916.setOnClickListener(null);
    view2131297916 = null;
  }
}
