/*
 * Wires a LiveJinyanListDialog to its inflated view. The constructor looks up the required recy
 * and title views and attaches a click listener on rl_close that forwards to the dialog's onClick;
 * unbind undoes all of it.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class LiveJinyanListDialog_ViewBinding implements Unbinder {
  private LiveJinyanListDialog target;

  private View rlCloseView;

  public LiveJinyanListDialog_ViewBinding(LiveJinyanListDialog target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClick'");
    rlCloseView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call of onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LiveJinyanListDialog target = this.target;
    // A second unbind fails here because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.title = null;

    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
  }
}
