/*
 * Attaches MatchFailedDialog's only click listener, on btn_ok, and forwards taps to onViewClicked.
 * The button gets no field in the dialog. unbind detaches the listener and throws
 * IllegalStateException if called a second time.
 */
package com.daldenor.voice.oto.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class MatchFailedDialog_ViewBinding implements Unbinder {
  private MatchFailedDialog target;

  private View btnOkClick;

  public MatchFailedDialog_ViewBinding(MatchFailedDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled directly because there are no dialog fields to clear first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnOkClick.setOnClickListener(null);
    btnOkClick = null;
  }
}
