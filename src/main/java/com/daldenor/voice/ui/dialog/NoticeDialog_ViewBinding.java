/*
 * Binds a NoticeDialog's two text fields and its card click to views found in the source view, and
 * unbind undoes that. The constructor runs once against the inflated layout. unbind may run only
 * once, because a second call finds the target already cleared and throws.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  /**
   * Keeps the card view so unbind can remove its click listener.
   */
  private View view2131296591;

  public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card, "method 'onViewClicked'");
    view2131296591 = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled,
    // then forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;

    view2131296591.setOnClickListener(null);
    view2131296591 = null;
  }
}
