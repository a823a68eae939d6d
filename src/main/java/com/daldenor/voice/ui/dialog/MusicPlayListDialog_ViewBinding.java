/*
 * Binds a MusicPlayListDialog to its layout: recy as a RecyclerView, cv as a MusicControlView, and
 * clicks on rl_close passed to onClick; unbind reverses it.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.ui.live.music.MusicControlView;

public class MusicPlayListDialog_ViewBinding implements Unbinder {
  private MusicPlayListDialog target;

  private View rlCloseView;

  public MusicPlayListDialog_ViewBinding(final MusicPlayListDialog target, View source) {
    this.target = target;

    View view;
    // Missing ids or wrong view classes make these lookups throw at bind time.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", MusicControlView.class);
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
    MusicPlayListDialog target = this.target;
    // Only one unbind is allowed; it clears the view fields, drops the target and removes the
    // close listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.cv = null;

    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
  }
}
