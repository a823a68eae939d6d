/*
 * Wires MusicPlayListEmptyView's add button to its onClick through a debouncing click listener,
 * and removes that listener in unbind.
 */
package com.daldenor.voice.ui.live.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class MusicPlayListEmptyView_ViewBinding implements Unbinder {
  private MusicPlayListEmptyView target;

  private View btnAddView;

  public MusicPlayListEmptyView_ViewBinding(MusicPlayListEmptyView target) {
    this(target, target);
  }

  public MusicPlayListEmptyView_ViewBinding(final MusicPlayListEmptyView target, View source) {
    this.target = target;

    View view;
    // Throws if the source layout lacks btn_add; the message names the bound method.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
